/*
 * Stores advert data as Base64 text of Java-serialized objects in a private SharedPreferences
 * file, and keeps a timestamp for each key separately in the global store under key +
 * "_timestamp". saveCache and getCache handle the payload, while saveTime, getTime and clearTime
 * handle the timestamp. isCacheExpire and isNaturalDayCacheExpire read only the timestamp to
 * decide whether a payload may still be used. Callers must call saveTime themselves after
 * saveCache for the expiry checks to pass. Because payload and timestamp live in different stores,
 * clearing the time leaves the payload in place.
 */
package com.velvilor.wallet.home.advert.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.velvilor.wallet.bizbase.store.SPStoreFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;

public class SPAdvertCache {

    //广告定义key
    //广告列表request
    public static final String ADVERT_SWITCH = "advert_switch5.0.1";
    //广告详情request
    public static final String ADVERT_DETAIL = "advert_detail5.0.1";
    //广告显示次数
    public static final String ADVERT_SHOW = "advert_show5.0.1";
    //广告最新的保存key
    public static final String ADVERT_NEWEST_TIME = "newest_time5.0.1";

    /**
     * Name of the SharedPreferences file that holds every serialized payload; the timestamps are
     * kept in the global store instead.
     */
    private static final String ADVERT_CACHE = "advert_cache5.0.1";


    /**
     * 1小时
     */
    public static final long ONE_HOUR_CACHE = 3600 * 1000;
    /**
     * 5分钟
     */
    public static final long TIME_CACHE = 5 * 60 * 1000;

    /**
     * 1天
     */
    public static final long DAY_CACHE = 24 * 60 * 60 * 1000;


    /**
     * The value goes through ObjectOutputStream, so it must be serializable (an int such as 1 is
     * autoboxed to Integer). Otherwise writeObject throws an IOException, which is printed, and
     * nothing is stored. apply() writes asynchronously, and the key's timestamp is not touched.
     */
    public static void saveCache(Context context, String key, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ADVERT_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            String oAuth_Base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(key, oAuth_Base64);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key falls back to "", which decodes to no bytes, so reading the stream header
     * fails and null is returned; an unknown class also yields null.
     */
    public static Object getCache(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ADVERT_CACHE, Context.MODE_PRIVATE);
        String oAuth_Base64 = sharedPreferences.getString(key, "");
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(oAuth_Base64.getBytes(), Base64.DEFAULT));
        ObjectInputStream ois;
        Object ret = null;
        try {
            ois = new ObjectInputStream(bais);
            ret = ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // 读取失败时返回null
        }
        return ret;
    }

    /**
     * Saves the time as a decimal string, the form that getTime, isCacheExpire and isToday parse
     * back.
     */
    public static void saveTime(String key, long timeStamp) {
        String time = key + "_timestamp";
        SPStoreFactory.globalStore().set(time, String.valueOf(timeStamp));
    }

    public static String getTime(String key) {
        String time = key + "_timestamp";
        return SPStoreFactory.globalStore().get(time);
    }

    /**
     * Sets "" rather than removing the entry; both expiry checks treat an empty value as unsaved,
     * so the next check reports expired.
     */
    public static void clearTime(String key) {
        String time = key + "_timestamp";
        SPStoreFactory.globalStore().set(time, "");
    }

    /**
     * Example: a time saved at 1,000,000 and checked at 1,300,000 with TIME_CACHE (300,000) gives
     * a difference of exactly 300,000, so the entry counts as expired.
     */
    public static boolean isCacheExpire(String key, long cacheTime) {
        String timeStamp = getTime(key);
        //如果没有保存，表示该时间还没有缓存，需要立刻获取
        if (TextUtils.isEmpty(timeStamp)) {
            return true;
        }
        //无论时间大小，只要求绝对值，相隔大于或等于即要请求
        return Math.abs(System.currentTimeMillis() - Long.valueOf(timeStamp)) >= cacheTime;
    }

    /**
     * 是否过期，计算自然日
     */
    public static boolean isNaturalDayCacheExpire(String key) {
        // Unlike isCacheExpire, this ignores elapsed time: a time saved at 23:59 expires one
        // minute later, at midnight.
        String timeStamp = getTime(key);
        //如果没有保存，表示该时间还没有缓存，需要立刻获取
        if (TextUtils.isEmpty(timeStamp)) {
            return true;
        }

        return !isToday(timeStamp);
    }

    /**
     * 判断是否是同一天
     */
    private static boolean isToday(String time) {
        // Compares era, year and day-of-year using the default Calendar and time zone. A
        // non-numeric time makes Long.valueOf throw; the exception is caught and false is
        // returned, so the caller treats the entry as expired.
        boolean b = false;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(System.currentTimeMillis()));
            Calendar param = Calendar.getInstance();
            param.setTime(new Date(Long.valueOf(time)));
            if (c.get(Calendar.ERA) == param.get(Calendar.ERA) && c.get(Calendar.YEAR) == param.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == param.get(Calendar.DAY_OF_YEAR)) {
                b = true;
            }
            return b;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
