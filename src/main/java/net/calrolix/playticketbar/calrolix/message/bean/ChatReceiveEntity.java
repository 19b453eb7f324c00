/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

public class ChatReceiveEntity {
}
