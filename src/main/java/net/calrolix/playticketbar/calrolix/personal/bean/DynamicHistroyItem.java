/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package net.calrolix.playticketbar.calrolix.personal.bean;

public class DynamicHistroyItem {
}
