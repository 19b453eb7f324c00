/*
 * Shows the user's current message-receive setting and links to three privacy lists. On start,
 * getRequest fetches the setting and writes it as JSON to ACache under a per-user key. It then
 * reads that copy back through getCache, so the screen is always drawn from cached JSON. When
 * offline or when the request fails, it falls back to that copy if one exists, and otherwise shows
 * an exception page whose retry listener calls getRequest again. getData fills the label and
 * builds the picker, and choosing an entry sends it to the server through getUpData.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.simplecache.ACache;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.personal.bean.GetMesReceiveBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class Privacy_Activity extends BaseActivity {

    private NoMvpModel model;
    @Bind(R.id.select)
    TextView select;
    private ACache mCache;
    private OptionsPickerView<GetMesReceiveBean.TypeListBean> optionsPickerView;

    /**
     * The same retry listener is passed to every exception page, so retrying from any error, empty
     * or no-network state restarts getRequest.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionView(LoadingState.STATE_LOADING);
            getRequest();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_privacy_1;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "隐私", null, -1, null, 0);
        // The cache must exist before getRequest runs, because every branch of getRequest reads
        // it.
        mCache = ACache.get(this);
        model = new NoMvpModel();
        getRequest();
    }

    @OnClick({R.id.selectType, R.id.NoLookHe, R.id.NoHeLookMy, R.id.backList})
    public void onClick(View view) {
        // The intent is built on every click but used only for the three list ids; msgType "0",
        // "1" or "2" tells Privacy_List_Activity which list and title to show.
        Intent intent = new Intent(this, Privacy_List_Activity.class);
        switch (view.getId()) {
            case R.id.selectType:
                // The picker is created in initPickerView, so it exists only after cached data has
                // been rendered once.
                optionsPickerView.show();
                break;
            case R.id.backList:
                intent.putExtra("msgType", "0");
                startActivity(intent);
                break;
            case R.id.NoLookHe:
                intent.putExtra("msgType", "2");
                startActivity(intent);
                break;
            case R.id.NoHeLookMy:
                intent.putExtra("msgType", "1");
                startActivity(intent);
                break;
        }

    }

    private void getRequest() {
        showExceptionView(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(Privacy_Activity.this)) {
            ToastUtils.showShort(Privacy_Activity.this, getResources().getString(R.string.networkNo));
            // The key is the user id plus "user/getMesReceive", so each user has a separate cached
            // copy; when none is stored, the no-network page is shown instead.
            if (TextUtils.isEmpty(mCache.getAsString(UserManager.getInstance().getUserId() + "user/getMesReceive"))) {
                showExceptionView(LoadingState.STATE_NO_NET);
            } else {
                getCache();
            }
            return;
        }
        model.getMesReceive(new ApiCallBack<GetMesReceiveBean>() {
            @Override
            public void onSucc(GetMesReceiveBean getMesReceiveBean) {
                if (getMesReceiveBean != null) {
                    // The fresh result is stored and then read back through getCache, so the cache
                    // stays the single source for what is displayed.
                    mCache.put(UserManager.getInstance().getUserId() + "user/getMesReceive", new Gson().toJson(getMesReceiveBean));
                    getCache();
                } else {
                    // The empty state is shown after getCache, so it replaces any content page
                    // that an older cached copy produced.
                    getCache();
                    showExceptionView(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                // A failed request still shows content when an earlier copy is cached; only a user
                // with no cache sees the error page.
                if (TextUtils.isEmpty(mCache.getAsString(UserManager.getInstance().getUserId() + "user/getMesReceive"))) {
                    showExceptionView(LoadingState.STATE_ERROR);
                } else {
                    getCache();
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (TextUtils.isEmpty(mCache.getAsString(UserManager.getInstance().getUserId() + "user/getMesReceive"))) {
                    showExceptionView(LoadingState.STATE_ERROR);
                } else {
                    getCache();
                }
            }
        });
    }

    private void showExceptionView(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    /**
     * With no cached string nothing happens, and the page keeps whatever state was shown last.
     */
    private void getCache() {
        String cacheStr = mCache.getAsString(UserManager.getInstance().getUserId() + "user/getMesReceive");
        if (!TextUtils.isEmpty(cacheStr)) {
            showContentPage();
            GetMesReceiveBean object = new Gson().fromJson(cacheStr, GetMesReceiveBean.class);
            getData(object);
        }
    }

    private void getData(GetMesReceiveBean object) {
        List<GetMesReceiveBean.TypeListBean> typeList = object.getTypeList();
        // The cast relies on Gson building List fields as ArrayList when it parses the cached
        // JSON.
        initPickerView((ArrayList<GetMesReceiveBean.TypeListBean>) typeList);
        // The label shows the name of the first type whose id equals msgType; if none matches, the
        // text is left unchanged.
        for (GetMesReceiveBean.TypeListBean typeBean : typeList) {
            if (object.getMsgType() == typeBean.getId()) {
                select.setText(typeBean.getName() + "");
                break;
            }
        }
    }

    private void initPickerView(final ArrayList<GetMesReceiveBean.TypeListBean> festivalList) {
        // A new picker replaces the old one each time data is rendered, so it always holds the
        // latest type list.
        optionsPickerView = new OptionsPickerView<>(this);
        optionsPickerView.setPicker(festivalList);
        optionsPickerView.setTitle("选择");
        optionsPickerView.setCyclic(false);
        // Index 1, the second entry, is preselected no matter which type is currently set.
        optionsPickerView.setSelectOptions(1);
        //监听确定选择按钮
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index of the chosen row in festivalList, the list this picker
                // was built from.
                getUpData(festivalList.get(options1));
            }
        });
    }

    private void getUpData(final GetMesReceiveBean.TypeListBean p_id) {
        // The loading dialog is shown before the network check, and every branch below dismisses
        // it.
        LoadManager.showLoad(this, "数据提交中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        } else {
            Map<String, String> params = new HashMap<>();
            // Only the chosen type's id is sent, as msgType.
            params.put("msgType", p_id.getId() + "");
            model.updateMesReceive(params, new ApiCallBack<String>() {
                @Override
                public void onSucc(String result) {
                    // The label changes only after the server confirms; on failure the old label
                    // stays and no message is shown.
                    select.setText(p_id.getName() + "");
                    ToastUtils.showShort(Privacy_Activity.this, "提交成功");
                    LoadManager.dismissLoad();
                }

                @Override
                public void onFail() {
                    LoadManager.dismissLoad();
                }

                @Override
                public void onMessage(int code, String message) {
                    LoadManager.dismissLoad();
                }
            });
        }
    }
}
