/*
 * Shares text built from a title, description and link by starting other apps through intents.
 * Most entry points send a plain-text ACTION_SEND to a given package, or to a specific activity
 * class in it, through sendText. sendSMS instead opens the SMS compose screen with the text as the
 * body. When no app can handle the intent, the ActivityNotFoundException is caught and a short
 * toast is shown instead.
 */
package net.calrolix.playticketbar.calrolix.base.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

/**
 * 分享到 QQ、微信（好友/朋友圈）、微博、短信：把标题、描述和链接交给对应的应用
 */
public class Share {

    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIXIN = "com.tencent.mm";
    private static final String WEIBO = "com.sina.weibo";

    /**
     * Joins the non-null parts with newlines and drops the description when it equals the title;
     * for example, title A, content A and url U give "A\nU".
     */
    private static String text(String title, String content, String url) {
        StringBuilder sb = new StringBuilder();
        if (title != null) {
            sb.append(title);
        }
        if (content != null && !content.equals(title)) {
            sb.append('\n').append(content);
        }
        if (url != null) {
            sb.append('\n').append(url);
        }
        return sb.toString();
    }

    private static void sendText(Context context, String pkg, String className, String text, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A class name targets one exact activity; otherwise only the package is fixed and the
        // system picks among that package's send handlers.
        if (className != null) {
            intent.setClassName(pkg, className);
        } else {
            intent.setPackage(pkg);
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请安装" + appName + "后再分享", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享到 QQ 好友
     */
    public static void onClickShare(Context context, String title, String content, String imgUrl, String url) {
        sendText(context, QQ, null, text(title, content, url), "QQ");
    }

    /**
     * @param scene 0 微信好友，1 朋友圈
     */
    public static void weixin(int scene, Context context, String title, String content, Bitmap thumb, String url) {
        // scene 1 picks the timeline activity; any other value picks the friend-chat activity.
        String ui = scene == 1 ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI";
        sendText(context, WEIXIN, ui, text(title, content, url), "微信");
    }

    public static void weibo(IWeiboShareAPI api, Activity activity, String title, String content, Bitmap thumb, String url) {
        sendText(activity, WEIBO, null, text(title, content, url), "微博");
        // The passed activity is finished right after the launch attempt, whether or not the
        // target app was found.
        activity.finish();
    }

    /**
     * 用短信发送标题、描述和链接
     */
    public static void sendSMS(Context context, String title, String content, String imgUrl, String url) {
        // smsto: with no number opens the composer with an empty recipient; the text goes in the
        // sms_body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text(title, content, url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法发送短信", Toast.LENGTH_SHORT).show();
        }
    }
}
