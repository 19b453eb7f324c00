// Stand-in for the IM SDK's RongContext: the kit's application context (resources, strings) and event bus, written from its callers.
package io.rong.imkit;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;

import io.rong.eventbus.EventBus;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The context given to RongIM.init, else the running application's. */
    public static synchronized RongContext getInstance() {
        if (instance == null && ActivityThread.currentApplication() != null) init(ActivityThread.currentApplication());
        return instance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
