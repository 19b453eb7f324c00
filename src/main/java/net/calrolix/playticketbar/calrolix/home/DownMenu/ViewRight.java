/*
 * Shows a two-column industry picker. The left list holds an "all" entry followed by the
 * industries fetched over the network, and the right list holds the sub-industries of the chosen
 * industry, each such list led by the same "all" entry. groups and children are filled by index,
 * so children.get(i) holds the right-column rows for groups.get(i). childrenItem is the list the
 * right adapter draws, and it is refilled in place whenever the left choice changes. Only a
 * right-column click reports to OnSelectListener, either as the parent industry at LEVEL_ONE or as
 * the sub-industry at LEVEL_TWO.
 */
package net.calrolix.playticketbar.calrolix.home.DownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.home.adapter.FindIndustryAdapter;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class ViewRight extends RelativeLayout implements ViewBaseAction {

    /**
     * Level values passed as the third argument of OnSelectListener.getValue.
     */
    private static int LEVEL_ONE = 1;
    private static int LEVEL_TWO = 2;
    private FindIndustryAdapter earaListViewAdapter;
    private ListView regionListView;
    private ListView plateListView;
    private FindIndustryAdapter plateListViewAdapter;
    private OnSelectListener mOnSelectListener;
    /**
     * Id of the left-column industry last clicked. It stays 0 until a left click, so an "all"
     * click on the right before that reports groups[0] with "0".
     */
    private int GroupId;
    private int oneIndex;
    private ArrayList<IndustryBean> groups = new ArrayList<>();
    private ArrayList<IndustryBean> childrenItem = new ArrayList<>();
    private ArrayList<ArrayList<IndustryBean>> children = new ArrayList<>();
    private int tEaraPosition = 0;
    /**
     * Initial right-column selection and scroll target, row 6, until updateShowText finds a match.
     */
    private int tBlockPosition = 6;
    private  String showString = "";
    private NoMvpModel mvpModel;

    /**
     * Only this constructor starts the industry request; the AttributeSet constructor below only
     * builds the views, so groups and childrenItem stay empty there.
     */
    public ViewRight(Context context) {
        super(context);
        // The request is issued before init creates the adapters that its success callback
        // notifies.
        jsonData();

        init(context);

    }
    public ViewRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public String getShowText(String showString) {
        return showString;
    }

    /**
     * Selects the left entry named group and loads its sub-industries into childrenItem, then
     * selects the right row whose name, with 不限 removed, equals the trimmed child. Unlike the
     * region picker it does not scroll; setDefaultSelect does that.
     */
    public  void updateShowText(String group, String child) {
        if(group == null || child == null) {
            return;
        }
        for(int i = 0; i < groups.size(); i++) {
            if(group.equals(groups.get(i).getName())) {
                earaListViewAdapter.setSelectedPosition(i);
                childrenItem.clear();
                // Skips loading when that left entry has no matching children list, which leaves
                // childrenItem empty.
                if (i < children.size()) {
                    childrenItem.addAll(children.get(i));
                }
                tEaraPosition = i;
                break;
            }
        }
        for(int i = 0; i < childrenItem.size(); i++) {
            if(childrenItem.get(i).getName().replace("不限", "").equals(child.trim())) {
                plateListViewAdapter.setSelectedPosition(i);
                tBlockPosition = i;
                break;
            }
        }
    }

    /**
     * Builds both adapters over the shared groups and childrenItem lists, so data that arrives
     * later is shown by changing those lists and notifying the adapters.
     */
    private void init(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_right, this, true);
        regionListView = (ListView) findViewById(R.id.listView_right);
        plateListView = (ListView) findViewById(R.id.listView_right2);
        this.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_choosearea_left));
        earaListViewAdapter = new FindIndustryAdapter(context, groups, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
        earaListViewAdapter.setTextSize(13f);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter.setOnItemClickListener(new FindIndustryAdapter.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(View view, int position) {
                                                           // A left click swaps the right column's rows and
                                                           // records the parent's id and position for the
                                                           // right-column handler; nothing is reported to the
                                                           // listener here.
                                                           if (position < children.size()) {
                                                                GroupId = groups.get(position).getId();
                                                               oneIndex = position;
                                                               childrenItem.clear();
                                                               childrenItem.addAll(children.get(position));
                                                               plateListViewAdapter.notifyDataSetChanged();
                                                           }
                                                       }
                                                   }
        );

        // children is still empty before the request succeeds, so nothing is added at this point.
        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }
        plateListViewAdapter = new FindIndustryAdapter(context, childrenItem, R.drawable.choose_item_selected, R.drawable.choose_plate_item_selector);
        plateListViewAdapter.setTextSize(15f);
        plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);

        plateListView.setAdapter(plateListViewAdapter);
        plateListViewAdapter.setOnItemClickListener(new FindIndustryAdapter.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(View view, int position) {
                                                            showString = childrenItem.get(position).getName();
                                                               if (mOnSelectListener != null) {
                                                                 // id 0 is the "all" entry: report the parent industry instead
                                                                 if(childrenItem.get(position).getId() == 0) {
                                                                   LogUtil.d("父类的name:  "+groups.get(oneIndex).getName());
                                                                   // GroupId is turned into a string so that both
                                                                   // levels report Id as text.
                                                                   mOnSelectListener.getValue(groups.get(oneIndex).getName(), GroupId+"", LEVEL_ONE);
                                                                } else  {
                                                                     mOnSelectListener.getValue(showString, childrenItem.get(position).getId()+"", LEVEL_TWO);
                                                                 }
                                                             }
                                                        }
                                                    }
        );
    }


    public void setDefaultSelect() {
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }



    public  void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    private void jsonData() {
        mvpModel = new NoMvpModel();
        industryRequest();
    }

    /**
     * Needs a network connection: without one it shows a toast and returns, and no data is loaded.
     */
    private void industryRequest() {
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context,App.context.getResources().getString(R.string.networkNo));
            return;
        }
        // Sign.headerMap builds the request headers from an empty map; the result is delivered
        // through ApiCallBack.
        mvpModel.IndustryRequest(Sign.headerMap(new HashMap<String, String>()),
                new ApiCallBack<List<IndustryBean>>() {
                    @Override
                    public void onSucc(List<IndustryBean> data) {
                        // Builds the lists by index: position 0 of groups and children holds the
                        // "all" entry and a list containing only it, and each fetched industry at
                        // position i+1 gets [all, its children...]. Example: two industries with 3
                        // and 2 children give groups of size 3 and children lists of sizes 1, 4
                        // and 3.
                        IndustryBean a = new IndustryBean();
                        a.setName("全部");
                        groups.add(a);
                        ArrayList<IndustryBean> item = new ArrayList<>();
                        item.add(a);
                        children.add(item);
                        for (IndustryBean position : data) {
                            groups.add(position);
                            ArrayList<IndustryBean> item1 = new ArrayList<>();
                            item1.add(a);
                            List<IndustryBean> child = position.getChild();
                            for(IndustryBean childBean:child) {
                                // While walking the children, the name of the one whose id matches
                                // the industry id of UserManager's user is saved under
                                // "IndustryName" in shared preferences.
                                if (childBean.getId() == UserManager.getInstance().getUser().getIndustryId()) {
                                    SharedPreferencesUtils.saveString(App.context, "IndustryName", childBean.getName());
                                }
                                item1.add(childBean);
                            }
                            children.add(item1);
                        }
                        // Reloads the right column for the stored left position, then notifies
                        // both adapters so the new rows are drawn.
                        childrenItem.clear();
                        if (tEaraPosition < children.size()) {
                            childrenItem.addAll(children.get(tEaraPosition));
                        }
                        earaListViewAdapter.notifyDataSetChanged();
                        plateListViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onMessage(int code, String msg) {

                    }
                });
    }


    /**
     * Receives the text to show, the id as a string and LEVEL_ONE or LEVEL_TWO.
     */
    public interface OnSelectListener {


        void getValue(String showText,String Id,int lev);
    }
}
