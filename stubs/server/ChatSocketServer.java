package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the app's chat socket server (WebSocketWorker.URL, ws://appws.service.example:8898/): a WebSocket
 * server on 127.0.0.1:8898, started by BackendServer.start(). The client's bind frame (FirstMessage:
 * {"user_id", "token"}) binds the connection to that user when the token is the user's login token in "users",
 * and is answered {"action":"ws/auth/bind_token"}; a wrong token gets no answer (the client sends it again every
 * 3 s). client_ping and the client's receipts need no answer. notify(userId, json) pushes a frame to the
 * user's bound connection, if there is one (MessageEndpoints: a stored friend request notifies its target).
 */
public final class ChatSocketServer extends WebSocketServer {
    static final int PORT = 8898;
    private static ChatSocketServer instance;
    private static final Map<String, WebSocket> bound = new ConcurrentHashMap<>();
    private final CountDownLatch ready = new CountDownLatch(1);
    private volatile Exception failed;

    private ChatSocketServer() {
        super(new InetSocketAddress("127.0.0.1", PORT));
        setReuseAddr(true);
        setDaemon(true);
    }

    /** Starts the server once; waits (up to 10 minutes) while another JVM's stand-in holds the port. */
    static synchronized void listen() {
        if (instance != null) return;
        long deadline = System.currentTimeMillis() + 600_000;
        try {
            while (true) {
                ChatSocketServer server = new ChatSocketServer();
                server.start();
                server.ready.await();
                if (server.failed == null) {
                    instance = server;
                    return;
                }
                if (System.currentTimeMillis() > deadline) throw new IllegalStateException("chat stand-in cannot bind: " + server.failed);
                Thread.sleep(500);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the frame to the user's bound connection; false when the user has none open. */
    public static boolean notify(Object userId, String json) {
        WebSocket conn = bound.get(key(userId));
        if (conn == null || !conn.isOpen()) return false;
        conn.send(json);
        return true;
    }

    private static String key(Object id) {
        String s = String.valueOf(id);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Object user = conn.getAttachment();
        if (user != null) bound.remove(user, conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            JsonElement e = JsonParser.parseString(message);
            if (!e.isJsonObject()) return;
            frame = e.getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        if (frame.has("action") || !frame.has("user_id") || !frame.has("token")) return; // ping, receipts
        String userId = key(frame.get("user_id").getAsString());
        Map<String, Object> user = BackendServer.store.byId("users", userId);
        if (user == null || !BackendServer.Store.same(user.get("token"), frame.get("token").getAsString())) return;
        conn.setAttachment(userId);
        bound.put(userId, conn);
        conn.send(BackendServer.GSON.toJson(BackendServer.row("action", "ws/auth/bind_token")));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { // the server socket: bind failed
            failed = ex;
            ready.countDown();
        }
    }

    @Override
    public void onStart() {
        ready.countDown();
    }
}
