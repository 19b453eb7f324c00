/*
 * Shows a one-level city picker in a popup dropped below an anchor view, with rows loaded from
 * DataJson and drawn by a ThreeListViewAdapter in style 1. Tapping a row highlights it, passes its
 * City to the listener and then dismisses the popup. The dismiss handler then calls
 * dismissListenerr, so a pick gives the select callback first and the dismiss callback second. The
 * listener may be null, and each callback checks for that before using it.
 */
package net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;

public class OneListviewPopupWindow {
    private PopupWindow popupWindow;
    private ListView oneListView;
    private ArrayList<City> cityList = new ArrayList<>();
    private ThreeListViewAdapter oneAdapter;//一级适配器

    /**
     * Each call builds a new PopupWindow and keeps it in popupWindow, so the row click handler can
     * close it.
     */
    public void showPopupWind(final Activity activity, View view,
                              final PopupWindowListener popupWindowListener) {
        View layout = activity.getLayoutInflater().inflate(
                R.layout.onelistviewpopupwindow, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside-touchable and focusable, together with a background drawable, let a tap outside
        // the popup close it. That close still goes through the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        // 设置好参数之后再show
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindowListener != null) {
                    popupWindowListener.dismissListenerr();
                }
            }
        });
        popupWindow.showAsDropDown(view, 0, 0);

        oneListView = (ListView) layout.findViewById(R.id.oneListView);

        //获取城市数据
        cityList.addAll(new DataJson().jsonCity(activity));
        oneAdapter = new ThreeListViewAdapter(activity, cityList, 1);
        oneListView.setAdapter(oneAdapter);

        oneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Storing the position and then notifying redraws the tapped row as selected
                // before the popup closes.
                oneAdapter.select(i);
                oneAdapter.notifyDataSetChanged();
                if (popupWindowListener != null) {
                    popupWindowListener.selectListenerr(cityList.get(i));
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });


    }


    /**
     * 接口回调
     */
    public interface PopupWindowListener {

        public void dismissListenerr();

        /**
         * Receives the City object at the tapped position.
         */
        public void selectListenerr(City city);
    }
}
