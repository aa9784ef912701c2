/*
 * Maps HomeDetail objects to and from the HOME_DETAIL SQLite table on top of greenDAO's
 * AbstractDao, keyed by the Long id stored in column _id. Properties fixes each field's ordinal
 * and column name, createTable and dropTable manage the schema, and bindValues, readKey and both
 * readEntity methods convert between entities and statements or cursors by those same ordinals.
 * Column k is bind index k+1 in bindValues and cursor column offset+k in readEntity, so
 * Properties, the CREATE TABLE column order, bindValues and readEntity must change together. After
 * an insert, updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HOME_DETAIL.
*/
public class HomeDetailDao extends AbstractDao<HomeDetail, Long> {

    /**
     * The same table name is written out again inside createTable and dropTable; changing one
     * without the others makes them refer to different tables.
     */
    public static final String TABLENAME = "HOME_DETAIL";

    /**
     * Properties of entity HomeDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is the primary key, and its column is _id, while every other column keeps the
         * field's name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlazaId = new Property(1, String.class, "PlazaId", false, "PlazaId");
        public final static Property WeeklyRecommendList = new Property(2, String.class, "WeeklyRecommendList", false, "WeeklyRecommendList");
        public final static Property CouponList = new Property(3, String.class, "CouponList", false, "CouponList");
        public final static Property ProductList = new Property(4, String.class, "ProductList", false, "ProductList");
        public final static Property ActivityList = new Property(5, String.class, "ActivityList", false, "ActivityList");
        public final static Property FoodList = new Property(6, String.class, "FoodList", false, "FoodList");
        public final static Property FilmList = new Property(7, String.class, "FilmList", false, "FilmList");
        public final static Property HitCount = new Property(8, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(9, Long.class, "CreateTime", false, "CreateTime");
    };


    public HomeDetailDao(DaoConfig config) {
        super(config);
    }
    
    public HomeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, calling createTable on an existing table does nothing; without it,
        // execSQL throws because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign the key when NULL
        // is bound for it, and AUTOINCREMENT keeps the ids of deleted rows from being handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "'HOME_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PlazaId' TEXT," + // 1: PlazaId
                "'WeeklyRecommendList' TEXT," + // 2: WeeklyRecommendList
                "'CouponList' TEXT," + // 3: CouponList
                "'ProductList' TEXT," + // 4: ProductList
                "'ActivityList' TEXT," + // 5: ActivityList
                "'FoodList' TEXT," + // 6: FoodList
                "'FilmList' TEXT," + // 7: FilmList
                "'HitCount' INTEGER," + // 8: HitCount
                "'CreateTime' INTEGER);"); // 9: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Removes the table together with all its rows; with ifExists false, execSQL throws if the
        // table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOME_DETAIL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomeDetail entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound,
        // so clearing first makes each skipped parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL and SQLite generates the key. For example, an
        // entity with id null and PlazaId "p1" binds only index 2, and every other column is
        // written as NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PlazaId = entity.getPlazaId();
        if (PlazaId != null) {
            stmt.bindString(2, PlazaId);
        }
 
        String WeeklyRecommendList = entity.getWeeklyRecommendList();
        if (WeeklyRecommendList != null) {
            stmt.bindString(3, WeeklyRecommendList);
        }
 
        String CouponList = entity.getCouponList();
        if (CouponList != null) {
            stmt.bindString(4, CouponList);
        }
 
        String ProductList = entity.getProductList();
        if (ProductList != null) {
            stmt.bindString(5, ProductList);
        }
 
        String ActivityList = entity.getActivityList();
        if (ActivityList != null) {
            stmt.bindString(6, ActivityList);
        }
 
        String FoodList = entity.getFoodList();
        if (FoodList != null) {
            stmt.bindString(7, FoodList);
        }
 
        String FilmList = entity.getFilmList();
        if (FilmList != null) {
            stmt.bindString(8, FilmList);
        }
 
        // The Integer HitCount is widened to long for bindLong; readEntity reads it back with
        // getInt.
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(9, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(10, CreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for a NULL value instead of the 0
        // that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeDetail readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: with offset 3, PlazaId
        // comes from column 4 and CreateTime from column 12. Each column is checked with isNull
        // first, because getLong and getInt return 0 for NULL and would turn an unset value into a
        // real zero.
        HomeDetail entity = new HomeDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlazaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // WeeklyRecommendList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CouponList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ProductList
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ActivityList
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FoodList
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilmList
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // HitCount
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeDetail entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form. Every field is overwritten, including id, so fields whose columns are NULL become
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlazaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeeklyRecommendList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCouponList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFoodList(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilmList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHitCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HomeDetail entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; storing it in the entity makes
        // getKey return it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeDetail entity) {
        // A null entity gives a null key instead of a NullPointerException, and an entity that has
        // not been inserted yet also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing HOME_DETAIL rows from entities rather
        // than treating them as insert-only.
        return true;
    }
    
}
