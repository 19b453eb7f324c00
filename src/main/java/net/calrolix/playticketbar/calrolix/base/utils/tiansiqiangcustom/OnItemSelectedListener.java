/*
 * Receives the index of the item a wheel picker settles on.
 */
package net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
