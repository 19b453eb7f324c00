/*
 * Assorted app-wide helpers. They cover request-failure handling, activity launching, timestamp
 * formatting, city-code lookup, gating screens behind real-name verification, rounding, random
 * tokens, window tweaks, a camera check and new-message sound and vibration. Methods without a
 * context argument use App.context, which must already be set.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

public class Util {

    /**
     * The 62 characters that getRandomString picks from.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * 请求失败（网络或服务器无响应）
     */
    public static void requestFail() {
        Toast.makeText(App.context, "网络连接异常,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 服务器返回非 1000 的 code：1004 令牌失效回到登录，其余提示服务器的信息
     */
    public static void requestFail(int code, String message) {
        // A token-invalid code leaves the toast to AppManager.startLoninHome; an empty or null
        // message shows nothing.
        if (code == Constant.INVOIDTOKEN) {
            AppManager.startLoninHome(code);
        } else if (message != null && message.length() > 0) {
            Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added for application or service contexts.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 秒级时间戳 → "yyyy-MM-dd HH:mm"
     */
    public static String TimeStampToString(long seconds) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // pattern uses the device's default time zone, and seconds is a long, so multiplying by
        // 1000 does not overflow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 秒级时间戳 → "yyyy-MM-dd"
     */
    public static String TimeStampToString2(int seconds) {
        // The 1000L literal forces long arithmetic; 1,700,000,000 * 1000 would overflow in int.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * 行政区划代码对应的省/市/区县名称（本地数据 city_data），找不到时为空串
     */
    public static String getCityName(String code) {
        if (code == null) {
            return "";
        }
        // The whole array is scanned on every call, and the first matching entry wins.
        for (String line : App.context.getResources().getStringArray(R.array.city_data)) {
            // Each entry is "code name"; the trailing space stops code "1101" from matching an
            // entry "110101 ...".
            if (line.startsWith(code + " ")) {
                return line.substring(code.length() + 1);
            }
        }
        return "";
    }

    /**
     * 需要实名认证（authenticationStatus 为 3）后才能进入的页面
     *
     * @param type 1：提现
     */
    public static void isAuthentication(int type, Activity activity, Class<?> cls, int requestCode) {
        UserLoginBean user = UserManager.getInstance().getUser();
        // A null user (not logged in) takes the toast branch like any other status.
        if (user != null && user.getAuthenticationStatus() == 3) {
            activity.startActivityForResult(new Intent(activity, cls), requestCode);
        } else {
            Toast.makeText(activity, type == 1 ? "请先完成实名认证再提现" : "请先完成实名认证", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double formatDouble(double d) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds to 2.68; new
        // BigDecimal(2.675) would see 2.67499... and give 2.67.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 32 位随机字母数字串（消息 token）
     */
    public static String getRandomString() {
        // Each of the 32 characters is an independent uniform pick from CHARS.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform has no such dimen, getIdentifier returns 0 and this returns 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 设置页面背景透明度（弹窗时变暗，1f 恢复）
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Values below 1 dim the whole activity window; callers restore it by passing 1f, for
        // example when a popup is dismissed.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 相机能否打开（权限被拒时打开会失败）
     */
    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Some devices open the camera even without permission, and only reading the
            // parameters then fails, so both calls are inside the try.
            camera.getParameters();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The finally block runs after the return in the try, so a camera that opened is
            // always released and not held by this check.
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * 新消息提醒：按设置（VOICE、SHAKE，默认开）响铃、震动
     */
    public static void messageToTemind() {
        // A setting that was never saved counts as enabled, so fresh installs both ring and
        // vibrate.
        if (SharedPreferencesUtils.getBoolean(App.context, Constant.VOICE, true)) {
            getVoice();
        }
        if (SharedPreferencesUtils.getBoolean(App.context, Constant.SHAKE, true)) {
            getShake();
        }
    }

    /**
     * 播放系统通知提示音
     */
    public static void getVoice() {
        try {
            // getRingtone may return null when no ringtone can be resolved for the default
            // notification Uri; other failures are caught and logged.
            Ringtone ringtone = RingtoneManager.getRingtone(App.context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            LogUtil.e("提示音播放失败：" + e);
        }
    }

    /**
     * 震动一下
     */
    public static void getShake() {
        Vibrator vibrator = (Vibrator) App.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates once for 300 milliseconds.
            vibrator.vibrate(300);
        }
    }
}
