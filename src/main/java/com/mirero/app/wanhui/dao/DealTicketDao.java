package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DEAL_TICKET.
*/
public class DealTicketDao extends AbstractDao<DealTicket, Long> {

    public static final String TABLENAME = "DEAL_TICKET";

    /**
     * Properties of entity DealTicket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TicketId = new Property(1, String.class, "TicketId", false, "TicketId");
        public final static Property Status = new Property(2, Integer.class, "Status", false, "Status");
        public final static Property UseTime = new Property(3, Long.class, "UseTime", false, "UseTime");
        public final static Property DealId = new Property(4, String.class, "DealId", false, "DealId");
        public final static Property BusinessId = new Property(5, String.class, "BusinessId", false, "BusinessId");
        public final static Property Name = new Property(6, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(7, String.class, "ShortName", false, "ShortName");
        public final static Property Price = new Property(8, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(9, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property Photo = new Property(10, String.class, "Photo", false, "Photo");
        public final static Property PicUrl = new Property(11, String.class, "PicUrl", false, "PicUrl");
        public final static Property OnSaleTime = new Property(12, Long.class, "OnSaleTime", false, "OnSaleTime");
        public final static Property OffSaleTime = new Property(13, Long.class, "OffSaleTime", false, "OffSaleTime");
        public final static Property Summary = new Property(14, String.class, "Summary", false, "Summary");
        public final static Property BuyCount = new Property(15, Integer.class, "BuyCount", false, "BuyCount");
        public final static Property IsRefundable = new Property(16, Integer.class, "IsRefundable", false, "IsRefundable");
        public final static Property IsRefundExpired = new Property(17, Integer.class, "IsRefundExpired", false, "IsRefundExpired");
        public final static Property IsAppointment = new Property(18, Integer.class, "IsAppointment", false, "IsAppointment");
        public final static Property Source = new Property(19, String.class, "Source", false, "Source");
        public final static Property SourceId = new Property(20, Integer.class, "SourceId", false, "SourceId");
        public final static Property ValidStartTime = new Property(21, Long.class, "ValidStartTime", false, "ValidStartTime");
        public final static Property ValidEndTime = new Property(22, Long.class, "ValidEndTime", false, "ValidEndTime");
        public final static Property CreateTime = new Property(23, Long.class, "CreateTime", false, "CreateTime");
    };


    public DealTicketDao(DaoConfig config) {
        super(config);
    }
    
    public DealTicketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DEAL_TICKET' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TicketId' TEXT," + // 1: TicketId
                "'Status' INTEGER," + // 2: Status
                "'UseTime' INTEGER," + // 3: UseTime
                "'DealId' TEXT," + // 4: DealId
                "'BusinessId' TEXT," + // 5: BusinessId
                "'Name' TEXT," + // 6: Name
                "'ShortName' TEXT," + // 7: ShortName
                "'Price' INTEGER," + // 8: Price
                "'DiscountPrice' INTEGER," + // 9: DiscountPrice
                "'Photo' TEXT," + // 10: Photo
                "'PicUrl' TEXT," + // 11: PicUrl
                "'OnSaleTime' INTEGER," + // 12: OnSaleTime
                "'OffSaleTime' INTEGER," + // 13: OffSaleTime
                "'Summary' TEXT," + // 14: Summary
                "'BuyCount' INTEGER," + // 15: BuyCount
                "'IsRefundable' INTEGER," + // 16: IsRefundable
                "'IsRefundExpired' INTEGER," + // 17: IsRefundExpired
                "'IsAppointment' INTEGER," + // 18: IsAppointment
                "'Source' TEXT," + // 19: Source
                "'SourceId' INTEGER," + // 20: SourceId
                "'ValidStartTime' INTEGER," + // 21: ValidStartTime
                "'ValidEndTime' INTEGER," + // 22: ValidEndTime
                "'CreateTime' INTEGER);"); // 23: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DEAL_TICKET'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DealTicket entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TicketId = entity.getTicketId();
        if (TicketId != null) {
            stmt.bindString(2, TicketId);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(3, Status);
        }
 
        Long UseTime = entity.getUseTime();
        if (UseTime != null) {
            stmt.bindLong(4, UseTime);
        }
 
        String DealId = entity.getDealId();
        if (DealId != null) {
            stmt.bindString(5, DealId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(6, BusinessId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(7, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(8, ShortName);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(9, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(10, DiscountPrice);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(11, Photo);
        }
 
        String PicUrl = entity.getPicUrl();
        if (PicUrl != null) {
            stmt.bindString(12, PicUrl);
        }
 
        Long OnSaleTime = entity.getOnSaleTime();
        if (OnSaleTime != null) {
            stmt.bindLong(13, OnSaleTime);
        }
 
        Long OffSaleTime = entity.getOffSaleTime();
        if (OffSaleTime != null) {
            stmt.bindLong(14, OffSaleTime);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(15, Summary);
        }
 
        Integer BuyCount = entity.getBuyCount();
        if (BuyCount != null) {
            stmt.bindLong(16, BuyCount);
        }
 
        Integer IsRefundable = entity.getIsRefundable();
        if (IsRefundable != null) {
            stmt.bindLong(17, IsRefundable);
        }
 
        Integer IsRefundExpired = entity.getIsRefundExpired();
        if (IsRefundExpired != null) {
            stmt.bindLong(18, IsRefundExpired);
        }
 
        Integer IsAppointment = entity.getIsAppointment();
        if (IsAppointment != null) {
            stmt.bindLong(19, IsAppointment);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(20, Source);
        }
 
        Integer SourceId = entity.getSourceId();
        if (SourceId != null) {
            stmt.bindLong(21, SourceId);
        }
 
        Long ValidStartTime = entity.getValidStartTime();
        if (ValidStartTime != null) {
            stmt.bindLong(22, ValidStartTime);
        }
 
        Long ValidEndTime = entity.getValidEndTime();
        if (ValidEndTime != null) {
            stmt.bindLong(23, ValidEndTime);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(24, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DealTicket readEntity(Cursor cursor, int offset) {
        DealTicket entity = new DealTicket( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TicketId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Status
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // UseTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DealId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BusinessId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ShortName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Price
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // DiscountPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Photo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PicUrl
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // OnSaleTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // OffSaleTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Summary
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // BuyCount
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // IsRefundable
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // IsRefundExpired
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // IsAppointment
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Source
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // SourceId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // ValidStartTime
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // ValidEndTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DealTicket entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUseTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDealId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBusinessId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShortName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDiscountPrice(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOnSaleTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setOffSaleTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSummary(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBuyCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsRefundable(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsRefundExpired(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsAppointment(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSourceId(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setValidStartTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setValidEndTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCreateTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DealTicket entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DealTicket entity) {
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
