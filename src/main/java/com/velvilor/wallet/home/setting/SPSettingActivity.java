/*
 * Shows a payment-settings screen. On create it builds the layout and loads a cached list of
 * setting entries into a list view, falling back to defaults sorted into three groups. On each
 * resume it refreshes the header from login state; when logged in, a real-name query decides the
 * header text and which password rows are visible. Outside cloud-wallet mode each resume also
 * queries the transfer-arrival option, stores it, and rewrites the subtitle of the matching entry
 * in applicationResp. Static rows dispatch through clickSkip by view id, list rows open a web or
 * in-app page from listPay, and six quick taps on a hidden title-bar view show a copyable
 * diagnostics dialog.
 */
package com.velvilor.wallet.home.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.analysis.tool.ALogger;
import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.other.SPServerUrlManager;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPQueryTransferTimeReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPQueryTransferTime;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;
import com.velvilor.wallet.home.adapter.SPSettingPayAdapter;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.config.SPBizMainConstants;
import com.velvilor.wallet.home.manager.SPLoadManager;
import com.velvilor.wallet.home.response.SPApplicationResp;
import com.velvilor.wallet.home.widget.SPSettingListView;
import com.velvilor.wallet.user.activity.realname.activity.SPNoRealNameActivity;
import com.velvilor.wallet.user.activity.realname.activity.SPPersonalDataActivity;
import com.velvilor.wallet.user.activity.realname.event.SPRealNameEventDot;
import com.velvilor.wallet.user.business.SPPreModifyPP;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.util.List;

/**
 * Views are looked up once in initView. The two responses shared across callbacks are
 * homeCztInfoResp from the real-name query and applicationResp from the cache or default load.
 */
public class SPSettingActivity extends SPBaseActivity implements View.OnClickListener {
    private TextView mNumberHeader;
    private TextView tv_go_realname;
    private TextView mTitleHeader;
    private ImageView mApproveHeader;
    private SPRelativeLayout mRelativeHeader;
    private LinearLayout mLinearGroup;
    private SPRelativeLayout mNameApprove;
    private SPRelativeLayout mAlterPassword;
    private SPRelativeLayout mForgetPassword;
    private TextView mCallNumber;
    private SPRelativeLayout mPasswordSetting;

    private SPSettingListView settingListView;
    /**
     * Stays null until a real-name query succeeds. While it is null, clickSkip does not navigate
     * from the real-name row.
     */
    private SPHomeCztInfoResp homeCztInfoResp;

    /**
     * Set only by initData's cache callbacks. List clicks and updataTransferTimeItemView read
     * listPay from it and do nothing until it is set.
     */
    private SPApplicationResp applicationResp;

