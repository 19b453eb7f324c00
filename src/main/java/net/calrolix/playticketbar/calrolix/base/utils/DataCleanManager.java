/*
 * Measures and deletes the app's internal and external cache directories by walking them
 * recursively. Sizes are summed in bytes and turned into a two-decimal string with a KB/MB/GB/TB
 * suffix. Deletion empties each directory but keeps the cache directories themselves.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：统计大小、清除
 */
public class DataCleanManager {

    /**
     * 内部与外部缓存目录的总大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can be null when external storage is unavailable; folderSize counts
        // a null as 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 清除内部与外部缓存目录下的文件
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or when the path is not a directory, so such
        // entries add nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before delete is called, because File.delete only removes
                // empty directories.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Anything under 1024 bytes returns "0K". Otherwise 1536 bytes gives 1.5 KB and "1.50KB", and
     * 1,572,864 bytes gives 1536 KB, divided once to "1.50MB". The loop stops at TB, so larger
     * values stay in TB.
     */
    public static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
