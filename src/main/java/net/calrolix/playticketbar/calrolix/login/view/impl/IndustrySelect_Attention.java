/*
 * Lets the user pick which industries to follow. It fetches a two-level industry list through
 * NoMvpModel, pre-marks the main industry and the ids passed in the launching Intent, and shows
 * groups with their children in an ExpandableListView. Selection is held in each child bean's
 * select flag, which child taps and the right-hand title button toggle. Screen state goes through
 * mHandler messages 0 to 3, which either refresh the list or show an empty, no-network or error
 * page whose retry reloads the list. next submits the selected child ids, then opens MainActivity
 * or closes.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.adapter.IndustryAdapter;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.ui.activity.MainActivity;

/**
 * Reads the extras IndustryBean1, IndustryBean2 and industrys from its Intent in bindView, before
 * the first load.
 */
public class IndustrySelect_Attention extends BaseActivity {

    private ExpandableListView expandableListView;
    /**
     * Holds group beans, each holding its children via getChild; next reads the select flag only
     * on children. Stays null until the first successful load.
     */
    private List<IndustryBean> industryList;
    private IndustryAdapter adapter;
    private IndustryBean previousIndustry;// 之前选中的行业
    /**
     * When non-null, its id is pre-selected after loading, and a successful submit starts
     * MainActivity instead of finishing.
     */
    private IndustryBean mainIndustry;// 主营行业
    /**
     * Ids of earlier followed industries as decimal strings; bindView overwrites it with the
     * Intent extra, so it may become null.
     */
    private List<String> industrys = new ArrayList<>();
    /**
     * True means the next tap on the right title selects everything; false means it clears
     * everything.
     */
    private boolean selectType=true;
    private TextView title_right_text;

    private NoMvpModel model;
    /**
     * Built with the default constructor in a field initializer, so messages are handled on the
     * main thread. Codes: 0 shows or refreshes the list, 1 empty page, 2 no-network page, 3 error
     * page.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // The adapter is built once, on the first message 0; later loads and selection
                    // changes only notify it, because industryList is refilled in place rather
                    // than replaced.
                    if(adapter==null){
                        adapter = new IndustryAdapter(IndustrySelect_Attention.this,industryList);
                        expandableListView.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expandableListView = (ExpandableListView) findViewById(R.id.left_drawer);
        // A child tap toggles that child's selection, except for the current user's own industry
        // id, which is left as it is.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (industryList.get(groupPosition).getChild().get(childPosition).getId() == (UserManager.getInstance().getUser().getIndustryId())) {
                    return false;
                }
                IndustryBean industryBean = industryList.get(groupPosition);
                List<IndustryBean> subList = industryBean.getChild();
                // Child and group are replaced by new beans rather than changed in place; the
                // group's flag copies the tapped child's new state, and the new child bean is
                // built with a null child list.
                if(industryList.get(groupPosition).getChild().get(childPosition).isSelect()){
                    //原本为选中状态
                    subList.set(childPosition, new IndustryBean(subList.get(childPosition).getId(), subList.get(childPosition).getName(), null, false));
                    industryList.set(groupPosition, new IndustryBean(industryBean.getId(), industryBean.getName(), subList, false));
                }else{
                    //原本为没选中状态
                    subList.set(childPosition, new IndustryBean(subList.get(childPosition).getId(), subList.get(childPosition).getName(), null, true));
                    industryList.set(groupPosition, new IndustryBean(industryBean.getId(), industryBean.getName(), subList, true));
                }
                adapter.notifyDataSetChanged();
                return false;
            }
        });
    }


    @Override
    public int getContentId() {
        return R.layout.activity_industry_select;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * 下一步
     *
     * @param view
     */
    public void next(View view){
        // Requires a loaded industryList, since it is null before the first successful load. Only
        // child beans are checked; with nothing selected an empty list is still submitted.
        List<IndustryBean> industry = new ArrayList<>();
        for (IndustryBean industryBeanPare : industryList) {
            for (IndustryBean industryBean : industryBeanPare.getChild()) {
                if (industryBean.isSelect()) {
                    industry.add(industryBean);
                }
            }
        }
        //提交选中的行业
        jsonAddOk(industry);
    }

