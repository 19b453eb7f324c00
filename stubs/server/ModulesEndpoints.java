package server;

import static server.BackendServer.row;
import static server.BackendServer.store;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Backend stand-in: the endpoints of the modules part's jobs (see BackendServer's top comment).
 * The object storage that UploadFileByUcloud's UFile client (cn.ucloud.ufile) talks to: it puts objects to
 * http://99lu-picture.cn-bj.ufileos.com/<key> and gets them back from there or from the address the chat's video
 * messages carry (http://media.example/<key>). Objects are kept in the table "ufile_objects" (bucket, key, type,
 * etag, data). Answers as the storage service does: PUT 200 with the object's ETag (its MD5; a Content-MD5 that
 * does not match is refused), GET 200 with the bytes, Content-Type and ETag; errors as {"RetCode":..,"ErrMsg":..}.
 * The backend's own upload endpoints (car, post and authentication pictures) keep what they receive here too,
 * through keep(), and answer the address it gives (http://media.example/<key>). So does upload/uploadFileUcloud, where
 * UpFilesUtil.uploadImage posts one picture (part "file") on every host the app names for it (im.upload-host.example
 * over https, files.upload-host.example, files.example, im.service.example), answering returnYGTCode's
 * {"success":..,"fileUrl":..}.
 */
final class ModulesEndpoints {
    static final String BUCKET = "99lu-picture";

    static void register(BackendServer server) {
        server.onHost(BUCKET, ex -> storage(ex, BUCKET));
        server.onHost("media", ex -> storage(ex, BUCKET));
        server.on("*", "upload/uploadFileUcloud", r -> {
            byte[] picture = r.files().get("file");
            return picture == null ? row("success", false, "fileUrl", null)
                    : row("success", true, "fileUrl", keep("upload/" + store.nextId() + ".png", picture));
        });
    }

    /** Keeps uploaded bytes as an object of the bucket under the key; answers the full address they are served at. */
    static String keep(String key, byte[] data) {
        Map<String, Object> stored = row("path", BUCKET + "/" + key, "bucket", BUCKET, "key", key,
                "type", String.valueOf(URLConnection.guessContentTypeFromName(key)), "etag", md5(data), "data", data);
        store.add("ufile_objects", stored);
        return "http://media.example/" + key;
    }

    private static void storage(HttpExchange ex, String bucket) throws IOException {
        String key = URLDecoder.decode(BackendServer.normalize(ex.getRequestURI().getRawPath()), "UTF-8");
        byte[] body = readAll(ex.getRequestBody());
        synchronized (store) {
            Map<String, Object> object = store.one("ufile_objects", "path", bucket + "/" + key);
            switch (ex.getRequestMethod()) {
                case "PUT": {
                    String etag = md5(body);
                    String sent = ex.getRequestHeaders().getFirst("Content-MD5");
                    if (key.isEmpty()) {
                        error(ex, 400, -1, "missing object key");
                        return;
                    }
                    if (sent != null && !sent.equalsIgnoreCase(etag)) {
                        error(ex, 400, -2, "Content-MD5 does not match the data");
                        return;
                    }
                    Map<String, Object> stored = row("path", bucket + "/" + key, "bucket", bucket, "key", key,
                            "type", String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), "etag", etag, "data", body);
                    if (object == null) store.add("ufile_objects", stored);
                    else store.update(object, stored);
                    ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
                    send(ex, 200, new byte[0]);
                    return;
                }
                case "GET":
                case "HEAD": {
                    if (object == null) {
                        error(ex, 404, -3, "file not exist");
                        return;
                    }
                    byte[] data = (byte[]) object.get("data");
                    ex.getResponseHeaders().set("Content-Type", (String) object.get("type"));
                    ex.getResponseHeaders().set("ETag", "\"" + object.get("etag") + "\"");
                    send(ex, 200, "HEAD".equals(ex.getRequestMethod()) ? null : data);
                    return;
                }
                default:
                    error(ex, 405, -4, "method not allowed");
            }
        }
    }

    private static void error(HttpExchange ex, int status, int retCode, String message) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, BackendServer.GSON.toJson(row("RetCode", retCode, "ErrMsg", message)).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the bytes; null sends the headers only (HEAD). */
    private static void send(HttpExchange ex, int status, byte[] data) throws IOException {
        ex.sendResponseHeaders(status, data == null || data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (data != null) os.write(data);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
