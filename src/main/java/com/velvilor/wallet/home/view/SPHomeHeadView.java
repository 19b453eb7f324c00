/*
 * Shows a row of three home entries with icons and titles, plus a balance line. On the old layout
 * it also shows a marquee and a theme-colored background. The constructor picks the layout from
 * isNewHomePage and sets up click handling on the three entry buttons. setData binds the first
 * three SPApplicationBean items to the left, middle and right slots, reports each as shown, and
 * fills in the balance. refreshBalance and setMarquee update their own parts independently. A tap
 * maps the button back to its slot index and passes the bean to the SPHomeClickListener that
 * setData stored.
 */
package com.velvilor.wallet.home.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.util.SPBehaviorUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPTheme;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.manager.SPHomeCatManager;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.List;

public class SPHomeHeadView extends LinearLayout implements SPInitView, View.OnClickListener {

    public final static String TAG = "HomeHeadView";
    private ImageView imgLeft;
    private ImageView imgMiddle;
    private ImageView imgRight;
    private TextView tvLeft;
    private TextView tvMiddle;
    private TextView tvRight;
    private TextView tvBalance;
    private SPRelativeLayout btnLeft;
    private SPRelativeLayout btnMiddle;
    private SPRelativeLayout btnRight;
    private List<SPApplicationBean> data;
    private SPMarqueeView marqueeView;
    private SPHomeClickListener homeClickListener;
    private LinearLayout layout_wifipay_view_home_head;
    private String balance;
    private Context context;
    /**
     * This is read only on the old layout and stays null on the new one.
     */
    public SPTheme theme;
    /**
     * These are the fallback icons for the left, middle and right slots, in that order.
     * defaultNewImage is used on the new layout and defaultImage on the old.
     */
    private int[] defaultNewImage = {R.drawable.wifipay_home_header_new_bill_n,R.drawable.wifipay_home_header_new_remain_n,R.drawable.wifipay_home_header_new_bankcard_n};
    private int[] defaultImage = {R.drawable.wifipay_home_header_bill_n,R.drawable.wifipay_home_header_remain_n,R.drawable.wifipay_home_header_bankcard_n};
    /**
     * This field has no initializer, so the XML constructors leave it false and build the old
     * layout.
     */
    private boolean isNewHomePage;//是否新版首页

