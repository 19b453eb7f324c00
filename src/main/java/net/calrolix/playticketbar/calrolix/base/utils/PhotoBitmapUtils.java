/*
 * Decodes a photo at a reduced power-of-two sample size from its bounds, then writes a bitmap as
 * JPEG quality 80 into FileUtil.filePath(1). The usual order is to decode with
 * createNewBitmapAndCompressByFile, then pass the result and the source path to saveMyBitmap.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.calrolix.playticketbar.calrolix.base.constant.FileUtil;

/**
 * 照片压缩：按目标尺寸缩小解码，存为 JPEG
 */
public class PhotoBitmapUtils {

    /**
     * 解码图片文件，缩小到不超过给定尺寸
     *
     * @param size {高, 宽}
     */
    public static Bitmap createNewBitmapAndCompressByFile(String path, int[] size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while half the next step still reaches either target. For a 3000
        // high, 4000 wide image and size {1000, 1000}, the checks go 1500, then 750 and 1000, then
        // 375 and 500, so sample becomes 4 and the decode is 750 by 1000.
        while (options.outHeight / (sample * 2) >= size[0] || options.outWidth / (sample * 2) >= size[1]) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 存到发帖图片目录（与原文件同名），返回新文件路径；图片为空或写入失败时返回原路径
     */
    public static String saveMyBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return path;
        }
        File dir = new File(FileUtil.filePath(1));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The output keeps the source file's name, so an earlier file of that name in the
        // directory is overwritten.
        File out = new File(dir, new File(path).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
