/*
 * Builds a three-column region picker: the first list holds an "all" entry followed by the cities
 * read by DataJson, the second holds the chosen city's children, and the third holds the chosen
 * second-level entry's children. A click in a column rebuilds the lists to its right in place
 * (item2, item3) and notifies their adapters, which were built over those same list objects. Each
 * click may report a name, a code and a level (LEVEL_A to LEVEL_C) through OnSelectListener.
 * updateShowText restores a selection by name, and setDefaultSelect scrolls the first two lists to
 * the stored positions.
 */
package net.calrolix.playticketbar.calrolix.home.DownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.home.adapter.FindCityAdapter;

public class ViewLeft extends LinearLayout implements ViewBaseAction {

    /**
     * Level values passed as the third argument of OnSelectListener.getValue: LEVEL_A for a
     * first-column result, LEVEL_B for a second-column result, LEVEL_C for a row in the third
     * column.
     */
    private static final int LEVEL_A = 1;
    private static final int LEVEL_B = 2;
    private static final int LEVEL_C = 3;
    private FindCityAdapter childListViewAdapter;
    private ListView childListView;
    private ListView regionListView;
    private ListView plateListView;
    private FindCityAdapter earaListViewAdapter;
    private FindCityAdapter plateListViewAdapter;
    private OnSelectListener mOnSelectListener;
    /**
     * Code of the second-column entry last clicked; every first-column click resets it to null,
     * which lets the third-column handler tell that no second-level entry has been chosen.
     */
    private String cGroupId;
    /**
     * Code of the first-column entry last clicked, reported with LEVEL_A results.
     */
    private String pGroupId;
    private ArrayList<City> groups = new ArrayList<>();
    private ArrayList<City> childrenItem = new ArrayList<>();
    private ArrayList<City> ThreechildrenItem = new ArrayList<>();
    private ArrayList<ArrayList<City>> children = new ArrayList<>();
    private ArrayList<ArrayList<City>> Threechildren = new ArrayList<>();
    /**
     * Positions used for the first adapter selections and by setDefaultSelect; tEaraPosition and
     * tBlockPosition change only in updateShowText.
     */
    private int tEaraPosition = 0;
    private int tBlockPosition = 0;
    private int tThreePosition = 0;
    /**
     * item1, item2 and item3 back the first, second and third adapters; after init, item2 and
     * item3 are cleared and refilled, not reassigned, because the adapters hold these same list
     * objects.
     */
    private ArrayList<City> item;
    private ArrayList<City> item1;
    private ArrayList<City> item2;
    private ArrayList<City> item3;
    private  String showString = "上海";
    /**
     * Last clicked positions in the first and second columns; towIndex goes back to 0 on every
     * first-column click.
     */
    private int oneIndex;
    private int towIndex;

    public ViewLeft(Context context) {
        super(context);
        init(context);
    }


    public ViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Selects the first-column entry whose name equals group, rebuilds the second column for it,
     * then selects the second-column entry whose name, with any 不限 removed, equals the trimmed
     * child, and scrolls both lists. If group matches nothing, the child search runs over the
     * current second column; the third column is not rebuilt here.
     */
    public  void updateShowText(String group, String child) {
        if(group == null || child == null) {
            return;
        }
        for(int i = 0; i < item1.size(); i++) {
            if(group.equals(item1.get(i).getName())) {
                earaListViewAdapter.setSelectedPosition(i);
                // Same shape as after a click: item1.get(0) is the "all" entry, followed by the
                // city's children unless the matched entry is the "all" row itself. Example: a
                // match at index 3 gives [all, children of item1[3]...].
                item2.clear();
                item2.add(item1.get(0));
                if (i != 0) {
                    item2.addAll(item1.get(i).getChild());
                }
                plateListViewAdapter.notifyDataSetChanged();
                tEaraPosition = i;
                break;
            }
        }
        for(int i = 0; i < item2.size(); i++) {
            if(item2.get(i).getName().replace("不限", "").equals(child.trim())) {
                plateListViewAdapter.setSelectedPosition(i);
                tBlockPosition = i;
                break;
            }
        }
        setDefaultSelect();
    }

