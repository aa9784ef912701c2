/*
 * Maps FavorActivity objects to rows of the SQLite table FAVOR_ACTIVITY for the greenDAO
 * AbstractDao base class. The static createTable and dropTable build and remove the schema.
 * bindValues writes an entity's fields into a compiled statement by 1-based parameter index, and
 * readKey and readEntity read them back from a cursor by 0-based column offset. The column order
 * in Properties, the CREATE statement, bindValues and both readEntity methods must agree: property
 * ordinal n is cursor column offset+n and bind index n+1. After an insert, updateKeyAfterInsert
 * copies the generated row id back into the entity.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FAVOR_ACTIVITY".
*/
public class FavorActivityDao extends AbstractDao<FavorActivity, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable rather than read from
     * this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "FAVOR_ACTIVITY";
    /**
     * Properties of entity FavorActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties{
        /**
         * Ordinal 0 with the primary-key flag set, mapped to column "_id"; the ordinals here give
         * the cursor offsets and bind indexes used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FavorActivityId = new Property(1, String.class, "FavorActivityId", false, "FavorActivityId");
        public final static Property Titile = new Property(2, String.class, "Titile", false, "Titile");
        public final static Property FavorType = new Property(3, Integer.class, "FavorType", false, "FavorType");
        public final static Property IsCheck = new Property(4, Integer.class, "IsCheck", false, "IsCheck");
        public final static Property Promotion = new Property(5, String.class, "Promotion", false, "Promotion");
        public final static Property CreateTime = new Property(6, Long.class, "CreateTime", false, "CreateTime");
    };


    /**
     * Both constructors only hand their arguments to AbstractDao, which supplies the generic
     * insert, load, update and delete operations built on the overrides below.
     */
    public FavorActivityDao(DaoConfig config) {
        super(config);
    }
    
    public FavorActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls skip a table that already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new id whenever
        // parameter 1 is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "'FAVOR_ACTIVITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'FavorActivityId' TEXT," + // 1: FavorActivityId
                "'Titile' TEXT," + // 2: Titile
                "'FavorType' INTEGER," + // 3: FavorType
                "'IsCheck' INTEGER," + // 4: IsCheck
                "'Promotion' TEXT," + // 5: Promotion
                "'CreateTime' INTEGER);"); // 6: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAVOR_ACTIVITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FavorActivity entity) {
        // Null fields below are skipped rather than bound, so without clearing, a reused statement
        // would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite generates the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String FavorActivityId = entity.getFavorActivityId();
        if (FavorActivityId != null) {
            stmt.bindString(2, FavorActivityId);
        }
 
        String Titile = entity.getTitile();
        if (Titile != null) {
            stmt.bindString(3, Titile);
        }
 
        Integer FavorType = entity.getFavorType();
        if (FavorType != null) {
            // The Integer is unboxed and widened to long because SQLiteStatement binds whole
            // numbers only as long.
            stmt.bindLong(4, FavorType);
        }
 
        Integer IsCheck = entity.getIsCheck();
        if (IsCheck != null) {
            stmt.bindLong(5, IsCheck);
        }
 
        String Promotion = entity.getPromotion();
        if (Promotion != null) {
            stmt.bindString(6, Promotion);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(7, CreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; with offset 3 the key
        // comes from column 3 and CreateTime from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FavorActivity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because Cursor does not define what getLong or
        // getInt return for NULL, so absent values stay null in the entity.
        FavorActivity entity = new FavorActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FavorActivityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Titile
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // FavorType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // IsCheck
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Promotion
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavorActivity entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFavorActivityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFavorType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsCheck(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPromotion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FavorActivity entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it in the entity lets later updates
        // and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FavorActivity entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to issue updates for this entity type.
        return true;
    }
}
