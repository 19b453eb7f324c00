package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * Stand-in for the app's backend: one small in-memory HTTP server for every host that
 * calrolix/base/constant/HttpUrls, ApiManager(Service) and the direct OkHttp calls name. The host names reach
 * 127.0.0.1 through stubs/server/hosts (-Djdk.net.hosts.file=...). start() binds 127.0.0.1 on 8080 (api),
 * 7070 (dev), 59299 (orders), 80 (hb, bao, im, bs, static, files: told apart by the Host header) and 443 (https,
 * for im.upload-host.example: its key and certificate are stubs/server/upload-host.p12, password "stand-in", which
 * surefire's argLine also makes the JVM's trust store); if another JVM holds the ports it waits for them. Unknown
 * paths answer HTTP 404 and are logged to stderr.
 * Each port is a front (front()) that hands every connection on to the JDK's server behind it, with the request
 * line's leading slashes made one: newer JDK 17 updates answer 400 to a path that begins with "//", which some of
 * the app's URLs have.
 *
 * API for the part files (XEndpoints.register(BackendServer server)):
 *   server.on(host, path, r -> ...)  host = first label of the host name ("api", "hb", "bao", "im", "dev",
 *       "bs", "orders", "files", "static") or "*" for any; path as in the app's URL ("users/login"); leading
 *       slashes, double slashes and trailing blanks don't matter.
 *   The handler gets a Request and returns what is sent as JSON: ok(data) / ok() / fail(code, message) build
 *   the app's envelope {"code":1000,"message":..,"data":..} (BaseEntity); anything else is sent as is
 *   (a String as raw text). Throwing new Fail(code, message) anywhere answers fail(code, message).
 *   Request: param(name) (query, form, multipart field or top-level JSON field; else a header of that name),
 *       param(name, default), intParam(name, default), params(), require(names...) (answers MISSING_FIELD
 *       when one is blank), header(name), body(), json(), files() (multipart files), token(), user() (the row
 *       in "users" whose "token" the request carries, or null), requireUser() (else answers NOT_LOGGED_IN).
 *   store: in-memory tables of rows (Map<String,Object>): add(table,row) (gives an "id"), all, where(table,
 *       field, value) / where(table, predicate), one, byId, update(row, changes), remove, nextId, clear.
 *       Handlers run one at a time under the store's lock, so they may change rows in place.
 *   row("k", v, ...) builds a row. Codes: OK 1000, NOT_LOGGED_IN 1004, UNKNOWN_USER 1006, USER_EXISTS 1008
 *       are the app's own; MISSING_FIELD 1001 and WRONG_PASSWORD 1002 are codes the app gives no meaning.
 *   Users: StartEndpoints.addUser(phone, password) (logged in: has a "token"), userView(row), lastSmsCode(phone),
 *       setVersion(...).
 *   server.onHost(host, ex -> ...) gives every request to that host, whatever its path, to a handler that answers
 *       the HttpExchange itself (status, headers, bytes), for a service that does not speak the app's envelope.
 */
public final class BackendServer {
    public static final int OK = 1000, MISSING_FIELD = 1001, WRONG_PASSWORD = 1002, NOT_LOGGED_IN = 1004,
            UNKNOWN_USER = 1006, USER_EXISTS = 1008;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final Store store = new Store();

    private static final int[] PORTS = {80, 8080, 7070, 59299, 443};
    static final String HTTPS_KEYS = "stubs/server/upload-host.p12", HTTPS_PASSWORD = "stand-in";
    private static final List<HttpServer> servers = new ArrayList<>();
    private static final List<ServerSocket> fronts = new ArrayList<>();
    private static BackendServer instance;
    private final Map<String, Handler> routes = new TreeMap<>();
    private final Map<String, HostHandler> hosts = new TreeMap<>();

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** Answers every request to one host itself (see onHost). */
    public interface HostHandler {
        void serve(HttpExchange ex) throws IOException;
    }

    /** Thrown by a handler (or require/requireUser) to answer fail(code, message). */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer() {
    }

    public static synchronized void start() {
        if (instance != null) return;
        BackendServer server = new BackendServer();
        StartEndpoints.register(server);
        HomeEndpoints.register(server);
        PersonalEndpoints.register(server);
        OrderEndpoints.register(server);
        MessageEndpoints.register(server);
        RedPacketEndpoints.register(server);
        FindEndpoints.register(server);
        WalletEndpoints.register(server);
        ModulesEndpoints.register(server);
        ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        // Another JVM's stand-in (a test run beside this one) may hold the ports: wait for them, up to 10 minutes.
        SSLServerSocketFactory tls = https();
        long deadline = System.currentTimeMillis() + 600_000;
        boolean told = false;
        while (true) {
            try {
                for (int port : PORTS) {
                    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
                    http.createContext("/", ex -> server.serve(ex, port));
                    http.setExecutor(pool);
                    servers.add(http);
                    fronts.add(port == 443 ? tls.createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
                            : new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
                }
                break;
            } catch (IOException e) {
                closeAll();
                if (System.currentTimeMillis() > deadline) throw new IllegalStateException("backend stand-in cannot bind: " + e, e);
                if (!told) System.err.println("[backend stand-in] ports busy (" + e.getMessage() + "), waiting");
                told = true;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw new IllegalStateException(ie);
                }
            }
        }
        for (int i = 0; i < fronts.size(); i++) front(fronts.get(i), servers.get(i).getAddress().getPort(), pool);
        // The dispatcher threads take the daemon flag of the thread that starts them.
        Thread starter = new Thread(() -> servers.forEach(HttpServer::start));
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ChatSocketServer.listen(); // the chat socket (ws://appws.service.example:8898/)
        instance = server;
    }

