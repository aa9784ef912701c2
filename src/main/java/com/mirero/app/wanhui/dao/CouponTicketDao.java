package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COUPON_TICKET.
*/
public class CouponTicketDao extends AbstractDao<CouponTicket, Long> {

    public static final String TABLENAME = "COUPON_TICKET";

    /**
     * Properties of entity CouponTicket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CouponId = new Property(1, String.class, "CouponId", false, "CouponId");
        public final static Property TicketId = new Property(2, String.class, "TicketId", false, "TicketId");
        public final static Property Status = new Property(3, Integer.class, "Status", false, "Status");
        public final static Property UseTime = new Property(4, Long.class, "UseTime", false, "UseTime");
        public final static Property BusinessId = new Property(5, String.class, "BusinessId", false, "BusinessId");
        public final static Property Name = new Property(6, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(7, String.class, "ShortName", false, "ShortName");
        public final static Property Picture = new Property(8, String.class, "Picture", false, "Picture");
        public final static Property Type = new Property(9, Integer.class, "Type", false, "Type");
        public final static Property PayType = new Property(10, Integer.class, "PayType", false, "PayType");
        public final static Property IsConsume = new Property(11, Integer.class, "IsConsume", false, "IsConsume");
        public final static Property StartTime = new Property(12, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(13, Long.class, "EndTime", false, "EndTime");
        public final static Property StoreCategoryId = new Property(14, Integer.class, "StoreCategoryId", false, "StoreCategoryId");
        public final static Property Summary = new Property(15, String.class, "Summary", false, "Summary");
        public final static Property Price = new Property(16, Integer.class, "Price", false, "Price");
        public final static Property CouponCount = new Property(17, Integer.class, "CouponCount", false, "CouponCount");
        public final static Property Point = new Property(18, Integer.class, "Point", false, "Point");
        public final static Property CreateTime = new Property(19, Long.class, "CreateTime", false, "CreateTime");
    };


    public CouponTicketDao(DaoConfig config) {
        super(config);
    }
    
    public CouponTicketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUPON_TICKET' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CouponId' TEXT," + // 1: CouponId
                "'TicketId' TEXT," + // 2: TicketId
                "'Status' INTEGER," + // 3: Status
                "'UseTime' INTEGER," + // 4: UseTime
                "'BusinessId' TEXT," + // 5: BusinessId
                "'Name' TEXT," + // 6: Name
                "'ShortName' TEXT," + // 7: ShortName
                "'Picture' TEXT," + // 8: Picture
                "'Type' INTEGER," + // 9: Type
                "'PayType' INTEGER," + // 10: PayType
                "'IsConsume' INTEGER," + // 11: IsConsume
                "'StartTime' INTEGER," + // 12: StartTime
                "'EndTime' INTEGER," + // 13: EndTime
                "'StoreCategoryId' INTEGER," + // 14: StoreCategoryId
                "'Summary' TEXT," + // 15: Summary
                "'Price' INTEGER," + // 16: Price
                "'CouponCount' INTEGER," + // 17: CouponCount
                "'Point' INTEGER," + // 18: Point
                "'CreateTime' INTEGER);"); // 19: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUPON_TICKET'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CouponTicket entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CouponId = entity.getCouponId();
        if (CouponId != null) {
            stmt.bindString(2, CouponId);
        }
 
        String TicketId = entity.getTicketId();
        if (TicketId != null) {
            stmt.bindString(3, TicketId);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(4, Status);
        }
 
        Long UseTime = entity.getUseTime();
        if (UseTime != null) {
            stmt.bindLong(5, UseTime);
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
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(9, Picture);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(10, Type);
        }
 
        Integer PayType = entity.getPayType();
        if (PayType != null) {
            stmt.bindLong(11, PayType);
        }
 
        Integer IsConsume = entity.getIsConsume();
        if (IsConsume != null) {
            stmt.bindLong(12, IsConsume);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(13, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(14, EndTime);
        }
 
        Integer StoreCategoryId = entity.getStoreCategoryId();
        if (StoreCategoryId != null) {
            stmt.bindLong(15, StoreCategoryId);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(16, Summary);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(17, Price);
        }
 
        Integer CouponCount = entity.getCouponCount();
        if (CouponCount != null) {
            stmt.bindLong(18, CouponCount);
        }
 
        Integer Point = entity.getPoint();
        if (Point != null) {
            stmt.bindLong(19, Point);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(20, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CouponTicket readEntity(Cursor cursor, int offset) {
        CouponTicket entity = new CouponTicket( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CouponId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TicketId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Status
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // UseTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BusinessId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ShortName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Picture
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Type
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // PayType
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IsConsume
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // StartTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // EndTime
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // StoreCategoryId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Summary
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // Price
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // CouponCount
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // Point
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CouponTicket entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouponId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTicketId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUseTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBusinessId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShortName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPicture(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPayType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsConsume(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStartTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setEndTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setStoreCategoryId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSummary(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrice(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCouponCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setPoint(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CouponTicket entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CouponTicket entity) {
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
