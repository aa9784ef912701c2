package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STORE_COUPON.
*/
public class StoreCouponDao extends AbstractDao<StoreCoupon, Long> {

    public static final String TABLENAME = "STORE_COUPON";

    /**
     * Properties of entity StoreCoupon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CouponId = new Property(1, String.class, "CouponId", false, "CouponId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property Name = new Property(3, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(4, String.class, "ShortName", false, "ShortName");
        public final static Property Picture = new Property(5, String.class, "Picture", false, "Picture");
        public final static Property Type = new Property(6, Integer.class, "Type", false, "Type");
        public final static Property PayType = new Property(7, Integer.class, "PayType", false, "PayType");
        public final static Property IsConsume = new Property(8, Integer.class, "IsConsume", false, "IsConsume");
        public final static Property StartTime = new Property(9, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(10, Long.class, "EndTime", false, "EndTime");
        public final static Property StoreCategoryId = new Property(11, Integer.class, "StoreCategoryId", false, "StoreCategoryId");
        public final static Property Summary = new Property(12, String.class, "Summary", false, "Summary");
        public final static Property Price = new Property(13, Integer.class, "Price", false, "Price");
        public final static Property CouponCount = new Property(14, Integer.class, "CouponCount", false, "CouponCount");
        public final static Property Point = new Property(15, Integer.class, "Point", false, "Point");
        public final static Property StoreId = new Property(16, String.class, "StoreId", false, "StoreId");
        public final static Property CreateTime = new Property(17, Long.class, "CreateTime", false, "CreateTime");
    };


    public StoreCouponDao(DaoConfig config) {
        super(config);
    }
    
    public StoreCouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'STORE_COUPON' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CouponId' TEXT," + // 1: CouponId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'Name' TEXT," + // 3: Name
                "'ShortName' TEXT," + // 4: ShortName
                "'Picture' TEXT," + // 5: Picture
                "'Type' INTEGER," + // 6: Type
                "'PayType' INTEGER," + // 7: PayType
                "'IsConsume' INTEGER," + // 8: IsConsume
                "'StartTime' INTEGER," + // 9: StartTime
                "'EndTime' INTEGER," + // 10: EndTime
                "'StoreCategoryId' INTEGER," + // 11: StoreCategoryId
                "'Summary' TEXT," + // 12: Summary
                "'Price' INTEGER," + // 13: Price
                "'CouponCount' INTEGER," + // 14: CouponCount
                "'Point' INTEGER," + // 15: Point
                "'StoreId' TEXT," + // 16: StoreId
                "'CreateTime' INTEGER);"); // 17: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_COUPON'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreCoupon entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CouponId = entity.getCouponId();
        if (CouponId != null) {
            stmt.bindString(2, CouponId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(3, BusinessId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(5, ShortName);
        }
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(6, Picture);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(7, Type);
        }
 
        Integer PayType = entity.getPayType();
        if (PayType != null) {
            stmt.bindLong(8, PayType);
        }
 
        Integer IsConsume = entity.getIsConsume();
        if (IsConsume != null) {
            stmt.bindLong(9, IsConsume);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(10, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(11, EndTime);
        }
 
        Integer StoreCategoryId = entity.getStoreCategoryId();
        if (StoreCategoryId != null) {
            stmt.bindLong(12, StoreCategoryId);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(13, Summary);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(14, Price);
        }
 
        Integer CouponCount = entity.getCouponCount();
        if (CouponCount != null) {
            stmt.bindLong(15, CouponCount);
        }
 
        Integer Point = entity.getPoint();
        if (Point != null) {
            stmt.bindLong(16, Point);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(17, StoreId);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(18, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreCoupon readEntity(Cursor cursor, int offset) {
        StoreCoupon entity = new StoreCoupon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CouponId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShortName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Picture
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // PayType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // IsConsume
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // StartTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // EndTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // StoreCategoryId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Summary
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // Price
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // CouponCount
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // Point
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // StoreId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoreCoupon entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouponId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPayType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsConsume(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStoreCategoryId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSummary(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrice(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCouponCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPoint(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setStoreId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StoreCoupon entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreCoupon entity) {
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
