// Stand-in for the wallet host app's WkApplication: the host's Application (null unless the running app is one), its server data and message listeners, written from its callers.
package com.lantern.core;

import android.app.Application;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.bluefay.msg.MsgHandler;

public class WkApplication extends Application {
    private static WkApplication instance;
    private static WkServer server;
    private static final List<MsgHandler> listeners = new ArrayList<>();
    private static final Observer observer = new Observer();

    /** Hands host messages to the listeners that listen to their id. */
    public static class Observer {
        public void dispatch(Message msg) {
            List<MsgHandler> targets;
            synchronized (listeners) {
                targets = new ArrayList<>(listeners);
            }
            for (MsgHandler h : targets) {
                if (h.isListening(msg.what)) h.sendMessage(Message.obtain(msg));
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        server = new WkServer(this);
    }

    /** The host application, or null when the app is not running inside the host. */
    public static WkApplication getInstance() {
        return instance;
    }

    public static WkServer getServer() {
        return server;
    }

    public static Observer getObsever() {
        return observer;
    }

    public static void addListener(MsgHandler handler) {
        synchronized (listeners) {
            if (!listeners.contains(handler)) listeners.add(handler);
        }
    }

    public static void removeListener(MsgHandler handler) {
        synchronized (listeners) {
            listeners.remove(handler);
        }
    }
}
