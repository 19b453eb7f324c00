/*
 * Shows one home notice advert as scrolling text. When the advert has a landing URL, a tap opens
 * that URL in a browser. setData fills in the text, starts scrolling, records a display, and sets
 * or clears the click handler; a tap records a click before opening the page. Both records log an
 * analytics event under the fixed notice advert id and ping any tracking URLs the advert carries.
 * The view needs an SPHomeActivity as its context, because it uses that activity's window manager
 * and starts the browser from it.
 */
package com.velvilor.wallet.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.activity.SPHomeActivity;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.advert.widget.SPMarqueeTextView;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.List;

public class SPMarqueeView extends LinearLayout implements SPInitView {

    private SPMarqueeTextView mMarqueeTextView;
    private SPAdvertDetail advertDetail;

    /**
     * This is cast from the view's context in initData, so creating this view with any other
     * context throws a ClassCastException.
     */
    private SPHomeActivity activity;
    private String advertId = SPAdvertHelper.ADVERT_HOME_NOTICE_ID;

    public SPMarqueeView(Context context) {
        super(context);
        init();
    }

    public SPMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_layout_marquee_view, this);
        mMarqueeTextView = (SPMarqueeTextView) findViewById(R.id.wifipay_home_marqueeTextView);

    }

    @Override
    public void initData() {
        activity = (SPHomeActivity) getContext();
    }

    @Override
    public void initListener() {
    }

    /**
     * A null detail returns at once, leaving the previous text, scroll state and listener as they
     * were.
     */
    public void setData(SPAdvertDetail data) {
        if (data == null)
            return;
        this.advertDetail = data;

        mMarqueeTextView.setText(advertDetail.content);
        // The text is set and the text view is given the window manager before scrolling starts
        // with the detail's marqueen value.
        mMarqueeTextView.init(activity.getWindowManager());
        mMarqueeTextView.startScroll(advertDetail.marqueen);

        // Runs on every setData call, so setting the same advert twice records two displays.
        statShow();
        // Held as a final local so the listener opens the URL from this call. statClick, by
        // contrast, reads whatever advertDetail holds at tap time.
        final String linkUrl = advertDetail.landingUrl;
        // A listener is set only when a landing URL is present. A listener from an earlier call
        // is cleared if the new detail has none.
        if (!TextUtils.isEmpty(linkUrl)) {
            setOnClickListener(new OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    SPAutoTrackApi.trackViewOnClick(v);
                    statClick();
                    SPWebUtil.startBrowser(activity, linkUrl);
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    /**
     * Logs an AdDisplay event, then pings showUrls and inviewUrls, each only when its list is
     * non-empty.
     */
    private void statShow() {
        SPAnalyUtils.addAdvert(getContext(), "AdDisplay", advertId
                , advertDetail.getImgUrl(), advertDetail.landingUrl, advertDetail.contentId, advertDetail.contentName, 3);

        List<String> showUrls = advertDetail.showUrls;
        if (showUrls != null && showUrls.size() > 0) {
            SPAdvertUtil.doReport(showUrls);
        }

        List<String> inviewUrls = advertDetail.inviewUrls;
        if (getContext() != null && inviewUrls != null && inviewUrls.size() > 0) {
            SPAdvertUtil.doReport(inviewUrls);
        }
    }

    /**
     * Reads advertDetail at tap time, which is the detail from the latest setData call, and pings
     * clickUrls when there are any.
     */
    private void statClick() {
        SPAnalyUtils.addAdvert(getContext(), "AdClick", advertId
                , advertDetail.getImgUrl(), advertDetail.landingUrl, advertDetail.contentId, advertDetail.contentName, 3);
        List<String> clickUrls = advertDetail.clickUrls;
        if (clickUrls != null && clickUrls.size() > 0) {
            SPAdvertUtil.doReport(clickUrls);
        }
    }

}
