/*
 * Drives the settings screen: it shows the cache size and two tappable policy links, and turns
 * each settings row tap into either a new screen or an in-place flow. Taps reach onClick through
 * the generated binder; the cache, logout, update and account-cancel rows first open a
 * confirmation dialog, and its confirm callback then starts the work. Network calls run on an io
 * scheduler and report back on the main thread through ApiCallBack, so their callbacks may touch
 * views. The update flow shares dialog and mProgressBar1 with mHandler, so showAnimDialog has to
 * run before a download is started with that handler.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.bean.VersionResult;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UpdataManage;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.updateapk.MandatoryUpdateReques;
import net.calrolix.playticketbar.calrolix.base.updateapk.view.FlikerProgressBar;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DataCleanManager;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.utils.VersionUpdateCallbacks;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.AccountCancelledSuccessfullyAtivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;
import net.calrolix.playticketbar.server.utils.NToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * getPresenter returns null, so this screen uses no presenter and calls ApiManager and NoMvpModel
 * directly.
 */
public class System_StupActivity extends BaseActivity {

    @Bind(R.id.charSize)
    TextView charSize;
    @Bind(R.id.Accountbind)
    RelativeLayout Accountbind;
    @Bind(R.id.tv_content)
    TextView tv_content;
    /**
     * Created in bindView; loginOutRequest relies on it, so bindView must have run before logout
     * is confirmed.
     */
    private NoMvpModel model;
    /**
     * Download progress dialog, assigned by showAnimDialog and dismissed by mHandler and by its
     * own cancel button.
     */
    private AlertDialog dialog;
    private FlikerProgressBar mProgressBar1;
    /**
     * Account-cancel confirmation; the button listeners read this field at click time, so it only
     * needs to be set by builder.show() before the user taps.
     */
    Dialog dialog1;

