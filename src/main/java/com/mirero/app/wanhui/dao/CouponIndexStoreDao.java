package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COUPON_INDEX_STORE.
*/
public class CouponIndexStoreDao extends AbstractDao<CouponIndexStore, Long> {

    public static final String TABLENAME = "COUPON_INDEX_STORE";

    /**
     * Properties of entity CouponIndexStore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, String.class, "StoreId", false, "StoreId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property BrandIdList = new Property(3, String.class, "BrandIdList", false, "BrandIdList");
        public final static Property PlazaId = new Property(4, String.class, "PlazaId", false, "PlazaId");
        public final static Property Name = new Property(5, String.class, "Name", false, "Name");
        public final static Property QuanPin = new Property(6, String.class, "QuanPin", false, "QuanPin");
        public final static Property Address = new Property(7, String.class, "Address", false, "Address");
        public final static Property Telephone = new Property(8, String.class, "Telephone", false, "Telephone");
        public final static Property Photo = new Property(9, String.class, "Photo", false, "Photo");
        public final static Property Status = new Property(10, Integer.class, "Status", false, "Status");
        public final static Property AverageCost = new Property(11, Integer.class, "AverageCost", false, "AverageCost");
        public final static Property CategoryId = new Property(12, Integer.class, "CategoryId", false, "CategoryId");
        public final static Property BusinessCategoryId = new Property(13, Integer.class, "BusinessCategoryId", false, "BusinessCategoryId");
        public final static Property BusinessCategoryName = new Property(14, String.class, "BusinessCategoryName", false, "BusinessCategoryName");
        public final static Property CreateTime = new Property(15, Long.class, "CreateTime", false, "CreateTime");
    };


    public CouponIndexStoreDao(DaoConfig config) {
        super(config);
    }
    
    public CouponIndexStoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUPON_INDEX_STORE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'StoreId' TEXT," + // 1: StoreId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'BrandIdList' TEXT," + // 3: BrandIdList
                "'PlazaId' TEXT," + // 4: PlazaId
                "'Name' TEXT," + // 5: Name
                "'QuanPin' TEXT," + // 6: QuanPin
                "'Address' TEXT," + // 7: Address
                "'Telephone' TEXT," + // 8: Telephone
                "'Photo' TEXT," + // 9: Photo
                "'Status' INTEGER," + // 10: Status
                "'AverageCost' INTEGER," + // 11: AverageCost
                "'CategoryId' INTEGER," + // 12: CategoryId
                "'BusinessCategoryId' INTEGER," + // 13: BusinessCategoryId
                "'BusinessCategoryName' TEXT," + // 14: BusinessCategoryName
                "'CreateTime' INTEGER);"); // 15: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUPON_INDEX_STORE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CouponIndexStore entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(2, StoreId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(3, BusinessId);
        }
 
        String BrandIdList = entity.getBrandIdList();
        if (BrandIdList != null) {
            stmt.bindString(4, BrandIdList);
        }
 
        String PlazaId = entity.getPlazaId();
        if (PlazaId != null) {
            stmt.bindString(5, PlazaId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
 
        String QuanPin = entity.getQuanPin();
        if (QuanPin != null) {
            stmt.bindString(7, QuanPin);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(8, Address);
        }
 
        String Telephone = entity.getTelephone();
        if (Telephone != null) {
            stmt.bindString(9, Telephone);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(10, Photo);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(11, Status);
        }
 
        Integer AverageCost = entity.getAverageCost();
        if (AverageCost != null) {
            stmt.bindLong(12, AverageCost);
        }
 
        Integer CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindLong(13, CategoryId);
        }
 
        Integer BusinessCategoryId = entity.getBusinessCategoryId();
        if (BusinessCategoryId != null) {
            stmt.bindLong(14, BusinessCategoryId);
        }
 
        String BusinessCategoryName = entity.getBusinessCategoryName();
        if (BusinessCategoryName != null) {
            stmt.bindString(15, BusinessCategoryName);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(16, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CouponIndexStore readEntity(Cursor cursor, int offset) {
        CouponIndexStore entity = new CouponIndexStore( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // StoreId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BrandIdList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PlazaId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // QuanPin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Telephone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Photo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Status
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // AverageCost
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // CategoryId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // BusinessCategoryId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // BusinessCategoryName
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CouponIndexStore entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandIdList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlazaId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuanPin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTelephone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAverageCost(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCategoryId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBusinessCategoryId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setBusinessCategoryName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CouponIndexStore entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CouponIndexStore entity) {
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
