package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COUPON_TICKET_DETAIL.
*/
public class CouponTicketDetailDao extends AbstractDao<CouponTicketDetail, Long> {

    public static final String TABLENAME = "COUPON_TICKET_DETAIL";

    /**
     * Properties of entity CouponTicketDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TicketId = new Property(1, String.class, "TicketId", false, "TicketId");
        public final static Property Code = new Property(2, String.class, "Code", false, "Code");
        public final static Property StoreNote = new Property(3, String.class, "StoreNote", false, "StoreNote");
        public final static Property TicketStatus = new Property(4, Integer.class, "TicketStatus", false, "TicketStatus");
        public final static Property UseTime = new Property(5, Long.class, "UseTime", false, "UseTime");
        public final static Property StoreList = new Property(6, String.class, "StoreList", false, "StoreList");
        public final static Property CouponId = new Property(7, String.class, "CouponId", false, "CouponId");
        public final static Property BusinessId = new Property(8, String.class, "BusinessId", false, "BusinessId");
        public final static Property Name = new Property(9, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(10, String.class, "ShortName", false, "ShortName");
        public final static Property Picture = new Property(11, String.class, "Picture", false, "Picture");
        public final static Property Type = new Property(12, Integer.class, "Type", false, "Type");
        public final static Property IsConsume = new Property(13, Integer.class, "IsConsume", false, "IsConsume");
        public final static Property PayType = new Property(14, Integer.class, "PayType", false, "PayType");
        public final static Property StartTime = new Property(15, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(16, Long.class, "EndTime", false, "EndTime");
        public final static Property StoreCategoryId = new Property(17, Integer.class, "StoreCategoryId", false, "StoreCategoryId");
        public final static Property Summary = new Property(18, String.class, "Summary", false, "Summary");
        public final static Property Price = new Property(19, Integer.class, "Price", false, "Price");
        public final static Property CouponCount = new Property(20, Integer.class, "CouponCount", false, "CouponCount");
        public final static Property Point = new Property(21, Integer.class, "Point", false, "Point");
        public final static Property ExpiredOffset = new Property(22, Integer.class, "ExpiredOffset", false, "ExpiredOffset");
        public final static Property HitCount = new Property(23, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(24, Long.class, "CreateTime", false, "CreateTime");
    };


    public CouponTicketDetailDao(DaoConfig config) {
        super(config);
    }
    
    public CouponTicketDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUPON_TICKET_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TicketId' TEXT," + // 1: TicketId
                "'Code' TEXT," + // 2: Code
                "'StoreNote' TEXT," + // 3: StoreNote
                "'TicketStatus' INTEGER," + // 4: TicketStatus
                "'UseTime' INTEGER," + // 5: UseTime
                "'StoreList' TEXT," + // 6: StoreList
                "'CouponId' TEXT," + // 7: CouponId
                "'BusinessId' TEXT," + // 8: BusinessId
                "'Name' TEXT," + // 9: Name
                "'ShortName' TEXT," + // 10: ShortName
                "'Picture' TEXT," + // 11: Picture
                "'Type' INTEGER," + // 12: Type
                "'IsConsume' INTEGER," + // 13: IsConsume
                "'PayType' INTEGER," + // 14: PayType
                "'StartTime' INTEGER," + // 15: StartTime
                "'EndTime' INTEGER," + // 16: EndTime
                "'StoreCategoryId' INTEGER," + // 17: StoreCategoryId
                "'Summary' TEXT," + // 18: Summary
                "'Price' INTEGER," + // 19: Price
                "'CouponCount' INTEGER," + // 20: CouponCount
                "'Point' INTEGER," + // 21: Point
                "'ExpiredOffset' INTEGER," + // 22: ExpiredOffset
                "'HitCount' INTEGER," + // 23: HitCount
                "'CreateTime' INTEGER);"); // 24: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUPON_TICKET_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CouponTicketDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TicketId = entity.getTicketId();
        if (TicketId != null) {
            stmt.bindString(2, TicketId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(3, Code);
        }
 
        String StoreNote = entity.getStoreNote();
        if (StoreNote != null) {
            stmt.bindString(4, StoreNote);
        }
 
        Integer TicketStatus = entity.getTicketStatus();
        if (TicketStatus != null) {
            stmt.bindLong(5, TicketStatus);
        }
 
        Long UseTime = entity.getUseTime();
        if (UseTime != null) {
            stmt.bindLong(6, UseTime);
        }
 
        String StoreList = entity.getStoreList();
        if (StoreList != null) {
            stmt.bindString(7, StoreList);
        }
 
        String CouponId = entity.getCouponId();
        if (CouponId != null) {
            stmt.bindString(8, CouponId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(9, BusinessId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(10, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(11, ShortName);
        }
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(12, Picture);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(13, Type);
        }
 
        Integer IsConsume = entity.getIsConsume();
        if (IsConsume != null) {
            stmt.bindLong(14, IsConsume);
        }
 
        Integer PayType = entity.getPayType();
        if (PayType != null) {
            stmt.bindLong(15, PayType);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(16, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(17, EndTime);
        }
 
        Integer StoreCategoryId = entity.getStoreCategoryId();
        if (StoreCategoryId != null) {
            stmt.bindLong(18, StoreCategoryId);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(19, Summary);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(20, Price);
        }
 
        Integer CouponCount = entity.getCouponCount();
        if (CouponCount != null) {
            stmt.bindLong(21, CouponCount);
        }
 
        Integer Point = entity.getPoint();
        if (Point != null) {
            stmt.bindLong(22, Point);
        }
 
        Integer ExpiredOffset = entity.getExpiredOffset();
        if (ExpiredOffset != null) {
            stmt.bindLong(23, ExpiredOffset);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(24, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(25, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CouponTicketDetail readEntity(Cursor cursor, int offset) {
        CouponTicketDetail entity = new CouponTicketDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TicketId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // StoreNote
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // TicketStatus
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // UseTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StoreList
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CouponId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BusinessId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ShortName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Picture
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Type
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // IsConsume
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // PayType
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // StartTime
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // EndTime
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // StoreCategoryId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Summary
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // Price
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // CouponCount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // Point
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // ExpiredOffset
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // HitCount
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CouponTicketDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTicketStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUseTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStoreList(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCouponId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBusinessId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShortName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicture(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsConsume(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPayType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setStartTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setEndTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setStoreCategoryId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSummary(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPrice(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setCouponCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPoint(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setExpiredOffset(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setHitCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCreateTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CouponTicketDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CouponTicketDetail entity) {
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
