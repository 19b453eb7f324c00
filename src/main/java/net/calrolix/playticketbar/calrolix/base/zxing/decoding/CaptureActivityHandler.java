/*
 * Runs a QR scan loop on a camera. Each step shows the viewfinder, requests a single preview
 * frame, decodes it on a dedicated background thread and posts the outcome back to the main
 * thread. A miss requests the next frame, so exactly one frame is in flight at a time. A hit
 * clears running and hands the result to the activity. The running flag gates every step, and
 * quitSynchronously clears it, stops the preview, ends the decode thread and drops pending
 * results.
 */
package net.calrolix.playticketbar.calrolix.base.zxing.decoding;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.calrolix.playticketbar.calrolix.contact.view.BaseCaptureActivity;

/**
 * 扫码流程：相机每出一帧预览就在后台线程用 zxing 解码，解出后在主线程交给 activity.handleDecode，
 * 未解出则取下一帧。
 */
public final class CaptureActivityHandler extends Handler {

    private final BaseCaptureActivity activity;
    private final Camera camera;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Gates new frame requests and result delivery. Once it is false, the loop ends.
     */
    private volatile boolean running = true;

    public CaptureActivityHandler(BaseCaptureActivity activity, Camera camera) {
        // Bound to the main looper, so results posted below run on the main thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.camera = camera;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // The preview starts and the first frame is requested as soon as the handler is built.
        camera.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        if (!running) {
            return;
        }
        activity.drawViewfinder();
        // A one-shot callback delivers a single frame, and the next request comes only after the
        // decode step posts back.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera cam) {
                // The preview size is read when the frame arrives and passed on with the raw
                // bytes.
                final Camera.Size size = cam.getParameters().getPreviewSize();
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decode(data, size.width, size.height);
                    }
                });
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame serves as the luminance source, and only QR codes are searched for.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // 本帧没有二维码
        }
        final Result decoded = result;
        // Results go through this handler's queue, so they reach the activity on the main thread.
        post(new Runnable() {
            @Override
            public void run() {
                // Results posted after a successful scan or after quitting are discarded.
                if (!running) {
                    return;
                }
                if (decoded != null) {
                    // Cleared before handleDecode, so no further frame is requested.
                    running = false;
                    activity.handleDecode(decoded, null);
                } else {
                    requestFrame();
                }
            }
        });
    }

    /**
     * 停止解码（离开页面时）
     */
    public void quitSynchronously() {
        running = false;
        // The frame callback is removed before the preview stops, so no new frame is delivered.
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
        // Quitting the decode thread's looper discards its queued decode tasks. A decode already
        // running may still post, and running = false then makes that result ignored.
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }
}
