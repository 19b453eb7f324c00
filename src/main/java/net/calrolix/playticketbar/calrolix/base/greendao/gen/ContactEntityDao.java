/*
 * Maps ContactEntity objects to rows of the CONTACT_ENTITY table through greenDAO's AbstractDao,
 * using a nullable Long as the key. Properties fixes each field's column index and name.
 * createTable declares the columns in the same order. The two bindValues methods write field N to
 * statement parameter N+1, and the readEntity methods read column offset+N, so all four must stay
 * aligned. After an insert, updateKeyAfterInsert copies the SQLite row id into the entity, which
 * makes hasKey true and lets later updates and deletes find the row.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.contact.dbentity.ContactEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_ENTITY".
*/
public class ContactEntityDao extends AbstractDao<ContactEntity, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL below.
     */
    public static final String TABLENAME = "CONTACT_ENTITY";

    /**
     * Properties of entity ContactEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a nullable Long stored in "_id", so an entity whose id is still null gets its
         * key from SQLite when it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * TableId, AuthStatus and IsFriend are primitive ints backed by NOT NULL columns, so they
         * are always bound and read with getInt without a null check.
         */
        public final static Property TableId = new Property(2, int.class, "tableId", false, "TABLE_ID");
        public final static Property TrueName = new Property(3, String.class, "trueName", false, "TRUE_NAME");
        public final static Property Company = new Property(4, String.class, "company", false, "COMPANY");
        public final static Property Heading = new Property(5, String.class, "heading", false, "HEADING");
        public final static Property AuthStatus = new Property(6, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property FirstLetter = new Property(7, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property IsFriend = new Property(8, int.class, "isFriend", false, "IS_FRIEND");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
    }


    /**
     * Builds the DAO from a DaoConfig alone; DaoSession uses the two-argument form, which also
     * passes the session.
     */
    public ContactEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ContactEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this again on an existing table does nothing; with false,
        // the CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"TABLE_ID\" INTEGER NOT NULL ," + // 2: tableId
                "\"TRUE_NAME\" TEXT," + // 3: trueName
                "\"COMPANY\" TEXT," + // 4: company
                "\"HEADING\" TEXT," + // 5: heading
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 6: authStatus
                "\"FIRST_LETTER\" TEXT," + // 7: firstLetter
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 8: isFriend
                "\"MOBILE\" TEXT);"); // 9: mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactEntity entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first resets every parameter to NULL, so a null field cannot keep the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getTableId());
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(4, trueName);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(6, heading);
        }
        stmt.bindLong(7, entity.getAuthStatus());
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(8, firstLetter);
        }
        stmt.bindLong(9, entity.getIsFriend());
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // parameter indexes must match the other overload exactly.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getTableId());
        String trueName = entity.getTrueName();
        if (trueName != null) {
            stmt.bindString(4, trueName);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(5, company);
        }
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(6, heading);
        }
        stmt.bindLong(7, entity.getAuthStatus());
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(8, firstLetter);
        }
        stmt.bindLong(9, entity.getIsFriend());
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the key; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 9. The offset lets the entity's columns
        // start later in a joined cursor: with offset 3, id comes from column 3 and mobile from
        // column 12. NULL text and userId columns become null, and the int columns are read
        // directly.
        ContactEntity entity = new ContactEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTableId(cursor.getInt(offset + 2));
        entity.setTrueName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeading(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthStatus(cursor.getInt(offset + 6));
        entity.setFirstLetter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsFriend(cursor.getInt(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactEntity entity, long rowId) {
        // rowId is the value SQLite assigned on insert; storing it makes later updates and deletes
        // of this object target the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactEntity entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update operations run for this entity type.
        return true;
    }
    
}
