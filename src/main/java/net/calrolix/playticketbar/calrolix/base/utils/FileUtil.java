/*
 * Saves one image to the system gallery from an http(s) URL or a local path. Decoding and the
 * MediaStore insert run on a new background thread. The outcome is shown as a toast posted back to
 * the main looper.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片文件操作
 */
public class FileUtil {

    /**
     * 下载网络图片（或读取本地图片）并存入系统相册，完成后提示
     */
    public static void saveImageToGallery(final Context context, final String url) {
        // The application context is captured so the background thread does not hold on to an
        // Activity that may finish meanwhile.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // Network reads are not allowed on the main thread, so the whole download, decode and
        // insert runs on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    Bitmap bitmap;
                    // The "http" prefix also covers https URLs; anything else is treated as a file
                    // path.
                    if (url.startsWith("http")) {
                        try (InputStream in = new URL(url).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    } else {
                        bitmap = BitmapFactory.decodeFile(url.replace("file://", ""));
                    }
                    // decodeStream/decodeFile return null for unreadable data, and insertImage
                    // returns null when the insert fails; both lead to the failure message.
                    String saved = bitmap == null ? null : MediaStore.Images.Media.insertImage(app.getContentResolver(),
                            bitmap, "IMG_" + System.currentTimeMillis(), null);
                    result = saved != null ? "图片已保存到相册" : "图片保存失败";
                } catch (Exception e) {
                    result = "图片保存失败";
                }
                final String text = result;
                // Toasts must be shown from a thread with a looper, so the result is handed to the
                // main-thread handler.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
