/*
 * parse turns the body into an object of the class that responseClass finds, using SPJsonUtil.
 * success then casts that object to T and passes it to onSuccess.
 */
package com.velvilor.core.net;

import android.support.annotation.NonNull;

import com.velvilor.core.util.SPJsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gets the answer parsed into T, the type argument of the subclass
 * (new SPGenericNetCallback&lt;SPHomeCztInfoResp&gt;() {...}).
 */
public abstract class SPGenericNetCallback<T> extends SPNetCallback {
    public abstract void onSuccess(@NonNull T response, Object tag);

    @Override
    protected Object parse(String body) {
        return SPJsonUtil.fromJson(body, responseClass(getClass()));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void success(Object result, Object tag) {
        onSuccess((T) result, tag);
    }

    /**
     * Walks up from the concrete class to the first generic superclass and takes its first type
     * argument. For new SPGenericNetCallback<Foo>() {} this gives Foo, and for List<Foo> only the
     * raw List. A type-variable argument sends the search one class further up, and when nothing
     * is found the result is Object.
     */
    static Class<?> responseClass(Class<?> cls) {
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
