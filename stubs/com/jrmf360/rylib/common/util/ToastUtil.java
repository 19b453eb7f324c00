// Stand-in for the red-packet SDK's ToastUtil: a short toast, written from its callers.
package com.jrmf360.rylib.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
