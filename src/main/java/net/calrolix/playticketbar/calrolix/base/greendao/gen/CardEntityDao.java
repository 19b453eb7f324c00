/*
 * Maps CardEntity objects to the CARD_ENTITY table for greenDAO. The table has seventeen columns,
 * and _id, a nullable Long, is the primary key. Each Property gives a column's ordinal, Java type,
 * property name and column name, and that ordinal must match the column's position in createTable,
 * its 1-based index in both bindValues methods and its 0-based cursor offset in readEntity. On
 * insert, the entity is bound and the new row id is written back through updateKeyAfterInsert; any
 * column that is added or moved must change all of these places together.
 */
package net.calrolix.playticketbar.calrolix.base.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import net.calrolix.playticketbar.calrolix.contact.dbentity.CardEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CARD_ENTITY".
*/
public class CardEntityDao extends AbstractDao<CardEntity, Long> {

    public static final String TABLENAME = "CARD_ENTITY";

    /**
     * Properties of entity CardEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property marked as primary key, stored in the _id column, not in ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Cname = new Property(2, String.class, "cname", false, "CNAME");
        public final static Property Duty = new Property(3, String.class, "duty", false, "DUTY");
        public final static Property Mobile1 = new Property(4, String.class, "mobile1", false, "MOBILE1");
        public final static Property Mobile2 = new Property(5, String.class, "mobile2", false, "MOBILE2");
        public final static Property Tel1 = new Property(6, String.class, "tel1", false, "TEL1");
        public final static Property Tel2 = new Property(7, String.class, "tel2", false, "TEL2");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property Fax = new Property(9, String.class, "fax", false, "FAX");
        public final static Property Website = new Property(10, String.class, "website", false, "WEBSITE");
        public final static Property Address = new Property(11, String.class, "address", false, "ADDRESS");
        public final static Property Logo = new Property(12, String.class, "logo", false, "LOGO");
        public final static Property Fields = new Property(13, String.class, "fields", false, "FIELDS");
        public final static Property Carduuid = new Property(14, String.class, "carduuid", false, "CARDUUID");
        /**
         * Audit is a primitive int, so it has no null state; the column is NOT NULL and is always
         * bound.
         */
        public final static Property Audit = new Property(15, int.class, "audit", false, "AUDIT");
        /**
         * The column name is FIRST_LETTER, so queries must go through this Property rather than
         * the Java name.
         */
        public final static Property FirstLetter = new Property(16, String.class, "firstLetter", false, "FIRST_LETTER");
    }


    /**
     * Builds the DAO from the table configuration only, without a session.
     */
    public CardEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session up to AbstractDao along with the configuration.
     */
    public CardEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, a column declared INTEGER PRIMARY KEY is an alias for the row id, so
        // inserting a row with a NULL _id gives it the next free row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CNAME\" TEXT," + // 2: cname
                "\"DUTY\" TEXT," + // 3: duty
                "\"MOBILE1\" TEXT," + // 4: mobile1
                "\"MOBILE2\" TEXT," + // 5: mobile2
                "\"TEL1\" TEXT," + // 6: tel1
                "\"TEL2\" TEXT," + // 7: tel2
                "\"EMAIL\" TEXT," + // 8: email
                "\"FAX\" TEXT," + // 9: fax
                "\"WEBSITE\" TEXT," + // 10: website
                "\"ADDRESS\" TEXT," + // 11: address
                "\"LOGO\" TEXT," + // 12: logo
                "\"FIELDS\" TEXT," + // 13: fields
                "\"CARDUUID\" TEXT," + // 14: carduuid
                "\"AUDIT\" INTEGER NOT NULL ," + // 15: audit
                "\"FIRST_LETTER\" TEXT);"); // 16: firstLetter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardEntity entity) {
        // The statement may be reused for many entities, so clearing first means a null field
        // leaves its slot NULL instead of keeping the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL and SQLite assigns a new row id.
        if (id != null) {
            // Bind indexes are 1-based, the property ordinal plus one: Id, ordinal 0, binds at 1,
            // and FirstLetter, ordinal 16, binds at 17.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(4, duty);
        }
        String mobile1 = entity.getMobile1();
        if (mobile1 != null) {
            stmt.bindString(5, mobile1);
        }
        String mobile2 = entity.getMobile2();
        if (mobile2 != null) {
            stmt.bindString(6, mobile2);
        }
        String tel1 = entity.getTel1();
        if (tel1 != null) {
            stmt.bindString(7, tel1);
        }
        String tel2 = entity.getTel2();
        if (tel2 != null) {
            stmt.bindString(8, tel2);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(10, fax);
        }
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(11, website);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(13, logo);
        }
        String fields = entity.getFields();
        if (fields != null) {
            stmt.bindString(14, fields);
        }
        String carduuid = entity.getCarduuid();
        if (carduuid != null) {
            stmt.bindString(15, carduuid);
        }
        // Audit is bound without a null test because it is a primitive; the int widens to long for
        // bindLong.
        stmt.bindLong(16, entity.getAudit());
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(17, firstLetter);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; indexes and null handling must stay
     * identical to the DatabaseStatement form above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CardEntity entity) {
        // Clears first for the same reason as above, since this statement may also be reused.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(4, duty);
        }
        String mobile1 = entity.getMobile1();
        if (mobile1 != null) {
            stmt.bindString(5, mobile1);
        }
        String mobile2 = entity.getMobile2();
        if (mobile2 != null) {
            stmt.bindString(6, mobile2);
        }
        String tel1 = entity.getTel1();
        if (tel1 != null) {
            stmt.bindString(7, tel1);
        }
        String tel2 = entity.getTel2();
        if (tel2 != null) {
            stmt.bindString(8, tel2);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(10, fax);
        }
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(11, website);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(12, address);
        }
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(13, logo);
        }
        String fields = entity.getFields();
        if (fields != null) {
            stmt.bindString(14, fields);
        }
        String carduuid = entity.getCarduuid();
        if (carduuid != null) {
            stmt.bindString(15, carduuid);
        }
        // Audit always binds here too, matching its NOT NULL column.
        stmt.bindLong(16, entity.getAudit());
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(17, firstLetter);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this table's columns start in the cursor. With offset 0 the id is column
        // 0; with offset 3 it would be column 3, and a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CardEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it with the three-argument overload, so there is only
        // one place that reads columns.
        CardEntity entity = new CardEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CardEntity entity, int offset) {
        // Each column is read at offset plus its property ordinal, and a NULL stays null. For
        // example, with offset 0, email comes from column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuty(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTel1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTel2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFax(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWebsite(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLogo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFields(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCarduuid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Audit is read without a null test because its column is NOT NULL.
        entity.setAudit(cursor.getInt(offset + 15));
        entity.setFirstLetter(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CardEntity entity, long rowId) {
        // Stores the row id that SQLite chose in the entity itself, so later updates and deletes
        // of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CardEntity entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardEntity entity) {
        // Expects a non-null entity; returns true once an id exists, whether the caller set it or
        // updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows of this entity to be updated.
        return true;
    }
    
}
