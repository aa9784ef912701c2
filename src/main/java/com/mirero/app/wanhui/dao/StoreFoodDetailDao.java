package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STORE_FOOD_DETAIL.
*/
public class StoreFoodDetailDao extends AbstractDao<StoreFoodDetail, Long> {

    public static final String TABLENAME = "STORE_FOOD_DETAIL";

    /**
     * Properties of entity StoreFoodDetail.<br/>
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
        public final static Property SupportReservation = new Property(17, Integer.class, "SupportReservation", false, "SupportReservation");
        public final static Property SupportTakeout = new Property(18, Integer.class, "SupportTakeout", false, "SupportTakeout");
        public final static Property BlackBoard = new Property(19, String.class, "BlackBoard", false, "BlackBoard");
        public final static Property AdvertiseDishes = new Property(20, String.class, "AdvertiseDishes", false, "AdvertiseDishes");
        public final static Property LatestActivityID = new Property(21, String.class, "LatestActivityID", false, "LatestActivityID");
        public final static Property LatestCouponID = new Property(22, String.class, "LatestCouponID", false, "LatestCouponID");
        public final static Property LatestDealID = new Property(23, String.class, "LatestDealID", false, "LatestDealID");
        public final static Property LatestProductID = new Property(24, String.class, "LatestProductID", false, "LatestProductID");
        public final static Property TakeoutNote = new Property(25, String.class, "TakeoutNote", false, "TakeoutNote");
        public final static Property TakeoutTelephone = new Property(26, String.class, "TakeoutTelephone", false, "TakeoutTelephone");
        public final static Property BusinessDescription = new Property(27, String.class, "BusinessDescription", false, "BusinessDescription");
        public final static Property StoreXPos = new Property(28, Double.class, "StoreXPos", false, "StoreXPos");
        public final static Property StoreYPos = new Property(29, Double.class, "StoreYPos", false, "StoreYPos");
        public final static Property StoreFloor = new Property(30, Integer.class, "StoreFloor", false, "StoreFloor");
        public final static Property MapStoreId = new Property(31, String.class, "MapStoreId", false, "MapStoreId");
        public final static Property HitCount = new Property(32, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(33, Long.class, "CreateTime", false, "CreateTime");
    };


    public StoreFoodDetailDao(DaoConfig config) {
        super(config);
    }
    
    public StoreFoodDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'STORE_FOOD_DETAIL' (" + //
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
                "'SupportReservation' INTEGER," + // 17: SupportReservation
                "'SupportTakeout' INTEGER," + // 18: SupportTakeout
                "'BlackBoard' TEXT," + // 19: BlackBoard
                "'AdvertiseDishes' TEXT," + // 20: AdvertiseDishes
                "'LatestActivityID' TEXT," + // 21: LatestActivityID
                "'LatestCouponID' TEXT," + // 22: LatestCouponID
                "'LatestDealID' TEXT," + // 23: LatestDealID
                "'LatestProductID' TEXT," + // 24: LatestProductID
                "'TakeoutNote' TEXT," + // 25: TakeoutNote
                "'TakeoutTelephone' TEXT," + // 26: TakeoutTelephone
                "'BusinessDescription' TEXT," + // 27: BusinessDescription
                "'StoreXPos' REAL," + // 28: StoreXPos
                "'StoreYPos' REAL," + // 29: StoreYPos
                "'StoreFloor' INTEGER," + // 30: StoreFloor
                "'MapStoreId' TEXT," + // 31: MapStoreId
                "'HitCount' INTEGER," + // 32: HitCount
                "'CreateTime' INTEGER);"); // 33: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_FOOD_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreFoodDetail entity) {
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
 
        Integer SupportReservation = entity.getSupportReservation();
        if (SupportReservation != null) {
            stmt.bindLong(18, SupportReservation);
        }
 
        Integer SupportTakeout = entity.getSupportTakeout();
        if (SupportTakeout != null) {
            stmt.bindLong(19, SupportTakeout);
        }
 
        String BlackBoard = entity.getBlackBoard();
        if (BlackBoard != null) {
            stmt.bindString(20, BlackBoard);
        }
 
        String AdvertiseDishes = entity.getAdvertiseDishes();
        if (AdvertiseDishes != null) {
            stmt.bindString(21, AdvertiseDishes);
        }
 
        String LatestActivityID = entity.getLatestActivityID();
        if (LatestActivityID != null) {
            stmt.bindString(22, LatestActivityID);
        }
 
        String LatestCouponID = entity.getLatestCouponID();
        if (LatestCouponID != null) {
            stmt.bindString(23, LatestCouponID);
        }
 
        String LatestDealID = entity.getLatestDealID();
        if (LatestDealID != null) {
            stmt.bindString(24, LatestDealID);
        }
 
        String LatestProductID = entity.getLatestProductID();
        if (LatestProductID != null) {
            stmt.bindString(25, LatestProductID);
        }
 
        String TakeoutNote = entity.getTakeoutNote();
        if (TakeoutNote != null) {
            stmt.bindString(26, TakeoutNote);
        }
 
        String TakeoutTelephone = entity.getTakeoutTelephone();
        if (TakeoutTelephone != null) {
            stmt.bindString(27, TakeoutTelephone);
        }
 
        String BusinessDescription = entity.getBusinessDescription();
        if (BusinessDescription != null) {
            stmt.bindString(28, BusinessDescription);
        }
 
        Double StoreXPos = entity.getStoreXPos();
        if (StoreXPos != null) {
            stmt.bindDouble(29, StoreXPos);
        }
 
        Double StoreYPos = entity.getStoreYPos();
        if (StoreYPos != null) {
            stmt.bindDouble(30, StoreYPos);
        }
 
        Integer StoreFloor = entity.getStoreFloor();
        if (StoreFloor != null) {
            stmt.bindLong(31, StoreFloor);
        }
 
        String MapStoreId = entity.getMapStoreId();
        if (MapStoreId != null) {
            stmt.bindString(32, MapStoreId);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(33, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(34, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreFoodDetail readEntity(Cursor cursor, int offset) {
        StoreFoodDetail entity = new StoreFoodDetail( //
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
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // SupportReservation
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // SupportTakeout
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // BlackBoard
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // AdvertiseDishes
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // LatestActivityID
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // LatestCouponID
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // LatestDealID
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // LatestProductID
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TakeoutNote
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TakeoutTelephone
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // BusinessDescription
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // StoreXPos
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // StoreYPos
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // StoreFloor
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // MapStoreId
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // HitCount
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoreFoodDetail entity, int offset) {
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
        entity.setSupportReservation(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSupportTakeout(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setBlackBoard(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAdvertiseDishes(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLatestActivityID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLatestCouponID(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLatestDealID(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLatestProductID(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTakeoutNote(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTakeoutTelephone(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBusinessDescription(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStoreXPos(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setStoreYPos(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setStoreFloor(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setMapStoreId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHitCount(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setCreateTime(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StoreFoodDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreFoodDetail entity) {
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
