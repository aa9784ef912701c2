package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STORE_DETAIL.
*/
public class StoreDetailDao extends AbstractDao<StoreDetail, Long> {

    public static final String TABLENAME = "STORE_DETAIL";

    /**
     * Properties of entity StoreDetail.<br/>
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
        public final static Property StoreNumber = new Property(8, String.class, "StoreNumber", false, "StoreNumber");
        public final static Property Telephone = new Property(9, String.class, "Telephone", false, "Telephone");
        public final static Property Photo = new Property(10, String.class, "Photo", false, "Photo");
        public final static Property Status = new Property(11, Integer.class, "Status", false, "Status");
        public final static Property AverageCost = new Property(12, Integer.class, "AverageCost", false, "AverageCost");
        public final static Property CategoryId = new Property(13, Integer.class, "CategoryId", false, "CategoryId");
        public final static Property BusinessCategoryId = new Property(14, Integer.class, "BusinessCategoryId", false, "BusinessCategoryId");
        public final static Property BusinessCategoryName = new Property(15, String.class, "BusinessCategoryName", false, "BusinessCategoryName");
        public final static Property HasPoint = new Property(16, Integer.class, "HasPoint", false, "HasPoint");
        public final static Property LatestActivityID = new Property(17, String.class, "LatestActivityID", false, "LatestActivityID");
        public final static Property LatestCouponID = new Property(18, String.class, "LatestCouponID", false, "LatestCouponID");
        public final static Property LatestDealID = new Property(19, String.class, "LatestDealID", false, "LatestDealID");
        public final static Property LatestProductID = new Property(20, String.class, "LatestProductID", false, "LatestProductID");
        public final static Property BusinessDescription = new Property(21, String.class, "BusinessDescription", false, "BusinessDescription");
        public final static Property StoreXPos = new Property(22, Double.class, "StoreXPos", false, "StoreXPos");
        public final static Property StoreYPos = new Property(23, Double.class, "StoreYPos", false, "StoreYPos");
        public final static Property StoreFloor = new Property(24, Integer.class, "StoreFloor", false, "StoreFloor");
        public final static Property MapStoreId = new Property(25, String.class, "MapStoreId", false, "MapStoreId");
        public final static Property HitCount = new Property(26, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(27, Long.class, "CreateTime", false, "CreateTime");
    };


    public StoreDetailDao(DaoConfig config) {
        super(config);
    }
    
    public StoreDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'STORE_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'StoreId' TEXT," + // 1: StoreId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'BrandIdList' TEXT," + // 3: BrandIdList
                "'PlazaId' TEXT," + // 4: PlazaId
                "'Name' TEXT," + // 5: Name
                "'QuanPin' TEXT," + // 6: QuanPin
                "'Address' TEXT," + // 7: Address
                "'StoreNumber' TEXT," + // 8: StoreNumber
                "'Telephone' TEXT," + // 9: Telephone
                "'Photo' TEXT," + // 10: Photo
                "'Status' INTEGER," + // 11: Status
                "'AverageCost' INTEGER," + // 12: AverageCost
                "'CategoryId' INTEGER," + // 13: CategoryId
                "'BusinessCategoryId' INTEGER," + // 14: BusinessCategoryId
                "'BusinessCategoryName' TEXT," + // 15: BusinessCategoryName
                "'HasPoint' INTEGER," + // 16: HasPoint
                "'LatestActivityID' TEXT," + // 17: LatestActivityID
                "'LatestCouponID' TEXT," + // 18: LatestCouponID
                "'LatestDealID' TEXT," + // 19: LatestDealID
                "'LatestProductID' TEXT," + // 20: LatestProductID
                "'BusinessDescription' TEXT," + // 21: BusinessDescription
                "'StoreXPos' REAL," + // 22: StoreXPos
                "'StoreYPos' REAL," + // 23: StoreYPos
                "'StoreFloor' INTEGER," + // 24: StoreFloor
                "'MapStoreId' TEXT," + // 25: MapStoreId
                "'HitCount' INTEGER," + // 26: HitCount
                "'CreateTime' INTEGER);"); // 27: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreDetail entity) {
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
 
        String StoreNumber = entity.getStoreNumber();
        if (StoreNumber != null) {
            stmt.bindString(9, StoreNumber);
        }
 
        String Telephone = entity.getTelephone();
        if (Telephone != null) {
            stmt.bindString(10, Telephone);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(11, Photo);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(12, Status);
        }
 
        Integer AverageCost = entity.getAverageCost();
        if (AverageCost != null) {
            stmt.bindLong(13, AverageCost);
        }
 
        Integer CategoryId = entity.getCategoryId();
        if (CategoryId != null) {
            stmt.bindLong(14, CategoryId);
        }
 
        Integer BusinessCategoryId = entity.getBusinessCategoryId();
        if (BusinessCategoryId != null) {
            stmt.bindLong(15, BusinessCategoryId);
        }
 
        String BusinessCategoryName = entity.getBusinessCategoryName();
        if (BusinessCategoryName != null) {
            stmt.bindString(16, BusinessCategoryName);
        }
 
        Integer HasPoint = entity.getHasPoint();
        if (HasPoint != null) {
            stmt.bindLong(17, HasPoint);
        }
 
        String LatestActivityID = entity.getLatestActivityID();
        if (LatestActivityID != null) {
            stmt.bindString(18, LatestActivityID);
        }
 
        String LatestCouponID = entity.getLatestCouponID();
        if (LatestCouponID != null) {
            stmt.bindString(19, LatestCouponID);
        }
 
        String LatestDealID = entity.getLatestDealID();
        if (LatestDealID != null) {
            stmt.bindString(20, LatestDealID);
        }
 
        String LatestProductID = entity.getLatestProductID();
        if (LatestProductID != null) {
            stmt.bindString(21, LatestProductID);
        }
 
        String BusinessDescription = entity.getBusinessDescription();
        if (BusinessDescription != null) {
            stmt.bindString(22, BusinessDescription);
        }
 
        Double StoreXPos = entity.getStoreXPos();
        if (StoreXPos != null) {
            stmt.bindDouble(23, StoreXPos);
        }
 
        Double StoreYPos = entity.getStoreYPos();
        if (StoreYPos != null) {
            stmt.bindDouble(24, StoreYPos);
        }
 
        Integer StoreFloor = entity.getStoreFloor();
        if (StoreFloor != null) {
            stmt.bindLong(25, StoreFloor);
        }
 
        String MapStoreId = entity.getMapStoreId();
        if (MapStoreId != null) {
            stmt.bindString(26, MapStoreId);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(27, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(28, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreDetail readEntity(Cursor cursor, int offset) {
        StoreDetail entity = new StoreDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // StoreId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BrandIdList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PlazaId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // QuanPin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StoreNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Telephone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Photo
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // Status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // AverageCost
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // CategoryId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // BusinessCategoryId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // BusinessCategoryName
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // HasPoint
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // LatestActivityID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // LatestCouponID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // LatestDealID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // LatestProductID
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // BusinessDescription
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // StoreXPos
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // StoreYPos
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // StoreFloor
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // MapStoreId
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // HitCount
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoreDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrandIdList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlazaId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuanPin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStoreNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelephone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAverageCost(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCategoryId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setBusinessCategoryId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setBusinessCategoryName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHasPoint(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setLatestActivityID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLatestCouponID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLatestDealID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLatestProductID(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBusinessDescription(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStoreXPos(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setStoreYPos(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setStoreFloor(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMapStoreId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHitCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setCreateTime(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StoreDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreDetail entity) {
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
