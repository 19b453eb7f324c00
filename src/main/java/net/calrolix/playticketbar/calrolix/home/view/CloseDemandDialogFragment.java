/*
 * Dialog for closing a demand with a reason. getInstance stores the context, its inflater and the
 * demand in static fields and returns a new fragment, so the most recent call decides which demand
 * any open instance closes. The radio group either records the checked button's label as the
 * reason or, for the "其他" button, reveals a text field whose contents become the reason. Commit
 * sends targetId, status "0" and closeReason through UpFilesUtil to "trends/updateDemand" under a
 * loading indicator, and updateDemandHandler ends the flow by dismissing the dialog, showing a
 * toast and finishing the host activity.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.utils.ContextUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.UpFilesUtil;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.model.DemandDetailModel;

public class CloseDemandDialogFragment extends DialogFragment implements View.OnClickListener {

    private static LayoutInflater mLayoutInflater;
    private static Context mContext;
    private View view;
    private static FindActiveListResult findActiveListResults;
    private boolean isChecked = false;

    @Bind(R.id.select_other)
    LinearLayout select_other;
    /**
     * 1 while the "其他" button is checked, 0 otherwise; commit reads it to decide where the reason
     * comes from.
     */
    private int ischecked=0;
    /**
     * Label of the last checked preset button; it stays null until one is chosen and is not
     * cleared when "其他" is picked.
     */
    private String closeReason;
    private RadioGroup radioGroup;
    private RadioButton rb_demand_close_five;
    @Bind(R.id.rt_other_closeReason)
    EditText rt_other_closeReason;

    /**
     * The fragment must be created through this method, because onClick reads mContext and
     * findActiveListResults, which only this method sets.
     */
    public static CloseDemandDialogFragment getInstance(Context ctx, FindActiveListResult mFindActiveListResults) {
        mContext = ctx;
        mLayoutInflater = LayoutInflater.from(mContext);
        findActiveListResults = mFindActiveListResults;
        return new CloseDemandDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Uses the inflater passed in by the framework.
        view = inflater.inflate(R.layout.layou_dialog_closedemand, null);
        // Window features have to be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        getDialog().setCanceledOnTouchOutside(true);//点击屏幕关闭
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置主窗体背景 透明

        // The width is 90% of the screen width, truncated to an int: a 1080-pixel-wide screen
        // gives 972.
        getDialog().getWindow().setLayout((int) (0.9 * ContextUtils.getSreenWidth(getActivity())), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding comes before InitView because the radio listener shows and hides select_other.
        ButterKnife.bind(this, view);
        InitView();
        return view;
    }

    public void InitView() {
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_group);
        rb_demand_close_five = (RadioButton) view.findViewById(R.id.rb_demand_close_five);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton  mRadioButton = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());

                // The "其他" label reveals the free-text field; any other label hides it and becomes
                // the close reason.
                if (  mRadioButton.getText().equals("其他")){
                    select_other.setVisibility(View.VISIBLE);
                    ischecked=1;
                }else {
                    select_other.setVisibility(View.GONE);
                    ischecked=0;
                    closeReason =mRadioButton.getText().toString();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Rebuilt on each commit tap, so values from an earlier attempt do not carry over.
     */
    private Map<String, Object> map;
    @Override
    @OnClick({R.id.btn_closedenamd_cancle, R.id.btn_closedenamd_commit, R.id.rb_demand_close_five})
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks on this button are accepted but do nothing in this method.
            case R.id.rb_demand_close_five:
                break;
            case R.id.btn_closedenamd_cancle://取消
                getDialog().dismiss();
                break;
            case R.id.btn_closedenamd_commit://提交
                map = new HashMap<>();
                // With "其他" chosen the reason comes from rt_other_closeReason; an empty field
                // shows a toast and returns before the loading indicator appears.
                if (ischecked == 1){//其他
                    map.put("targetId", findActiveListResults.getTargetId() + "");
                    map.put("status", "0");
                    if (!"".equals(rt_other_closeReason.getText().toString())&& rt_other_closeReason.getText().toString()!=null){
                        map.put("closeReason", rt_other_closeReason.getText().toString());
                        // The loading indicator stays up until updateDemandHandler receives
                        // SUCCESS or ERROR.
                        LoadManager.showLoad(mContext, "正在关闭该需求...");
                        //执行关闭
                        UpFilesUtil.UpLoadFiles(getActivity(), "trends/updateDemand", map, null, updateDemandHandler);
                    }else {
                        ToastUtils.showShort(mContext,"请选择一个关闭的原因");
                        return;
                    }
                }else {
                    // A preset reason is required; with none chosen yet, the tap only shows a
                    // toast.
                    if (closeReason == null || "".equals(closeReason)) {
                        ToastUtils.showShort(mContext,"请选择一个关闭的原因");
                        return;
                    }
                    map.put("targetId", findActiveListResults.getTargetId() + "");
                    map.put("status", "0");
                    map.put("closeReason", closeReason);
                    LoadManager.showLoad(mContext, "正在关闭该需求...");
                    //执行关闭
                    UpFilesUtil.UpLoadFiles(getActivity(), "trends/updateDemand", map, null, updateDemandHandler);
                }
                break;

        }
    }


    /**
     * Receives the upload result. SUCCESS and ERROR both dismiss the loading indicator and the
     * dialog and finish the host activity, differing only in the toast. Any other what value
     * leaves the loading indicator showing, and the null checks skip the dialog and activity calls
     * once the fragment no longer has them.
     */
    private Handler updateDemandHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (msg.what ==UpFilesUtil.SUCCESS) {//修改信息
                    LoadManager.dismissLoad();
                    if (getDialog() != null) getDialog().dismiss();
                    ToastUtils.showShort(mContext, "需求已关闭!");
                    if (getActivity() != null) getActivity().finish();

                } else if (msg.what == UpFilesUtil.ERROR) {
                    LoadManager.dismissLoad();
                    if (getDialog() != null) getDialog().dismiss();
                    ToastUtils.showShort(mContext, "需求关闭失败");
                    if (getActivity() != null) getActivity().finish();
                }
            }
        }
    };

    /**
     * Closes through DemandDetailModel instead of UpFilesUtil: success shows a toast and finishes
     * the activity, onFail only logs, and a server message is shown as a toast.
     */
    public void  CloseDemand (Map<String, Object> map){
        DemandDetailModel mDemandDetailModel = new DemandDetailModel();
        mDemandDetailModel.CloseDemand(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String s) {
                ToastUtils.showShort(mContext, "需求已关闭");
                getActivity().finish();
            }

            @Override
            public void onFail() {
                LogUtil.d("关闭需求--GG");
            }

            @Override
            public void onMessage(int status, String message) {
                ToastUtils.showShort(mContext,message);
            }
        });
    }

}
