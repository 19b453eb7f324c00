package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.BackendServer.*;

/**
 * Backend stand-in: the endpoints of the start path (SMS code, sign-up, login, token checks, version check,
 * advert, industry menus, profile, password reset, logout). Users live in table "users" (the fields that
 * UserLoginBean reads; "token" is the login token, "password" is never sent back), SMS codes in "smsCodes",
 * the version checks the app makes (uid, version) in "versionChecks".
 * Seeded, as the app has no way to create them: the industry menus, one version record and one advert.
 * The host static.service.example serves the APK that the version record announces (apk/app.apk): the app's
 * package as this build makes it (aapt's target/resources.ap_, read from the working directory); and the pictures
 * that the seeded adverts (this launcher advert, the wallet's in WalletEndpoints) name: plain placeholders kept in
 * stubs/server/static.
 */
public final class StartEndpoints {
    /** A wrong or missing SMS code: a code the app gives no other meaning. */
    public static final int WRONG_CODE = 1003;
    private static final Random random = new Random();

    static void register(BackendServer server) {
        seed();
        server.on("api", "users/pollCode", r -> {
            r.require("phone");
            String phone = r.param("phone"), type = r.param("type", "1");
            boolean known = store.one("users", "mobile", phone) != null;
            // 1: register, 3: change phone — the number must be new; 7: a bank's reserved phone, any number;
            // otherwise it must be registered
            boolean newNumber = type.equals("1") || type.equals("3");
            if (newNumber && known) throw new Fail(USER_EXISTS, "该手机号已注册");
            if (!newNumber && !known && !type.equals("7")) throw new Fail(UNKNOWN_USER, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            store.remove("smsCodes", c -> Store.same(c.get("phone"), phone));
            store.add("smsCodes", row("phone", phone, "type", type, "code", code));
            System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
            return ok("验证码已发送");
        });
        server.on("api", "users/register", r -> {
            r.require("phone", "code", "password");
            String phone = r.param("phone");
            if (store.one("users", "mobile", phone) != null) throw new Fail(USER_EXISTS, "该手机号已注册");
            checkCode(phone, r.param("code"));
            Map<String, Object> user = addUser(phone, r.param("password"));
            user.put("inviteCode", r.param("inviteCode", ""));
            return ok(userView(user));
        });
        server.on("api", "users/login", r -> {
            r.require("username", "password");
            Map<String, Object> user = store.one("users", "mobile", r.param("username"));
            if (user == null) throw new Fail(UNKNOWN_USER, "该账号不存在");
            if (!Store.same(user.get("password"), r.param("password"))) throw new Fail(WRONG_PASSWORD, "密码错误");
            user.put("token", UUID.randomUUID().toString());
            return ok(userView(user));
        });
        server.on("api", "users/getRongToken", r -> {
            Map<String, Object> user = r.user();
            if (user == null) user = store.one("users", "mobile", r.param("username"));
            if (user == null || r.user() == null && !Store.same(user.get("password"), r.param("password"))) {
                throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            user.putIfAbsent("rongToken", user.get("id") + ":rong"); // the IM SDK reads userId[:secret]
            return ok(row("token", user.get("rongToken"), "userId", user.get("id")));
        });
        server.on("im", "api/checkToken", r -> {
            r.require("token");
            if (r.user() == null) throw new Fail(NOT_LOGGED_IN, "登录状态已失效");
            return ok("ok");
        });
        server.on("api", "users/updatePwd", r -> {
            r.require("username", "code", "pwd");
            Map<String, Object> user = store.one("users", "mobile", r.param("username"));
            if (user == null) throw new Fail(UNKNOWN_USER, "该手机号未注册");
            checkCode(r.param("username"), r.param("code"));
            user.put("password", r.param("pwd"));
            return ok("密码修改成功");
        });
        server.on("api", "users/versionCheck", r -> {
            r.require("version");
            store.add("versionChecks", row("uid", r.param("uid", ""), "version", r.param("version")));
            Map<String, Object> v = store.all("versions").get(0);
            Map<String, Object> out = row("version", v.get("version"), "forceUpdate", v.get("forceUpdate"),
                    "feature", v.get("feature"), "url", v.get("url"));
            out.put("compareResult", Integer.signum(compareVersions(String.valueOf(v.get("version")), r.param("version"))));
            return ok(out);
        });
        server.on("api", "system/queryhomeAdvertise", r -> {
            List<Map<String, Object>> adverts = store.all("adverts");
            return ok(adverts.isEmpty() ? null : adverts.get(adverts.size() - 1));
        });
        server.on("api", "industry/menus", r -> {
            List<Map<String, Object>> menus = new ArrayList<>();
            for (Map<String, Object> parent : store.where("industries", "pid", 0)) {
                Map<String, Object> m = row("id", parent.get("id"), "name", parent.get("name"));
                m.put("child", store.where("industries", "pid", parent.get("id")));
                menus.add(m);
            }
            return ok(menus);
        });
        server.on("api", "users/edit", r -> {
            Map<String, Object> user = r.requireUser();
            r.require("name", "industryId");
            for (String k : new String[]{"industryId", "provinceCode", "cityCode", "areaCode", "company", "job", "carNumber"}) {
                if (r.param(k) != null) user.put(k, r.param(k));
            }
            user.put("name", r.param("name"));
            user.put("truename", r.param("name"));
            Map<String, Object> industry = store.byId("industries", r.param("industryId"));
            if (industry != null) user.put("industryName", industry.get("name"));
            user.put("registerStatus", 2);
            return ok(userView(user));
        });
        server.onHost("static", StartEndpoints::staticFile);
        server.on("api", "users/userDetail", r -> ok(userView(r.requireUser())));
        server.on("api", "users/exit", r -> {
            r.requireUser().remove("token");
            return ok("退出成功");
        });
    }

    /** GET apk/app.apk answers the build's app package, a path kept in stubs/server/static that file; else 404. */
    private static void staticFile(HttpExchange ex) throws IOException {
        String path = BackendServer.normalize(ex.getRequestURI().getPath());
        File apk = new File("target/resources.ap_");
        File kept = new File("stubs/server/static", path);
        boolean found = path.equals("apk/app.apk") && apk.isFile();
        boolean picture = path.endsWith(".png") && kept.isFile();
        if (!found && !picture) System.err.println("[backend stand-in] no file: " + ex.getRequestMethod() + " static /" + path);
        byte[] out = picture ? Files.readAllBytes(kept.toPath()) : found ? Files.readAllBytes(apk.toPath())
                : GSON.toJson(fail(404, "no such file: /" + path)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", picture ? "image/png"
                : found ? "application/vnd.android.package-archive" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(found || picture ? 200 : 404, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Stores a new user (registerStatus 1: profile not completed yet) with a fresh login token. */
    public static Map<String, Object> addUser(String phone, String password) {
        synchronized (store) {
            long id = store.nextId();
            return store.add("users", row("id", id, "userId", id, "mobile", phone, "username", phone,
                    "password", password, "token", UUID.randomUUID().toString(), "registerStatus", 1,
                    "truename", "", "name", "", "heading", "", "company", "", "secretPasswordStatus", 0,
                    "idCardStatus", 0, "authenticationStatus", 0, "bindingStatus", 0, "wqMoneyCharge", 0));
        }
    }

    /** The user as UserLoginBean reads it: the stored row without the password. */
    public static Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> out = row();
        out.putAll(user);
        out.remove("password");
        return out;
    }

    /** The last SMS code sent to the phone (null if none is pending). */
    public static String lastSmsCode(String phone) {
        Map<String, Object> c = store.one("smsCodes", "phone", phone);
        return c == null ? null : String.valueOf(c.get("code"));
    }

    /** Sets the server's current app version, which users/versionCheck compares with the app's. */
    public static void setVersion(String version, int forceUpdate, String feature, String url) {
        synchronized (store) {
            store.update(store.all("versions").get(0),
                    row("version", version, "forceUpdate", forceUpdate, "feature", feature, "url", url));
        }
    }

    private static void checkCode(String phone, String code) {
        Map<String, Object> sent = store.one("smsCodes", "phone", phone);
        if (sent == null || !Store.same(sent.get("code"), code)) throw new Fail(WRONG_CODE, "验证码错误");
        store.remove("smsCodes", c -> c == sent);
    }

    /** Compares dotted versions part by part as numbers ("3.0.10" > "3.0.9"); what is no number counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Seed data the app cannot create itself: industry menus, the current version, one advert. */
    private static void seed() {
        synchronized (store) {
            if (!store.all("versions").isEmpty()) return;
            String[][] industries = {{"物流运输", "整车运输", "零担物流", "集装箱运输"},
                    {"仓储配送", "仓储服务", "城市配送"}, {"货代报关", "海运货代", "报关报检"}};
            for (String[] group : industries) {
                Map<String, Object> parent = store.add("industries", row("name", group[0], "pid", 0));
                for (int i = 1; i < group.length; i++) {
                    store.add("industries", row("name", group[i], "pid", parent.get("id"), "child", new ArrayList<>()));
                }
            }
            // The app's own versionName (AndroidManifest.xml), so no update is offered until a test sets another.
            store.add("versions", row("version", "3.0.66", "forceUpdate", 0, "feature", "修复已知问题",
                    "url", "http://static.service.example/apk/app.apk"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
            store.add("adverts", row("position", 1, "advertisePic", "http://static.service.example/advert/1.png",
                    "startDate", f.format(new Date(now - day)), "endDate", f.format(new Date(now + 30 * day))));
        }
    }
}
