/*
 * Lets the user pick one sub-item of a two-level industry list and hands the chosen group and
 * child to another screen. bindView reads the "type" extra, sets the title and starts the load.
 * industryRequest fetches the list through NoMvpModel, appends it to industryList and signals
 * mHandler, which either builds the IndustryAdapter or shows the empty, no-network or error page.
 * Child clicks rewrite the selection flags inside industryList and record the pick in
 * selectTrue1/selectTrue2 and indexf/indexz/select. next() then forwards that pair to the activity
 * matching type and closes this one.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogEditOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.view.FollowIndustryActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandActivity;
import net.calrolix.playticketbar.calrolix.home.view.UpdataDemandActivity;
import net.calrolix.playticketbar.calrolix.login.adapter.IndustryAdapter;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.EditPerfectionDatumActivityView;

public class IndustrySelect extends BaseActivity {
    private ExpandableListView expandableListView;
    /**
     * Stays null until the first successful response. The adapter, the click listener and next()
     * all read this same list, so flag changes made here appear once notifyDataSetChanged is
     * called.
     */
    private List<IndustryBean> industryList;
    private NoMvpModel model;
    private IndustryAdapter adapter;
    // key of the last clicked child: groupPosition + "a" + childPosition
    private String select="a";
    /**
     * Group and child position of the previous click; only meaningful once select is no longer
     * "a".
     */
    private int indexf,indexz;
    /**
     * Group and child beans of the current pick, sent on by next(). Both are null after a
     * deselect.
     */
    private IndustryBean selectTrue1,selectTrue2;
    /**
     * Value of the "type" extra; chooses the title and the activity next() opens.
     */
    private String type;
    /**
     * Created on the activity's thread, so every case below runs on the UI thread even when posted
     * from the request callbacks. Codes: 0 data ready, 1 empty list, 2 no network, 3 server
     * message or failed request.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    adapter=new IndustryAdapter(IndustrySelect.this,industryList);
                    expandableListView.setAdapter(adapter);
                    LoadManager.dismissLoad();
                    break;
                case 1:
                    showExceptionPage(LoadingState.STATE_EMPTY);
                    break;
                case 2:
                    showExceptionPage(LoadingState.STATE_NO_NET);
                    break;
                case 3:
                    showExceptionPage(LoadingState.STATE_ERROR);
                    break;
            }
        }
    };
    /**
     * Click handler for the continue button. It proceeds only when a group is held and its child
     * is still flagged as selected; otherwise it shows a toast. Types 0, 1, 2, 3, 6 and 7 each map
     * to one target. The pair travels as the extras IndustryBean1 and IndustryBean2, and this
     * screen finishes right after the launch.
     */
    public void next(View view){
        if(selectTrue1!=null&&selectTrue2.isSelect()){
            Intent intent=null;
            if (type.equals("0")) {
                intent = new Intent(IndustrySelect.this, PerfectionDatumActivityView.class);
            }
            if (type.equals("1")) {
                intent = new Intent(IndustrySelect.this, EditPerfectionDatumActivityView.class);
            }
            if (type.equals("2")){
                intent=new Intent(IndustrySelect.this, FollowIndustryActivity.class);
            }
            if (type.equals("3")){
                intent=new Intent(IndustrySelect.this, DemandActivity.class);
            }
            if(type.equals("6")) {
                intent=new Intent(IndustrySelect.this, HairNeedActivity.class);
            }
            if(type.equals("7")) {
                intent=new Intent(IndustrySelect.this, UpdataDemandActivity.class);
            }
            intent.putExtra("IndustryBean1", selectTrue1);
            intent.putExtra("IndustryBean2", selectTrue2);
            // CLEAR_TOP together with SINGLE_TOP brings an instance of the target already on the
            // back stack forward instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 0);
            finish();
        }else {
            ToastUtils.showShort(this,"您还未选中任何行业！");
        }

    }
    /**
     * Shows the loading page before requesting; this is also what the retry listener calls.
     */
    private void jsonData() {
        showExceptionPage(LoadingState.STATE_LOADING);
        industryRequest();
    }
    @Override
    public int getContentId() {
        return R.layout.activity_industry_select;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        type=getIntent().getStringExtra("type");
        // Only type "3" gets the demand-category title. Because the literal is the receiver, a
        // missing extra falls through to the industry title instead of throwing.
        if ("3".equals(type)){
            TitleManager.showBlueTitle(this, "选择需求分类", null, -1, null, 0);
        }else {
            TitleManager.showBlueTitle(this, "选择所在的行业", null, -1, null, 0);
        }
        model=new NoMvpModel();
        expandableListView= (ExpandableListView) findViewById(R.id.left_drawer);
        jsonData();
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Fresh beans are assigned first; each branch below then either clears them or
                // overwrites them with the real beans.
                selectTrue1=new IndustryBean();
                selectTrue2=new IndustryBean();
                IndustryBean bean=industryList.get(groupPosition);
                List<IndustryBean> child=bean.getChild();
                // Toggle: clicking a selected child replaces it and its group with unselected
                // copies; otherwise both get selected copies. The new group bean reuses the same
                // child list object, so the child change is visible through it.
                if(industryList.get(groupPosition).getChild().get(childPosition).isSelect()){
                    child.set(childPosition,new IndustryBean(child.get(childPosition).getId(),child.get(childPosition).getName(),null,false));
                    industryList.set(groupPosition,new IndustryBean(bean.getId(),bean.getName(),child,false));
                    selectTrue1=null;
                    selectTrue2=null;
                }else {
                    child.set(childPosition,new IndustryBean(child.get(childPosition).getId(),child.get(childPosition).getName(),null,true));
                    industryList.set(groupPosition,new IndustryBean(bean.getId(),bean.getName(),child,true));
                    selectTrue1=industryList.get(groupPosition);
                    selectTrue2=industryList.get(groupPosition).getChild().get(childPosition);
                    // Picking the "其他" child also asks for a free-text industry. confirm only
                    // shows a thank-you toast and keeps the selection, while cancel undoes it.
                    if(industryList.get(groupPosition).getChild().get(childPosition).getName().equals("其他")){
                        CustomDialog.showEditCustomMessageTile3(IndustrySelect.this, "其他行业", "请输入你行业内容...", new DialogEditOnclick() {
                            @Override
                            public void confirm(String str) {
                                ToastUtils.showLong(IndustrySelect.this,"谢谢你的输入我们会考虑考虑将 "+str+ "行业 加入列表中");
                            }

                            @Override
                            public void cancel() {
                                if(industryList.get(groupPosition).getChild().get(childPosition).isSelect()){
                                    child.set(childPosition,new IndustryBean(child.get(childPosition).getId(),child.get(childPosition).getName(),null,false));
                                    industryList.set(groupPosition,new IndustryBean(bean.getId(),bean.getName(),child,false));
                                    selectTrue1=null;
                                    selectTrue2=null;
                                }
                                // After onChildClick has returned, select already holds this
                                // child's key. This block therefore only clears an older pick when
                                // another child was clicked while the dialog was open.
                                if(!select.equals(groupPosition+"a"+childPosition)){
                                    IndustryBean bean1=industryList.get(indexf);
                                    List<IndustryBean> child1=bean1.getChild();
                                    if(industryList.get(indexf).getChild().get(indexz).isSelect()){
                                        child1.set(indexz,new IndustryBean(child1.get(indexz).getId(),child1.get(indexz).getName(),null,false));
                                        industryList.set(indexf,new IndustryBean(bean1.getId(),bean1.getName(),child1,false));
                                    }
                                }
                                indexf=groupPosition;
                                indexz=childPosition;
                                select=indexf+"a"+indexz;
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                // Clears the previously picked child, unless nothing was picked yet ("a") or the
                // same child was clicked again, which the toggle above covers. The old group stays
                // selected only if it is the clicked group and was just marked selected. Example:
                // after 0a2, a click on 0a5 keeps group 0 selected; after 0a2, a click on 1a3
                // rebuilds group 0 as unselected.
                if(!select.equals("a")&&!select.equals(groupPosition+"a"+childPosition)){
                    IndustryBean bean1=industryList.get(indexf);
                    List<IndustryBean> child1=bean1.getChild();
                    if(industryList.get(indexf).getChild().get(indexz).isSelect()){
                        child1.set(indexz,new IndustryBean(child1.get(indexz).getId(),child1.get(indexz).getName(),null,false));
                        industryList.set(indexf,new IndustryBean(bean1.getId(),bean1.getName(),child1,indexf==groupPosition&&bean1.isSelect()));
                    }
                }
                // Records this click as the previous pick for the next click, even when it was a
                // deselect.
                indexf=groupPosition;
                indexz=childPosition;
                select=indexf+"a"+indexz;
                adapter.notifyDataSetChanged();
                // Returning false leaves the list view's default child-click handling in place.
                return false;
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: the request goes straight through NoMvpModel.
        return null;
    }

    private void industryRequest() {
        // When offline, the no-network page is shown at once, and posting code 2 sets the same
        // page again from the handler.
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            mHandler.sendEmptyMessage(2);
            return;
        }
        // The request carries only the header map that Sign builds from an empty parameter map.
        model.IndustryRequest(Sign.headerMap(new HashMap<String, String>()),new ApiCallBack<List<IndustryBean>>() {

            @Override
            public void onSucc(List<IndustryBean> industries) {
                showContentPage();
                if(industryList==null){
                    industryList=new ArrayList<>();
                }
                // Results are appended rather than replacing the list, so a retry after an empty
                // success adds to the same list.
                industryList.addAll(industries);
                if(industryList!=null&&industryList.size()>0){
                    mHandler.sendEmptyMessage(0);
                }else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void onFail() {
                // Failures and server messages are handled alike: the error page with retry; code
                // and msg are not used.
                mHandler.sendEmptyMessage(3);
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String msg) {
                mHandler.sendEmptyMessage(3);
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }
    /**
     * Every exception page shown here gets the same retry listener, which reruns jsonData.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            jsonData();
        }
    };
}
