// Stand-in for the IM SDK's EventBus: delivers posted events to subscribers' onEvent/onEventMainThread(EventType) methods, written from its callers.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // Registering the same subscriber twice is silently ignored here, whereas EventBus throws
        // an exception for it.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    /** Calls every one-argument onEvent* method whose parameter accepts the event; onEventMainThread runs on the main thread. */
    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (final Object subscriber : targets) {
            for (final Method m : subscriber.getClass().getMethods()) {
                if (!m.getName().startsWith("onEvent") || m.getParameterTypes().length != 1
                        || !m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    public void run() {
                        try {
                            m.invoke(subscriber, event);
                        } catch (Exception e) {
                            // A subscriber's exception is rethrown here and ends the post, whereas
                            // EventBus logs it and goes on to the next subscriber.
                            throw new RuntimeException(e);
                        }
                    }
                };
                if (m.getName().equals("onEventMainThread") && Looper.myLooper() != Looper.getMainLooper()) main.post(call);
                else call.run();
            }
        }
    }
}
