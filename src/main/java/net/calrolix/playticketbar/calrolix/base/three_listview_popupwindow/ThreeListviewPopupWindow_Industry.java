/*
 * Shows a full-screen drop-down with three linked lists for picking an industry category at up to
 * three levels. showPopupWind loads the top level from DataJson, puts a synthetic "全部" entry at
 * the head of the lists, and wires the list clicks. A level-one tap refills levels two and three,
 * a level-two tap refills level three, and a level-three tap reports the codes chosen so far
 * through PopupWindowListener and closes the window. The click handlers share the three lists and
 * chosen codes as fields, and each adapter holds its list, so lists are cleared and refilled in
 * place before notifyDataSetChanged.
 */
package net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.store.home.bean.CategoryBean;

/**
 * 描述：行业弹出选择
 */
public class ThreeListviewPopupWindow_Industry {

    /**
     * Backs oneAdapter; showPopupWind adds allCategory first and then the industries loaded from
     * DataJson.
     */
    private ArrayList<CategoryBean> levelOneList = new ArrayList<>(); // 一级数据

    /**
     * Backs twoAdapter and is cleared and refilled in place on each level-one tap; levelThreeList
     * below is handled the same way for level-one and level-two taps.
     */
    private ArrayList<CategoryBean> levelTwoList = new ArrayList<>(); // 二级数据

    private ArrayList<CategoryBean> levelThreeList = new ArrayList<>(); // 三级数据

    private ThreeListViewAdapter_Industry oneAdapter;
    private ThreeListViewAdapter_Industry twoAdapter;
    private ThreeListViewAdapter_Industry threeAdapter;
    private ListView oneListView;
    private ListView twoListView;
    private ListView threeListView;
    private LinearLayout layout_back;
    private PopupWindow popupWindow;

    /**
     * oneCode and twoCode stay null until a level-one row is tapped, and twoCode is reset on every
     * level-one tap.
     */
    private String oneCode;  //一级
    private String twoCode;  //二级
    private String threeCode;  //三级
    /**
     * Synthetic "全部" entry with an empty id, nested three deep: its one child is another "全部"
     * whose one child is a third "全部" with no children. Whichever of them is chosen, the level
     * below still gets a "全部" row.
     */
    private CategoryBean allCategory;

