package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DEAL_DETAIL.
*/
public class DealDetailDao extends AbstractDao<DealDetail, Long> {

    public static final String TABLENAME = "DEAL_DETAIL";

    /**
     * Properties of entity DealDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DealId = new Property(1, String.class, "DealId", false, "DealId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property Name = new Property(3, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(4, String.class, "ShortName", false, "ShortName");
        public final static Property Price = new Property(5, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(6, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property Photo = new Property(7, String.class, "Photo", false, "Photo");
        public final static Property PicUrl = new Property(8, String.class, "PicUrl", false, "PicUrl");
        public final static Property OnSaleTime = new Property(9, Long.class, "OnSaleTime", false, "OnSaleTime");
        public final static Property OffSaleTime = new Property(10, Long.class, "OffSaleTime", false, "OffSaleTime");
        public final static Property BuyCount = new Property(11, Integer.class, "BuyCount", false, "BuyCount");
        public final static Property IsRefundable = new Property(12, Integer.class, "IsRefundable", false, "IsRefundable");
        public final static Property IsRefundExpired = new Property(13, Integer.class, "IsRefundExpired", false, "IsRefundExpired");
        public final static Property IsAppointment = new Property(14, Integer.class, "IsAppointment", false, "IsAppointment");
        public final static Property Source = new Property(15, String.class, "Source", false, "Source");
        public final static Property Summary = new Property(16, String.class, "Summary", false, "Summary");
        public final static Property SourceId = new Property(17, Integer.class, "SourceId", false, "SourceId");
        public final static Property ValidStartTime = new Property(18, Long.class, "ValidStartTime", false, "ValidStartTime");
        public final static Property ValidEndTime = new Property(19, Long.class, "ValidEndTime", false, "ValidEndTime");
        public final static Property TotalCount = new Property(20, Integer.class, "TotalCount", false, "TotalCount");
        public final static Property DealStatus = new Property(21, Integer.class, "DealStatus", false, "DealStatus");
        public final static Property Description = new Property(22, String.class, "Description", false, "Description");
        public final static Property BuyNote = new Property(23, String.class, "BuyNote", false, "BuyNote");
        public final static Property Content = new Property(24, String.class, "Content", false, "Content");
        public final static Property DealList = new Property(25, String.class, "DealList", false, "DealList");
        public final static Property StoreId = new Property(26, Integer.class, "StoreId", false, "StoreId");
        public final static Property StoreBrandIdList = new Property(27, String.class, "StoreBrandIdList", false, "StoreBrandIdList");
        public final static Property StorePlazaId = new Property(28, String.class, "StorePlazaId", false, "StorePlazaId");
        public final static Property StoreName = new Property(29, String.class, "StoreName", false, "StoreName");
        public final static Property StoreQuanPin = new Property(30, String.class, "StoreQuanPin", false, "StoreQuanPin");
        public final static Property StoreAddress = new Property(31, String.class, "StoreAddress", false, "StoreAddress");
        public final static Property StoreNumber = new Property(32, String.class, "StoreNumber", false, "StoreNumber");
        public final static Property StoreTelephone = new Property(33, String.class, "StoreTelephone", false, "StoreTelephone");
        public final static Property StorePhoto = new Property(34, String.class, "StorePhoto", false, "StorePhoto");
        public final static Property StoreStatus = new Property(35, Integer.class, "StoreStatus", false, "StoreStatus");
        public final static Property StoreAverageCost = new Property(36, Integer.class, "StoreAverageCost", false, "StoreAverageCost");
        public final static Property StoreBusinessCategoryId = new Property(37, Integer.class, "StoreBusinessCategoryId", false, "StoreBusinessCategoryId");
        public final static Property StoreBusinessCategoryName = new Property(38, String.class, "StoreBusinessCategoryName", false, "StoreBusinessCategoryName");
        public final static Property StoreXPos = new Property(39, Double.class, "StoreXPos", false, "StoreXPos");
        public final static Property StoreYPos = new Property(40, Double.class, "StoreYPos", false, "StoreYPos");
        public final static Property StoreFloor = new Property(41, Integer.class, "StoreFloor", false, "StoreFloor");
        public final static Property HitCount = new Property(42, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(43, Long.class, "CreateTime", false, "CreateTime");
    };


    public DealDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DealDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DEAL_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DealId' TEXT," + // 1: DealId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'Name' TEXT," + // 3: Name
                "'ShortName' TEXT," + // 4: ShortName
                "'Price' INTEGER," + // 5: Price
                "'DiscountPrice' INTEGER," + // 6: DiscountPrice
                "'Photo' TEXT," + // 7: Photo
                "'PicUrl' TEXT," + // 8: PicUrl
                "'OnSaleTime' INTEGER," + // 9: OnSaleTime
                "'OffSaleTime' INTEGER," + // 10: OffSaleTime
                "'BuyCount' INTEGER," + // 11: BuyCount
                "'IsRefundable' INTEGER," + // 12: IsRefundable
                "'IsRefundExpired' INTEGER," + // 13: IsRefundExpired
                "'IsAppointment' INTEGER," + // 14: IsAppointment
                "'Source' TEXT," + // 15: Source
                "'Summary' TEXT," + // 16: Summary
                "'SourceId' INTEGER," + // 17: SourceId
                "'ValidStartTime' INTEGER," + // 18: ValidStartTime
                "'ValidEndTime' INTEGER," + // 19: ValidEndTime
                "'TotalCount' INTEGER," + // 20: TotalCount
                "'DealStatus' INTEGER," + // 21: DealStatus
                "'Description' TEXT," + // 22: Description
                "'BuyNote' TEXT," + // 23: BuyNote
                "'Content' TEXT," + // 24: Content
                "'DealList' TEXT," + // 25: DealList
                "'StoreId' INTEGER," + // 26: StoreId
                "'StoreBrandIdList' TEXT," + // 27: StoreBrandIdList
                "'StorePlazaId' TEXT," + // 28: StorePlazaId
                "'StoreName' TEXT," + // 29: StoreName
                "'StoreQuanPin' TEXT," + // 30: StoreQuanPin
                "'StoreAddress' TEXT," + // 31: StoreAddress
                "'StoreNumber' TEXT," + // 32: StoreNumber
                "'StoreTelephone' TEXT," + // 33: StoreTelephone
                "'StorePhoto' TEXT," + // 34: StorePhoto
                "'StoreStatus' INTEGER," + // 35: StoreStatus
                "'StoreAverageCost' INTEGER," + // 36: StoreAverageCost
                "'StoreBusinessCategoryId' INTEGER," + // 37: StoreBusinessCategoryId
                "'StoreBusinessCategoryName' TEXT," + // 38: StoreBusinessCategoryName
                "'StoreXPos' REAL," + // 39: StoreXPos
                "'StoreYPos' REAL," + // 40: StoreYPos
                "'StoreFloor' INTEGER," + // 41: StoreFloor
                "'HitCount' INTEGER," + // 42: HitCount
                "'CreateTime' INTEGER);"); // 43: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DEAL_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DealDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String DealId = entity.getDealId();
        if (DealId != null) {
            stmt.bindString(2, DealId);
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
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(6, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(7, DiscountPrice);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(8, Photo);
        }
 
        String PicUrl = entity.getPicUrl();
        if (PicUrl != null) {
            stmt.bindString(9, PicUrl);
        }
 
        Long OnSaleTime = entity.getOnSaleTime();
        if (OnSaleTime != null) {
            stmt.bindLong(10, OnSaleTime);
        }
 
        Long OffSaleTime = entity.getOffSaleTime();
        if (OffSaleTime != null) {
            stmt.bindLong(11, OffSaleTime);
        }
 
        Integer BuyCount = entity.getBuyCount();
        if (BuyCount != null) {
            stmt.bindLong(12, BuyCount);
        }
 
        Integer IsRefundable = entity.getIsRefundable();
        if (IsRefundable != null) {
            stmt.bindLong(13, IsRefundable);
        }
 
        Integer IsRefundExpired = entity.getIsRefundExpired();
        if (IsRefundExpired != null) {
            stmt.bindLong(14, IsRefundExpired);
        }
 
        Integer IsAppointment = entity.getIsAppointment();
        if (IsAppointment != null) {
            stmt.bindLong(15, IsAppointment);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(16, Source);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(17, Summary);
        }
 
        Integer SourceId = entity.getSourceId();
        if (SourceId != null) {
            stmt.bindLong(18, SourceId);
        }
 
        Long ValidStartTime = entity.getValidStartTime();
        if (ValidStartTime != null) {
            stmt.bindLong(19, ValidStartTime);
        }
 
        Long ValidEndTime = entity.getValidEndTime();
        if (ValidEndTime != null) {
            stmt.bindLong(20, ValidEndTime);
        }
 
        Integer TotalCount = entity.getTotalCount();
        if (TotalCount != null) {
            stmt.bindLong(21, TotalCount);
        }
 
        Integer DealStatus = entity.getDealStatus();
        if (DealStatus != null) {
            stmt.bindLong(22, DealStatus);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(23, Description);
        }
 
        String BuyNote = entity.getBuyNote();
        if (BuyNote != null) {
            stmt.bindString(24, BuyNote);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(25, Content);
        }
 
        String DealList = entity.getDealList();
        if (DealList != null) {
            stmt.bindString(26, DealList);
        }
 
        Integer StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindLong(27, StoreId);
        }
 
        String StoreBrandIdList = entity.getStoreBrandIdList();
        if (StoreBrandIdList != null) {
            stmt.bindString(28, StoreBrandIdList);
        }
 
        String StorePlazaId = entity.getStorePlazaId();
        if (StorePlazaId != null) {
            stmt.bindString(29, StorePlazaId);
        }
 
        String StoreName = entity.getStoreName();
        if (StoreName != null) {
            stmt.bindString(30, StoreName);
        }
 
        String StoreQuanPin = entity.getStoreQuanPin();
        if (StoreQuanPin != null) {
            stmt.bindString(31, StoreQuanPin);
        }
 
        String StoreAddress = entity.getStoreAddress();
        if (StoreAddress != null) {
            stmt.bindString(32, StoreAddress);
        }
 
        String StoreNumber = entity.getStoreNumber();
        if (StoreNumber != null) {
            stmt.bindString(33, StoreNumber);
        }
 
        String StoreTelephone = entity.getStoreTelephone();
        if (StoreTelephone != null) {
            stmt.bindString(34, StoreTelephone);
        }
 
        String StorePhoto = entity.getStorePhoto();
        if (StorePhoto != null) {
            stmt.bindString(35, StorePhoto);
        }
 
        Integer StoreStatus = entity.getStoreStatus();
        if (StoreStatus != null) {
            stmt.bindLong(36, StoreStatus);
        }
 
        Integer StoreAverageCost = entity.getStoreAverageCost();
        if (StoreAverageCost != null) {
            stmt.bindLong(37, StoreAverageCost);
        }
 
        Integer StoreBusinessCategoryId = entity.getStoreBusinessCategoryId();
        if (StoreBusinessCategoryId != null) {
            stmt.bindLong(38, StoreBusinessCategoryId);
        }
 
        String StoreBusinessCategoryName = entity.getStoreBusinessCategoryName();
        if (StoreBusinessCategoryName != null) {
            stmt.bindString(39, StoreBusinessCategoryName);
        }
 
        Double StoreXPos = entity.getStoreXPos();
        if (StoreXPos != null) {
            stmt.bindDouble(40, StoreXPos);
        }
 
        Double StoreYPos = entity.getStoreYPos();
        if (StoreYPos != null) {
            stmt.bindDouble(41, StoreYPos);
        }
 
        Integer StoreFloor = entity.getStoreFloor();
        if (StoreFloor != null) {
            stmt.bindLong(42, StoreFloor);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(43, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(44, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DealDetail readEntity(Cursor cursor, int offset) {
        DealDetail entity = new DealDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DealId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShortName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Price
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // DiscountPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Photo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PicUrl
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // OnSaleTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // OffSaleTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // BuyCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // IsRefundable
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // IsRefundExpired
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // IsAppointment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Source
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Summary
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // SourceId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // ValidStartTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // ValidEndTime
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // TotalCount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // DealStatus
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Description
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // BuyNote
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Content
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // DealList
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // StoreId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // StoreBrandIdList
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // StorePlazaId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // StoreName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // StoreQuanPin
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // StoreAddress
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // StoreNumber
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // StoreTelephone
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // StorePhoto
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // StoreStatus
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // StoreAverageCost
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // StoreBusinessCategoryId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // StoreBusinessCategoryName
            cursor.isNull(offset + 39) ? null : cursor.getDouble(offset + 39), // StoreXPos
            cursor.isNull(offset + 40) ? null : cursor.getDouble(offset + 40), // StoreYPos
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // StoreFloor
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // HitCount
            cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DealDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDealId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDiscountPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPicUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOnSaleTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setOffSaleTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBuyCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsRefundable(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsRefundExpired(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsAppointment(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSource(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSummary(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSourceId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setValidStartTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setValidEndTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setTotalCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setDealStatus(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setDescription(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBuyNote(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDealList(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStoreId(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setStoreBrandIdList(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStorePlazaId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStoreName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStoreQuanPin(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStoreAddress(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStoreNumber(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStoreTelephone(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStorePhoto(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setStoreStatus(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setStoreAverageCost(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setStoreBusinessCategoryId(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setStoreBusinessCategoryName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setStoreXPos(cursor.isNull(offset + 39) ? null : cursor.getDouble(offset + 39));
        entity.setStoreYPos(cursor.isNull(offset + 40) ? null : cursor.getDouble(offset + 40));
        entity.setStoreFloor(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setHitCount(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setCreateTime(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DealDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DealDetail entity) {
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
