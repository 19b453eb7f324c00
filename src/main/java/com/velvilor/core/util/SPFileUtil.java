/*
 * Checks for and reads files in the host application's assets, using the application that
 * SPContextProvider holds. isAssetFileExist and loadAssetAsString answer false or null when no
 * application is attached or an IOException occurs. loadAssetAsStringTrimComment builds on
 * loadAssetAsString and strips comments from its text.
 */
package com.velvilor.core.util;

import android.content.Context;

import com.velvilor.core.other.SPContextProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text files from the host application's assets.
 */
public final class SPFileUtil {

    public static boolean isAssetFileExist(String dir, String name) {
        Context app = SPContextProvider.getInstance().getApplication();
        if (app == null) {
            return false;
        }
        try {
            // Lists only the direct entries of dir and compares names exactly, so name must be a
            // bare file name, not a path.
            String[] names = app.getAssets().list(dir);
            if (names != null) {
                for (String n : names) {
                    if (n.equals(name)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    /** The file's text, or null when it cannot be read. */
    public static String loadAssetAsString(String path) {
        Context app = SPContextProvider.getInstance().getApplication();
        if (app == null) {
            return null;
        }
        try (InputStream in = app.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. All chunks are joined
            // before decoding, so a multi-byte UTF-8 character split across two 4096-byte reads
            // stays intact.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** As loadAssetAsString, with /* *&#47; and // comments removed. */
    public static String loadAssetAsStringTrimComment(String path) {
        String text = loadAssetAsString(path);
        if (text == null) {
            return null;
        }
        // The first pass removes block comments, even across lines, each ending at the nearest
        // closing mark. The second pass blanks whole lines whose first non-space characters are
        // //, leaving the line break in place. A trailing comment after code, as in "a": 1 // x,
        // is kept.
        return text.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*$", "");
    }
}
