/*
 * Serves as the app's launch screen. On first run it shows a privacy-policy dialog and waits for
 * the user to agree. It then checks for an app update, and finally routes to
 * Advertisement_activity, MainActivity, LoginActivity or PerfectionDatumActivityView. Control runs
 * onCreate → startApp → VersionUpdating (posted to the main looper) → init, and init is reached
 * from the no-network, failure, up-to-date and declined-optional-update paths and from message 51
 * on mHandler. An accepted update hands the URL and mHandler to MandatoryUpdateReques, and
 * messages on that handler drive the progress dialog and bar that showAnimDialog stores in shared
 * fields. For a logged-in user, init checks the stored token with the server through checkToken
 * before navigating.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.advertisement.Advertisement_activity;
import net.calrolix.playticketbar.calrolix.advertisement.api.AdvertisementApi;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UpdataManage;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.updateapk.MandatoryUpdateReques;
import net.calrolix.playticketbar.calrolix.base.updateapk.view.FlikerProgressBar;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.utils.VersionUpdateCallbacks;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.ui.dialog.PrivacyPolicyDialog;
import net.calrolix.playticketbar.utils.ActivityStackManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Set true once startApp has run, which happens after the privacy dialog is agreed to or
     * directly on later launches.
     */
    private boolean isStartApp = false;
    /**
     * Progress dialog created by showAnimDialog; both handlers dismiss it, so it must be assigned
     * before any message reaches them.
     */
    private AlertDialog dialog;
    /**
     * Progress bar inside that dialog, moved by message 34.
     */
    private FlikerProgressBar mProgressBar1;
    /**
     * Handler passed to MandatoryUpdateReques. 51 dismisses the progress dialog and continues with
     * init. 34 carries a percentage in msg.obj, parsed from its string form, that moves the bar;
     * at 100 it finishes the bar and closes the dialog. 17 closes the dialog and finishes the
     * activity. Every message first dismisses any LoadManager loading indicator.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 51:
                    dialog.dismiss();
                    init();
                    break;
                case 34:
                    // For example obj "42" sets the bar to 42; only exactly 100 ends the load and
                    // closes the dialog.
                    mProgressBar1.setProgress(Integer.parseInt(msg.obj.toString()));
                    if (Integer.parseInt(msg.obj.toString()) == 100) {
                        mProgressBar1.finishLoad();
                        dialog.dismiss();
                    }
                    break;
                case 17:
                    dialog.dismiss();
                    finish();
                    break;
            }

        }
    };
    /**
     * Same progress handling as mHandler, but message 51 finishes the activity instead of calling
     * init, so 51 and 17 behave alike here.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 34:
                    mProgressBar1.setProgress(Integer.parseInt(msg.obj.toString()));
                    if (Integer.parseInt(msg.obj.toString()) == 100) {
                        mProgressBar1.finishLoad();
                        dialog.dismiss();
                    }
                    break;

                case 51:
                    dialog.dismiss();
                    finish();
                    break;
                case 17:
                    dialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("2020.5.21欢迎界面onCreate", "" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatus(this);
        setContentView(R.layout.activity_welcome);
        // Defaults to true, so with no stored value the privacy dialog is shown; the flag is
        // cleared only inside onAgree, so every launch shows the dialog again until the user
        // agrees.
        boolean isFirstOpenApp = SharedPreferencesUtils.getBoolean(WelcomeActivity.this, "isFirstOpenApp", true);
        // Registered here and removed again in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);
        // startApp runs from exactly one of the two branches; on first launch nothing else
        // proceeds until the agree callback fires.
        if (isFirstOpenApp) {
            PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(this);
            policyDialog.setOnAgreeListener(new PrivacyPolicyDialog.AgreeListener() {
                @Override
                public void onAgree() {
                    SharedPreferencesUtils.setBoolean(WelcomeActivity.this, "isFirstOpenApp", false);
                    Log.e("2020.5.21欢迎界面onResume", "" + System.currentTimeMillis());
                    startApp();
                }
            });
            policyDialog.show();
        } else {
            startApp();
        }
    }

    /**
     * Starts the post-consent flow: initialises the app views, binds views, drops a duplicate
     * launcher start, registers with AppManager and schedules the update check.
     */
    private void startApp() {
        App.initView();
        isStartApp = true;
        ButterKnife.bind(this);
        // When this activity is not the task root yet was started by a MAIN/LAUNCHER intent, the
        // app's task already holds other activities; finishing here leaves them in front instead
        // of running the flow again on top.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        AppManager.addActivityLogin(this);
        // A zero delay still runs VersionUpdating on a later main-looper turn, after the current
        // onCreate or agree callback has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VersionUpdating();
            }
        }, 0);
    }

    /**
     * 判断 用户是否同意获取某项权限
     */
    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install, so the runtime check is skipped and
        // true is returned.
        return !this.isMarshmallow() || this.isGranted_(permission);
    }

    private boolean isGranted_(String permission) {
        int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(this, permission);
        return hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 申请权限
     */
    private void requestPermission(String permission, int reqCode) {
        // Does nothing when the permission is already held. Otherwise it shows a toast instead of
        // asking when the system says a rationale should be shown, and requests with reqCode only
        // when it should not.
        if (!isGranted(permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                Toast.makeText(getApplication(), "ssssss", Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, reqCode);
            }
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final static int CAMERA = 2;

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of grantResults is read in each branch.
        if (requestCode == CAMERA) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(WelcomeActivity.this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
            }
            // This branch returns before the super call at the end; the other codes fall through
            // to it.
            return;
        } else if (requestCode == 300) {
            // Code 300 comes from requestVoicePermission; both outcomes open MyGuide and finish,
            // and a denial only adds a toast.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(WelcomeActivity.this, MyGuide.class));
                WelcomeActivity.this.finish();
            } else {
                Toast.makeText(WelcomeActivity.this, "权限被拒绝", Toast.LENGTH_LONG).show();
                startActivity(new Intent(WelcomeActivity.this, MyGuide.class));
                WelcomeActivity.this.finish();
            }
        } else if (requestCode == 400) {
            // On code 400 a grant resumes routing through init, while a denial clears the local
            // user and the RongIM session and sends the user to LoginActivity.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init();
            } else {
                Toast.makeText(WelcomeActivity.this, "权限被拒绝", Toast.LENGTH_LONG).show();
                //清空本地信息
                UserManager.getInstance().logout();
                RongIM.getInstance().logout();
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                WelcomeActivity.this.finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 其他权限提示
     */
    private void requestVoicePermission() {
        // If storage write access is already held it goes straight to MyGuide; otherwise it asks
        // with code 300 and onRequestPermissionsResult opens MyGuide once the answer arrives.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionCheckUtil.checkPermissions(WelcomeActivity.this, permissions)) {
            startActivity(new Intent(WelcomeActivity.this, MyGuide.class));
            WelcomeActivity.this.finish();
        } else {
            ActivityCompat.requestPermissions(WelcomeActivity.this, permissions, 300);
        }
    }

    private void setAlipayDialog(Context context) {
        // Builds and shows a centred, non-cancelable consent dialog whose text has bold passages
        // and two tappable links to web pages; either button continues into the storage-permission
        // step.
        Dialog mCameraDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.lay_privact_policy, null);

        TextView tvContent = (TextView) root.findViewById(R.id.tv_content);
        TextView tv_pic = (TextView) root.findViewById(R.id.agree);
        tv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree and cancel behave identically: both dismiss and call
                // requestVoicePermission.
                mCameraDialog.dismiss();
                requestVoicePermission();
            }
        });
        TextView tv_cancel = (TextView) root.findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                requestVoicePermission();
            }
        });
        SpannableString spannableString = new SpannableString("欢迎使用悦行通\n" +
                "     为了给您提供更好的服务，悦行通需您授权以下权限和信息：\n" +
                "     定位:  根据您当前的位置，为您提供相关路段的路况信息，当您接单时提供运输状态及导航服务;\n" +
                "     通知: 为您推送订单通知，路况信息，服务优惠消息;\n" +
                "     语音、摄像头、存储: 在聊天交流、发布招聘、二手车过程中发送语音、图片及视频消息\n" +
                "     通讯录: 为了更好的交流，获取通讯录信息可自动添加使用悦行通APP的用户为好友\n" +
                "     IMEI识别码: 获取设备唯一性IMEI识别码，用于原有信息溯源，避免订单纠纷\n" +
                "     对于上传的身份证、驾驶证、营业执照、运营许可证、行驶证、从业资格证、名片用于实名认证信息和与之有关订单交易和信息交流，未经您事先同意，我们不会向第三方披露。\n     您可以在手机系统设置中关闭授权，但可能会影响部分功能的使用\n     为保障您自身的权益，在使用悦行通平台信息服务前，请您务必认真阅读《悦行通用户信息服务协议》和《隐私政策》后再同意（尤其是以粗体、红色或下划线标识的条款，因这些条款可能会明确您应履行的义务或对您的权力有所限制）。点击同意即表示您已阅读并同意上述协议条款。");

        // Bold spans use fixed character offsets from the start of the text, with the end
        // exclusive, so any edit to the text before them shifts what gets highlighted.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 46, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 97, 101, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 122, 138, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 174, 178, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 219, 228, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The link spans are placed relative to the end of the text. With length L this one covers
        // L-80 to L-74 (6 characters) and opens the privacy page in WebActivity, so only edits to
        // the closing sentence move it.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("url", "http://admin.appvendor.example/mobile_test/html/share/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline; the colour comes from the
                // ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        }, spannableString.length() - 80, spannableString.length() - 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers L-94 to L-81, the 13 characters just before the gap to the privacy link, and
        // opens the user-agreement page in WebActivity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("url", "http://admin.appvendor.example/mobile_test/html/share/about.html");
                intent.putExtra("title", "悦行通用户信息服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, spannableString.length() - 94, spannableString.length() - 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours exactly the same two ranges as the ClickableSpans; keep these offsets in step
        // when changing either.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#628db3")), spannableString.length() - 94, spannableString.length() - 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#628db3")), spannableString.length() - 80, spannableString.length() - 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer,
                                        MotionEvent event) {
                // LinkMovementMethod returns false when the touch did not land on a link; a lift
                // in that case is forwarded as a click on the parent layout.
                boolean result = super.onTouchEvent(widget, buffer, event);
                // 未点中链接时把点击交给父布局
                if (!result && event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).performClick();
                    }
                }
                return result;
            }
        });

        // append adds after any text the layout already put in the view; the span offsets are
        // relative to spannableString itself, so such text does not shift them.
        tvContent.append(spannableString);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Width is seven eighths of the screen, e.g. a 1080 px wide display gives 945 px; the
        // height wraps the content.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 7 / 8; // 宽度
        root.measure(0, 0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Not cancelable, so back presses and outside taps cannot close it; only the two buttons
        // do.
        mCameraDialog.setCancelable(false);
        mCameraDialog.show();
    }

    /**
     * 初始化工作
     */
    private void init() {
        // Routes to the next screen. A non-null result from whetherAdvertisement takes priority
        // and opens Advertisement_activity. Otherwise a logged-in user's token is checked with the
        // server before navigating, and a user who is not logged in goes straight to MainActivity.
        // Every path finishes this activity, the token check doing so from its callback.
        Log.e("2020.5.21初始化开始", "" + System.currentTimeMillis());
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (AdvertisementApi.getInstance().whetherAdvertisement(this) != null) {
            startActivity(new Intent(this, Advertisement_activity.class));
            finish();
        } else {
            if (UserManager.getInstance().isLogin()) {
                Log.e("2020.5.21初始化结束", "" + System.currentTimeMillis());
                Map<String, String> headerMaps = new HashMap<>();
                // The token comes from the user loaded by UserManager.init, which VersionUpdating
                // calls before any of its paths reach init.
                headerMaps.put("token", UserManager.getInstance().getUser().getToken());
                //校对token
                checkToken(headerMaps, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String result) {
                        Log.e("2020.5.21检查token结束", "" + System.currentTimeMillis());
                        // A passing token check is not enough: an empty stored "rongtoken" is also
                        // treated as an expired login and leads to logout.
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(WelcomeActivity.this, "rongtoken", ""))) {
                            ToastUtils.showLong(WelcomeActivity.this, "登录状态已失效，请重新登录");
                            UserManager.getInstance().logout();
                            RongIM.getInstance().logout();
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            WelcomeActivity.this.finish();
                        } else {
                            // Only registerStatus 2 goes to MainActivity; any other value opens
                            // PerfectionDatumActivityView.
                            if (UserManager.getInstance().getUser().getRegisterStatus() == 2) {
                                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                            } else {
                                startActivity(new Intent(WelcomeActivity.this, PerfectionDatumActivityView.class));
                            }
                            WelcomeActivity.this.finish();
                            System.out.println("Welcome");
                        }
                    }

                    @Override
                    public void onFail() {
                        // A thrown error or null response here and a non-success code in onMessage
                        // are handled alike: clear the stored chat token, log out locally and from
                        // RongIM, then show LoginActivity.
                        ToastUtils.showLong(WelcomeActivity.this, "登录状态已失效，请重新登录");
                        UserManager.getInstance().logout();
                        RongIM.getInstance().logout();
                        SharedPreferencesUtils.saveString(WelcomeActivity.this, "rongtoken", "");
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        WelcomeActivity.this.finish();
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        ToastUtils.showLong(WelcomeActivity.this, "登录状态已失效，请重新登录");
                        SharedPreferencesUtils.saveString(WelcomeActivity.this, "rongtoken", "");
                        UserManager.getInstance().logout();
                        RongIM.getInstance().logout();
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        WelcomeActivity.this.finish();
                    }
                });
            } else {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                WelcomeActivity.this.finish();
            }
        }
    }

    private void showAnimDialog(final boolean finishType) {
        // Builds the non-cancelable download progress dialog and stores it and its bar in the
        // fields the handlers read, so it must run before the download is started. finishType
        // picks what the cancel view does: true sends the whole task to the background without
        // finishing, false closes the dialog and continues with init.
        dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        dialog.show();
        // A default ColorDrawable is transparent, so the custom layout supplies the dialog's whole
        // look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // Called after show so it replaces the content the AlertDialog installs when it is first
        // shown.
        dialog.getWindow().setContentView(R.layout.anim_pb_dialog);
        mProgressBar1 = (FlikerProgressBar) dialog.getWindow().findViewById(R.id.progressbar);

        View text = dialog.getWindow().findViewById(R.id.tv_download_cancle);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (finishType) {
                    WelcomeActivity.this.moveTaskToBack(true);
                } else {
                    dialog.dismiss();
                    init();
                }
            }
        });
    }

    /**
     * 版本更新
     */
    private void VersionUpdating() {
        //初始化用户数据
        UserManager.getInstance().init(this);
        // UserManager is initialised just before this so that init can read the login state later.
        // The check ends in init on no network, on failure, when the version is current and when
        // an optional update is declined; declining a forced update exits the process.
        UpdataManage updataManage = new UpdataManage(this);
        //版本更新检测
        Log.e("2020.5.21检查版本更新接口开始", "" + System.currentTimeMillis());
        updataManage.checkUpdataOnclick(new VersionUpdateCallbacks() {
            @Override
            public void onNoNetwork() {
                init();
            }

            @Override
            public void UpdateCallbacks(final VersionResult versionResult) {
                Log.e("2020.5.21检查版本更新接口结束", "" + System.currentTimeMillis());
                // A null result returns without calling init, so this callback then leads to no
                // navigation.
                if (versionResult == null) {
                    return;
                }
                // compareResult 1 is the only value that offers an update; anything else continues
                // straight to init.
                if (versionResult.getCompareResult() == 1) {
                    // forceUpdate 1 makes declining quit the process and makes the progress
                    // dialog's cancel view send the task to the background.
                    if (versionResult.getForceUpdate() == 1) {
                        CustomDialog.showCustomMessageTileEdit2(WelcomeActivity.this, "发现新版本",
                                versionResult.getFeature(), "以后再说", "立即更新",
                                new DialogOnclick() {

                                    @Override
                                    public void confirm() {
                                        // An empty URL only shows a toast and starts no download.
                                        if (TextUtils.isEmpty(
                                                versionResult.getUrl())) {
                                            ToastUtils.showShort(WelcomeActivity.this, "版本更新失败");

                                        } else {

                                            showAnimDialog(true);
                                            // MandatoryUpdateReques gets mHandler, whose message
                                            // 51 resumes with init and 17 finishes the activity.
                                            new MandatoryUpdateReques(WelcomeActivity.this, versionResult.getUrl(),
                                                    mHandler);
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                        System.exit(0);
                                    }
                                });

                    } else {
                        CustomDialog.showCustomMessageTileEdit2(WelcomeActivity.this, "发现新版本",
                                versionResult.getFeature(), "以后再说", "立即更新",
                                new DialogOnclick() {

                                    @Override
                                    public void confirm() {
                                        if (TextUtils.isEmpty(
                                                versionResult.getUrl())) {
                                            ToastUtils.showShort(WelcomeActivity.this, "版本更新失败");
                                        } else {

                                            // Optional update: cancelling the progress dialog
                                            // closes it and continues with init.
                                            showAnimDialog(false);
                                            new MandatoryUpdateReques(WelcomeActivity.this, versionResult.getUrl(),
                                                    mHandler);
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                        // Declining an optional update continues as if the app
                                        // were up to date.
                                        init();
                                    }
                                });
                    }
                } else {
                    //当前是最新不更新处理
                    init();
                }
            }

            @Override
            public void onFail() {
                init();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the base activity's key handling is bypassed
        // while this screen is shown.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog still held by LoadManager so it does not outlive this activity's
        // window.
        if (LoadManager.mDialog != null){
            LoadManager.mDialog.dismiss();
        }
        // Pairs with addActivity in onCreate.
        ActivityStackManager.getInstance().removeActivity(this);

        super.onDestroy();
    }

    /**
     * Runs the login call on an IO thread and delivers the result to callBack on the main thread.
     * A success code passes the data to onSucc, and any other code is reported through
     * Util.requestFail and onMessage. A null body or a thrown error calls Util.requestFail and
     * onFail.
     */
    public void loginRequest(Map<String, String> headerMaps, Map<String, String> maps, final ApiCallBack<UserLoginBean> callBack) {
        ApiManager.loginRequest(headerMaps, maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void call(BaseEntity<UserLoginBean> result) {
                        if (result != null) {
                            if (result.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(result.getData());
                            } else {
                                Util.requestFail(result.getCode(), result.getMessage());
                                callBack.onMessage(result.getCode(), result.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Util.requestFail();
                                callBack.onFail();
                            }
                        }
                );

    }

    /**
     * Same dispatch as loginRequest for the token check; init relies on onSucc, onMessage and
     * onFail each leading to a navigation and finish.
     */
    public void checkToken(Map<String, String> headerMaps, final ApiCallBack<String> callBack) {
        ApiManager.CHECKTOKEN(headerMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> result) {
                        if (result != null) {
                            if (result.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(result.getData());
                            } else {
                                Util.requestFail(result.getCode(), result.getMessage());
                                callBack.onMessage(result.getCode(), result.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Util.requestFail();
                                callBack.onFail();
                            }
                        }
                );

    }

}
