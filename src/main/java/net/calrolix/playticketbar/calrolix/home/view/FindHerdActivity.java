/*
 * Shows a grid of group categories and a drop-down menu for finding groups. bindView sets the
 * title bar, asks the presenter for category types and builds the pop-up window. The presenter
 * later passes the types to getHerdType, which pairs each one with an icon by position and fills
 * the grid. Tapping a cell opens HerdListActivity with that category's name and id. The search row
 * opens SearchMoreActivity, and the right title image toggles the pop-up, whose two rows open
 * group creation or the group list. isShowPop tracks whether the next tap on that image shows or
 * dismisses the window.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.GridView.ItmBean;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity;
import net.calrolix.playticketbar.calrolix.find.bean.PopItem;
import net.calrolix.playticketbar.calrolix.home.bean.HerdTypeBeban;
import net.calrolix.playticketbar.calrolix.home.presenter.FindHerdPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindHerdActivityView;
import net.calrolix.playticketbar.ui.activity.GroupListActivity;

public class FindHerdActivity extends BaseActivity implements View.OnClickListener, IFindHerdActivityView {
    @Bind(R.id.findhred_gridview)
    GridView mGridView;
    private FindHerdPresent herdPresent;
    /**
     * Rows for SimpleAdapter; each map holds a drawable id under ItemImage and a name under
     * ItemText.
     */
    private List<Map<String, Object>> mFindHerdList;
    private ImageView img_add;
    private SimpleAdapter simpleAdapter;
    PopupWindow popupWindow = null;
    /**
     * True while the pop-up is hidden, meaning the next img_right tap should show it.
     */
    private boolean isShowPop = true;
    /**
     * Kept so a grid click position can be mapped back to a category's name and id; each
     * getHerdType call replaces it.
     */
    private List<HerdTypeBeban> mHerdTypeList = new ArrayList<>();
    /**
     * Icons are matched to categories by index, so the order of the presenter's list decides which
     * icon each category gets.
     */
    private int[] imager = {
            R.drawable.findgroup_local,
            R.drawable.findgroup_cooperative,
            R.drawable.findgroup_topic,
            R.drawable.findgroup_honney,
            R.drawable.findgroup_invest,
            R.drawable.findgroup_health,
            R.drawable.findgroup_relaxation,
            R.drawable.findgroup_sell,
            R.drawable.findgroup_more
    };

    @Override
    public int getContentId() {
        return R.layout.activity_find_herd;
    }

    @Override
    public BasePresenter getPresenter() {
        // Stored in herdPresent so getData can call it later.
        herdPresent = new FindHerdPresent(this);
        return herdPresent;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // popupWindow exists only after InitWindow runs, so the img_right branch of onClick needs
        // bindView to have finished.
        init();
        getData();
        InitWindow();
    }

    private void init() {
        TitleManager.showBlueTitle(this, "找群", null, -1, null, R.drawable.ic_find_more);

    }

    private void getData() {
        // The result arrives through getHerdType, which fills the grid.
        herdPresent.getHerdType();
    }

    @Override
    @OnClick({R.id.rl_search, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putString("SearchName", "");
                // The SearchType value is passed on unchanged for SearchMoreActivity to interpret.
                bundle.putInt("SearchType", 2);
                Util.startActivity(mContext, SearchMoreActivity.class, bundle);
                break;
            case R.id.img_right:
                if (isShowPop) {
                    // Anchored below img_right; the window behind is dimmed to 0.75 alpha until
                    // the dismiss listener restores it.
                    popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
                    Util.backgroundAlpha(FindHerdActivity.this, 0.75f);
                    isShowPop = false;
                } else {
                    popupWindow.dismiss();
                    isShowPop = true;
                }
                break;
        }

    }

    public void InitWindow() {
        final View view = LayoutInflater.from(this).inflate(R.layout.ly_popwindow, null);
        // Filling the screen lets the pop_bg backdrop catch taps outside the menu rows.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The window was showing, so the flag was false; flipping it makes the next
                // img_right tap show the window again.
                isShowPop = !isShowPop;
            }
        });

        PopItem createHred = new PopItem(R.drawable.pop_create_hred, "创建群");
        PopItem myHred = new PopItem(R.drawable.pop_my_hred, "我的群");
        // List order must match the position switch in convert: row 0 creates a group and row 1
        // lists groups.
        List<PopItem> mItems = new ArrayList<>();
        mItems.add(createHred);
        mItems.add(myHred);
        RecyclerAdapter adapter = new RecyclerAdapter<PopItem>(this, R.layout.ly_popitem_view, mItems) {

            @Override
            protected void convert(final BaseViewHolder helper, PopItem item) {
                helper.setImageResource(R.id.pop_img, item.getImg());
                helper.setText(R.id.pop_title, item.getTitle());
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's layout position picks the target, for example position 1 opens
                        // GroupListActivity; any other position opens nothing but still closes the
                        // menu.
                        switch (helper.getLayoutPosition()) {
                            case 0:
                                Util.startActivity(FindHerdActivity.this, CreateGroupChatActivity.class, null);
                                break;
                            case 1:
                                Util.startActivity(FindHerdActivity.this, GroupListActivity.class, null);
                                break;
                            default:
                                break;
                        }
                        popupWindow.dismiss();
                        isShowPop = true;
                    }
                });
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearDivider divider = new LinearDivider(this, 0, 0);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // Every dismissal path (backdrop, menu row or second img_right tap) ends here and restores
        // full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Util.backgroundAlpha(FindHerdActivity.this, 1f);
            }
        });
    }

    @Override
    public void getHerdType(List<HerdTypeBeban> bebanList) {
        List<ItmBean> mItmBeen = new ArrayList<>();
        // Example: three types returned means cells 0 to 2 get imager[0] to imager[2], the local,
        // cooperative and topic icons.
        for (int i = 0; i < bebanList.size(); i++) {
            mItmBeen.add(new ItmBean(imager[i], bebanList.get(i).getName()));
        }

        mFindHerdList = new ArrayList<Map<String, Object>>();
        // Grid position i matches bebanList index i, because the rows are built in the same order.
        mHerdTypeList = bebanList;
        for (ItmBean oItem : mItmBeen) {
            Map<String, Object> oMap = new HashMap<String, Object>();
            oMap.put("ItemImage", oItem.getIcon());
            oMap.put("ItemText", oItem.getName());
            mFindHerdList.add(oMap);
        }
        if (mFindHerdList != null) {
            // The from and to arrays pair ItemImage with img_find and ItemText with txt_find_name;
            // SimpleAdapter treats the int as a drawable resource for the ImageView.
            simpleAdapter = new SimpleAdapter(this, mFindHerdList, R.layout.findgriditms,
                    new String[]{"ItemImage", "ItemText"},
                    new int[]{R.id.img_find, R.id.txt_find_name});
            mGridView.setAdapter(simpleAdapter);
        }
        // The listener is set again on each call and reads mHerdTypeList when the tap happens, so
        // it always uses the latest list.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(FindHerdActivity.this, HerdListActivity.class);
                // position indexes mHerdTypeList directly, relying on the alignment set up above.
                intent.putExtra("GroupName", mHerdTypeList.get(position).getName());
                intent.putExtra("GroupId", mHerdTypeList.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
