// Stand-in for the red-packet SDK's JrmfClient: there is no red-packet wallet here, so opening it only says so, written from its callers.
package com.jrmf360.rylib;

import android.app.Activity;

import com.jrmf360.rylib.common.util.ToastUtil;

public class JrmfClient {

    public static void intentWallet(Activity activity) {
        ToastUtil.showToast(activity, "红包钱包不可用");
    }
}
