/*
 * Keeps two static stacks of live pages: ordinary pages registered with addActivity, and
 * login-flow pages registered with addActivityLogin. finishActivity drops a page from both stacks.
 * finishAllActivity closes every page in either stack. exitLogin closes only the login pages.
 * startLoninHome reacts to the token-invalid code by logging the user out, closing all pages and
 * starting the login home page as a fresh task. The singleton instance holds no state of its own;
 * the stacks are static and live as long as the process.
 */
package net.calrolix.playticketbar.calrolix.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.calrolix.playticketbar.calrolix.base.constant.Constant;

/**
 * 页面栈管理：BaseActivity 建立/销毁时入栈/出栈；登录流程的页面另记一栈（addActivityLogin），
 * 登录完成或退出时由 exitLogin 一起关闭。
 */
public class AppManager {

    /**
     * Fully qualified class name of the login home page, started by name through
     * Intent.setClassName rather than by a class reference.
     */
    private static final String LOGIN_HOME = "net.calrolix.playticketbar.calrolix.login.view.impl.LoginHomeActivity";

    /**
     * The stacks hold strong references, so each page must be removed on destroy or it stays
     * reachable.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static Stack<Activity> loginStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除并结束该页面
     */
    public void finishActivity(Activity activity) {
        // A null page is ignored. The page is removed from both stacks because a caller cannot
        // tell which one it was added to.
        if (activity != null) {
            activityStack.remove(activity);
            loginStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 最后打开的页面
     */
    private static Activity currentActivity() {
        // The top of the ordinary stack wins; the login stack is only consulted when no ordinary
        // page is registered.
        if (!activityStack.isEmpty()) {
            return activityStack.lastElement();
        }
        return loginStack.isEmpty() ? null : loginStack.lastElement();
    }

    public static void finishAllActivity() {
        // Copies both stacks into one list so a single loop finishes every page, then empties both
        // stacks.
        List<Activity> all = new ArrayList<>(activityStack);
        all.addAll(loginStack);
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        loginStack.clear();
    }

    /**
     * 登录流程的页面（欢迎页、引导、登录、注册…）
     */
    public static void addActivityLogin(Activity activity) {
        loginStack.add(activity);
    }

    /**
     * 结束登录流程中的所有页面
     */
    public static void exitLogin() {
        // Only the login stack is walked and cleared; pages in activityStack stay open.
        for (Activity activity : loginStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        loginStack.clear();
    }

    /**
     * 结束所有页面（退出登录、注销后回到登录页之前调用）
     */
    public static void finishAllActivityAndExit(Context context) {
        finishAllActivity();
    }

    /**
     * 令牌失效(1004)：清除登录信息，关闭所有页面，回到登录首页
     */
    public static void startLoninHome(int code) {
        // Any other code returns at once with no effect.
        if (code != Constant.INVOIDTOKEN) {
            return;
        }
        UserManager.getInstance().logout();
        // A live page is needed to obtain a Context. With both stacks empty the logout has still
        // happened, but no toast or navigation follows.
        Activity current = currentActivity();
        if (current == null) {
            return;
        }
        // The application context is used because the page it came from is finished just below.
        Context context = current.getApplicationContext();
        Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        finishAllActivity();
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_HOME);
        // NEW_TASK is needed to start from a non-activity context, and CLEAR_TASK removes the old
        // task so the login home becomes its only page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