    /**
     * Builds the window and shows it anchored below v. The listener may be null, in which case
     * selection and dismissal are not reported.
     */
    public void showPopupWind(Activity act, View v, final PopupWindowListener popupWindowListener) {

        View view = act.getLayoutInflater().inflate(R.layout.threelistviewpopupwindow, null);
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);
        // Focusable plus the transparent background drawable set below let outside touches and the
        // back key dismiss the window.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindowListener != null) {
                    popupWindowListener.dismissListenerr();
                }
            }
        });
        popupWindow.showAsDropDown(v, 0, 0);
        oneListView = view.findViewById(R.id.oneListView);
        twoListView = view.findViewById(R.id.twoListView);
        threeListView = view.findViewById(R.id.threeListView);
        layout_back = view.findViewById(R.id.layout_back);
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow.dismiss();
            }
        });

        // The innermost "全部" is built first so the outer entries can hold it as their child list.
        ArrayList<CategoryBean> categoryBeanArrayList2 = new ArrayList<>();
        CategoryBean categoryBean2 = new CategoryBean("", "全部", null);
        categoryBeanArrayList2.add(categoryBean2);

        ArrayList<CategoryBean> categoryBeanArrayList = new ArrayList<>();
        CategoryBean categoryBean = new CategoryBean("", "全部", categoryBeanArrayList2);
        categoryBeanArrayList.add(categoryBean);

        ArrayList<CategoryBean> list = new ArrayList<>();
        list.clear();
        list.addAll(new DataJson().jsonIndustry(act));
        allCategory = new CategoryBean("", "全部", categoryBeanArrayList);
        // Levels two and three start with a "全部" row so the side lists are not empty before the
        // first tap.
        levelOneList.add(allCategory);
        levelOneList.addAll(list);
        levelTwoList.add(allCategory);
        levelThreeList.add(allCategory);

        oneAdapter = new ThreeListViewAdapter_Industry(act, levelOneList, 1);
        oneListView.setAdapter(oneAdapter);
        twoAdapter = new ThreeListViewAdapter_Industry(act, levelTwoList, 2);
        twoListView.setAdapter(twoAdapter);
        threeAdapter = new ThreeListViewAdapter_Industry(act, levelThreeList, 3);
        threeListView.setAdapter(threeAdapter);

        // 一级item点击事件
        oneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                oneAdapter.select(position);
                oneAdapter.notifyDataSetChanged();
                oneCode = levelOneList.get(position).getId();
                twoCode = null;
                levelTwoList.clear();
                levelThreeList.clear();
                if (levelOneList.get(position) != null &&
                        levelOneList.get(position).getChild() != null &&
                        levelOneList.get(position).getChild().size() > 0) {
                    // Row 0 is allCategory itself, whose children already begin with a "全部", so
                    // another is prepended only for real industries. For example, tapping an
                    // industry with children [A, B] gives level two ["全部", A, B].
                    if (position != 0) {
                        levelTwoList.add(allCategory);
                    }
                    levelTwoList.addAll(levelOneList.get(position).getChild());
                    // Level two's first row is preselected as twoCode, and its children fill level
                    // three. For a real industry that row is allCategory, so twoCode becomes ""
                    // and level three shows the single nested "全部".
                    twoCode = levelTwoList.get(0).getId();
                    levelThreeList.clear();
                    if (levelTwoList.get(0) != null
                            && levelTwoList.get(0).getChild() != null &&
                            levelTwoList.get(0).getChild().size() > 0) {
                        levelThreeList.addAll(levelTwoList.get(0).getChild());
                    }
                    threeAdapter.select(-1);
                    threeAdapter.notifyDataSetChanged();
                }
                // If the tapped item has no children, levels two and three stay empty after the
                // clears above.
                twoAdapter.select(-1);
                twoAdapter.notifyDataSetChanged();
                threeAdapter.select(-1);
                threeAdapter.notifyDataSetChanged();
            }
        });

        // 二级item点击事件
        twoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                twoCode = levelTwoList.get(position).getId();
                twoAdapter.select(position);
                twoAdapter.notifyDataSetChanged();
                levelThreeList.clear();
                // Same rule as level one: a "全部" row heads level three except under row 0, whose
                // nested children already supply one.
                if (position != 0) {
                    levelThreeList.add(allCategory);
                }
                if (levelTwoList.get(position) != null &&
                        levelTwoList.get(position).getChild() != null &&
                        levelTwoList.get(position).getChild().size() > 0) {
                    levelThreeList.addAll(levelTwoList.get(position).getChild());
                }
                threeAdapter.select(-1);
                threeAdapter.notifyDataSetChanged();
            }
        });

        // 三级item点击事件
        threeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the level-three row's id and display value together with whatever
                // oneCode and twoCode hold. If level three is tapped first, those two are still
                // null, and levelNum is 1 here. The dismiss that follows also fires
                // dismissListenerr through onDismiss.
                threeCode = levelThreeList.get(position).getId();
                threeAdapter.select(position);
                threeAdapter.notifyDataSetChanged();
                if (popupWindowListener != null) {
                    popupWindowListener.selectListenerr(oneCode, twoCode, threeCode, levelThreeList.get(position).getValue(), 1);
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * selectListenerr receives the level-one, level-two and level-three codes, the chosen value
     * and a level count. dismissListenerr runs whenever the window closes, including right after a
     * selection.
     */
    public interface PopupWindowListener {
        void selectListenerr(String str, String str2, String str3, String str4,int levelNum);

        void dismissListenerr();
    }

}
