/*
 * Drives WeChat binding along the path a user takes: log in, open the mine tab, open settings,
 * then open account binding, with each screen built from the intent the screen before it started.
 * The row must read unbound first, and tapping it only raises the not-installed toast. A WeChat
 * user-info object is then posted on the default EventBus and the row must turn bound. A second
 * screen built from the same intent must also read bound, so the binding outlives the first screen
 * instance.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.shows;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.wxapi.bean.WXUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account binding from the mine tab's settings: the WeChat row shows 已绑定 once WeChat's authorization binds it. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindActivityTest {

    @Test
    public void weChatRowShowsBoundOnceBound() {
        // The openid posted later is built from this user's id, so the binding is tied to the
        // logged-in account.
        Map<String, Object> me = loginAs(newUser("卫二", "寅卯物流"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.setting));
        System_StupActivity settings = Robolectric.buildActivity(System_StupActivity.class, next(main)).setup().get();
        click(settings.findViewById(R.id.Accountbind));
        Intent toBind = next(settings);
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class, toBind).setup().get();
        // The status arrives asynchronously, so it is polled. It must read unbound before the
        // event for the later change to mean anything.
        assertTrue(waitFor(() -> shows(bind, "未绑定")));
        HomeTests.tap(bind.getWindow().getDecorView(), "微信");
        // Under Robolectric no WeChat client is installed, so tapping the row only shows a toast.
        // The binding therefore has to be driven by the event posted below.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // what WeChat's authorization hands the app once the user allows it
        EventBus.getDefault().post(new Gson().fromJson("{\"openid\":\"wx-" + me.get("id") + "\",\"nickname\":\"卫二\"}", WXUserInfo.class));
        assertTrue(waitFor(() -> shows(bind, "已绑定")));
        // Reusing toBind builds a fresh screen. If it also shows bound, the state was kept beyond
        // the first instance.
        AccountBindActivity again = Robolectric.buildActivity(AccountBindActivity.class, toBind).setup().get();
        assertTrue(waitFor(() -> shows(again, "已绑定")));
    }
}
