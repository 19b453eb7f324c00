/*
 * Home-page advert banner: a LinearLayout with a top area and an image that stays hidden until a
 * picture loads. notifyAdvert keeps the detail's code, image URL and landing URL, then loadImg
 * posts to the main thread and binds the image through the image loader. On success the image is
 * scaled to screen width, shown and reported, and the listener is called; on failure it is hidden
 * and the failure is logged. A click opens the landing URL and reports the click URLs, and
 * statInScreen reports the in-view URLs once per instance. The stat methods read advertDetail, so
 * they need an earlier notifyAdvert with a non-null detail.
 */
package com.velvilor.wallet.home.advert.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.imageloader.gif.SPGifImageView;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.util.List;

public class SPAdvertImageView extends LinearLayout implements View.OnClickListener {


    /**
     * Holds the views passed to addTopView, which sit above the image.
     */
    private LinearLayout mTopLayout;
    private SPGifImageView mAdvertImg;
    private SPAdvertDetail advertDetail;
    private String advertId;
    private String imgUrl;
    private String linkUrl;
    private AdvertImageShowListener listener;
    /**
     * Set after the first in-screen report and never reset in this class, so later notifyAdvert
     * calls on the same view send no further in-view reports.
     */
    private boolean isStatShow = false;

    public SPAdvertImageView(Context context) {
        this(context, null);
    }

