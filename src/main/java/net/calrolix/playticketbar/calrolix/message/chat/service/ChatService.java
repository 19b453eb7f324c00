package net.calrolix.playticketbar.calrolix.message.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.App;

public class ChatService extends Service {

    private TimerTask mCheckTask;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        System.out.println("ChatService onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("ChatService onStartCommand");
        checkChatConnect();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("ChatService onDestroy");
        disConnect();
    }


    /**
     * The task runs at once and then every 60 seconds. Each run reconnects when the socket is
     * missing or closed, and otherwise sends the client_ping action. Each call cancels the task
     * added by the previous call before adding a new one to the shared timer.
     */
    private void checkChatConnect() {
        //首先判断定时器是否开启
        if (App.mTimer == null) {
            App.mTimer = new Timer();
        }
        // This map is built once and sent again on every run.
        final Map map = new HashMap();
        map.put("action", "client_ping");
        if (mCheckTask != null) {
            mCheckTask.cancel();
        }
        mCheckTask = new TimerTask() {
            @Override
            public void run() {
                System.out.println("check");
                //判断连接是否还存在
                if (App.mWebSocketWorker == null || App.mWebSocketWorker.getConnection() == null || !App.mWebSocketWorker.getConnection().isOpen()) {
                    App.getInstance().connectChatServer();
                } else {
                    App.mWebSocketWorker.send(map);
                }
            }
        };
        App.mTimer.schedule(mCheckTask, 0, 60 * 1000);
    }


    public void disConnect() {
        //关闭定时器
        if (App.mTimer != null) {
            // A cancelled Timer cannot schedule new tasks. It is set to null so that
            // checkChatConnect creates a fresh one.
            App.mTimer.cancel();
            App.mTimer = null;
        }
        //关闭连接
        if (App.mWebSocketWorker != null) {
            try {
                App.mWebSocketWorker.close();
                // The reference is cleared only if close returns normally. If close throws, the
                // worker stays set.
                App.mWebSocketWorker = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