    public SPHomeHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPHomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SPHomeHeadView(Context context, boolean isNewHomePage) {
        super(context);
        this.isNewHomePage = isNewHomePage;
        init();
    }
    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {
        if (isNewHomePage) {
            LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_new_home_head, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_home_head, this);
            // The marquee, the background container and the theme exist only in the old layout.
            // setMarquee checks the same flag before touching marqueeView.
            marqueeView = (SPMarqueeView) findViewById(R.id.wifipay_home_head_marquee);
            theme = SPHostAppInfoHelper.getAppTheme();
            layout_wifipay_view_home_head = (LinearLayout) findViewById(R.id.layout_wifipay_view_home_head);
            // Without a host theme, the background keeps the layout's own color.
            if (theme != null) {
                layout_wifipay_view_home_head.setBackgroundColor(Color.parseColor(theme.getThemeColor()));
            }
        }
        // These ids are looked up after either layout is inflated, so both layouts must define
        // them.
        imgLeft= (ImageView) findViewById(R.id.wifipay_home_head_left_image);
        imgMiddle= (ImageView) findViewById(R.id.wifipay_home_head_middle_image);
        imgRight= (ImageView) findViewById(R.id.wifipay_home_head_right_image);
        tvLeft= (TextView) findViewById(R.id.wifipay_home_head_left_text);
        tvMiddle= (TextView) findViewById(R.id.wifipay_home_head_middle_text);
        tvBalance= (TextView) findViewById(R.id.wifipay_home_head_content_balance);
        tvRight= (TextView) findViewById(R.id.wifipay_home_head_right_text);
        btnLeft= (SPRelativeLayout) findViewById(R.id.wifipay_rl_left);
        btnMiddle= (SPRelativeLayout) findViewById(R.id.wifipay_rl_middle);
        btnRight= (SPRelativeLayout) findViewById(R.id.wifipay_rl_right);
    }

    @Override
    public void initData() {
        // Keeps the application context, not the context this view was created with.
        context = SPContextProvider.getInstance().getApplication();
    }

    @Override
    public void initListener() {
        btnLeft.setOnClickListener(this);
        btnMiddle.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    public void setData(List<SPApplicationBean> data, int listPosition, SPHomeClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
        this.data = data;
        // Each slot follows the same steps. First choose the fallback icon for the layout version,
        // then bind the icon URL with that fallback, then report the button as shown.
        if(data != null && data.size() >0){
            int defaultPic = 0;
            if(isNewHomePage){
                defaultPic = defaultNewImage[0];
            }else {
                defaultPic = defaultImage[0];
            }
            SPEasyImageLoader.getInstance().bindImageToView(data.get(0).iconUrl,
                    imgLeft,defaultPic,0);
            if(isNewHomePage){
                // New-layout reporting takes the list position, the 1-based slot number and the
                // 0-based index, so the left slot sends 1 and 0. Old-layout reporting takes the
                // index and then the slot number, with no list position.
                SPHomeCatManager.homeButtonShowSucc(data, listPosition, 1, 0);
            }else {
                SPHomeCatManager.homeHeadButtonShow(data, 0, 1);
            }

            if(isNewHomePage){
                defaultPic = defaultNewImage[1];
            }else {
                defaultPic = defaultImage[1];
            }
            SPEasyImageLoader.getInstance().bindImageToView(data.get(1).iconUrl,
                    imgMiddle,defaultPic,0);
            if(isNewHomePage){
                SPHomeCatManager.homeButtonShowSucc(data, listPosition, 2, 1);
            }else {
                SPHomeCatManager.homeHeadButtonShow(data, 1, 2);
            }

            if(isNewHomePage){
                defaultPic = defaultNewImage[2];
            }else {
                defaultPic = defaultImage[2];
            }
            SPEasyImageLoader.getInstance().bindImageToView(data.get(2).iconUrl,
                    imgRight,defaultPic,0);
            if(isNewHomePage){
                SPHomeCatManager.homeButtonShowSucc(data, listPosition, 3, 2);
            }else {
                SPHomeCatManager.homeHeadButtonShow(data, 2, 3);
            }

            tvLeft.setText(data.get(0).elementName);
            tvMiddle.setText(data.get(1).elementName);
            tvRight.setText(data.get(2).elementName);
            // A balance set through refreshBalance takes priority. Otherwise, for a logged-in
            // user, the amount stored under sp_balance_key is shown. If neither exists, the text
            // view keeps its current content.
            if (!TextUtils.isEmpty(balance))
                tvBalance.setText("\u00a5 " + balance);
            else {
                if (isLogin()) {
                    String amount = SPStoreFactory.createPersonalStore().get("sp_balance_key");
                    if (!TextUtils.isEmpty(amount)) {
                        tvBalance.setText("\u00a5 " + amount);
                    }
                }
            }
        }
    }

    /**
     * Reports "not logged in" when no auth service is registered.
     */
    private boolean isLogin() {
        SPIAuthService service = SPModuleServiceManager.getInstance().getAuthService();
        if (service != null) {
            return service.isLogin();
        }
        return false;
    }

    /**
     * Stores the value so later setData calls reuse it in place of the stored amount. An empty or
     * null value shows the placeholder string instead of an amount.
     */
    public void refreshBalance(String balance) {
        this.balance = balance;
        if (TextUtils.isEmpty(balance))
            tvBalance.setText(getContext().getString(R.string.wifipay_home_header_content_price));
        else
            tvBalance.setText("\u00a5 " + balance);
    }

    /**
     * On the new layout there is no marquee, so the call does nothing. A null detail hides the
     * marquee, and SPMarqueeView.setData ignores null, so its earlier text stays.
     */
    public void setMarquee(SPAdvertDetail detail) {
        if(!isNewHomePage){
            marqueeView.setVisibility(detail != null ? View.VISIBLE : View.GONE);
            marqueeView.setData(detail);
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // Tracking runs before this check, so a dropped double click is still tracked. Until the
        // head holds its three entries (setData is given only such a list) a tap does nothing.
        if (SPBehaviorUtil.isFastDoubleClick() || data == null || data.size() < 3) {
            return;
        }
        // Buttons are matched by identity. Each passes its 0-based slot index as position and 0 as
        // list position, unlike setData's reporting, which uses the real list position.
        if(v == btnLeft){
            homeClickListener.onClick(v, data.get(0), TAG,0,0);
        }else if(v == btnMiddle) {
            homeClickListener.onClick(v,data.get(1),TAG,1,0);
        }else if(v == btnRight){
            homeClickListener.onClick(v,data.get(2),TAG,2,0);
        }
    }
}
