/*
 * About screen that shows the installed version name and routes taps to the feature introduction,
 * the terms page, feedback, or an update check. On the update path, UpdataManage reports a
 * VersionResult. When a newer version is confirmed, showAnimDialog builds the progress dialog
 * first, and MandatoryUpdateReques then reports back through mHandler, which drives the progress
 * bar and closes the dialog or the screen. The dialog and mProgressBar fields are shared between
 * showAnimDialog and mHandler.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UpdataManage;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.updateapk.MandatoryUpdateReques;
import net.calrolix.playticketbar.calrolix.base.updateapk.view.FlikerProgressBar;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.VersionUpdateCallbacks;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;

/**
 * @Description :关于界面
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getContentId() {
        return R.layout.activity_about_1;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
    }

    @Bind(R.id.imgLog)
    ImageView imgLog;
    @Bind(R.id.versionsNumber)
    TextView versionsNumber;
    /**
     * Assigned in showAnimDialog and dismissed from mHandler and from the cancel view.
     */
    private AlertDialog dialog;

    /**
     * Found inside the dialog's window, so it is replaced each time showAnimDialog runs.
     */
    private FlikerProgressBar mProgressBar1;
    private long press = 0;
    private long uplift = 0;
    public void InitView() {
        TitleManager.showBlueTitle(this,"关于",null,-1,null,0);
        // Filled from the package manager at startup, and empty when the name cannot be read.
        versionsNumber.setText(getAppVersionName(this));
        TextView suggestionFeedback = (TextView) findViewById(R.id.suggestionFeedback);
        ButtonListener listener = new ButtonListener();
        imgLog.setOnClickListener(listener);
        imgLog.setOnTouchListener(listener);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding needs the layout views to exist, so it runs only after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * 获取当前手机应用版本号
     *
     * @param context
     * @return
     */
    public String getAppVersionName(Context context) {
        // Starts empty, so if getPackageInfo throws, the exception is logged and "" is the result.
        // A null or empty versionName also yields "".
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    @OnClick({
            R.id.versionsNumber, R.id.versionUpdating, R.id.functionIntroduction,
            R.id.suggestionFeedback, R.id.help, R.id.txt_about_greeprivacy
    })
    public void onClick(View v) {
        // Taps on help and versionsNumber reach this method but lead to no action.
        switch (v.getId()) {
            case R.id.functionIntroduction://功能介绍界面
                Intent it = new Intent(AboutActivity.this, VersionIntruduceViewController.class);
                startActivity(it);
                break;
            case R.id.txt_about_greeprivacy:
                Intent intent = new Intent(AboutActivity.this, WebActivity.class);
                intent.putExtra("url","http://admin.example/mobile_test/html/share/about.html");
                intent.putExtra("title", "使用条款和隐私政策");
                startActivity(intent);
                break;
            case R.id.suggestionFeedback:
                Intent in = new Intent(AboutActivity.this, Feedback_Activity.class);
                startActivity(in);
                break;
            case R.id.help:
                break;
            case R.id.versionUpdating:
                // UpdataManage reports through the callback, and the no-network and failure cases
                // are silent here.
                UpdataManage upM = new UpdataManage(this);
                upM.checkUpdataOnclick(new VersionUpdateCallbacks() {
                    @Override
                    public void onNoNetwork() {}

                    @Override
                    public void UpdateCallbacks(final VersionResult result) {
                        // A null result does nothing. A compareResult of 1 offers the update, and
                        // any other value reports the app as current.
                        if(result != null) {
                            if (result.getCompareResult() == 1) {
                                // The arguments are the title, message, cancel label and confirm
                                // label. Confirm starts the download only when a URL is present,
                                // and cancel does nothing.
                                CustomDialog.showCustomMessageTileEdit2(mContext,"发现新版本","确定要更新吗?","以后再说","立即更新",new DialogOnclick() {
                                    @Override
                                    public void confirm() {
                                        // showAnimDialog must run before MandatoryUpdateReques
                                        // starts, because mHandler dismisses dialog and updates
                                        // mProgressBar, which exist only after that call.
                                        if (!TextUtils.isEmpty(result.getUrl())) {
                                            showAnimDialog();
                                            new MandatoryUpdateReques(AboutActivity.this,result.getUrl(),mHandler);
                                        } else {
                                            ToastUtils.showShort(AboutActivity.this, "版本更新失败");
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            }else{
                                ToastUtils.showShort(AboutActivity.this,"已是最新版本");
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
        }
    }

    /**
     * Every message first dismisses the LoadManager loading indicator. Message 17 closes the
     * dialog and the screen. Message 34 carries a progress value in obj that moves the bar and
     * closes the dialog when it reaches 100. Message 51 only closes the dialog.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what){
                case 17:
                    dialog.dismiss();
                    finish();
                    break;
                case 34:
                    mProgressBar1.setProgress(Integer.parseInt(msg.obj.toString()));
                    if(Integer.parseInt(msg.obj.toString()) == 100){
                        mProgressBar1.finishLoad();
                        dialog.dismiss();
                    }

                    break;
                case 51:
                    dialog.dismiss();
                    break;
            }

        }
    };

    /**
     * onTouch returns false, so the touch is not consumed and the click listener on imgLog still
     * fires.
     */
    class ButtonListener implements View.OnClickListener,View.OnTouchListener{
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imgLog) {
                Log.d("test", "cansal button ---> click");
            }
        }
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    }

    private void showAnimDialog(){
        // Cancelable, so the back key also dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        dialog = builder.create();
        // The window content is replaced only after show(), so the custom anim_pb_dialog layout
        // takes the place of the builder's layout. The plain ColorDrawable makes the window
        // background transparent.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setContentView(R.layout.anim_pb_dialog);

        mProgressBar1 = (FlikerProgressBar) dialog.getWindow().findViewById(R.id.progressbar);
        // The cancel view only dismisses the dialog.
        View tv_download_cancle = dialog.getWindow().findViewById(R.id.tv_download_cancle);
        tv_download_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
