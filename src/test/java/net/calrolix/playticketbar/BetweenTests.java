package net.calrolix.playticketbar;

import com.velvilor.core.util.SPBehaviorUtil;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.calrolix.playticketbar.calrolix.home.HomeTests;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * What Robolectric's reset between two tests leaves undone for this app; it runs as each test is set up.
 * Robolectric drops what waits on the main looper, but a request of the app still out then answers later:
 * into the next test's set-up, where no application exists yet (an answer that shows a toast or lays out a
 * view of an old screen fails that test), or into the next test itself. So the set-up first lets the
 * requests of the test before finish; their answers are dropped with the rest. The app sends its requests on
 * RxJava's io scheduler; the action that sends one posts its answer to the main looper before it ends, and one
 * that a page drops before it runs (the page closed first) counts as answered.
 * A tap that a test ends with leaves ButterKnife's taps off (see HomeTests.freshTaps): they are turned on. And
 * the wallet's double-click guard keeps the time of the last click on the looper clock, which starts over with
 * each test (a later test's first click would count as the second of a double click): it is forgotten.
 */
public class BetweenTests implements TestEnvironmentLifecyclePlugin {
    private static final Object lock = new Object();
    private static int out;
    private static boolean counting;

    /** True once every request the app sent is answered (its answer posted to the main looper). */
    public static boolean requestsAnswered() {
        synchronized (lock) {
            return out == 0;
        }
    }

    @Override
    public void onSetupApplicationState() {
        synchronized (lock) {
            if (!counting) {
                counting = true;
                RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        return new CountingWorker(io.createWorker());
                    }
                });
            }
            long end = System.currentTimeMillis() + 10_000;
            try {
                while (out > 0 && System.currentTimeMillis() < end) lock.wait(end - System.currentTimeMillis());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        HomeTests.freshTaps();
        try {
            Field lastClick = SPBehaviorUtil.class.getDeclaredField("sLastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Counts each action given to the io scheduler as a request out, until it has run or is dropped unrun. */
    private static final class CountingWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker;
        private final CompositeSubscription unrun = new CompositeSubscription();

        CountingWorker(Scheduler.Worker worker) {
            this.worker = worker;
        }

        @Override
        public Subscription schedule(Action0 action) {
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
            AtomicBoolean settled = new AtomicBoolean();
            synchronized (lock) {
                out++;
            }
            Subscription dropped = Subscriptions.create(() -> {
                if (settled.compareAndSet(false, true)) settle();
            });
            unrun.add(dropped);
            Subscription scheduled = worker.schedule(() -> {
                if (!settled.compareAndSet(false, true)) return;
                unrun.remove(dropped);
                try {
                    action.call();
                } finally {
                    settle();
                }
            }, delay, unit);
            return Subscriptions.from(scheduled, dropped);
        }

        @Override
        public void unsubscribe() {
            worker.unsubscribe();
            unrun.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return worker.isUnsubscribed();
        }

        private static void settle() {
            synchronized (lock) {
                if (--out == 0) lock.notifyAll();
            }
        }
    }
}
