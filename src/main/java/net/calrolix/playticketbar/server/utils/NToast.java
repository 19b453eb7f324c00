/*
 * Shows a short toast with the given text, doing nothing when the context is null.
 */
package net.calrolix.playticketbar.server.utils;

import android.content.Context;
import android.widget.Toast;

public class NToast {

    public static void shortToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
