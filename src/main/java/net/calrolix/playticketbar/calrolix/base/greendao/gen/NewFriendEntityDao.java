/*
 * Maps NewFriendEntity objects to rows of the NEW_FRIEND_ENTITY table and back for greenDAO's
 * AbstractDao. Each Properties ordinal is the cursor offset, and that ordinal plus one is the bind
 * index. The key id is a primitive long, so it is always bound and the caller's value becomes _id;
 * for the same reason, hasKey cannot be answered. Any field change has to be made in Properties,
 * createTable, both bindValues and both readEntity together.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.contact.dbentity.NewFriendEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewFriendEntityDao extends AbstractDao<NewFriendEntity, Long> {

    /**
     * Matches the table name written literally into createTable and dropTable; the SQL does not
     * read this constant.
     */
    public static final String TABLENAME = "NEW_FRIEND_ENTITY";

    /**
     * Properties of entity NewFriendEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id and userId are primitive long, and Status, Resource and AuthStatus are primitive int.
         * Those five columns are NOT NULL and are bound and read without null checks, while the
         * five String columns may hold NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Company = new Property(4, String.class, "company", false, "COMPANY");
        public final static Property Heading = new Property(5, String.class, "heading", false, "HEADING");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Resource = new Property(7, int.class, "resource", false, "RESOURCE");
        public final static Property AuthStatus = new Property(8, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property TrueName = new Property(9, String.class, "trueName", false, "TRUE_NAME");
    }


    public NewFriendEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NewFriendEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL, and bindValues always supplies it, so every insert
        // writes the entity's own id and two rows cannot share one id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_FRIEND_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"GROUP_NAME\" TEXT," + // 3: groupName
                "\"COMPANY\" TEXT," + // 4: company
                "\"HEADING\" TEXT," + // 5: heading
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"RESOURCE\" INTEGER NOT NULL ," + // 7: resource
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 8: authStatus
                "\"TRUE_NAME\" TEXT);"); // 9: trueName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_FRIEND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewFriendEntity entity) {
        // Cleared parameters read as NULL, so the nullable String columns skipped below are stored
        // as NULL; id and userId are bound unconditionally at indexes 1 and 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
 
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(6, heading);
        }
        // The int columns at ordinals 6, 7 and 8 bind at indexes 7, 8 and 9 and are always set,
        // since they cannot be null.
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getResource());
        stmt.bindLong(9, entity.getAuthStatus());
 
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(10, trueName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewFriendEntity entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; any change to
        // binding order or null handling must be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
 
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(6, heading);
        }
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getResource());
        stmt.bindLong(9, entity.getAuthStatus());
 
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(10, trueName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read without an isNull check; offset is the column where
        // this entity's columns start.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewFriendEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, e.g. with offset 0, trueName comes from column 9; only
        // the String columns get isNull checks.
        NewFriendEntity entity = new NewFriendEntity(
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // company
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // heading
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // resource
            cursor.getInt(offset + 8), // authStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // trueName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewFriendEntity entity, int offset) {
        // Refreshes an existing instance field by field, overwriting String fields with null where
        // the row holds NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeading(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setResource(cursor.getInt(offset + 7));
        entity.setAuthStatus(cursor.getInt(offset + 8));
        entity.setTrueName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewFriendEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, rowId equals the bound _id, so this stores the id that
        // was bound at insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewFriendEntity entity) {
        // A null entity gives null; otherwise the primitive id is boxed to Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NewFriendEntity entity) {
        // Every call throws: a primitive long id is never null, so no null test can tell a saved
        // entity from a new one, and callers must not rely on hasKey for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to AbstractDao that entities of this type can be updated.
        return true;
    }
    
}