    /**
     * Inflates the three lists, builds the data and adapters, and wires one click handler per
     * column; the handlers use fields assigned further down in this method, which works because
     * clicks only arrive after construction has finished.
     */
    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_region, this, true);
        regionListView = (ListView) findViewById(R.id.listView);
        plateListView = (ListView) findViewById(R.id.listView2);
        childListView = (ListView) findViewById(R.id.listView3);

        // "all" entry that is its own only child, so every level can offer it
        item = new ArrayList<>();
        final City a = new City();
        a.setName("全部");
        item.add(a);
        a.setChild(item);
        item1 = new ArrayList<>();
        item1.add(a);
        // The parsed cities follow the "all" entry, so a city's first-column position is its
        // DataJson index plus one.
        item1.addAll( new DataJson().jsonCity(context));

        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_choosearea_left));
        earaListViewAdapter = new FindCityAdapter(context, item1, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
        earaListViewAdapter.setTextSize(13f);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter.setOnItemClickListener(new FindCityAdapter.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(View view, int position) {
                                                           // Rebuilds the columns to the right: the second
                                                           // column becomes [all] or [all, city's children]
                                                           // with its selection reset to 0, and the third
                                                           // column becomes the "all" entry's own child list,
                                                           // which is just [all].
                                                           if (position < item1.size()) {
                                                               earaListViewAdapter.setSelectedPositionNoNotify(position);
                                                               earaListViewAdapter.notifyDataSetChanged();
                                                               item2.clear();
                                                               item2.add(a);
                                                               oneIndex = position;
                                                               towIndex = 0;
                                                               cGroupId = null;
                                                               if(position != 0) {
                                                                   item2.addAll(item1.get(position).getChild());
                                                               }
                                                               pGroupId = item1.get(position).getCode();
                                                               plateListViewAdapter.setSelectedPositionNoNotify(0);
                                                               plateListViewAdapter.notifyDataSetChanged();
                                                               item3.clear();
                                                               item3.addAll(item2.get(0).getChild());
                                                               childListViewAdapter.setSelectedPositionNoNotify(0);
                                                               childListViewAdapter.notifyDataSetChanged();
                                                               if (mOnSelectListener != null) {
                                                                   // The listener is only notified here when the
                                                                   // clicked entry's code is null, so pGroupId is
                                                                   // passed as null; an entry with a code waits for a
                                                                   // deeper choice.
                                                                   if(item1.get(position).getCode() == null) {
                                                                       mOnSelectListener.getValue(item1.get(position).getName(), pGroupId, LEVEL_A);
                                                                   }
                                                               }
                                                           }
                                                       }
                                                   }
        );

        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }
            // Starts as the "all" entry's child list, so the second column first shows only [all].
            item2 = new ArrayList<>();
            item2.addAll(item1.get(0).getChild());
        plateListViewAdapter = new FindCityAdapter(context, item2, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
        plateListViewAdapter.setTextSize(12f);
        plateListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        plateListView.setAdapter(plateListViewAdapter);

        plateListViewAdapter.setOnItemClickListener(new FindCityAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(View view, int position) {
                                                            if (position < item2.size()) {
                                                                plateListViewAdapter.setSelectedPositionNoNotify(position);
                                                                plateListViewAdapter.notifyDataSetChanged();
                                                                towIndex = position;
                                                                // The third column becomes [all] plus the children
                                                                // of the clicked second-level entry, or just [all]
                                                                // when position 0 is clicked.
                                                                item3.clear();
                                                                item3.add(a);
                                                                if(position != 0) {
                                                                    item3.addAll(item2.get(position).getChild());
                                                                }
                                                                childListViewAdapter.setSelectedPositionNoNotify(0);
                                                                LogUtil.d(item3+"");
                                                                childListViewAdapter.notifyDataSetChanged();
                                                                cGroupId = item2.get(position).getCode();
                                                                if (mOnSelectListener != null) {
                                                                    // A null code at this level reports the first-column
                                                                    // choice, its name with pGroupId, at LEVEL_A.
                                                                    if(item2.get(position).getCode() == null) {
                                                                        mOnSelectListener.getValue(item1.get(oneIndex).getName(), pGroupId, LEVEL_A);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
        );


        if (tThreePosition < Threechildren.size()) {
            ThreechildrenItem.addAll(Threechildren.get(tThreePosition));
        }
        item3 = new ArrayList<>();
        // The first entry's first child is the "all" entry again, so the third column also starts
        // as [all].
        item3.addAll(item1.get(0).getChild().get(0).getChild());
        childListViewAdapter = new FindCityAdapter(context, item3, R.drawable.choose_item_selected, R.drawable.choose_plate_item_selector);
        childListViewAdapter.setTextSize(12f);
        childListViewAdapter.setSelectedPositionNoNotify(tThreePosition);
        childListView.setAdapter(childListViewAdapter);
        childListViewAdapter.setOnItemClickListener(new FindCityAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(View view, int position) {
                                                            // Reports the most specific result. A null-coded row
                                                            // under a second-level choice (towIndex not 0)
                                                            // reports that second-level entry with cGroupId at
                                                            // LEVEL_B. A null-coded row with no second-level
                                                            // code reports the first-column choice at LEVEL_A.
                                                            // Any other row reports itself with its own code at
                                                            // LEVEL_C. Example: after choosing city 2 and then
                                                            // its entry 4, a null-coded third-column row reports
                                                            // item2[4]'s name and code at LEVEL_B.
                                                            showString = item3.get(position).getName();
                                                            if (mOnSelectListener != null) {
                                                                if(item3.get(position).getCode()==null&&towIndex!=0) {
                                                                    mOnSelectListener.getValue(item2.get(towIndex).getName(), cGroupId, LEVEL_B);
                                                                } else if(cGroupId==null&&item3.get(position).getCode()==null) {
                                                                    mOnSelectListener.getValue(item1.get(oneIndex).getName(), pGroupId, LEVEL_A);
                                                                } else {
                                                                    mOnSelectListener.getValue(showString, item3.get(position).getCode(), LEVEL_C);
                                                                }
                                                            }
                                                        }
                                                    }
        );
    }

    /**
     * Scrolls the first two lists to the positions stored by updateShowText without changing their
     * selection; the third list is left as it is.
     */
    public void setDefaultSelect() {
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    public  void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * Returns the argument it is given, not the showString field.
     */
    public String getShowText(String showString) {
        return showString;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }



    /**
     * Receives the text to show, the code of the chosen entry and one of the LEVEL values; the
     * first-column handler only calls it when that code is null, so Id is null in that call.
     */
    public interface OnSelectListener {


        void getValue(String showText,String  Id,int leve);
    }
}
