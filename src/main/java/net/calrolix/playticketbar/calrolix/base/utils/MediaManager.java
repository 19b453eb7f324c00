/*
 * Starts a picture pick or camera capture, then handles the result. onActivityResult decodes the
 * returned image, optionally crops it to a centered square, writes it as a timestamped JPEG in
 * FileUtil.filePath(1), and sends the path to the caller's handler. The caller must forward only
 * ALBUM or CAMERA requests here.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;

/**
 * 选头像：从相册（请求码 0）或相机（请求码 1）取一张图片，onActivityResult 里存成文件，
 * 以 Constant.SHOW_PHOTO 消息把文件路径发给 handler
 */
public class MediaManager {

    public static final int ALBUM = 0;
    public static final int CAMERA = 1;

    public static void getPhotoFromAlbum(Activity activity) {
        // ACTION_PICK on the external images collection returns a content Uri in data.getData(),
        // which is read through the ContentResolver below.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, ALBUM);
    }

    public static void getPhotoFromCamera(Activity activity) {
        // No output Uri is supplied, so the camera app returns only a small thumbnail Bitmap under
        // the "data" extra.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    /**
     * @param fragment 从 Fragment 发起时传入，否则为 null
     * @param crop     是否裁成居中的正方形
     */
    public static void onActivityResult(Activity activity, Fragment fragment, Handler handler, int requestCode,
                                        int resultCode, Intent data, boolean crop) {
        // A cancelled pick or capture, or a missing result intent, ends without any message.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // A request code other than ALBUM or CAMERA leaves bitmap null and falls through to
            // the failure toast.
            if (requestCode == ALBUM && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (requestCode == CAMERA && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } catch (IOException e) {
            LogUtil.e("读取图片失败：" + e);
        }
        if (bitmap == null) {
            ToastUtils.showShort(activity, "未能取得图片");
            return;
        }
        if (crop) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The crop keeps the centered square of the shorter side: 640 by 480 gives size 480, x
            // offset 80 and y offset 0.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        }
        // mkdirs creates any missing parent folders; its result is not checked, so a failure
        // surfaces as the IOException below.
        File dir = new File(FileUtil.filePath(1));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps file names from repeated picks distinct.
        File file = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showShort(activity, "图片保存失败");
            return;
        }
        // The absolute path travels as msg.obj, so the handler reads it from there when handling
        // Constant.SHOW_PHOTO.
        Message msg = handler.obtainMessage(Constant.SHOW_PHOTO, file.getAbsolutePath());
        handler.sendMessage(msg);
    }
}
