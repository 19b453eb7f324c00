package net.calrolix.playticketbar.calrolix.message.chat.service;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity;
import net.calrolix.playticketbar.calrolix.message.chat.client.WebSocketWorker;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The started chat service connects the chat socket and binds it to the user; a pushed new-friend
 * notice becomes a notification whose tap (NotifyClickReceiver) opens the new friends; stopping it closes all.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceJobTest {

    @Test
    public void startedServiceConnectsAndItsNotificationOpensNewFriends() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        List<WebSocket> clients = new CopyOnWriteArrayList<>();
        WebSocketServer chat = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) { clients.add(conn); }
            public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            public void onMessage(WebSocket conn, String message) { received.add(message); }
            public void onError(WebSocket conn, Exception ex) { }
            public void onStart() { }
        };
        chat.start();
        assertTrue(waitFor(() -> chat.getPort() > 0)); // -1 while the socket is not bound yet
        String url = WebSocketWorker.URL;
        WebSocketWorker.URL = "ws://127.0.0.1:" + chat.getPort() + "/"; // the chat server's stand-in, this test's own
        Map<String, Object> me = chatLogin("王八", "庚物流");
        WebSocketWorker.smhList.clear(); // no contacts page is open to take the notice

        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        assertTrue(waitFor(() -> received.stream().anyMatch(m -> m.contains("\"user_id\":\"" + me.get("id") + "\""))));

        clients.get(0).send("{\"action\":\"ws/auth/bind_token\"}");
        clients.get(0).send("{\"action\":\"ws/system/notify\",\"type\":\"new_friend\",\"payload\":\"冯九请求添加你为好友\"}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(manager).getNotification(1000) != null));
        Notification notice = shadowOf(manager).getNotification(1000);
        assertEquals("系统消息：有新朋友申请，请及时查看", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notice.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewFriendActivity.class.getName(), opened.getComponent().getClassName());

        UserManager.getInstance().logout();
        service.destroy();
        assertNull(App.mTimer);
        assertNull(App.mWebSocketWorker);
        chat.stop(1000);
        WebSocketWorker.URL = url;
    }
}
