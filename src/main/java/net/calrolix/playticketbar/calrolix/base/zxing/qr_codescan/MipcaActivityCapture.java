/*
 * Runs a camera preview that decodes QR codes and then acts on the decoded text. onResume starts
 * the camera at once if the preview surface exists; otherwise it registers for surface callbacks,
 * and surfaceCreated starts the camera. onPause stops the CaptureActivityHandler and releases the
 * camera, which is why each resume has to open them again. doReaction sorts the text into three
 * cases: a link with a userId query parameter, another http or https link, or anything else. The
 * screen then closes.
 */
package net.calrolix.playticketbar.calrolix.base.zxing.qr_codescan;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.zxing.decoding.CaptureActivityHandler;
import net.calrolix.playticketbar.calrolix.base.zxing.view.ViewfinderView;
import net.calrolix.playticketbar.calrolix.contact.view.BaseCaptureActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * 扫一扫：相机预览中识别二维码。名片码（带 userId 参数的链接）打开用户详情，其他网址用浏览器打开，其余文字提示出来。
 */
public class MipcaActivityCapture extends BaseCaptureActivity implements SurfaceHolder.Callback {

    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
     * starting the camera now and waiting for the callback.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        vibrate = true;
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // When resuming with the surface still alive, surfaceCreated does not fire again, so the
        // camera is started directly here.
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The handler is quit before the camera it was built on is released. Both are set to null
        // so the next start creates new ones.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            // Camera.open() with no argument returns null when there is no back camera, and
            // setPreviewDisplay then fails with a RuntimeException. A busy camera or a missing
            // permission also throws; every such failure shows the toast and closes the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns the preview 90 degrees to match a portrait screen.
            camera.setDisplayOrientation(90);
            handler = new CaptureActivityHandler(this, camera);
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort(this, "无法打开相机，请检查相机权限");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag check keeps a second surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, the next onResume waits for a new surface instead of starting on
        // a destroyed one.
        hasSurface = false;
    }

    @Override
    public void doReaction(String result) {
        Uri uri = Uri.parse(result);
        String userId = uri.isHierarchical() ? uri.getQueryParameter("userId") : null;
        if (userId != null && userId.length() > 0) {
            Intent intent = new Intent(this, UserPersonDetailActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            ToastUtils.showLong(this, result);
        }
        // Runs after every branch, so a scan session handles at most one result.
        finish();
    }
}
