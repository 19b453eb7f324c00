/*
 * Stores RecentItem objects in the RECENT_ITEM SQLite table through greenDAO's AbstractDao,
 * following the same pattern as the other DAOs here. bindValues writes the ten fields to statement
 * parameters 1 to 10. readKey and readEntity read them back from consecutive cursor columns
 * starting at an offset, and updateKeyAfterInsert gives a newly inserted item its row id. Four
 * fields (vertify, top, notify and time) are primitives backed by NOT NULL columns, so they are
 * written and read without null handling.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENT_ITEM".
*/
public class RecentItemDao extends AbstractDao<RecentItem, Long> {

    /**
     * createTable and dropTable write this name into their SQL literally, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "RECENT_ITEM";

    /**
     * Properties of entity RecentItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * recentId is the key and is stored in "_id", which SQLite uses as the row id because it
         * is declared INTEGER PRIMARY KEY.
         */
        public final static Property RecentId = new Property(0, Long.class, "recentId", true, "_id");
        public final static Property HeadImg = new Property(1, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property Vertify = new Property(4, int.class, "vertify", false, "VERTIFY");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public final static Property Action = new Property(6, String.class, "action", false, "ACTION");
        public final static Property Top = new Property(7, int.class, "top", false, "TOP");
        public final static Property Notify = new Property(8, int.class, "notify", false, "NOTIFY");
        /**
         * time is a primitive long rather than a nullable Long, so its column is NOT NULL and it
         * is never read back as null.
         */
        public final static Property Time = new Property(9, long.class, "time", false, "TIME");
    }


    public RecentItemDao(DaoConfig config) {
        super(config);
    }
    
    public RecentItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so a repeated call on an existing table is a no-op
        // rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: recentId
                "\"HEAD_IMG\" TEXT," + // 1: headImg
                "\"NAME\" TEXT," + // 2: name
                "\"TAG\" TEXT," + // 3: tag
                "\"VERTIFY\" INTEGER NOT NULL ," + // 4: vertify
                "\"MESSAGE\" TEXT," + // 5: message
                "\"ACTION\" TEXT," + // 6: action
                "\"TOP\" INTEGER NOT NULL ," + // 7: top
                "\"NOTIFY\" INTEGER NOT NULL ," + // 8: notify
                "\"TIME\" INTEGER NOT NULL );"); // 9: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentItem entity) {
        // All bindings are reset first because null strings are skipped below. Without the reset,
        // a reused statement would keep the value bound for the previous item at those positions.
        stmt.clearBindings();
 
        Long recentId = entity.getRecentId();
        if (recentId != null) {
            // A null recentId leaves position 1 NULL, letting SQLite assign the next row id on
            // insert.
            stmt.bindLong(1, recentId);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        stmt.bindLong(5, entity.getVertify());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
        // top, notify and time are bound unconditionally at ordinal plus one; for example, time
        // has ordinal 9 and goes to position 10.
        stmt.bindLong(8, entity.getTop());
        stmt.bindLong(9, entity.getNotify());
        stmt.bindLong(10, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentItem entity) {
        // Performs the same bindings as the DatabaseStatement overload, for Android's
        // SQLiteStatement. Keep both overloads in step.
        stmt.clearBindings();
 
        Long recentId = entity.getRecentId();
        if (recentId != null) {
            stmt.bindLong(1, recentId);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
        stmt.bindLong(5, entity.getVertify());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
        stmt.bindLong(8, entity.getTop());
        stmt.bindLong(9, entity.getNotify());
        stmt.bindLong(10, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset itself, and is null when
        // that column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecentItem readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset plus 9 in Properties order; with offset 2, time
        // comes from column 11. Nullable text becomes null on SQL NULL, while the int and long
        // columns are read directly.
        RecentItem entity = new RecentItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headImg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.getInt(offset + 4), // vertify
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // action
            cursor.getInt(offset + 7), // top
            cursor.getInt(offset + 8), // notify
            cursor.getLong(offset + 9) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecentItem entity, int offset) {
        // Refills an existing item from the same columns, in the same order as the constructing
        // readEntity.
        entity.setRecentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeadImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVertify(cursor.getInt(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAction(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTop(cursor.getInt(offset + 7));
        entity.setNotify(cursor.getInt(offset + 8));
        entity.setTime(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecentItem entity, long rowId) {
        // Puts the row id SQLite assigned into recentId and returns it as the key.
        entity.setRecentId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecentItem entity) {
        // Returns null for a null item rather than throwing.
        if(entity != null) {
            return entity.getRecentId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RecentItem entity) {
        // True only when recentId is set. It calls the getter directly, so the item itself is
        // expected to be non-null.
        return entity.getRecentId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class change these items in place, for example to store the new row id
        // after an insert.
        return true;
    }
    
}
