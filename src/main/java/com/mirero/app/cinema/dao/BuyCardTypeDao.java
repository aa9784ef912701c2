/*
 * Maps BuyCardType objects to a SQLite table through greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema; bindValues copies an entity into an insert
 * or update statement, readEntity builds or refreshes an entity from a cursor row, and
 * updateKeyAfterInsert writes the generated row id back. Column positions must agree everywhere:
 * Property ordinal n, SQL column n, statement parameter n+1 and cursor column offset+n all name
 * the same field.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BUY_CARD_TYPE.
*/
public class BuyCardTypeDao extends AbstractDao<BuyCardType, Long> {

    /**
     * The SQL strings below spell the table name literally, so renaming the table needs edits
     * there as well.
     */
    public static final String TABLENAME = "BUY_CARD_TYPE";

    /**
     * Properties of entity BuyCardType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * only Id is the key, and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(2, String.class, "CinemaId", false, "CinemaId");
        public final static Property BuyCardType = new Property(3, Integer.class, "BuyCardType", false, "BuyCardType");
        public final static Property BuyCardSubType = new Property(4, String.class, "BuyCardSubType", false, "BuyCardSubType");
        public final static Property BuyCardSubTypeId = new Property(5, String.class, "BuyCardSubTypeId", false, "BuyCardSubTypeId");
        public final static Property CreateTime = new Property(6, Long.class, "CreateTime", false, "CreateTime");
    };


    public BuyCardTypeDao(DaoConfig config) {
        super(config);
    }
    
    public BuyCardTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS 'BUY_CARD_TYPE',
        // so a repeated call does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BUY_CARD_TYPE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CityId' TEXT," + // 1: CityId
                "'CinemaId' TEXT," + // 2: CinemaId
                "'BuyCardType' INTEGER," + // 3: BuyCardType
                "'BuyCardSubType' TEXT," + // 4: BuyCardSubType
                "'BuyCardSubTypeId' TEXT," + // 5: BuyCardSubTypeId
                "'CreateTime' INTEGER);"); // 6: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE 'BUY_CARD_TYPE', which fails when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BUY_CARD_TYPE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BuyCardType entity) {
        // Clearing first matters because the statement may be reused: a null field is skipped
        // below, and without this the parameter would keep the previous entity's value instead of
        // being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, letting the AUTOINCREMENT key assign the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(2, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(3, CinemaId);
        }
 
        Integer BuyCardType = entity.getBuyCardType();
        if (BuyCardType != null) {
            // The Integer unboxes and widens to long for binding.
            stmt.bindLong(4, BuyCardType);
        }
 
        String BuyCardSubType = entity.getBuyCardSubType();
        if (BuyCardSubType != null) {
            stmt.bindString(5, BuyCardSubType);
        }
 
        String BuyCardSubTypeId = entity.getBuyCardSubTypeId();
        if (BuyCardSubTypeId != null) {
            stmt.bindString(6, BuyCardSubTypeId);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(7, CreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BuyCardType readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal, so with offset 3 the id comes from column 3
        // and CreateTime from column 9; NULL columns become null fields.
        BuyCardType entity = new BuyCardType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CinemaId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // BuyCardType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BuyCardSubType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BuyCardSubTypeId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BuyCardType entity, int offset) {
        // Overwrites every field of the given instance, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCinemaId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuyCardType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBuyCardSubType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuyCardSubTypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }
    
    @Override
    protected Long updateKeyAfterInsert(BuyCardType entity, long rowId) {
        // Keeping the row id on the entity lets later key-based calls such as updates and deletes
        // find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BuyCardType entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated.
        return true;
    }
    
}