    public static synchronized void stop() {
        closeAll();
        instance = null;
    }

    private static void closeAll() {
        servers.forEach(s -> s.stop(0));
        servers.clear();
        for (ServerSocket front : fronts) {
            try {
                front.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        fronts.clear();
    }

    /** TLS with the key and certificate of HTTPS_KEYS (the 443 front speaks it and hands on plain HTTP). */
    private static SSLServerSocketFactory https() {
        try (InputStream in = new java.io.FileInputStream(HTTPS_KEYS)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, HTTPS_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, HTTPS_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls.getServerSocketFactory();
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in cannot read " + HTTPS_KEYS + ": " + e, e);
        }
    }

    /** Takes the port's connections and hands each on to the server behind (port behind) through handOn. */
    private static void front(ServerSocket front, int behind, ExecutorService pool) {
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    pool.execute(() -> handOn(client, behind, pool));
                } catch (IOException closed) {
                    // stop() closed the front
                }
            }
        });
    }

    /**
     * Copies one request to the server behind, its target's leading slashes made one and "Connection: close" asked
     * (so that the next request comes on a new connection, through here again), and copies the answer back.
     */
    private static void handOn(Socket client, int behind, ExecutorService pool) {
        try (Socket in = client; Socket out = new Socket("127.0.0.1", behind)) {
            InputStream from = in.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; !head.toString("ISO-8859-1").endsWith("\r\n\r\n") && (b = from.read()) >= 0; ) head.write(b);
            String text = head.toString("ISO-8859-1").replaceFirst("^(\\S+ )/+", "$1/")
                    .replaceAll("(?im)^connection:.*\r\n", "").replaceFirst("\r\n", "\r\nConnection: close\r\n");
            OutputStream to = out.getOutputStream();
            to.write(text.getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                try {
                    copy(from, to);
                    out.shutdownOutput();
                } catch (IOException done) {
                    // the answer has been sent and both ends closed
                }
            });
            copy(out.getInputStream(), in.getOutputStream());
        } catch (IOException gone) {
            // the app closed the connection
        }
    }

    private static void copy(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = from.read(buf)) > 0; ) to.write(buf, 0, n);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1 ports 80, 8080, 7070, 59299, 443 (https); chat socket 8898");
        Thread.currentThread().join();
    }

    /** Registers a handler for a host ("api", "im", ... or "*") and a path. */
    public void on(String host, String path, Handler handler) {
        routes.put(host + " " + normalize(path), handler);
    }

    /** Registers a handler for every path of a host (first label of its name, as for on()). */
    public void onHost(String host, HostHandler handler) {
        hosts.put(host, handler);
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(OK, "success", data);
    }

    public static Map<String, Object> ok() {
        return ok(null);
    }

    public static Map<String, Object> fail(int code, String message) {
        return envelope(code, message, null);
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return row("code", code, "message", message, "data", data);
    }

    /** A row from key/value pairs: row("id", 1, "name", "x"). */
    public static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        return m;
    }

    static String normalize(String path) {
        String p = path.trim().replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String hostLabel(String hostHeader, int port) {
        String h = hostHeader == null ? "" : hostHeader.replaceAll(":\\d+$", "").toLowerCase();
        if (h.isEmpty() || h.equals("localhost") || h.matches("[0-9.]+")) {
            return port == 8080 ? "api" : port == 7070 ? "dev" : port == 59299 ? "orders" : "*";
        }
        int dot = h.indexOf('.');
        return dot < 0 ? h : h.substring(0, dot);
    }

    private void serve(HttpExchange ex, int port) throws IOException {
        HostHandler whole = hosts.get(hostLabel(ex.getRequestHeaders().getFirst("Host"), port));
        if (whole != null) {
            whole.serve(ex);
            return;
        }
        Object answer;
        int status = 200;
        try {
            Request r = new Request(ex, hostLabel(ex.getRequestHeaders().getFirst("Host"), port));
            Handler h = routes.get(r.host + " " + r.path);
            if (h == null) h = routes.get("* " + r.path);
            if (h == null) {
                System.err.println("[backend stand-in] no endpoint: " + r.method + " " + r.host + " /" + r.path);
                status = 404;
                answer = fail(404, "no such endpoint: /" + r.path);
            } else {
                synchronized (store) {
                    try {
                        answer = h.handle(r);
                    } catch (Fail f) {
                        answer = fail(f.code, f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        boolean page = answer instanceof String && ((String) answer).startsWith("<!DOCTYPE");
        ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: its parameters from the query, a form, multipart fields or a JSON object body. */
    public static final class Request {
        public final String host, path, method;
        private final HttpExchange ex;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new LinkedHashMap<>();
        private final String body;

        Request(HttpExchange ex, String host) throws IOException {
            this.ex = ex;
            this.host = host;
            this.method = ex.getRequestMethod();
            this.path = normalize(ex.getRequestURI().getPath());
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(raw, type);
                body = "";
            } else {
                body = new String(raw, StandardCharsets.UTF_8);
                String t = body.trim();
                if (t.startsWith("{")) {
                    try {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(t).getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    } catch (RuntimeException notJson) {
                        // not a JSON object: body() still has it
                    }
                } else if (!t.isEmpty()) {
                    parseForm(t);
                }
            }
        }

        /** The parameter, or else a request header of that name (the app signs some requests' fields into headers). */
        public String param(String name) {
            String v = params.get(name);
            return v != null ? v : header(name);
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Map<String, String> params() {
            return params;
        }

        /** Answers MISSING_FIELD (through Fail) when one of the names is missing or blank. */
        public void require(String... names) {
            for (String n : names) {
                String v = param(n);
                if (v == null || v.trim().isEmpty()) throw new Fail(MISSING_FIELD, n + " 不能为空");
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String body() {
            return body;
        }

        /** The body as JSON (JsonNull when it is none). */
        public JsonElement json() {
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return com.google.gson.JsonNull.INSTANCE;
            }
        }

        public Map<String, byte[]> files() {
            return files;
        }

        /** The token the request carries: parameter or header "token" (also "Authorization: Bearer x"). */
        public String token() {
            String t = param("token");
            if (t == null && header("Authorization") != null) t = header("Authorization").replaceFirst("(?i)^bearer\\s+", "");
            return t == null || t.isEmpty() ? null : t;
        }

        /** The logged-in user's row (table "users"), found by the request's token; null without one. */
        public Map<String, Object> user() {
            String t = token();
            return t == null ? null : store.one("users", "token", t);
        }

        public Map<String, Object> requireUser() {
            Map<String, Object> u = user();
            if (u == null) throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            return u;
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                    params.put(k, v);
                }
            }
        }

        private void parseMultipart(byte[] raw, String type) {
            int b = type.toLowerCase().indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (name == null) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                // A field sent several times (several pictures) keeps each file: later ones as name[i].
                if (file != null) files.put(files.containsKey(name) ? name + "[" + files.size() + "]" : name, bytes);
                else params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** In-memory tables of rows. Ids are numbers given out in order. Thread-safe (one lock: this). */
    public static final class Store {
        private final Map<String, List<Map<String, Object>>> tables = new TreeMap<>();
        private long lastId;

        public synchronized long nextId() {
            return ++lastId;
        }

        /** Stores a copy of the row, with an "id" if it has none; returns the stored row. */
        public synchronized Map<String, Object> add(String table, Map<String, ?> row) {
            Map<String, Object> r = new LinkedHashMap<>(row);
            r.putIfAbsent("id", nextId());
            list(table).add(r);
            return r;
        }

        /** The table's rows (a copy of the list; the rows themselves are the stored ones). */
        public synchronized List<Map<String, Object>> all(String table) {
            return new ArrayList<>(list(table));
        }

        public synchronized List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : list(table)) if (test.test(r)) out.add(r);
            return out;
        }

        /** Rows whose field equals the value (compared as text, so 5 and "5" match). */
        public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
            return where(table, r -> same(r.get(field), value));
        }

        public synchronized Map<String, Object> one(String table, String field, Object value) {
            List<Map<String, Object>> found = where(table, field, value);
            return found.isEmpty() ? null : found.get(0);
        }

        public synchronized Map<String, Object> byId(String table, Object id) {
            return one(table, "id", id);
        }

        /** Puts the changes into the stored row and returns it. */
        public synchronized Map<String, Object> update(Map<String, Object> row, Map<String, ?> changes) {
            row.putAll(changes);
            return row;
        }

        public synchronized boolean remove(String table, Predicate<Map<String, Object>> test) {
            return list(table).removeIf(test);
        }

        public synchronized void clear() {
            tables.clear();
        }

        public static boolean same(Object a, Object b) {
            if (a == null || b == null) return a == b;
            String sa = String.valueOf(a), sb = String.valueOf(b);
            if (sa.endsWith(".0")) sa = sa.substring(0, sa.length() - 2);
            if (sb.endsWith(".0")) sb = sb.substring(0, sb.length() - 2);
            return Objects.equals(sa, sb);
        }

        private List<Map<String, Object>> list(String table) {
            return tables.computeIfAbsent(table, k -> new ArrayList<>());
        }
    }
}
