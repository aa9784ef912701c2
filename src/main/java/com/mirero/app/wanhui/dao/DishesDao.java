package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DISHES.
*/
public class DishesDao extends AbstractDao<Dishes, Long> {

    public static final String TABLENAME = "DISHES";

    /**
     * Properties of entity Dishes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DishesId = new Property(1, String.class, "DishesId", false, "DishesId");
        public final static Property StoreId = new Property(2, String.class, "StoreId", false, "StoreId");
        public final static Property Name = new Property(3, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(4, String.class, "ShortName", false, "ShortName");
        public final static Property Category = new Property(5, Integer.class, "Category", false, "Category");
        public final static Property Price = new Property(6, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(7, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property Photo = new Property(8, String.class, "Photo", false, "Photo");
        public final static Property Description = new Property(9, String.class, "Description", false, "Description");
        public final static Property CreateTime = new Property(10, Long.class, "CreateTime", false, "CreateTime");
    };


    public DishesDao(DaoConfig config) {
        super(config);
    }
    
    public DishesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DISHES' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DishesId' TEXT," + // 1: DishesId
                "'StoreId' TEXT," + // 2: StoreId
                "'Name' TEXT," + // 3: Name
                "'ShortName' TEXT," + // 4: ShortName
                "'Category' INTEGER," + // 5: Category
                "'Price' INTEGER," + // 6: Price
                "'DiscountPrice' INTEGER," + // 7: DiscountPrice
                "'Photo' TEXT," + // 8: Photo
                "'Description' TEXT," + // 9: Description
                "'CreateTime' INTEGER);"); // 10: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DISHES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Dishes entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String DishesId = entity.getDishesId();
        if (DishesId != null) {
            stmt.bindString(2, DishesId);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(3, StoreId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(5, ShortName);
        }
 
        Integer Category = entity.getCategory();
        if (Category != null) {
            stmt.bindLong(6, Category);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(7, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(8, DiscountPrice);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(9, Photo);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(10, Description);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(11, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dishes readEntity(Cursor cursor, int offset) {
        Dishes entity = new Dishes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DishesId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StoreId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShortName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Category
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Price
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // DiscountPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Photo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Description
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dishes entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDishesId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDiscountPrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPhoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Dishes entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Dishes entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
