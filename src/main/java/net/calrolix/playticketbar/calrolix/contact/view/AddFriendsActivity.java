/*
 * Shows the add-friend screen: a default title bar and a list view whose only rows come from an
 * inflated header of entry points (search, scan, nearby, phone contacts, find people, find groups,
 * same city). getContentId supplies the layout, and bindView builds the header and wires each
 * header entry to this activity's onClick. onClick then opens the screen that matches the tapped
 * entry. No presenter is used, and the list's content adapter is null, so the header rows are all
 * that appears.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.zxing.qr_codescan.MipcaActivityCapture;
import net.calrolix.playticketbar.calrolix.contact.adapter.AddFriendAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.AddFriendBean;
import net.calrolix.playticketbar.calrolix.home.view.FindHerdActivity;
import net.calrolix.playticketbar.calrolix.home.view.FindPeopleActivity;
import net.calrolix.playticketbar.calrolix.home.view.SearchMoreActivity;
import net.calrolix.playticketbar.calrolix.home.view.TongCitySearchActivity;

/**
 * 添加好友的界面
 */
public class AddFriendsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.addfriend_lv)
    ListView mAddfriendLv;

    private List<AddFriendBean> mFriendBeenList;


    private AddFriendAdapter mAddAdapter;


    public AddFriendsActivity() {
        mFriendBeenList = new ArrayList<>();
    }

    /**
     * This layout must contain addfriend_lv, or the generated binder throws when it looks the view
     * up.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_add_friends;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // 初始化元素
        initView();

        // 初始化数据
        initData();
    }

    /**
     * No presenter, so all of this screen's behavior lives in the activity itself.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        // 默认的标题栏
        TitleManager.showDefaultTitle(this, "添加好友");

        // 含有部分元素的listView布局（添加好友内）
        View view = View.inflate(this, R.layout.headerview_newfriend, null);

        // Listeners are set on views inside the inflated header, so these ids must exist in
        // headerview_newfriend; otherwise findViewById returns null and the call throws.
        view.findViewById(R.id.rl_search).setOnClickListener(this);// 搜索
        view.findViewById(R.id.addsaofriend_ll_sao).setOnClickListener(this);// 扫一扫
        view.findViewById(R.id.addfriend_ll_near).setOnClickListener(this);// 附近人
        view.findViewById(R.id.addfriend_ll_phone).setOnClickListener(this);//通讯录
        view.findViewById(R.id.addfriend_ll_fast).setOnClickListener(this);//找人
        view.findViewById(R.id.addfriend_ll_group).setOnClickListener(this);//找群
        view.findViewById(R.id.addfriend_ll_local).setOnClickListener(this);//同城


        // The header is added before setAdapter, and with a null adapter the list shows only the
        // header rows.
        mAddfriendLv.addHeaderView(view);// listview添加布局
        mAddfriendLv.setAdapter(null);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, each one being a header entry registered in
        // initView.
        switch (v.getId()) {
            case R.id.rl_search:// 搜索
                // The search screen receives an empty SearchName and SearchType 1 as Bundle
                // extras, passed through Util.startActivity.
                Bundle b = new Bundle();
                b.putString("SearchName", "");
                b.putInt("SearchType", 1);
                Util.startActivity(mContext, SearchMoreActivity.class, b);
            break;
            case R.id.addsaofriend_ll_sao://扫一扫
                startActivity(new Intent(mContext, MipcaActivityCapture.class));
                break;
            case R.id.addfriend_ll_near://附近人
                break;
            case R.id.addfriend_ll_phone://通讯录
                // These intents use the application context, while the scan intent above uses
                // mContext; both are started from this activity.
                startActivity(new Intent(App.context, AddFdByPhoneActivity.class));
                break;
            case R.id.addfriend_ll_fast://找人
                startActivity(new Intent(App.context, FindPeopleActivity.class));
                break;
            case R.id.addfriend_ll_group://找群
                startActivity(new Intent(App.context, FindHerdActivity.class));
                break;
            case R.id.addfriend_ll_local://同城
                startActivity(new Intent(App.context, TongCitySearchActivity.class));
                break;
        }
    }

    private void initData() {
    }


}
