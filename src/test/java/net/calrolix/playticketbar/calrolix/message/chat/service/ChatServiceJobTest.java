package net.calrolix.playticketbar.calrolix.message.chat.service;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity;
import net.calrolix.playticketbar.calrolix.message.chat.client.WebSocketWorker;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen after login starts the chat service, which connects the chat socket (the backend stand-in's) and binds it to the user; another
 * user's friend request is pushed as a notice that becomes a notification whose tap opens the new friends;
 * logging out stops the service, which closes all.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceJobTest {

    @Test
    public void startedServiceBindsAndAFriendRequestsNotificationOpensNewFriends() throws Exception {
        Map<String, Object> me = chatLogin("王八", "庚物流");
        Map<String, Object> other = newUser("冯九", "辛物流");
        // The main screen after login starts the chat service.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(main.get()).getNextStartedService();
        assertEquals(ChatService.class.getName(), started.getComponent().getClassName());
        WebSocketWorker.smhList.clear(); // no contacts page is open to take the notice
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class, started).create().startCommand(0, 1);
        // The app's socket is bound to me once its worker logs the server's bind_token answer.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("2018.4.26").stream().anyMatch(l -> l.msg.contains(WebSocketWorker.ACTION_BIND_TKEN))));

        // The other user's request, sent as the app sends it (ContactModel.addFriends) with the other's token.
        Map<String, String> params = new HashMap<>();
        params.put("fid", String.valueOf(me.get("id")));
        params.put("resource", "1");
        Map<String, String> headers = Sign.headerMap(params);
        headers.put("token", String.valueOf(other.get("token")));
        ContactModel.getInstance().addFriends(headers, params, new ApiCallBack<String>() {
            public void onSucc(String data) { }
            public void onFail() { }
            public void onMessage(int code, String error) { }
        });
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(manager).getNotification(1000) != null));
        Notification notice = shadowOf(manager).getNotification(1000);
        assertEquals("系统消息：有新朋友申请，请及时查看", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notice.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewFriendActivity.class.getName(), opened.getComponent().getClassName());

        // Logging out closes the main screen, which stops the service.
        UserManager.getInstance().logout();
        main.destroy();
        assertEquals(ChatService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertNull(App.mTimer);
        assertNull(App.mWebSocketWorker);
    }
}
