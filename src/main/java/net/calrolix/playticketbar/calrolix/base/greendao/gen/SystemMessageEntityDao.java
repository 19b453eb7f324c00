/*
 * Stores SystemMessageEntity objects in the four-column SYSTEM_MESSAGE_ENTITY SQLite table through
 * greenDAO's AbstractDao. bindValues writes sys_id, sys_content, sys_isread and sys_type to
 * parameters 1 to 4. The readEntity methods read them back from cursor columns offset to offset
 * plus 3, and updateKeyAfterInsert copies the new row id into sys_id. Only sys_isread is a
 * primitive with a NOT NULL column; the other fields may be null.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.message.chat.bean.SystemMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_MESSAGE_ENTITY".
*/
public class SystemMessageEntityDao extends AbstractDao<SystemMessageEntity, Long> {

    public static final String TABLENAME = "SYSTEM_MESSAGE_ENTITY";

    /**
     * Properties of entity SystemMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * sys_id is the key and is stored in the "_id" column, which is SQLite's row id because it
         * is declared INTEGER PRIMARY KEY.
         */
        public final static Property Sys_id = new Property(0, Long.class, "sys_id", true, "_id");
        public final static Property Sys_content = new Property(1, String.class, "sys_content", false, "SYS_CONTENT");
        public final static Property Sys_isread = new Property(2, int.class, "sys_isread", false, "SYS_ISREAD");
        public final static Property Sys_type = new Property(3, String.class, "sys_type", false, "SYS_TYPE");
    }


    public SystemMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SystemMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS makes a repeated call harmless on a database that already has
        // the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: sys_id
                "\"SYS_CONTENT\" TEXT," + // 1: sys_content
                "\"SYS_ISREAD\" INTEGER NOT NULL ," + // 2: sys_isread
                "\"SYS_TYPE\" TEXT);"); // 3: sys_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessageEntity entity) {
        // Bindings are reset first so that a skipped null field, such as a null sys_type, is
        // stored as NULL rather than as the previous item's value on a reused statement.
        stmt.clearBindings();
 
        Long sys_id = entity.getSys_id();
        if (sys_id != null) {
            stmt.bindLong(1, sys_id);
        }
 
        String sys_content = entity.getSys_content();
        if (sys_content != null) {
            stmt.bindString(2, sys_content);
        }
        // sys_isread has ordinal 2 and is always bound at position 3, which satisfies its NOT NULL
        // column.
        stmt.bindLong(3, entity.getSys_isread());
 
        String sys_type = entity.getSys_type();
        if (sys_type != null) {
            stmt.bindString(4, sys_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessageEntity entity) {
        // Binds the same positions as the DatabaseStatement overload; a change to one must be made
        // to both.
        stmt.clearBindings();
 
        Long sys_id = entity.getSys_id();
        if (sys_id != null) {
            stmt.bindLong(1, sys_id);
        }
 
        String sys_content = entity.getSys_content();
        if (sys_content != null) {
            stmt.bindString(2, sys_content);
        }
        stmt.bindLong(3, entity.getSys_isread());
 
        String sys_type = entity.getSys_type();
        if (sys_type != null) {
            stmt.bindString(4, sys_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, returning null when the column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemMessageEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, sys_isread is column 2 and is read via getInt with no null check, which
        // relies on its NOT NULL constraint.
        SystemMessageEntity entity = new SystemMessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sys_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sys_content
            cursor.getInt(offset + 2), // sys_isread
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // sys_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemMessageEntity entity, int offset) {
        // Refills an existing entity in the same column order as the constructing overload.
        entity.setSys_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSys_content(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSys_isread(cursor.getInt(offset + 2));
        entity.setSys_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SystemMessageEntity entity, long rowId) {
        // Stores the row id SQLite assigned into sys_id and returns it as the key.
        entity.setSys_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemMessageEntity entity) {
        if(entity != null) {
            return entity.getSys_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SystemMessageEntity entity) {
        // True only when sys_id is set. It calls the getter directly, so the entity itself is
        // expected to be non-null.
        return entity.getSys_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class modify these entities in place, such as setting sys_id after an
        // insert.
        return true;
    }
    
}
