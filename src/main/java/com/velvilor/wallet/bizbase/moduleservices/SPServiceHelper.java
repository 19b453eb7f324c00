/*
 * A two-level registry from a service name to a SparseArray of instance id and object. Screens
 * look up the running service by the name and id they were started with. Every method is
 * synchronized on the class, so the map and the arrays are changed under one lock.
 */
package com.velvilor.wallet.bizbase.moduleservices;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Running business services (pay, bind card, browser...), by service name and instance id, so that
 * the screens of a flow find the service that started them.
 */
public final class SPServiceHelper {
    private static final Map<String, SparseArray<Object>> SERVICES = new HashMap<>();

    public static synchronized void putServiceInstance(String name, int id, Object service) {
        SparseArray<Object> array = SERVICES.get(name);
        if (array == null) {
            array = new SparseArray<>();
            SERVICES.put(name, array);
        }
        // An id already present is replaced by the new object.
        array.put(id, service);
    }

    public static synchronized Object getServiceInstance(String name, int id) {
        SparseArray<Object> array = SERVICES.get(name);
        return array == null ? null : array.get(id);
    }

    public static synchronized SparseArray<Object> getServiceInstanceArray(String name) {
        SparseArray<Object> array = SERVICES.get(name);
        // Returns the stored array itself, not a copy. An unknown name gets a fresh empty array
        // that is not stored.
        return array == null ? new SparseArray<>() : array;
    }

    public static synchronized boolean isServiceInstanceExist(String name) {
        SparseArray<Object> array = SERVICES.get(name);
        // Removing an instance leaves its array in place, so a name whose instances are all
        // removed reads false here.
        return array != null && array.size() > 0;
    }

    public static synchronized void removeServiceInstance(String name, int id) {
        SparseArray<Object> array = SERVICES.get(name);
        if (array != null) {
            array.remove(id);
        }
    }
}
