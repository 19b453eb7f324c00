/*
 * Sets up process-wide state when the application starts: the static context and instance, the
 * user store, the wallet (whose auth callbacks answer from that store), and Fresco. Gson and the
 * avatar display options are built on first request and then shared. Chat is set up in two steps
 * that run only when called. initView registers the RongIM providers and message templates.
 * connectChatServer opens the chat WebSocket for a logged-in user and replaces the static worker
 * each time.
 */
package net.calrolix.playticketbar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URI;
import java.util.Timer;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imkit.RongIM;

import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.message.chat.ChatGroupInfoProvider;
import net.calrolix.playticketbar.calrolix.message.chat.ChatUserInfoProvider;
import net.calrolix.playticketbar.calrolix.message.chat.client.WebSocketWorker;
import net.calrolix.playticketbar.share.ShareMessageClickHandler;
import net.calrolix.playticketbar.share.provider.AlbumVideoMessageProvider;
import net.calrolix.playticketbar.share.provider.ArticleShareMessageProvider;
import net.calrolix.playticketbar.share.provider.CustomVoiceMessageProvider;
import net.calrolix.playticketbar.share.provider.DynamicShareMessageProvider;
import net.calrolix.playticketbar.share.provider.JobCarShareProvider;
import net.calrolix.playticketbar.share.provider.NewRecallMessageProvider;
import net.calrolix.playticketbar.share.provider.NineLocationMessageItemProvider;
import net.calrolix.playticketbar.share.provider.OrderMessageProvider;
import net.calrolix.playticketbar.share.provider.RedPacketMessageProvider;
import net.calrolix.playticketbar.share.provider.RedpacketNoticeMessageProvider;
import net.calrolix.playticketbar.share.provider.TransferAccountMessageProvider;

import org.java_websocket.drafts.Draft_6455;

/**
 * Application：全局 context、Gson、图片显示参数，聊天 WebSocket 连接与其心跳定时器。
 * 第三方 SDK 在用户同意隐私政策后由 WelcomeActivity 调用 initView() 初始化。
 */
public class App extends Application {

    /**
     * Set in onCreate. SealAppContext.getContext falls back to it, and initView hands it to
     * RongIM.
     */
    public static Context context;
    /**
     * Set anew by every connectChatServer call that finds the user logged in; null until then.
     */
    public static WebSocketWorker mWebSocketWorker;
    public static Timer mTimer;

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;
    private static Gson gson;
    private static DisplayImageOptions options;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // The user store is initialised before the wallet, because the wallet's auth callbacks
        // read the user ID, login state and token from it.
        UserManager.getInstance().init(this);
        // 钱包以当前登录用户进入；未登录时转到登录页
        SPWalletApi.initWallet(this, new SPBaseWalletParam(), new SPWalletInterface.SPIAppAuthCallback() {
            @Override
            public String getAppUserId() {
                // Answered even when logged out; only the token below depends on the login state.
                return UserManager.getInstance().getUserId();
            }

            @Override
            public String getAppUserToken() {
                // While logged out, the wallet gets null instead of the store's token.
                return UserManager.getInstance().isLogin() ? UserManager.getInstance().getToken() : null;
            }

            @Override
            public void doAppLogin(Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
                // Opens the login page and at once reports the login as failed with a
                // please-log-in message, rather than waiting for the login page's result.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                notify.loginFailed("请先登录");
            }

            @Override
            public Object getAppExtraProperty(String name) {
                // No extra properties are offered, so every name gets null.
                return null;
            }
        });
        // 在 JVM（Robolectric）上没有 Fresco 的 native 库
        if ("robolectric".equals(Build.FINGERPRINT)) {
            SoLoader.setInTestMode();
        }
        // Fresco is initialised in every case, after test mode has been set on the JVM.
        Fresco.initialize(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Gson getGson() {
        // Built on first call; dates use the pattern year-month-day hour:minute:second on a
        // 24-hour clock.
        if (gson == null) {
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
        return gson;
    }

    /**
     * 头像等图片的显示参数
     */
    public static DisplayImageOptions getOptions() {
        // Built once. The default head drawable is shown while loading, for an empty URI and on
        // failure, and loaded images are kept in the memory cache.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_default_head)
                    .showImageForEmptyUri(R.drawable.icon_default_head)
                    .showImageOnFail(R.drawable.icon_default_head)
                    .cacheInMemory(true)
                    .build();
        }
        return options;
    }

    /**
     * 用户同意隐私政策后初始化 SDK（即时通讯，及其显示的用户和群的名字和头像）
     */
    public static void initView() {
        // Init comes first, so the providers and templates below are registered on an initialised
        // SDK.
        RongIM.init(context);
        RongIM.setUserInfoProvider(new ChatUserInfoProvider(), true);
        RongIM.setGroupInfoProvider(new ChatGroupInfoProvider(), true);
        // Each custom message type gets its own template. Several share a new
        // ShareMessageClickHandler for taps, while red packets get their own handler.
        RongIM.registerMessageTemplate(new AlbumVideoMessageProvider());
        RongIM.registerMessageTemplate(new ArticleShareMessageProvider(new ShareMessageClickHandler()));
        RongIM.registerMessageTemplate(new CustomVoiceMessageProvider());
        RongIM.registerMessageTemplate(new DynamicShareMessageProvider(new ShareMessageClickHandler()));
        RongIM.registerMessageTemplate(new JobCarShareProvider(new ShareMessageClickHandler()));
        RongIM.registerMessageTemplate(new NewRecallMessageProvider());
        RongIM.registerMessageTemplate(new NineLocationMessageItemProvider());
        RongIM.registerMessageTemplate(new OrderMessageProvider(new ShareMessageClickHandler()));
        RongIM.registerMessageTemplate(new RedPacketMessageProvider(new net.calrolix.playticketbar.share.RedPacketClickHandler()));
        RongIM.registerMessageTemplate(new RedpacketNoticeMessageProvider());
        RongIM.registerMessageTemplate(new TransferAccountMessageProvider(new ShareMessageClickHandler()));
    }

    /**
     * 已登录时（重新）连接聊天服务器
     */
    public void connectChatServer() {
        // When logged out, no worker is created and the static field keeps whatever it held.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // A new worker on the fixed server URL, speaking the RFC 6455 WebSocket protocol; it
        // replaces whatever the static field held.
        mWebSocketWorker = new WebSocketWorker(URI.create(WebSocketWorker.URL), new Draft_6455());
        // connect starts the handshake on the worker's own thread and returns at once, so the
        // socket may not be open yet when this method returns.
        mWebSocketWorker.connect();
    }
}
