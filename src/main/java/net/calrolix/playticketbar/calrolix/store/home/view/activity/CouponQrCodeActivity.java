/*
 * Shows a QR code for the coupon URL passed in the "CouponQrcodeUrl" intent extra and lets the
 * user save it as a JPEG. InitView reads the extra and calls encode. encode builds a square code
 * half the screen width wide and keeps it in the bitmap field. onClick later hands that bitmap to
 * saveBitmap. After a successful write the button is disabled and relabelled, and a media-scan
 * broadcast is sent so the file is indexed.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.BarcodeCreater;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * 优惠券二维码
 */

public class CouponQrCodeActivity extends BaseActivity {

    @Bind(R.id.img_show_couponcode)
    ImageView imgShowCode;
    @Bind(R.id.path)
    TextView path;
    @Bind(R.id.btn_shrae_couponQercode)
    Button btn_shrae_userQercode;
    /**
     * Holds the intent extra. It is null when the extra is absent.
     */
    private String QrcodeUrl;
    /**
     * Shared between encode and onClick. It stays null when no URL was passed, and then tapping
     * save does nothing.
     */
    private Bitmap bitmap;

    @Override
    public int getContentId() {
        return R.layout.activity_coupon_qr_code;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
    }

    public void InitView() {
        TitleManager.showDefaultTitleRightImg(this, "优惠券二维码", 0);
        Intent intent = getIntent();
        QrcodeUrl = intent.getStringExtra("CouponQrcodeUrl");
        path.setText("让顾客扫一扫领取优惠券");
        if (QrcodeUrl != null) {
            encode(QrcodeUrl);
        }
    }

    //生成二维码
    private void encode(String url) {
        /**
         * 手机屏幕的信息
         */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The code is square, with each side half the screen width. For example, a 1080-pixel-wide
        // screen gives a 540 by 540 bitmap. The launcher icon is passed to the generator as the
        // logo.
        int high = dm.widthPixels / 2;
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        bitmap = BarcodeCreater.createQRCode(url, high, high, logo);
        imgShowCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @Bind field is null until this call completes.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_shrae_couponQercode})
    public void onClick() {

        //保存二维码
        if (bitmap == null) {
            return;
        } else {
            // Any exception thrown while saving is swallowed here. No message is shown and the
            // button keeps its original state.
            try {
                saveBitmap(bitmap, "优惠券二维码.jpg");
            } catch (Exception e) {

            }
        }
    }


    //保存二维码
    private void saveBitmap(Bitmap bitmap, String name) throws IOException {
        // Uses a fixed file name under the camera folder. An existing file with the same name is
        // deleted first, so each save replaces the previous one.
        String dst = "/sdcard/DCIM/Camera/" + name;
        File file = new File(dst);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Writes at JPEG quality 100. If compress returns false, the method returns early;
                // the finally block still closes the stream, but no toast appears and the button
                // stays enabled.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return;
                }
                out.flush();
            } finally {
                out.close();
            }
            ToastUtils.showLong(this, "保存成功");
            // Disabling the button stops a second save of the same code.
            btn_shrae_userQercode.setEnabled(false);
            btn_shrae_userQercode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            btn_shrae_userQercode.setTextColor(getResources().getColor(R.color.black1));
            btn_shrae_userQercode.setText("已保存至本地");
            // Asks the media scanner to index the new file so it appears in gallery apps.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (FileNotFoundException r) {
            r.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
