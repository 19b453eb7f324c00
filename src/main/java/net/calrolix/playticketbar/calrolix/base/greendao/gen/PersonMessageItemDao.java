/*
 * Maps PersonMessageItem objects to rows of the PERSON_MESSAGE_ITEM SQLite table for greenDAO's
 * AbstractDao, which drives inserts, updates, queries and loads through the hooks overridden here.
 * Writing goes through bindValues, which fills statement parameters 1 to 16 in column order.
 * Reading goes through readKey and the two readEntity methods, which take cursor columns in the
 * same order, starting at an offset. After an insert the base class hands the new row id to
 * updateKeyAfterInsert, so the item carries its key from then on. The Properties ordinals, the
 * CREATE TABLE column list, the bind positions and the cursor offsets all share one order, so a
 * column change must touch each of them together.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.message.chat.bean.PersonMessageItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PERSON_MESSAGE_ITEM".
*/
public class PersonMessageItemDao extends AbstractDao<PersonMessageItem, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL rather than using the constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PERSON_MESSAGE_ITEM";

    /**
     * Properties of entity PersonMessageItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, the Java type, the field name, whether it is the
         * primary key, and the column name. msg_id is the key and is stored in "_id", which SQLite
         * treats as the row id because it is declared INTEGER PRIMARY KEY.
         */
        public final static Property Msg_id = new Property(0, Long.class, "msg_id", true, "_id");
        public final static Property Msg_token = new Property(1, String.class, "msg_token", false, "MSG_TOKEN");
        public final static Property Msg_time = new Property(2, Long.class, "msg_time", false, "MSG_TIME");
        public final static Property Msg_from = new Property(3, Long.class, "msg_from", false, "MSG_FROM");
        public final static Property Msg_to = new Property(4, Long.class, "msg_to", false, "MSG_TO");
        public final static Property Msg_content = new Property(5, String.class, "msg_content", false, "MSG_CONTENT");
        /**
         * Properties typed int rather than a wrapper (msg_isread, msg_isfrom, msg_otherIsRead)
         * match the columns declared NOT NULL and are bound and read without a null check; the
         * other columns may hold null.
         */
        public final static Property Msg_isread = new Property(6, int.class, "msg_isread", false, "MSG_ISREAD");
        public final static Property Msg_type = new Property(7, String.class, "msg_type", false, "MSG_TYPE");
        public final static Property Msg_contentPath = new Property(8, String.class, "msg_contentPath", false, "MSG_CONTENT_PATH");
        public final static Property Msg_isfrom = new Property(9, int.class, "msg_isfrom", false, "MSG_ISFROM");
        public final static Property Msg_videoLength = new Property(10, String.class, "msg_videoLength", false, "MSG_VIDEO_LENGTH");
        public final static Property Msg_distance = new Property(11, String.class, "msg_distance", false, "MSG_DISTANCE");
        public final static Property Msg_otherIsRead = new Property(12, int.class, "msg_otherIsRead", false, "MSG_OTHER_IS_READ");
        public final static Property Msg_headerPic = new Property(13, String.class, "msg_headerPic", false, "MSG_HEADER_PIC");
        public final static Property Msg_nick = new Property(14, String.class, "msg_nick", false, "MSG_NICK");
        public final static Property Msg_deletedId = new Property(15, String.class, "msg_deletedId", false, "MSG_DELETED_ID");
    }


    /**
     * Builds the DAO without a session, from a config that carries the table's metadata and
     * statements.
     */
    public PersonMessageItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a reference to the owning DaoSession, which is handed to the base class
     * along with the config.
     */
    public PersonMessageItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor indexes used by readEntity. Declaring _id as
        // INTEGER PRIMARY KEY lets SQLite assign the id when a row is inserted with that column
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON_MESSAGE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: msg_id
                "\"MSG_TOKEN\" TEXT," + // 1: msg_token
                "\"MSG_TIME\" INTEGER," + // 2: msg_time
                "\"MSG_FROM\" INTEGER," + // 3: msg_from
                "\"MSG_TO\" INTEGER," + // 4: msg_to
                "\"MSG_CONTENT\" TEXT," + // 5: msg_content
                "\"MSG_ISREAD\" INTEGER NOT NULL ," + // 6: msg_isread
                "\"MSG_TYPE\" TEXT," + // 7: msg_type
                "\"MSG_CONTENT_PATH\" TEXT," + // 8: msg_contentPath
                "\"MSG_ISFROM\" INTEGER NOT NULL ," + // 9: msg_isfrom
                "\"MSG_VIDEO_LENGTH\" TEXT," + // 10: msg_videoLength
                "\"MSG_DISTANCE\" TEXT," + // 11: msg_distance
                "\"MSG_OTHER_IS_READ\" INTEGER NOT NULL ," + // 12: msg_otherIsRead
                "\"MSG_HEADER_PIC\" TEXT," + // 13: msg_headerPic
                "\"MSG_NICK\" TEXT," + // 14: msg_nick
                "\"MSG_DELETED_ID\" TEXT);"); // 15: msg_deletedId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_MESSAGE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonMessageItem entity) {
        // Clearing first matters because statements are reused. A null field is skipped below
        // rather than bound, so without this reset the previous entity's value would stay at that
        // position instead of NULL.
        stmt.clearBindings();
 
        // Each parameter position is the property ordinal plus one, because statement parameters
        // count from 1. A null id leaves position 1 NULL, so SQLite picks a new row id on insert.
        Long msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindLong(1, msg_id);
        }
 
        String msg_token = entity.getMsg_token();
        if (msg_token != null) {
            stmt.bindString(2, msg_token);
        }
 
        Long msg_time = entity.getMsg_time();
        if (msg_time != null) {
            stmt.bindLong(3, msg_time);
        }
 
        Long msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindLong(4, msg_from);
        }
 
        Long msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindLong(5, msg_to);
        }
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(6, msg_content);
        }
        // The int flags are bound unconditionally. For example, msg_isread has ordinal 6 and
        // always goes to position 7, which satisfies its NOT NULL column.
        stmt.bindLong(7, entity.getMsg_isread());
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(8, msg_type);
        }
 
        String msg_contentPath = entity.getMsg_contentPath();
        if (msg_contentPath != null) {
            stmt.bindString(9, msg_contentPath);
        }
        stmt.bindLong(10, entity.getMsg_isfrom());
 
        String msg_videoLength = entity.getMsg_videoLength();
        if (msg_videoLength != null) {
            stmt.bindString(11, msg_videoLength);
        }
 
        String msg_distance = entity.getMsg_distance();
        if (msg_distance != null) {
            stmt.bindString(12, msg_distance);
        }
        stmt.bindLong(13, entity.getMsg_otherIsRead());
 
        String msg_headerPic = entity.getMsg_headerPic();
        if (msg_headerPic != null) {
            stmt.bindString(14, msg_headerPic);
        }
 
        String msg_nick = entity.getMsg_nick();
        if (msg_nick != null) {
            stmt.bindString(15, msg_nick);
        }
 
        String msg_deletedId = entity.getMsg_deletedId();
        if (msg_deletedId != null) {
            stmt.bindString(16, msg_deletedId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonMessageItem entity) {
        // Mirrors the DatabaseStatement overload above for Android's SQLiteStatement. Both must
        // bind the same values to the same positions, or stored rows would differ depending on
        // which statement type is used.
        stmt.clearBindings();
 
        Long msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindLong(1, msg_id);
        }
 
        String msg_token = entity.getMsg_token();
        if (msg_token != null) {
            stmt.bindString(2, msg_token);
        }
 
        Long msg_time = entity.getMsg_time();
        if (msg_time != null) {
            stmt.bindLong(3, msg_time);
        }
 
        Long msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindLong(4, msg_from);
        }
 
        Long msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindLong(5, msg_to);
        }
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(6, msg_content);
        }
        stmt.bindLong(7, entity.getMsg_isread());
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(8, msg_type);
        }
 
        String msg_contentPath = entity.getMsg_contentPath();
        if (msg_contentPath != null) {
            stmt.bindString(9, msg_contentPath);
        }
        stmt.bindLong(10, entity.getMsg_isfrom());
 
        String msg_videoLength = entity.getMsg_videoLength();
        if (msg_videoLength != null) {
            stmt.bindString(11, msg_videoLength);
        }
 
        String msg_distance = entity.getMsg_distance();
        if (msg_distance != null) {
            stmt.bindString(12, msg_distance);
        }
        stmt.bindLong(13, entity.getMsg_otherIsRead());
 
        String msg_headerPic = entity.getMsg_headerPic();
        if (msg_headerPic != null) {
            stmt.bindString(14, msg_headerPic);
        }
 
        String msg_nick = entity.getMsg_nick();
        if (msg_nick != null) {
            stmt.bindString(15, msg_nick);
        }
 
        String msg_deletedId = entity.getMsg_deletedId();
        if (msg_deletedId != null) {
            stmt.bindString(16, msg_deletedId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns begin in the cursor
        // row, so with offset 3 the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonMessageItem readEntity(Cursor cursor, int offset) {
        // Builds a new item from sixteen consecutive columns starting at offset; with offset 0,
        // msg_nick is column 14 and msg_deletedId is column 15. Nullable columns become null on
        // SQL NULL, while the three int flags are read with getInt directly, relying on their NOT
        // NULL constraint.
        PersonMessageItem entity = new PersonMessageItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // msg_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msg_token
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // msg_time
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // msg_from
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // msg_to
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_content
            cursor.getInt(offset + 6), // msg_isread
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // msg_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msg_contentPath
            cursor.getInt(offset + 9), // msg_isfrom
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg_videoLength
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msg_distance
            cursor.getInt(offset + 12), // msg_otherIsRead
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msg_headerPic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // msg_nick
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // msg_deletedId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonMessageItem entity, int offset) {
        // Overwrites every field of an existing item from the same columns, in the same order as
        // the constructing readEntity, so a reloaded item matches a freshly read one field for
        // field.
        entity.setMsg_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_token(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsg_time(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMsg_from(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMsg_to(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setMsg_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_isread(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg_contentPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsg_isfrom(cursor.getInt(offset + 9));
        entity.setMsg_videoLength(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsg_distance(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsg_otherIsRead(cursor.getInt(offset + 12));
        entity.setMsg_headerPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMsg_nick(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsg_deletedId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PersonMessageItem entity, long rowId) {
        // Stores the row id SQLite assigned on insert into msg_id and returns it as the key, so
        // later key-based calls on the same object find that row.
        entity.setMsg_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonMessageItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMsg_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PersonMessageItem entity) {
        // True only when msg_id is set. This calls the getter directly, so it expects a non-null
        // entity.
        return entity.getMsg_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that the base class may change these items in place, such as writing the new row
        // id into them after an insert.
        return true;
    }
    
}
