/*
 * Declares an empty class with no fields or methods.
 */
package net.calrolix.playticketbar.calrolix.message.bean;

public class OneCityAuthorityEntity {
}
