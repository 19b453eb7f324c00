/*
 * Maps CustomerEntity objects to rows of the CUSTOMER_ENTITY table through greenDAO's AbstractDao,
 * keyed by a nullable Long. Properties fixes the index and column of each of the twelve fields.
 * createTable, both bindValues overloads (field N at parameter N+1) and both readEntity methods
 * (column offset+N) rely on that same order. The isSelect flag is stored as an INTEGER 0 or 1 and
 * turned back into a boolean on read. After an insert, updateKeyAfterInsert writes the SQLite row
 * id into the entity.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.contact.dbentity.CustomerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_ENTITY".
*/
public class CustomerEntityDao extends AbstractDao<CustomerEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CUSTOMER_ENTITY";

    /**
     * Properties of entity CustomerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only the key is a nullable Long; a null id on insert leaves "_id" unbound so SQLite
         * assigns it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId and CustomerId are primitive longs in NOT NULL columns, so they are always bound
         * and read without a null check.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property CustomerId = new Property(2, long.class, "customerId", false, "CUSTOMER_ID");
        /**
         * Boolean flag held in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property RealName = new Property(4, String.class, "realName", false, "REAL_NAME");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        public final static Property Heading = new Property(6, String.class, "heading", false, "HEADING");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property AuthStatus = new Property(8, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property CustomerType = new Property(9, int.class, "customerType", false, "CUSTOMER_TYPE");
        public final static Property FirstLetter = new Property(10, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property Birthday = new Property(11, String.class, "birthday", false, "BIRTHDAY");
    }


    public CustomerEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op; without it, CREATE fails when the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"CUSTOMER_ID\" INTEGER NOT NULL ," + // 2: customerId
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 3: isSelect
                "\"REAL_NAME\" TEXT," + // 4: realName
                "\"COMPANY\" TEXT," + // 5: company
                "\"HEADING\" TEXT," + // 6: heading
                "\"MOBILE\" TEXT," + // 7: mobile
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 8: authStatus
                "\"CUSTOMER_TYPE\" INTEGER NOT NULL ," + // 9: customerType
                "\"FIRST_LETTER\" TEXT," + // 10: firstLetter
                "\"BIRTHDAY\" TEXT);"); // 11: birthday
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerEntity entity) {
        // Null strings below are skipped, not bound, so clearing is what turns them into NULL
        // instead of leaving the previous entity's values on the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // Left NULL for a new entity so the database assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCustomerId());
        // The boolean becomes 1L or 0L, since SQLite has no boolean type.
        stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(7, heading);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
        // authStatus and customerType are primitive ints and are always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(9, entity.getAuthStatus());
        stmt.bindLong(10, entity.getCustomerType());
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(11, firstLetter);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(12, birthday);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerEntity entity) {
        // Must bind exactly as the DatabaseStatement overload above, with the same parameter
        // numbers.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCustomerId());
        stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(5, realName);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(7, heading);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
        stmt.bindLong(9, entity.getAuthStatus());
        stmt.bindLong(10, entity.getCustomerType());
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(11, firstLetter);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(12, birthday);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset+0 and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomerEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 11, shifted by offset. Column 3 becomes a boolean
        // through getShort != 0, so a stored 1 reads as true and 0 as false. NULL text columns
        // become null, and the long and int columns are read directly. With offset 2, birthday is
        // read from column 13.
        CustomerEntity entity = new CustomerEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getLong(offset + 1),
            cursor.getLong(offset + 2),
            cursor.getShort(offset + 3) != 0,
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomerEntity entity, int offset) {
        // Refreshes an existing entity in place from the same column layout that the
        // constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setCustomerId(cursor.getLong(offset + 2));
        // The flag's setter is setSelect, and it is decoded as non-zero means true, the same as in
        // the constructor path.
        entity.setSelect(cursor.getShort(offset + 3) != 0);
        entity.setRealName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeading(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthStatus(cursor.getInt(offset + 8));
        entity.setCustomerType(cursor.getInt(offset + 9));
        entity.setFirstLetter(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBirthday(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomerEntity entity, long rowId) {
        // Copies the insert's rowId into the entity so that hasKey becomes true and later updates
        // hit this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomerEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerEntity entity) {
        // Dereferences the entity directly, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao perform updates for CustomerEntity.
        return true;
    }
    
}
