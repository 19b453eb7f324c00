package com.velvilor.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;

import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet as a host app sets it up, on the backend stand-in. */
public final class WalletTestSupport {
    public static final String PWD = "135790";
    public static final String CERT_NO = "110105199003071239";
    private static int sPhones;

    /** An app user, logged in to the app: row of table "users" with its token. */
    public static Map<String, Object> appUser() {
        BackendServer.start();
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + sPhones++) % 100_000_000L);
        return BackendServer.store.add("users", BackendServer.row("mobile", mobile, "token", UUID.randomUUID().toString()));
    }

    /** initWallet with the app user as the host's logged-in user. */
    public static void initWallet(final Map<String, Object> user) {
        SPWalletApi.initWallet(RuntimeEnvironment.getApplication(), new SPBaseWalletParam(), new SPWalletInterface.SPIAppAuthCallback() {
            @Override
            public String getAppUserId() {
                return String.valueOf(user.get("id"));
            }

            @Override
            public String getAppUserToken() {
                return String.valueOf(user.get("token"));
            }

            @Override
            public void doAppLogin(@NonNull Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
                notify.loginFailed("not in test");
            }

            @Override
            public Object getAppExtraProperty(@NonNull String name) {
                return null;
            }
        });
    }

    /** A new app user whose wallet is logged in; returns the member's row. */
    public static Map<String, Object> member() {
        Map<String, Object> user = appUser();
        initWallet(user);
        final SPIUser[] done = new SPIUser[1];
        SPModuleServiceManager.getInstance().getAuthService().exchangeTokenIfNecessaryWithListener(new SPIAuthCallback() {
            @Override
            public void onAuthStart() {
            }

            @Override
            public void onAuthSucceed(SPIUser u) {
                done[0] = u;
            }

            @Override
            public void onAuthFail(SPError error) {
            }
        }, String.valueOf(user.get("token")), String.valueOf(user.get("id")));
        assertTrue(waitFor(() -> done[0] != null));
        return BackendServer.store.one("wallet_members", "memberId", done[0].getMemberId());
    }

    /** A member that is real-named, has the pay password PWD, a debit card and this balance. */
    public static Map<String, Object> richMember(String balance) {
        Map<String, Object> m = member();
        m.put("trueName", "张三");
        m.put("certNo", CERT_NO);
        m.put("payPwd", PWD);
        m.put("balance", balance);
        Map<String, Object> card = BackendServer.store.add("wallet_cards", BackendServer.row("memberId", m.get("memberId"),
                "cardNo", "6222020012345678", "bankCode", "ICBC", "bankName", "工商银行", "cardType", "DR", "mobile", "13900001111"));
        card.put("agreementNo", "A" + card.get("id"));
        return m;
    }

    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The activity the screen started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + ", got " + intent,
                intent != null && intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName()));
        return show(expected, intent);
    }

    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** Types the digits on the pay password keypad. */
    public static void typePassword(SPSafeKeyboard keyboard, String digits) {
        for (char d : digits.toCharArray()) {
            key(keyboard, String.valueOf(d)).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static Button key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button b = key((ViewGroup) child, label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    public static String balanceOf(Map<String, Object> member) {
        return String.valueOf(member.get("balance"));
    }

    private WalletTestSupport() {
    }
}