    /**
     * Created on the thread that builds the activity, which is the main thread, so progress
     * messages sent here can update the dialog views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Every message, including one whose what matches no case below, first hides any
            // loading indicator.
            LoadManager.dismissLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                // Progress messages carry the percentage in obj as text; for example obj "100"
                // sets the bar full, calls finishLoad and closes the dialog, while "40" only moves
                // the bar.
                case 34:
                    mProgressBar1.setProgress(Integer.parseInt(msg.obj.toString()));
                    if (Integer.parseInt(msg.obj.toString()) == 100) {
                        mProgressBar1.finishLoad();
                        dialog.dismiss();
                    }
                    break;
                // Closes the progress dialog and also ends this screen.
                case 17:
                    dialog.dismiss();
                    finish();
                    break;
                // Closes the progress dialog while keeping the screen open.
                case 51:
                    dialog.dismiss();
                    break;


            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_system_stup;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Computing the size can throw; in that case the label keeps whatever the layout gave it.
        TitleManager.showBlueTitle(this, "设置", null, -1, null, 0);
        //显示缓存大小
        try {
            String totalSize = DataCleanManager.getTotalCacheSize(this);
            charSize.setText(totalSize);
        } catch (Exception e) {
        }
        model = new NoMvpModel();
        initText();
    }

    private void initText() {
        // The link offsets below count back from the end of this string, so the leading sentence
        // can change freely, but the two bracketed titles cannot change length without moving the
        // offsets.
        SpannableString sps = new SpannableString("如果您有什么疑问，您可以查看\n"
                + "《99路用户信息服务协议》和《隐私政策》");
        // The last 6 characters are the bracketed privacy-policy title, so this span makes exactly
        // that title open WebActivity with the policy page.
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(System_StupActivity.this, WebActivity.class);
                intent.putExtra("url", "http://admin.portal.example/mobile_test/html/share/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, sps.length() - 6, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Length minus 20 to length minus 8 starts at the opening bracket of the user-agreement
        // title and stops before its closing bracket, so the bracket itself is not tappable.
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(System_StupActivity.this, WebActivity.class);
                intent.putExtra("url", "http://admin.portal.example/mobile_test/html/share/about.html");
                intent.putExtra("title", "99路用户信息服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, sps.length() - 20, sps.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour spans are separate from the click spans; the second one ends at length minus 7
        // and so also colours the closing bracket that the click span leaves out.
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#628db3")), sps.length() - 6, sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#628db3")), sps.length() - 20, sps.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for ClickableSpan taps to register, but it takes the
        // TextView's touches, so a tap on plain text here would otherwise never reach the parent
        // row.
        tv_content.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
                boolean ret = super.onTouchEvent(widget, text, event);
                // 点击非链接区域时交给父布局处理
                if (!ret && event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).performClick();
                    }
                }
                return ret;
            }
        });
        // Appended rather than set, so any text the layout already put in tv_content stays in
        // front of the links.
        tv_content.append(sps);
    }

    @OnClick({R.id.wipeCache, R.id.inRegardTo, R.id.loginOut, R.id.update_version,
            R.id.Accountbind, R.id.AccountSecurity, R.id.messager, R.id.privacy, R.id.cancelAccount})
    public void onClick(View v) {
        // The same listener serves all nine ids and switches on the tapped view's id; any id not
        // listed does nothing.
        switch (v.getId()) {

            case R.id.privacy:
                Intent intentPrivacy = new Intent(System_StupActivity.this, Privacy_Activity.class);
                startActivity(intentPrivacy);
                break;
            //消息通知
            case R.id.messager:
                Intent intentMessager = new Intent(System_StupActivity.this, Messager_Notification_Activity.class);
                startActivity(intentMessager);
                break;
            //账户安全
            case R.id.AccountSecurity:
                Intent intent = new Intent(System_StupActivity.this, Account_SecurityActivity.class);
                startActivity(intent);
                break;
            //账号与第三方绑定
            case R.id.Accountbind:
                Intent intentBind = new Intent(System_StupActivity.this, AccountBindActivity.class);
                startActivity(intentBind);
                break;

            case R.id.cancelAccount:
                CusAlert builder = new CusAlert(mContext);
                // Account cancellation is two dialogs: this confirmation, then the code-entry
                // dialog from cancelAccountCode once a verification code has been sent.
                builder.withTitle("确定注销账号吗？")
                        .withMessage("注销账号将不能登录99路！\n注销账号前，请确保你的钱包余额已全部转出到银行卡中！继续注销账号？")
                        .withMessageColor(R.color.red)
                        .withNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        })
                        .withPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirmation closes before the network check, so an offline
                                // tap leaves only the toast.
                                dialog1.dismiss();
                                Map<String, String> maps = new HashMap<>();
                                maps.put("phone", UserManager.getInstance().getUser().getUsername());
                                // The params map is signed with Sign.headerMap before it is sent,
                                // so the header is built from these two entries.
                                maps.put("type", "10");
                                if (!NetWorkUtil.isNetWorkConnected(App.context)) {
                                    ToastUtils.showShort(App.context, App.context.getResources()
                                            .getString(R.string.networkNo));
                                    System_StupActivity.this.mHandler.sendEmptyMessage(3);
                                    return;
                                }
                                // Only a successful code request opens the code-entry dialog; a
                                // server refusal shows its message and a transport failure shows a
                                // generic toast.
                                getCode(Sign.headerMap(maps), maps, new ApiCallBack<String>() {
                                    @Override
                                    public void onSucc(String entity) {
                                        cancelAccountCode(System_StupActivity.this);
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtils.showLong(System_StupActivity.this, "发送验证码失败!");
                                    }

                                    @Override
                                    public void onMessage(int code, String msg) {
                                        ToastUtils.showLong(System_StupActivity.this, msg);
                                    }
                                });
                            }
                        });
                dialog1 = builder.show();
                break;

            //清除缓存
            case R.id.wipeCache:
                CustomDialog.showCustomMessageTileEdit2(this, "提示", "确认要清空缓存吗？",
                        "取消", "确认", new DialogOnclick() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm() {
                                //清空application的内部缓存
                                DataCleanManager.cleanInternalCache(System_StupActivity.this);
                                //缓存大小显示为0
                                charSize.setText("0MB");
                                //清空应用缓存
                                deleteDir(getCacheDir());
                                // The label is set to "0MB" directly instead of re-reading the
                                // size, so it shows zero even if some files could not be removed.
                                boolean isClear = deleteDir(getCacheDir());
                                Log.e("2018.4.23", "" + isClear);
                                NToast.shortToast(mContext, "清除成功");
                            }
                        });
                break;
            //关于99路
            case R.id.inRegardTo:
                Intent intent2 = new Intent(System_StupActivity.this, AboutActivity.class);
                startActivity(intent2);
                break;
            //退出登录
            case R.id.loginOut:
                CustomDialog.showCustomMessageNoTileEdit2(this, "确认要退出当前账号？",
                        "取消", "确认退出", new DialogOnclick() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm() {
                                loginOutRequest();
                            }
                        });
                break;
            //版本更新
            case R.id.update_version:
                // UpdateCallbacks gets the server's version result; no network and failure are
                // ignored here, and a null result shows nothing.
                new UpdataManage(this).checkUpdataOnclick(new VersionUpdateCallbacks() {
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onNoNetwork() {

                    }

                    @Override
                    public void UpdateCallbacks(final VersionResult u) {
                        if (u != null) {
                            // Only a compare result of 1 offers the update; any other value, such
                            // as 0, tells the user the app is current.
                            if (u.getCompareResult() == 1) {
                                CustomDialog.showCustomMessageTileEdit2(mContext, "发现新版本", "确定要更新吗?", "以后再说",
                                        "立即更新", new DialogOnclick() {
                                            @Override
                                            public void confirm() {
                                                // An update offered with an empty download URL stops
                                                // here before any dialog or download starts.
                                                if (TextUtils.isEmpty(u.getUrl())) {
                                                    ToastUtils.showShort(System_StupActivity.this, "版本更新失败");
                                                    return;
                                                }
                                                // The progress dialog must exist before the download
                                                // request is built, because mHandler writes to
                                                // mProgressBar1 and dialog as soon as progress
                                                // messages arrive.
                                                showAnimDialog();
                                                new MandatoryUpdateReques(System_StupActivity.this, u.getUrl(), mHandler);
                                            }

                                            @Override
                                            public void cancel() {
                                                //选择以后再说，不操作
                                            }
                                        });
                            } else {
                                ToastUtils.showShort(System_StupActivity.this, "已是最新版本");
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Builds the code-entry dialog by hand from lay_cancel_account_code; the sure button sends the
     * typed code and the stored phone to cancelAccount.
     */
    private void cancelAccountCode(Context context) {
        Dialog mCameraDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout
                .lay_cancel_account_code, null);
        TextView tv_info = (TextView) root.findViewById(R.id.tv_info);
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getUsername())) {
            // An 11-digit run keeps its first 3 and last 4 digits, so 12345678901 becomes
            // 123****8901; a name with no such run is shown unchanged.
            String sNum = UserManager.getInstance().getUser().getUsername()
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            String text = "为了确保是本人操作，我们已经向你的手机号码" + sNum + "发送了验证码，请输入你手机收到的验证码";
            tv_info.setText(text);
        } else {
            String text = "为了确保是本人操作，我们已经向你的手机号码发送了验证码，请输入你手机收到的验证码";
            tv_info.setText(text);
        }
        final EditText et_code = (EditText) root.findViewById(R.id.et_code);
        TextView cancel = (TextView) root.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        TextView sure = (TextView) root.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, and the loading indicator then covers the
                // wait; each callback branch dismisses it again.
                mCameraDialog.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("code", et_code.getText().toString());
                params.put("phone", UserManager.getInstance().getUser().getUsername());
                LoadManager.showLoad(System_StupActivity.this, "注销账号中...");
                cancelAccount(params, new ApiCallBack<BaseEntity<String>>() {
                    @Override
                    public void onSucc(BaseEntity<String> entity) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(System_StupActivity.this, "注销账号成功");
                        // Local user state and the chat session are both cleared before every
                        // activity is finished, and only then is the success screen started.
                        UserManager.getInstance().logout();
                        RongIM.getInstance().logout();
                        AppManager.finishAllActivityAndExit(System_StupActivity.this);
                        Intent intent = new Intent(System_StupActivity.this,
                                AccountCancelledSuccessfullyAtivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(System_StupActivity.this, "注销账号失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(System_StupActivity.this, msg);
                    }
                });
            }
        });

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is seven eighths of the screen width, for example 1080 pixels gives 945; the
        // height follows the content.
        lp.width = dm.widthPixels * 7 / 8; // 宽度
        root.measure(0, 0);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Not cancelable, so back presses and outside taps are ignored and only the cancel or sure
        // button closes it.
        mCameraDialog.setCancelable(false);
        mCameraDialog.show();
    }

    /**
     * Requests a verification code; a null body or a thrown error both end in onFail, and a
     * non-success code is reported through Util.requestFail and then onMessage with the server's
     * code and message.
     */
    private void getCode(Map<String, String> headerMap, Map<String, String> params,
                         final ApiCallBack<String> callBack) {
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // callbacks may show toasts and dialogs.
        ApiManager.authCodeRequest(headerMap, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity != null) {
                    if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                        callBack.onSucc(stringBaseEntity.getData());
                    } else {
                        Util.requestFail(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                        callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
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
        });
    }

    /**
     * Sends the cancellation with the code and phone; success passes the whole entity to onSucc,
     * and a transport error calls onFail.
     */
    private void cancelAccount(Map<String, String> params, final ApiCallBack<BaseEntity<String>> callBack) {
        ApiManager.CANCELACCOUNT(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> re) {
                if (re.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(re);
                } else {
                    // An expired-token code goes to AppManager.startLoninHome instead of to the
                    // callback; every other non-success code becomes onMessage.
                    if (re.getCode() == Constant.INVOIDTOKEN) {
                        AppManager.startLoninHome(re.getCode());
                    } else {
                        callBack.onMessage(re.getCode(), re.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted; null counts as
     * success, and a plain file returns its own delete result.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // A directory is deleted only after all its children, since File.delete fails on a
        // non-empty directory.
        return dir == null ? true : dir.delete();
    }

    /**
     * Unlike deleteDir it ignores each delete result and keeps going, removing children before
     * their parent directory.
     */
    public void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            for (File childFile : files) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    /**
     * 请求退出登录，成功后退出聊天并跳转到登录页
     */
    private void loginOutRequest() {
        // The loading indicator appears before the network check, so the offline branch has to
        // dismiss it itself.
        LoadManager.showLoad(this, "当前账号正在退出中");
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        model.loginOutRequest(new ApiCallBack<String>() {
            @Override
            public void onSucc(String e) {
                // The user is logged out locally first; the rest runs only when no token remains
                // in the "token" preferences, otherwise the callback returns with nothing more
                // done.
                UserManager.getInstance().logout();
                SharedPreferences share = App.context.getSharedPreferences("token", MODE_PRIVATE);
                String token = share.getString("token", "");
                if (TextUtils.isEmpty(token)) {
                    LoadManager.dismissLoad();
                    RongIM.getInstance().logout();
                    ToastUtils.showShort(App.context, "退出成功");
                    // All activities are finished before LoginActivity starts, so the login screen
                    // is left as the only one open.
                    AppManager.finishAllActivityAndExit(System_StupActivity.this);
                    Intent intent = new Intent(System_StupActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    return;
                }
            }

            @Override
            public void onFail() {
                // Both failure paths only hide the loading indicator and keep the user logged in
                // on this screen.
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String msg) {
                LoadManager.dismissLoad();
            }
        });
    }

    private void showAnimDialog() {
        // Cancelable, so the user can close it by touch or back press, while the download itself
        // is left to MandatoryUpdateReques.
        dialog = new AlertDialog.Builder(this).setCancelable(true).create();
        dialog.show();
        // A blank ColorDrawable replaces the default window background so only the custom layout
        // set next is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setContentView(R.layout.anim_pb_dialog);
        // The bar is looked up after setContentView, because the views only exist in the window
        // once that layout is set.
        mProgressBar1 = (FlikerProgressBar) dialog.getWindow().findViewById(R.id.progressbar);
        dialog.getWindow().findViewById(R.id.tv_download_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
