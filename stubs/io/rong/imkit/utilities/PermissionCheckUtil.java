// Stand-in for the IM SDK's PermissionCheckUtil: checks runtime permissions and asks for the missing ones, written from its callers.
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    public static boolean checkPermissions(Context context, String[] permissions) {
        return missing(context, permissions).length == 0;
    }

    /** True when all are granted; else asks for the missing ones and returns false. */
    public static boolean requestPermissions(Activity activity, String[] permissions) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) return true;
        ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE_ASK_PERMISSIONS);
        return false;
    }

    public static boolean requestPermissions(Fragment fragment, String[] permissions) {
        String[] missing = missing(fragment.getActivity(), permissions);
        if (missing.length == 0) return true;
        fragment.requestPermissions(missing, REQUEST_CODE_ASK_PERMISSIONS);
        return false;
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) list.add(p);
        }
        return list.toArray(new String[0]);
    }
}
