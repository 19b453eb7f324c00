/*
 * Shows the benefits introduction screen: a titled list of five rows, each a heading, a detail
 * line and an icon, drawn by TrueNameAdapter. A submit button opens Authentication_Activity. The
 * rows are built locally in getData, which runs from bindView and needs listView already bound
 * because it sets the adapter on it.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.TrueNameAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.JobBean;

public class TrueNameIdentification_Activity extends BaseActivity {


    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.submit)
    Button submit;

    /**
     * Set only in getData; it holds the list built there.
     */
    private TrueNameAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_true_name_identification;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showDefaultTitle(this,"权益介绍");
        getData();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.submit)
    public void onClick() {

        // Sends the same "0" intoCome extra as the submit path on TrueNameAuthentication, so
        // Authentication_Activity receives both entries alike.
        Intent intent = new Intent(this,Authentication_Activity.class);
        intent.putExtra("intoCome","0");
        startActivity(intent);
    }

    /**
     * Rows show in the order they are added. Each JobBean takes the heading, the detail text and a
     * drawable id.
     */
    private void getData(){
        List<JobBean> list=new ArrayList<>();
        list.add(new JobBean("专属标志","加V认证，获得信用分",R.drawable.verifyimage1));
        list.add(new JobBean("动态曝光","发布动态有机会获得首页动态曝光",R.drawable.verifyimage3));
        list.add(new JobBean("发布置顶","发布动态、活动，每月一次置顶机会",R.drawable.verifyimage4));
        list.add(new JobBean("个性背景","发布动态显示个人个性化卡片背景，更加吸睛",R.drawable.verifyimage5));
        list.add(new JobBean("排名优先","在好友的通讯录里排名相对优先",R.drawable.verifyimage6));
        adapter=new TrueNameAdapter(this,list);
        listView.setAdapter(adapter);
    }
}
