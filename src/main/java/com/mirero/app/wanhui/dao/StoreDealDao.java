package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STORE_DEAL.
*/
public class StoreDealDao extends AbstractDao<StoreDeal, Long> {

    public static final String TABLENAME = "STORE_DEAL";

    /**
     * Properties of entity StoreDeal.<br/>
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
        public final static Property Summary = new Property(11, String.class, "Summary", false, "Summary");
        public final static Property BuyCount = new Property(12, Integer.class, "BuyCount", false, "BuyCount");
        public final static Property IsRefundable = new Property(13, Integer.class, "IsRefundable", false, "IsRefundable");
        public final static Property IsRefundExpired = new Property(14, Integer.class, "IsRefundExpired", false, "IsRefundExpired");
        public final static Property IsAppointment = new Property(15, Integer.class, "IsAppointment", false, "IsAppointment");
        public final static Property Source = new Property(16, String.class, "Source", false, "Source");
        public final static Property SourceId = new Property(17, Integer.class, "SourceId", false, "SourceId");
        public final static Property ValidStartTime = new Property(18, Long.class, "ValidStartTime", false, "ValidStartTime");
        public final static Property ValidEndTime = new Property(19, Long.class, "ValidEndTime", false, "ValidEndTime");
        public final static Property CreateTime = new Property(20, Long.class, "CreateTime", false, "CreateTime");
    };


    public StoreDealDao(DaoConfig config) {
        super(config);
    }
    
    public StoreDealDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'STORE_DEAL' (" + //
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
                "'Summary' TEXT," + // 11: Summary
                "'BuyCount' INTEGER," + // 12: BuyCount
                "'IsRefundable' INTEGER," + // 13: IsRefundable
                "'IsRefundExpired' INTEGER," + // 14: IsRefundExpired
                "'IsAppointment' INTEGER," + // 15: IsAppointment
                "'Source' TEXT," + // 16: Source
                "'SourceId' INTEGER," + // 17: SourceId
                "'ValidStartTime' INTEGER," + // 18: ValidStartTime
                "'ValidEndTime' INTEGER," + // 19: ValidEndTime
                "'CreateTime' INTEGER);"); // 20: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_DEAL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreDeal entity) {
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
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(12, Summary);
        }
 
        Integer BuyCount = entity.getBuyCount();
        if (BuyCount != null) {
            stmt.bindLong(13, BuyCount);
        }
 
        Integer IsRefundable = entity.getIsRefundable();
        if (IsRefundable != null) {
            stmt.bindLong(14, IsRefundable);
        }
 
        Integer IsRefundExpired = entity.getIsRefundExpired();
        if (IsRefundExpired != null) {
            stmt.bindLong(15, IsRefundExpired);
        }
 
        Integer IsAppointment = entity.getIsAppointment();
        if (IsAppointment != null) {
            stmt.bindLong(16, IsAppointment);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(17, Source);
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
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(21, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreDeal readEntity(Cursor cursor, int offset) {
        StoreDeal entity = new StoreDeal( //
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
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Summary
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // BuyCount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // IsRefundable
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // IsRefundExpired
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // IsAppointment
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Source
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // SourceId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // ValidStartTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // ValidEndTime
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoreDeal entity, int offset) {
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
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBuyCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsRefundable(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsRefundExpired(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIsAppointment(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSource(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSourceId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setValidStartTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setValidEndTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StoreDeal entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreDeal entity) {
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
