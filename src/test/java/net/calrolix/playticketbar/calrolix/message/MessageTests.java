package net.calrolix.playticketbar.calrolix.message;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.util.Map;

import io.rong.imkit.RongIM;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.contact.view.ShareWqbActivivty;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.ui.fragment.ConversationFragmentEx;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** What the message part's tests share: a user logged in the way the login screen leaves the app, and the chat screens. */
public final class MessageTests {
    private MessageTests() {
    }

    /** A new user of the stand-in, logged in: saved, local database open, IM started and connected. */
    public static Map<String, Object> chatLogin(String name, String company) {
        BackendServer.start();
        return switchTo(PersonalTests.newUser(name, company));
    }

    /** Logs the previous user out and the app in as this one (the IM token is the user id, as the IM stand-in reads it). */
    public static Map<String, Object> switchTo(Map<String, Object> user) {
        UserManager.getInstance().logout();
        HomeTests.loginAs(user);
        UserSqlIte.getInstance().init(RuntimeEnvironment.getApplication());
        App.initView();
        RongIM.connect(String.valueOf(user.get("id")), null);
        ShadowLooper.idleMainLooper();
        return user;
    }

    /** The link that opens the private chat with this user, without a title (as a notice or a shared link gives it). */
    public static Intent privateChat(Map<String, Object> user) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://net.calrolix.playticketbar/conversation/private?targetId=" + user.get("id")));
    }

    /** The conversation screen the intent opens, once its chat bar is up. */
    public static ConversationActivityNew open(Intent chat) {
        ConversationActivityNew screen = Robolectric.buildActivity(ConversationActivityNew.class, chat).setup().get();
        assertTrue(waitFor(() -> screen.getFragment().getEditText() != null));
        return screen;
    }

    /** Types the text and taps "发送". */
    public static void send(ConversationFragmentEx chat, String text) {
        chat.getEditText().getInputEditText().setText(text);
        ViewGroup bar = chat.getEditText();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button && "发送".equals(((Button) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    public static ListView messages(ConversationFragmentEx chat) {
        return (ListView) ((ViewGroup) chat.getView()).getChildAt(0);
    }

    /** An article page shared as its script asks the app to ("share"), then "99路好友" on the share panel: the share screen it opens. */
    public static ShareWqbActivivty shareArticle(String page, String picture, String title) throws ReflectiveOperationException {
        MainWebViewActivity web = Robolectric.buildActivity(MainWebViewActivity.class, new Intent().putExtra("WqbUrl", page)).setup().get();
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_main_webview)).getJavascriptInterface("Android");
        Method call = bridge.getClass().getMethod("wapShare", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "{\"action\":\"share\",\"title\":\"" + title + "\",\"content\":\"\",\"thumb\":\"" + picture + "\",\"url\":\"" + page + "\"}");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && HomeTests.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "99路好友") != null));
        HomeTests.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "99路好友");
        return Robolectric.buildActivity(ShareWqbActivivty.class, shadowOf(web).getNextStartedActivity()).setup().get();
    }

    /** Taps the messages tab of the main screen; its conversation list. */
    public static ListView messagesTab(MainActivity main) {
        main.findViewById(R.id.tab_messages).performClick();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        return (ListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
    }
}
