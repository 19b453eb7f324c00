/*
 * Shows two small advert images side by side and passes a tap on either one to a home click
 * listener, along with its advert and position. setData stores the detail, the listener and both
 * positions. It then loads the first two entries of detail.smallAdverts into the left and right
 * images and pings the show URLs of each loaded entry. onClick reads the same stored detail, so
 * taps do nothing until setData has run. Entries after the second are ignored.
 */
package com.velvilor.wallet.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.List;

public class SPSelectionDoubleAdvertView extends LinearLayout implements SPInitView, View.OnClickListener {

    private ImageView imgAdvertLeft;
    private ImageView imgAdvertRight;
    private String needLogin;
    private int listPosition;
    private int position;
    private SPHomeClickListener homeClickListener;
    private SPAdvertDetail detail;

    public SPSelectionDoubleAdvertView(Context context) {
        super(context);
        init();
    }

    public SPSelectionDoubleAdvertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPSelectionDoubleAdvertView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_double_advert, this);
        imgAdvertLeft = (ImageView) findViewById(R.id.wifipay_double_advert_left);
        imgAdvertRight = (ImageView) findViewById(R.id.wifipay_double_advert_right);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        imgAdvertLeft.setOnClickListener(this);
        imgAdvertRight.setOnClickListener(this);
    }

    public void setData(SPAdvertDetail detail, String needLogin, int listPosition, int position, SPHomeClickListener homeClickListener) {
        this.detail = detail;
        this.needLogin = needLogin;
        this.listPosition = listPosition;
        this.position = position;
        this.homeClickListener = homeClickListener;
        // Writes needLogin into the caller's detail object, so the change is visible to anything
        // else that holds it.
        detail.needLogin = needLogin;
        // With one entry, only the left image is loaded and the right keeps whatever it showed
        // before. With no entries, neither image changes and no show is reported. Show URLs are
        // pinged again on every call.
        if (detail.smallAdverts != null && detail.smallAdverts.size() > 0) {
            SPEasyImageLoader.getInstance().bindImageToView(detail.smallAdverts.get(0).getImgUrl(), imgAdvertLeft);
            List<String> showUrls = detail.smallAdverts.get(0).showUrls;
            if (showUrls != null && showUrls.size() > 0) {
                SPAdvertUtil.doReport(showUrls);
            }
            if (detail.smallAdverts.size()>1) {
                SPEasyImageLoader.getInstance().bindImageToView(detail.smallAdverts.get(1).getImgUrl(), imgAdvertRight);
                List<String> rightShowUrls = detail.smallAdverts.get(1).showUrls;
                if (rightShowUrls != null && rightShowUrls.size() > 0) {
                    SPAdvertUtil.doReport(rightShowUrls);
                }
            }
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (detail == null || detail.smallAdverts == null) {
            return;
        }
        // Each image reports a 1-based offset from position: position 4 gives 5 for the left image
        // and 6 for the right. A tap on an image with no matching entry does nothing.
        if(v == imgAdvertLeft && detail.smallAdverts.size() > 0){
            homeClickListener.onClick(v,detail.smallAdverts.get(0),"SelectionRecommendView",position+1,listPosition);
        }else if(v == imgAdvertRight && detail.smallAdverts.size() > 1){
            homeClickListener.onClick(v,detail.smallAdverts.get(1),"SelectionRecommendView",position+2,listPosition);
        }
    }
}
