/*
 * Fans request outcomes out to monitors that registered for particular request keys. One shared
 * instance keeps each monitor with its own copy of its keys. notifySuccess and notifyFail find the
 * monitors whose list holds the key and call them on the caller's thread.
 */
package com.velvilor.core.net.manager;

import com.velvilor.core.appertizers.SPError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells registered monitors about the requests (by operation path) they watch.
 */
public final class SPNetMonitorCenter {
    private static final SPNetMonitorCenter INSTANCE = new SPNetMonitorCenter();
    /**
     * Insertion-ordered, so monitors are told in the order they first registered. Registering the
     * same monitor again replaces its keys but keeps its place.
     */
    private final Map<SPIRequestMonitor, List<String>> mMonitors = new LinkedHashMap<>();

    public static SPNetMonitorCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void registerMonitor(SPIRequestMonitor monitor, List<String> requestKeys) {
        mMonitors.put(monitor, new ArrayList<>(requestKeys));
    }

    public synchronized void unregisterMonitor(SPIRequestMonitor monitor) {
        mMonitors.remove(monitor);
    }

    public void notifySuccess(String requestKey, Object response) {
        for (SPIRequestMonitor m : watching(requestKey)) {
            m.onRequestSuccess(response, requestKey);
        }
    }

    public void notifyFail(String requestKey, SPError error) {
        for (SPIRequestMonitor m : watching(requestKey)) {
            m.onRequestFail(error, requestKey);
        }
    }

    /**
     * Takes a snapshot under the lock, and the callers invoke monitors outside it, so a monitor
     * may unregister from inside its callback. A null key matches no monitor.
     */
    private synchronized List<SPIRequestMonitor> watching(String requestKey) {
        List<SPIRequestMonitor> out = new ArrayList<>();
        if (requestKey != null) {
            for (Map.Entry<SPIRequestMonitor, List<String>> e : mMonitors.entrySet()) {
                if (e.getValue().contains(requestKey)) {
                    out.add(e.getKey());
                }
            }
        }
        return out;
    }
}