    /**
     * Every exception page uses this listener, so any retry restarts the full load with the
     * loading page shown first.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            jsonData();
        }
    };

    private void jsonData() {
        showExceptionPage(LoadingState.STATE_LOADING);
        industryRequest();
    }

    /**
     * Sends the ids as one string with a colon after each id, e.g. ids 3 and 7 become "3:7:", and
     * type fixed to "1"; an empty selection sends an empty ids string.
     */
    private void jsonAddOk(List<IndustryBean> industry) {
        LoadManager.showLoad(this,"正在提交关注的行业");
        Map<String, String> params = new HashMap<>();

        StringBuffer sb = new StringBuffer();
        for (IndustryBean industryBean : industry) {
            sb.append(industryBean.getId() + ":");
        }
        params.put("ids", sb.toString());
        params.put("type", "1");


        // Connectivity is checked after the loading dialog is shown, so this branch has to dismiss
        // it before switching to the no-network page.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            mHandler.sendEmptyMessage(2);
            return;
        }
        // The signed headers are built from the same params map that is sent as the request
        // parameters.
        model.followRequest(Sign.headerMap(params), params, new ApiCallBack<String>() {
            @Override
            public void onSucc(String result) {
               LoadManager.dismissLoad();
               // With a main industry passed in, success starts MainActivity without finishing
               // this screen; otherwise the screen simply closes.
               if(mainIndustry!=null){
                   startActivity(new Intent(IndustrySelect_Attention.this, MainActivity.class));
               }else {
                   finish();
               }
            }

            @Override
            public void onFail() {
                // Failures only show a toast and dismiss the dialog; selections are kept, so the
                // user can submit again.
                ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.requestFault));
                LoadManager.dismissLoad();

            }

            @Override
            public void onMessage(int code, String msg) {
                ToastUtils.showShort(IndustrySelect_Attention.this, msg + "  错误代码：" + code);
                LoadManager.dismissLoad();

            }
        });
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showBlueTitle(this, "选择关注行业", null, -1,null, 0);
        TitleManager.showDefaultTitleRight(IndustrySelect_Attention.this, "选择关注行业", "");
        // The title's right-hand text view is reused as the select-all toggle, and its label
        // tracks selectType.
        title_right_text =  (TextView) findViewById(R.id.txt_right);
        title_right_text.setText("全选");
        title_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a non-empty list has loaded.
                if(industryList!=null&&industryList.size()>0){
                    //全选或者取消全选
                    if(selectType){
                        selectType=false;
                        //全选
                        title_right_text.setText("取消" + "\n" + "全选");
                        for (IndustryBean industryBeanPare : industryList) {
                            for (IndustryBean industryBean : industryBeanPare.getChild()) {
                                industryBean.setSelect(true);
                            }
                        }
                        mHandler.sendEmptyMessage(0);
                    }else{
                        selectType=true;
                        for (IndustryBean industryBeanPare : industryList) {
                            for (IndustryBean industryBean : industryBeanPare.getChild()) {
                                    industryBean.setSelect(false);
                                }
                            }
                        title_right_text.setText("全选");
                    }
                    // Both branches end here, so message 0 redraws the list with the changed
                    // flags.
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
        // The extras must be read before jsonData, because the load callback reads mainIndustry
        // and industrys.
        previousIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
        mainIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");
        industrys = getIntent().getStringArrayListExtra("industrys");
        model = new NoMvpModel();
        jsonData();
    }

    /**
     * Binds every exception page to the same retry listener, which reloads the industry list.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }


    /**
     * 加载行业列表，并把传入的行业标记为选中
     */
    private void industryRequest() {
        // Without a network, the no-network page is shown and no request is made.
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            mHandler.sendEmptyMessage(2);
            return;
        }
        // The list request carries no parameters; only headers signed from an empty map are sent.
        model.IndustryRequest(Sign.headerMap(new HashMap<String, String>()), new ApiCallBack<List<IndustryBean>>() {

            @Override
            public void onSucc(List<IndustryBean> result) {
                showContentPage();
                if (industryList == null) {
                    industryList = new ArrayList<>();
                }
                // The list is cleared first, so every successful load replaces what was there.
                industryList.clear();
                industryList.addAll(result);

                // Pre-selection only sets flags to true on the freshly loaded beans, so any child
                // the server marked selected stays selected.
                if(mainIndustry!=null){
                    for (IndustryBean industryBeanPare : industryList) {
                        for (IndustryBean industryBean : industryBeanPare.getChild()) {
                            if (mainIndustry.getId() == industryBean.getId()) {
                                industryBean.setSelect(true);
                            }
                        }
                    }
                }

                // Compares every child with every stored id; each entry must parse as an integer,
                // or parseInt throws. E.g. industrys ["5"] selects the child with id 5 in
                // whichever group holds it.
                if (industrys != null && industrys.size() > 0) {
                    //以前是否关注过行业
                    for (IndustryBean industryBeanPare : industryList) {
                        for (IndustryBean industryBean : industryBeanPare.getChild()) {
                            for (String str : industrys) {
                                if (Integer.parseInt(str) == (industryBean.getId())) {
                                    industryBean.setSelect(true);
                                    LogUtil.i("已关注行业id:" + str);
                                }
                            }
                        }
                    }
                }
                // A successful but empty result shows the empty page instead of the list.
                if (industryList != null && industryList.size() > 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFail() {
                // A failed request and a server message both end on the error page, whose retry
                // reloads the list.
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
}
