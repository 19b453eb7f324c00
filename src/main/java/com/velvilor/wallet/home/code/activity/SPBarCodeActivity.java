/*
 * Displays the payment code from the launching intent as a Code 128 barcode, with its characters
 * printed beneath in groups of four, while hiding the title bar. The bitmap and the grouped text
 * are built on a pool thread and handed back through a main-thread Handler that sets them on the
 * views. A tap on the background or on the barcode closes the screen.
 */
package com.velvilor.wallet.home.code.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.code.source.SPBarcodeFormat;
import com.velvilor.wallet.home.code.source.SPCodeUtils;
import com.velvilor.wallet.pay.pay.util.SPInitView;

/**
 * 条形码支付
 */
public class SPBarCodeActivity extends SPBaseActivity implements SPInitView, View.OnClickListener {

    private RelativeLayout root;
    private ImageView imgBarCode;
    private TextView tvBarCodeNum;

    private String payCodeStr;
    /**
     * Created along with the activity on the main thread, so work posted to it runs there and may
     * touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        // Order matters: the views must exist before the background task in initData posts to them
        // and before initListener attaches clicks.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);  //设置禁止截屏
        setContentView(R.layout.wifipay_activity_barcode);
        setTitleBarVisibility(View.GONE);

        root = findViewById(R.id.wifipay_barcode_root);
        imgBarCode = findViewById(R.id.wifipay_barcode_img);
        tvBarCodeNum = findViewById(R.id.wifipay_barcode_num);
    }

    @Override
    public void initData() {
        payCodeStr = getIntent().getStringExtra("SHOW_PAY_CODE");
        // With a missing or empty extra nothing is generated, and both views keep whatever the
        // layout gives them.
        if (!TextUtils.isEmpty(payCodeStr)){
            SPThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The width and height are 446 by 157 dp, converted to pixels for the screen
                    // density.
                    final Bitmap baritmap = SPCodeUtils.createBarCode(payCodeStr, SPBarcodeFormat.CODE_128,
                            SPDisplayUtil.dip2px(446f), SPDisplayUtil.dip2px(157f), null, false);
                    // Adds two spaces after each run of four characters, e.g. "12345678" becomes
                    // "1234  5678  " and "123456" becomes "1234  56".
                    final String payCodeNums =  payCodeStr.replaceAll("(.{4})", "$1  ");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imgBarCode.setImageBitmap(baritmap);
                            tvBarCodeNum.setText(payCodeNums);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initListener() {
        root.setOnClickListener(this);
        imgBarCode.setOnClickListener(this);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // Either the full-screen root or the barcode itself dismisses the page.
        if (v == root || v == imgBarCode){
            finish();
        }
    }
}
