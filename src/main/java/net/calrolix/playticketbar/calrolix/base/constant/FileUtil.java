/*
 * Maps a numeric type code to a subdirectory path under a base folder on external storage.
 */
package net.calrolix.playticketbar.calrolix.base.constant;

import android.os.Environment;

public class FileUtil {

    /**
     * Computed once, when the class is initialized, from the storage root plus "/wqb".
     */
    private static String absolutepath = Environment.getExternalStorageDirectory() + "/wqb";

    public static String filePath(int type){
        String filepath_ = null;
        // Only codes 1 to 5 set a path; any other code returns null. For example, 3 gives base +
        // "/card/image". Codes 4 and 5 end with "/" and 1 to 3 do not, so callers join file names
        // differently.
        switch (type) {
            case 1://发帖图片
                filepath_ = absolutepath+"/PhotoImg";
                break;
            case 2://APK 存放
                filepath_ = absolutepath+"/wanquanbaApk";
                break;
            case 3:
                filepath_ = absolutepath + "/card/image";
                break;
            case 4:
                filepath_ = absolutepath + "/updaterImg/";
                break;
            case 5:
                filepath_ = absolutepath+"/sqlite/";
                break;
        }
        return filepath_;
    }
}