    public SPAdvertImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPAdvertImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_layout_advert_img_view, this, true);
        mTopLayout = findViewById(R.id.wifipay_adv_top);
        mAdvertImg = findViewById(R.id.wifipay_advImg);
        // Hidden until a load succeeds, so isVisible returns false until the image has arrived.
        mAdvertImg.setVisibility(GONE);
        mAdvertImg.setOnClickListener(this);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // Before notifyAdvert, or when there is no landing URL, a click does nothing beyond the
        // auto-track call.
        if (getContext() != null && advertDetail != null && !TextUtils.isEmpty(linkUrl)) {
            statClick();
            SPWebUtil.startBrowser(getContext(), linkUrl);
        }
    }

    public boolean isVisible() {
        if (null != mAdvertImg && mAdvertImg.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Each call appends another view and sets the image's bottom margin to 14dp again. When the
     * image's params are not MarginLayoutParams, new ones are built from their width and height.
     */
    public void addTopView(View view) {
        if (view != null) {
            mTopLayout.addView(view);
            ViewGroup.LayoutParams params = mAdvertImg.getLayoutParams();
            ViewGroup.MarginLayoutParams marginlayoutParams;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                marginlayoutParams = (ViewGroup.MarginLayoutParams) params;
            } else {
                marginlayoutParams = new ViewGroup.MarginLayoutParams(params);
            }
            marginlayoutParams.setMargins(0, 0, 0, SPDisplayUtil.dip2px(14));
            mAdvertImg.setLayoutParams(marginlayoutParams);
        }
    }

    public void notifyAdvert(SPAdvertDetail advertDetail, AdvertImageShowListener showListener) {
        // A null detail is ignored, keeping the previous advert and listener.
        if (advertDetail != null) {
            this.advertDetail = advertDetail;
            this.advertId = advertDetail.adCode;
            this.imgUrl = advertDetail.getImgUrl();
            this.linkUrl = advertDetail.landingUrl;
            this.listener = showListener;
            loadImg();
        }
    }

    private void loadImg() {
        // With no image URL, nothing loads, the view is hidden and the listener is never
        // called.
        if (!TextUtils.isEmpty(imgUrl)) {
            final long startTime = System.currentTimeMillis();
            // Posting to the main looper runs the image binding on the UI thread, after the
            // current message, whichever thread notifyAdvert was called from.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SPEasyImageLoader.getInstance().bindImageToView(imgUrl, mAdvertImg, 0, 0, new SPEasyImageLoader.IImageCallback() {
                        @Override
                        public void onImageResponse(Object resp) {
                            // A null response means the download failed.
                            if (resp != null) {
                                //下载图片成功
                                SPAnalyUtils.addAdvertPicDownload(getContext(), advertId, startTime, System.currentTimeMillis(), imgUrl, linkUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
                                int originImgWidth = 0, originImgHeight = 0;
                                // A Bitmap gives its size through the drawable's intrinsic size; a
                                // byte[] is a GIF whose size is read from the view the loader
                                // bound it to. Any other type leaves the width at 0, so resizing
                                // is skipped.
                                if (resp instanceof Bitmap) {
                                    //不是gif
                                    Bitmap bitmap = (Bitmap) resp;
                                    Drawable drawable = new BitmapDrawable(bitmap);
                                    originImgWidth = drawable.getIntrinsicWidth();
                                    originImgHeight = drawable.getIntrinsicHeight();
                                    mAdvertImg.setImageBitmap(bitmap);
                                } else if (resp instanceof byte[]) {
                                    //是gif
                                    originImgWidth = mAdvertImg.getGifWidth();
                                    originImgHeight = mAdvertImg.getGifHeight();
                                }
                                if (originImgWidth != 0) {
                                    //设置宽高，按照比例放缩
                                    int screenW = SPDisplayUtil.getScreenWidth();
                                    // Keeps the aspect ratio: a 750×300 image on a 1080-pixel-wide
                                    // screen gets a height of 300*1080/750 = 432. Multiplying
                                    // before dividing keeps the int result from truncating early.
                                    int screenH = originImgHeight * screenW / originImgWidth;
                                    ViewGroup.LayoutParams params = mAdvertImg.getLayoutParams();
                                    params.width = screenW;
                                    params.height = screenH;
                                    mAdvertImg.setLayoutParams(params);
                                }
                                mAdvertImg.setVisibility(VISIBLE);
                                // Runs on every successful load, unlike statInScreen, which
                                // reports only once.
                                statShow();
                                if (listener != null) {
                                    //通知广告已显示
                                    listener.onShow();
                                }
                            } else {
                                //下载图片失败
                                mAdvertImg.setVisibility(GONE);
                                // On failure the listener is not called.
                                SPAnalyUtils.addAdvertLoadFail(getContext(), advertId, imgUrl, linkUrl, advertDetail.adCode);
                            }
                        }
                    });
                }
            });
        } else {
            // With no image URL the view is only hidden; nothing is reported.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mAdvertImg.setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Reports an "AdDisplay" event and then each show URL.
     */
    public void statShow() {
        //统计展示
        SPAnalyUtils.addAdvert(getContext(), "AdDisplay", advertId, imgUrl, linkUrl, advertDetail.contentId, advertDetail.contentName, 1);
        List<String> showUrls = advertDetail.showUrls;
        if (getContext() != null && showUrls != null && showUrls.size() > 0) {
            //上报各种链接
            SPAdvertUtil.doReport(showUrls);
        }
    }

    /**
     * Called by the host when the banner scrolls into view; the flag makes repeat calls do
     * nothing.
     */
    public void statInScreen() {
        if (!isStatShow) {
            SPLog.d("--->>>", "advert in screen");
            SPAnalyUtils.addAdvert(getContext(), "AdShowSucc", advertId, imgUrl, linkUrl, advertDetail.contentId, advertDetail.contentName, 1);
            List<String> inviewUrls = advertDetail.inviewUrls;
            if (getContext() != null && inviewUrls != null && inviewUrls.size() > 0) {
                SPAdvertUtil.doReport(inviewUrls);
            }
            isStatShow = true;
        }
    }

    private void statClick() {
        SPAnalyUtils.addAdvert(getContext(), "AdClick", advertId, imgUrl, linkUrl, advertDetail.contentId, advertDetail.contentName, 1);
        List<String> clickUrls = advertDetail.clickUrls;
        if (getContext() != null && clickUrls != null && clickUrls.size() > 0) {
            //上报各种链接
            SPAdvertUtil.doReport(clickUrls);
        }
    }

    /**
     * 广告显示接口
     */
    public interface AdvertImageShowListener {
        void onShow();
    }
}
