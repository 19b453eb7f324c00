/*
 * Keeps events waiting for upload in SQLite, in tables events_1 to events_4, ordered by an
 * autoincrement id. generateDataString reads the oldest rows of a level, and cleanupEvents deletes
 * every row up to an id, so passing the last id read removes that batch. There is one instance per
 * process, built on the application context.
 */
package com.velvilor.analytics.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting for upload, one table per level (1 to 4).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "sp_track.db";
    private static DatabaseHelper sInstance;

    public static synchronized DatabaseHelper getInstance(Context context) {
        // The application context keeps the singleton from holding an activity.
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A level outside 1 to 4 names a table that does not exist.
        for (int level = 1; level <= 4; level++) {
            db.execSQL("CREATE TABLE " + table(level) + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addJSON(int level, JSONObject json) {
        ContentValues values = new ContentValues();
        // Only the eventMessage field is stored; a JSON without it stores "" because optString
        // defaults to empty.
        values.put("data", json.optString("eventMessage"));
        values.put("created_at", System.currentTimeMillis());
        getWritableDatabase().insert(table(level), null, values);
    }

    public int getCount(int level) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table(level));
    }

    /** The oldest count events of the level. */
    public List<EventData> generateDataString(int count, String level) {
        List<EventData> out = new ArrayList<>();
        // level arrives as text and is parsed, so non-numeric text throws NumberFormatException.
        // Rows come oldest first, up to count; count 20 with 5 stored gives 5.
        Cursor c = getReadableDatabase().query(table(Integer.parseInt(level)), new String[]{"_id", "data"},
                null, null, null, null, "_id ASC", String.valueOf(count));
        try {
            while (c.moveToNext()) {
                out.add(new EventData(c.getInt(0), c.getString(1)));
            }
        } finally {
            c.close();
        }
        return out;
    }

    /** Deletes the events up to lastId and returns how many are left. */
    public int cleanupEvents(int lastId, int level) {
        // Deletes by id, so rows added after the read keep their larger ids and survive: lastId
        // 120 removes ids up to 120 and keeps 121.
        getWritableDatabase().delete(table(level), "_id <= ?", new String[]{String.valueOf(lastId)});
        return getCount(level);
    }

    private static String table(int level) {
        return "events_" + level;
    }
}