    /**
     * Rebuilt each time applicationResp is replaced, and notified after a transfer-time subtitle
     * changes.
     */
    private SPSettingPayAdapter sAdapter;
    private ImageView mApproveRedPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView also runs initData, so layout setup and list loading happen once per creation,
        // while header data is refreshed in onResume.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerun on every resume so the header and password rows reflect changes made in screens
        // opened from here.
        setTitleName();
        if (!SPWalletConfig.isCloudWallet()) {
            queryTransferTime();
        }
    }

    /**
     * 是否实名
     */
    private void setTitleName() {
        // When logged in, the masked login name is shown and real-name data is fetched; otherwise
        // a no-login title is shown and the number is hidden without any request.
        if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
            String userName = "";
            if (!TextUtils.isEmpty(userName)) {
                mNumberHeader.setText(userName);
            } else {
                String loginName = SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getLoginName();
                // Only the part before the first '@' is kept, so "abc@host" is masked as "abc"; a
                // name without '@' is masked whole.
                if (!TextUtils.isEmpty(loginName) && loginName.contains("@")) {
                    loginName = loginName.substring(0, loginName.indexOf("@"));
                }
                mNumberHeader.setText(SPStringUtil.maskMobile(loginName));
            }
            queryRealName();
        } else {
            mLinearGroup.setVisibility(View.VISIBLE);
            mTitleHeader.setText(getResources().getString(R.string.wifipay_setting_no_login));
            mNumberHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 查询实名
     */
    private void queryRealName() {
        SPQueryInfoV3Req spQueryInfoReq = new SPQueryInfoV3Req();
        // Sends isNeedPaymentTool as "N" with the real-name info request.
        spQueryInfoReq.addParam("isNeedPaymentTool", "N");
        spQueryInfoReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // The progress indicator shown here is paired with dismissProgress in onAfter.
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp spHomeCzInfoResp, Object rawData) {
                // Only a successful response is stored and applied; otherwise the header keeps
                // whatever it showed before.
                if (spHomeCzInfoResp != null && spHomeCzInfoResp.isSuccessful()) {
                    homeCztInfoResp = spHomeCzInfoResp;
                    mLinearGroup.setVisibility(View.VISIBLE);
                    // A non-empty certNo counts as verified. An empty trueName leaves the title
                    // text unchanged rather than blanking it.
                    if (spHomeCzInfoResp.resultObject != null && !TextUtils.isEmpty(spHomeCzInfoResp.resultObject.certNo)) {
                        if (!TextUtils.isEmpty(spHomeCzInfoResp.resultObject.trueName)) {
                            mTitleHeader.setText(spHomeCzInfoResp.resultObject.trueName);
                        }
                        mApproveHeader.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_home_setting_approve_ok));
                        tv_go_realname.setVisibility(View.GONE);
                    } else {
                        mTitleHeader.setText(getResources().getString(R.string.wifipay_setting_no_approve));
                        tv_go_realname.setText(getString(R.string.wifipay_go_real_name));
                        mApproveHeader.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_home_setting_approve_no));
                    }

                    // The password rows are chosen from this same response, so they only change
                    // after a successful query.
                    setPasswordShow(spHomeCzInfoResp);
                }
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }

            @Override
            public boolean onFail(@NonNull SPError spError, Object rawData) {
                return false;
            }
        });
    }

    /**
     * UI布局
     */
    private void initView() {
        setContentView(R.layout.wifipay_home_setting_main);
        setTitleContent("支付管理");

        mRelativeHeader = findViewById(R.id.wifipay_setting_header);
        mLinearGroup = findViewById(R.id.wifipay_setting_header_group);
        mTitleHeader = findViewById(R.id.wifipay_setting_header_title);
        mNumberHeader = findViewById(R.id.wifipay_setting_header_number);
        tv_go_realname = findViewById(R.id.tv_go_realname);
        mApproveHeader = findViewById(R.id.wifipay_setting_header_approve);
        mNameApprove = findViewById(R.id.wifipay_setting_name_approve);
        mAlterPassword = findViewById(R.id.wifipay_setting_alter_password);
        mForgetPassword = findViewById(R.id.wifipay_setting_forget_password);
        mPasswordSetting = findViewById(R.id.wifipay_setting_password_approve);
        mCallNumber = findViewById(R.id.wifipay_contact_number);
        mApproveRedPoint = findViewById(R.id.wifipay_setting_name_approve_point);
        SPRelativeLayout helpCenter = findViewById(R.id.wifipay_setting_help_center);
        settingListView = findViewById(R.id.wifipay_setting_list);
        ScrollView scrollView = findViewById(R.id.wifipay_sv);
        // Starts the scroll view at the top.
        scrollView.smoothScrollTo(0, 0);
        // Must run after every findViewById above, because initData uses mApproveRedPoint and
        // settingListView.
        initData();
    }

    /**
     * 拉取数据
     */
    private void initData() {
        // The caller decides whether the red point shows; without the extra it defaults to
        // INVISIBLE.
        int redPointVisbiable = getIntent().getIntExtra("REDPOINT_ISSHOW_KEY", View.INVISIBLE);
        mApproveRedPoint.setVisibility(redPointVisbiable);

        final String version = getIntent().getStringExtra("APP_VERSION_KEY");
        // The cache is keyed per version, so version "1.2" reads "head_data_1.2"; a missing extra
        // produces "head_data_null" through string concatenation.
        String cacheKey = "head_data_" + version;
        final String cacheFile = SPCacheHelper.getCacheFilePath(cacheKey);
        SPCacheCallImpl<SPApplicationResp> appHeadCall = new SPCacheCallImpl<>(cacheFile, null);
        appHeadCall.loadAsync(new SPGenericCacheCallback<SPApplicationResp>() {
            @Override
            public void onCache(@NonNull SPApplicationResp spApplicationResp, Object rawData) {
                // A cached response is used as-is, with its lists already grouped.
                applicationResp = spApplicationResp;
                sAdapter = new SPSettingPayAdapter(SPSettingActivity.this, spApplicationResp);
                settingListView.setAdapter(sAdapter);
            }

            @Override
            public void onFail(@NonNull SPError spError, Object obj) {
                super.onFail(spError, obj);
                // On cache failure, default entries are sorted by pageType: WALLET_INDEX goes to
                // listHeader, WALLET_MONEY to its own money list, and everything else to listPay.
                SPApplicationResp spApplicationResp = SPLoadManager.getInstance().getDefaultAppResp(false);
                // With an empty elementList nothing is assigned, so applicationResp stays null and
                // the list stays empty.
                if (spApplicationResp.resultObject.elementList.size() > 0) {
                    for (SPApplicationBean spApplicationBean : spApplicationResp.resultObject.elementList) {
                        if (spApplicationBean.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                            spApplicationResp.resultObject.listHeader.add(spApplicationBean);
                        } else if (spApplicationBean.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                            spApplicationResp.resultObject.listAlipay.add(spApplicationBean);
                        } else {
                            spApplicationResp.resultObject.listPay.add(spApplicationBean);
                        }
                    }
                    applicationResp = spApplicationResp;
                    sAdapter = new SPSettingPayAdapter(SPSettingActivity.this, spApplicationResp);
                    settingListView.setAdapter(sAdapter);
                }
            }
        });
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @AutoDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPAutoTrackApi.trackListView(parent, view, position);
                // The clicked position indexes listPay directly, so list rows are assumed to line
                // up one-to-one with listPay.
                if (applicationResp != null && applicationResp.resultObject != null &&
                        applicationResp.resultObject.listPay != null
                        && applicationResp.resultObject.listPay.size() > 0) {
                    String h5Url = applicationResp.resultObject.listPay.get(position).h5Url;
                    String nativeUrl = applicationResp.resultObject.listPay.get(position).nativeUrl;
                    String isLogin = applicationResp.resultObject.listPay.get(position).needLogin;

                    // h5Url takes precedence over nativeUrl. An entry with neither does nothing on
                    // tap.
                    if (!TextUtils.isEmpty(h5Url)) {
                        SPWebUtil.startBrowser(SPSettingActivity.this, h5Url);
                    } else if (!TextUtils.isEmpty(nativeUrl)) {
                        // The old action prefix is rewritten to the new one in this local copy
                        // only; the stored nativeUrl keeps its original value.
                        if (nativeUrl.contains("com.wifipay.action")) {
                            nativeUrl = nativeUrl.replace("com.wifipay.action", "com.openpay.action");
                        }
                        Intent intent = new Intent(nativeUrl);
                        // Restricting the implicit intent to this app's package means only this
                        // app's activities can handle the action.
                        intent.setPackage(getPackageName());
                        SPSettingActivity.this.startActivity(intent);
                    }
                }
            }
        });
        // Adds the hidden diagnostics tap target to the title bar.
        something();
    }

    /**
     * 设置密码文案
     *
     * @param spHomeCztInfoResp
     */
    private void setPasswordShow(SPHomeCztInfoResp spHomeCztInfoResp) {
        //设置此持久化缓存代表是否设置密码
        SPStoreFactory.createPersonalStore().set("PASSWORD_REDPOINT_ISSHOW_KEY", spHomeCztInfoResp.resultObject.isSetDigitPwd);
        // "N" means no digit password is set, so only the set-password row shows. Any other value,
        // including null, shows the modify and forget rows instead.
        if ("N".equals(spHomeCztInfoResp.resultObject.isSetDigitPwd)) {
            mPasswordSetting.setVisibility(View.VISIBLE);
            mForgetPassword.setVisibility(View.GONE);
            mAlterPassword.setVisibility(View.GONE);
        } else {
            mPasswordSetting.setVisibility(View.GONE);
            mForgetPassword.setVisibility(View.VISIBLE);
            mAlterPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The call row is handled before the network check so calling still works offline. Every other
     * id is checked in turn, and at most one branch matches a given view.
     */
    public void clickSkip(View v) {
        if (v.getId() == R.id.wifipay_setting_call) {
            contactUs(mCallNumber.getText().toString());
            return;
        }
        if (!SPDeviceUtil.isNetworkAvailable()) {
            alert(getResources().getString(R.string.wifipay_home_no_net));
            return;
        }
        if (v.getId() == R.id.wifipay_setting_name_approve) {//实名认证
            SPAnalyUtils.catSettingItemClick(this, "identification");
            // The first tap while the red point is visible records the click time in the advert
            // cache and hides the point.
            if (mApproveRedPoint.getVisibility() == View.VISIBLE) {
                //设置此持久化缓存代表是否点击
                SPAdvertCache.saveTime(SPBizMainConstants.REDPOINT_CLIKE_TIME, System.currentTimeMillis());
                mApproveRedPoint.setVisibility(View.INVISIBLE);
            }
            // Navigates only once real-name data exists: an empty certNo opens the not-verified
            // page, otherwise the personal data page opens.
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {

                if (TextUtils.isEmpty(homeCztInfoResp.resultObject.certNo)) {
                    SPRealNameEventDot.catNoRealNameClick(this, getClass().getSimpleName());
                    Intent intent = new Intent(this, SPNoRealNameActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SPPersonalDataActivity.class);
                    startActivity(intent);
                }
            }
        }

        if (v.getId() == R.id.wifipay_setting_alter_password) {//修改支付密码
            // SPPreModifyPP runs its own checks before the password change flow starts.
            new SPPreModifyPP(this).check();
        }
        if (v.getId() == R.id.wifipay_setting_forget_password) {//忘记支付密码
            SPAnalyUtils.catSettingItemClick(this, "forgetPP");
            new SPPreRetrievePP(this, null).check();
        }
        if (v.getId() == R.id.wifipay_setting_opinion) {//意见与反馈
            moveToOption();
        }

        if (v.getId() == R.id.wifipay_setting_password_approve) {//设置密码
            // Setting a password starts with ID-card validation, with cashier_type set to
            // "noType".
            Intent intent = new Intent(this, SPValidatorIDCardActivity.class);
            intent.putExtra("cashier_type", "noType");
            startActivity(intent);
        }
        if (v.getId() == R.id.wifipay_setting_help_center) {
            // The help-center address is looked up by the "HelpCenter" key at tap time.
            SPWebUtil.startBrowser(this, SPServerUrlManager.getInstance().getServerUrl("HelpCenter"));
        }
    }

    /**
     * 意见与反馈
     */
    private void moveToOption() {
        Intent intent = new Intent(this, SPFeedbackActivity.class);
        // Passes the whole real-name response under "login_name"; it is null if no query has
        // succeeded yet.
        intent.putExtra("login_name", homeCztInfoResp);
        startActivity(intent);
    }

    /**
     * 联系我们
     */
    private void contactUs(String number) {
        // Dials the number held in the string resource.
        SPDeviceUtil.startPhoneCall(getString(R.string.wifipay_setting_text_number), this, 0);
    }

    /**
     * 查询转账时间选项
     */
    private void queryTransferTime() {
        SPQueryTransferTimeReq request = new SPQueryTransferTimeReq();
        // Only success is handled here, so a failed query leaves the stored option and subtitle
        // unchanged.
        request.buildNetCall().sendAsync(new SPGenericNetCallback<SPQueryTransferTime>() {
            @Override
            public void onSuccess(@NonNull SPQueryTransferTime queryTransferTime, Object rawData) {
                handleTransferTime(queryTransferTime);
            }
        });
    }

    /**
     * resultCode=SUCCESS
     * REAL_TIME	实时到账
     * DELAY_2_HOURS	2小时内到账
     * DELAY_24_HOURS	24小时内到账
     *
     * @param queryTransferTime
     */
    private void handleTransferTime(SPQueryTransferTime queryTransferTime) {
        if (queryTransferTime == null) {
            return;
        }
        // The type is saved globally under TRANSFER_TIME before mapping. An unrecognised value is
        // still saved but leaves the subtitle unchanged.
        if ("SUCCESS".equals(queryTransferTime.resultCode)) {
            String delayTransferType = queryTransferTime.getDelayTransferType();
            if (!TextUtils.isEmpty(delayTransferType)) {
                SPStoreFactory.globalStore().set("TRANSFER_TIME", delayTransferType);
                switch (delayTransferType) {
                    case "REAL_TIME":
                        // If the cache load has not finished, applicationResp is null and the
                        // update returns without effect.
                        updataTransferTimeItemView(applicationResp, getString(R.string.real_time));
                        break;
                    case "DELAY_2_HOURS":
                        updataTransferTimeItemView(applicationResp, getString(R.string.delay_2_hours));
                        break;
                    case "DELAY_24_HOURS":
                        updataTransferTimeItemView(applicationResp, getString(R.string.delay_24_hours));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 更新view
     *
     * @param spApplicationResp
     * @param name
     */
    public void updataTransferTimeItemView(SPApplicationResp spApplicationResp, String name) {
        if (spApplicationResp == null || spApplicationResp.resultObject == null || spApplicationResp.resultObject.listPay == null) {
            return;
        }
        List<SPApplicationBean> applicationBeans = spApplicationResp.resultObject.listPay;
        if (applicationBeans.size() > 0) {
            for (SPApplicationBean spApplicationBean : applicationBeans) {
                // Matches the exact original action string, which the stored nativeUrl keeps
                // because the click handler rewrites only a local copy.
                if ("com.wifipay.action.WP_SET_TRANSFER_TIME".equals(spApplicationBean.nativeUrl)) {
                    spApplicationBean.subTitle = name;
                }
            }
            // The adapter is refreshed so the new subtitle is drawn. If no adapter exists yet,
            // only the data changes.
            if (sAdapter != null) {
                sAdapter.notifyDataSetChanged();
            }
        }
    }

    private void something() {
        TextView textView = new TextView(this);
        // A transparent view a third of the screen wide and 50dp high gives an invisible tap
        // region on the title bar's right side.
        textView.setWidth(SPDisplayUtil.getScreenWidth() / 3);
        textView.setHeight(SPDisplayUtil.dip2px(50));
        textView.setBackgroundResource(R.color.wifipay_color_framework_transparent);
        textView.setGravity(Gravity.CENTER);
        getmTitleRight().addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {

            final int COUNTS = 6; //点击次数
            final long DURATION = 2 * 1000; //规定有效时间
            // Holds the uptime of the last six taps, oldest first.
            long[] mHits = new long[COUNTS];

            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                //每次点击时，数组向前移动一位
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //为数组最后一位赋值
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();

                // Fires when the oldest of the last six taps is within two seconds of now; taps at
                // 0, 300, 600, 900, 1200 and 1500 ms trigger on the sixth. Each further tap inside
                // that window triggers again.
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    // Logging is switched on before the dialog appears, so it stays on after the
                    // dialog closes.
                    SPLog.config(true, "WALLET");
                    ALogger.init("uploadDot", true);
                    showAlert();
                }
            }
        });
    }

    private void showAlert() {
        // Builds a diagnostics text of build, environment, device and user identifiers; uhid is
        // blank when there is no user info.
        final String message = "版本号：" + "5.0.1" + "\n"
                + "APP版本号：" + SPAppUtil.getAppVersionName() + "\n"
                + "环境: " + SPWalletConfig.getEnv() + "\n"
                + "dhid: " + SPHostAppServiceProxy.getInstance().getDhid() + "\n"
                + "uhid: " + (SPModuleServiceManager.getInstance().getAuthService().getUserInfo() == null ? "" : SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getUhid()) + "\n"
                + "ChannelId:" + SPHostAppServiceProxy.getInstance().getChannelId() + "\n"
                + "BuildTime: " + "202011041342" + "\n"
                + "LAST_CI: " + "jsmith_bug fix_c3a033abd_'2020-11-03_13:33'_hotfix_1105_5.0.1";
        // The positive button copies the text and the cancel button has no listener.
        alert(null, message, SPResourcesUtil.getString(R.string.wifipay_common_copy), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", message);
                // If no clipboard service is returned, nothing is copied and a failure toast is
                // shown.
                if (cmb != null) {
                    cmb.setPrimaryClip(clipData);
                    toast(SPResourcesUtil.getString(R.string.wifipay_copy_success));
                } else {
                    toast(SPResourcesUtil.getString(R.string.wifipay_copy_fail));
                }
            }
        }, SPResourcesUtil.getString(R.string.wifipay_common_cancel), null, false);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        // Only records the click for tracking; row actions are handled in clickSkip and the list
        // listener.
        SPAutoTrackApi.trackViewOnClick(v);
    }
}
