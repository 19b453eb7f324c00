/*
 * Builds a three-column cascading picker in a popup below an anchor view. The first column holds a
 * "全部" entry followed by the cities from DataJson. Choosing an entry fills the second column from
 * its children, and a second-column choice fills the third column the same way. Each column's list
 * field is shared with its adapter, so every click handler clears and refills a list in place,
 * resets the next adapter's selection and notifies it. Codes picked along the way build up in
 * oneCode, twoCode and threeCode. Only a third-column tap reports them and closes the popup.
 */
package net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;

public class ThreeListviewPopupWindow {
    private PopupWindow popupWindow;
    /**
     * Each list view is backed by the list field of the same level. Handlers change those lists in
     * place, so the adapters keep the same references and only need notifyDataSetChanged.
     */
    private ListView oneListView, twoListView, threeListView;


    private ArrayList<City> levelOneList = new ArrayList<>();
    private ArrayList<City> levelTwoList = new ArrayList<>();
    private ArrayList<City> levelThreeList = new ArrayList<>();
    private ThreeListViewAdapter oneAdapter, twoAdapter, threeAdapter;//三级适配器
    //全部按钮
    private City allCity;
    //下面三个值保存的是省市区的code值
    private String oneCode, twoCode, threeCode;

    /**
     * Tapping this area dismisses the popup, which also fires dismissListenerr through the dismiss
     * listener.
     */
    private LinearLayout layout_back;

    public void showPopupWind(final Activity activity, View view,
                              final PopupWindowListener popupWindowListener) {
        View layout = activity.getLayoutInflater().inflate(
                R.layout.threelistviewpopupwindow, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        twoListView = (ListView) layout.findViewById(R.id.twoListView);
        threeListView = (ListView) layout.findViewById(R.id.threeListView);
        layout_back = (LinearLayout) layout.findViewById(R.id.layout_back);
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow.dismiss();
            }
        });


        //获取城市数据
        ArrayList<City> oneList = new ArrayList<>();
        // Three "全部" placeholders are chained. allCity's child list holds allTwoCity, allTwoCity's
        // child list holds allOneCity, and allOneCity has none. Choosing a placeholder therefore
        // shows the next placeholder in the column after it.
        City allOneCity = new City("", "", "", "全部", "", "", null);
        oneList.add(allOneCity);

        ArrayList<City> twoList = new ArrayList<>();
        City allTwoCity = new City("", "", "", "全部", "", "", oneList);
        twoList.add(allTwoCity);

        ArrayList<City> threeList = new ArrayList<>();
        threeList.clear();
        threeList.addAll(new DataJson().jsonCity(activity));
        allCity = new City("", "", "", "全部", "", "", twoList);

        levelOneList.add(allCity);
        // The loaded cities follow allCity, so first-column position 0 is always the "全部" entry
        // and position i > 0 is loaded city i - 1.
        levelOneList.addAll(threeList);

        // Until the first column is tapped, the second and third columns each show only allCity.
        levelTwoList.add(allCity);

        levelThreeList.add(allCity);


        oneAdapter = new ThreeListViewAdapter(activity, levelOneList, 1);
        oneListView.setAdapter(oneAdapter);

        twoAdapter = new ThreeListViewAdapter(activity, levelTwoList, 2);
        twoListView.setAdapter(twoAdapter);

        // Type 3 matches neither background branch in ThreeListViewAdapter, so the adapter gives
        // third-column rows no background color.
        threeAdapter = new ThreeListViewAdapter(activity, levelThreeList, 3);
        threeListView.setAdapter(threeAdapter);


        oneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                oneAdapter.select(i);
                oneAdapter.notifyDataSetChanged();
                // A new first-level pick clears the second-level code. threeCode is kept and is
                // only overwritten by the next third-column tap.
                oneCode = levelOneList.get(i).getCode();
                twoCode = null;
                levelTwoList.clear();
                // For an entry with no children, the second column stays empty and the third keeps
                // its old rows. The second adapter's selection is still reset below.
                if (levelOneList.get(i) != null && levelOneList.get(i).getChild() != null
                        && levelOneList.get(i).getChild().size() > 0) {
                    //如果不是全部.那么就添加全部
                    if (i != 0) {
                        // For i = 0, the column gets only allCity's child, allTwoCity. For a city
                        // at i = 3, it gets allCity followed by that city's children.
                        levelTwoList.add(allCity);
                    }
                    levelTwoList.addAll(levelOneList.get(i).getChild());
                    levelThreeList.clear();
                    // The third column previews the children of the second column's first entry.
                    // With allCity at position 0 that gives [allTwoCity], and with allTwoCity at
                    // position 0 (after picking "全部") it gives [allOneCity].
                    if (levelTwoList.get(0) != null
                            && levelTwoList.get(0).getChild() != null
                            && levelTwoList.get(0).getChild().size() > 0) {
                        levelThreeList.addAll(
                                levelTwoList.get(0).getChild());

                    }
                    //列表变化，清除选中
                    threeAdapter.select(-1);
                    threeAdapter.notifyDataSetChanged();

                }
                // Runs whether or not the entry had children, because the second column's list was
                // cleared above.
                twoAdapter.select(-1);
                twoAdapter.notifyDataSetChanged();
            }
        });

        twoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // twoCode stays null until this handler runs after the most recent first-column
                // tap.
                twoCode = levelTwoList.get(i).getCode();
                twoAdapter.select(i);
                twoAdapter.notifyDataSetChanged();


                levelThreeList.clear();
                //如果不是全部.那么就添加全部
                if (i != 0) {
                    // Position 0 holds allCity or allTwoCity, so it gets no extra "全部" row. For
                    // example, a city at position 2 with districts d1 and d2 gives [allCity, d1,
                    // d2].
                    levelThreeList.add(allCity);
                }
                // A second-level entry with no children leaves only the allCity row when i > 0,
                // and an empty column when i = 0.
                if (levelTwoList.get(i) != null
                        && levelTwoList.get(i).getChild() != null
                        && levelTwoList.get(i).getChild().size() > 0) {
                    levelThreeList.addAll(levelTwoList.get(i)
                            .getChild());
                }
                //列表变化，清除选中
                threeAdapter.select(-1);
                threeAdapter.notifyDataSetChanged();

            }
        });

        threeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reports the choice only here. oneCode or twoCode is null if its column was never
                // tapped, and the last argument is always 2.
                threeCode = levelThreeList.get(i).getCode();
                threeAdapter.select(i);
                threeAdapter.notifyDataSetChanged();
                if (popupWindowListener != null) {
                    popupWindowListener.selectListenerr(oneCode, twoCode, threeCode, levelThreeList.get(i).getName(), 2);
                }

                // Dismissing after the select callback makes dismissListenerr the second callback
                // the listener gets.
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
         * Receives the codes of the three levels, the name of the tapped third-column entry and a
         * position value.
         */
        public void selectListenerr(String oneCode, String twoCode, String threeCode, String allAdress, int position);
    }
}
