/*
 * Callback for the three linked codes, a name and a level count.
 */
package net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow;

public interface ThreePopupWindowListener {
    //三级联动后的code
    void callBackListener(String oneCode, String twoCode, String threeCode, String cityName, int levelNum);
}
