/*
 * Holds the guide screens' resources (three drawable ids, a static count and a welcome image
 * address) and builds the Intent that leaves the guide for MainActivity.
 */
package net.calrolix.playticketbar.calrolix.login.presenter;

import android.content.Context;
import android.content.Intent;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.ui.activity.MainActivity;

public class GuideUiResource {

    public int[] ids = new int[]{R.drawable.guide_one,R.drawable.guide_two,R.drawable.guide_three};

    public static int nuber = 5;

    public String[] urls = null;

    public static String  welcomeImg(){

        return   "http://pic.qiantucdn.com/58pic/18/28/25/50M58PICtvc_1024.jpg";
    }


    public Intent  intent(Context context) {
        // Stores false under the key "fiastInstall" each time this is called, even if the returned
        // Intent is never started.
        SharedPreferencesUtils.setBoolean(context,"fiastInstall",false);
        return new Intent(context, MainActivity.class);

    }


}
