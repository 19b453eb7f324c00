/*
 * Shows the payment code from the launching intent as a QR image, hiding the title bar. The bitmap
 * is built on a pool thread and posted back through a Handler tied to the main thread, where it is
 * set on the image view. Tapping the background or the code closes the page.
 */
package com.velvilor.wallet.home.code.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.code.source.SPCodeUtils;
import com.velvilor.wallet.pay.pay.util.SPInitView;

/**
 * 二维码支付
 */
public class SPQRCodeActivity extends SPBaseActivity implements SPInitView, View.OnClickListener {

    private RelativeLayout root;
    private ImageView imgQRCode;

    private String payCodeStr;
    /**
     * Bound to the main looper because the activity is created there, so the result posted through
     * it can update views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        // initView must run first so that imgQRCode and root are non-null when the background task
        // posts and when the listeners are attached.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);  //设置禁止截屏
        setContentView(R.layout.wifipay_activity_qrcode);
        setTitleBarVisibility(View.GONE);

        root = findViewById(R.id.wifipay_qrcode_root);
        imgQRCode = findViewById(R.id.wifipay_qrcode_img);
    }

    @Override
    public void initData() {
        payCodeStr = getIntent().getStringExtra("SHOW_PAY_CODE");
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The single size argument is 183 dp converted to pixels for the current density.
                final Bitmap qrBitmap = SPCodeUtils.createQRCode(payCodeStr,SPDisplayUtil.dip2px(183f));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imgQRCode.setImageBitmap(qrBitmap);
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        root.setOnClickListener(this);
        imgQRCode.setOnClickListener(this);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // A tap anywhere on the root or on the code ends the activity.
        if (v == root || v == imgQRCode){
            finish();
        }
    }
}
