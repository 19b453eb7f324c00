/*
 * Shows, in a dialog, a QR code for the url passed in the arguments and lets the user save it as a
 * JPEG in the camera folder. onCreateView inflates and binds the layout, removes the title, and
 * makes the window transparent, centred and full-width with side padding. It then encodes the url
 * into a square bitmap half the screen width. The bitmap field links encoding to the save click,
 * which does nothing when no bitmap was made. After a successful save the button is disabled and
 * relabelled, and the media scanner is told about the file.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import net.calrolix.playticketbar.calrolix.base.utils.BarcodeCreater;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;

/**
 * @类： QrSendCouponFragment
 * <p>
 * 二维码券
 */

public class QrSendCouponFragment extends DialogFragment {
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.btsave)
    Button btsave;
    /**
     * Null until encode runs; it stays null when the url is missing or empty.
     */
    private Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_qrsend, container);
        ButterKnife.bind(this, view);
        // Requested before the dialog shows any content, as window features must be.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // With MATCH_PARENT width, the visible dialog is the screen width minus x60 of padding on
        // each side.
        window.getDecorView().setPadding((int) getActivity().getResources().getDimension(R.dimen.x60), 0, (int) getActivity().getResources().getDimension(R.dimen.x60), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        String url = getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            encode(url);
        }
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void encode(String url) {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080-pixel-wide screen gives a 540 by 540 code; the launcher icon is passed
        // along to createQRCode.
        int width = outMetrics.widthPixels / 2;
        int height = width;
        bitmap = BarcodeCreater.createQRCode(url, width, height,
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher));
        System.out.println("bitmap" + bitmap);
        ivQrcode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.btsave)
    public void onClick() {
        if (bitmap != null) {
            // saveBitmap shows its own failure toast; anything else thrown is dropped.
            try {
                saveBitmap(bitmap, "优惠券二维码.jpg");
            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存bitmap到本地
     */
    private void saveBitmap(Bitmap mBitmap, String bitName) throws IOException {
        // Any earlier file with the same name is deleted first, so each save replaces it.
        File f = new File("/sdcard/DCIM/Camera/" + bitName);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // The stream is flushed only when compress succeeds and is closed either way. The saved
            // toast and button change follow only on success; every failure shows a failure toast.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
            } else {
                fos.close();
                ToastUtils.showLong(getActivity(), "图片保存失败");
                return;
            }
            ToastUtils.showLong(getActivity(), "优惠券二维码已保存至：/sdcard/DCIM/Camera/目录中");
            btsave.setEnabled(false);
            btsave.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            btsave.setTextColor(getResources().getColor(R.color.black1));
            btsave.setText("已保存至本地");
            // Asks the media scanner to index the new file so it appears in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            getActivity().sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(getActivity(), "图片保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong(getActivity(), "图片保存失败");
        }
    }
}
