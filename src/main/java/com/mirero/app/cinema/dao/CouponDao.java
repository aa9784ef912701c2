package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COUPON.
*/
public class CouponDao extends AbstractDao<Coupon, Long> {

    public static final String TABLENAME = "COUPON";

    /**
     * Properties of entity Coupon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CouponId = new Property(1, String.class, "CouponId", false, "CouponId");
        public final static Property CouponCode = new Property(2, String.class, "CouponCode", false, "CouponCode");
        public final static Property CouponType = new Property(3, Integer.class, "CouponType", false, "CouponType");
        public final static Property SubType = new Property(4, String.class, "SubType", false, "SubType");
        public final static Property SubTypeId = new Property(5, String.class, "SubTypeId", false, "SubTypeId");
        public final static Property Value = new Property(6, Integer.class, "Value", false, "Value");
        public final static Property Cost = new Property(7, Integer.class, "Cost", false, "Cost");
        public final static Property BeginDate = new Property(8, Long.class, "BeginDate", false, "BeginDate");
        public final static Property EndDate = new Property(9, Long.class, "EndDate", false, "EndDate");
        public final static Property SendDate = new Property(10, Long.class, "SendDate", false, "SendDate");
        public final static Property CreateDate = new Property(11, Long.class, "CreateDate", false, "CreateDate");
        public final static Property State = new Property(12, Integer.class, "State", false, "State");
        public final static Property CityId = new Property(13, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(14, String.class, "CinemaId", false, "CinemaId");
        public final static Property MerchantId = new Property(15, String.class, "MerchantId", false, "MerchantId");
        public final static Property MerchantName = new Property(16, String.class, "MerchantName", false, "MerchantName");
        public final static Property SupportFilms = new Property(17, String.class, "SupportFilms", false, "SupportFilms");
        public final static Property CreateTime = new Property(18, Long.class, "CreateTime", false, "CreateTime");
    };


    public CouponDao(DaoConfig config) {
        super(config);
    }
    
    public CouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUPON' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CouponId' TEXT," + // 1: CouponId
                "'CouponCode' TEXT," + // 2: CouponCode
                "'CouponType' INTEGER," + // 3: CouponType
                "'SubType' TEXT," + // 4: SubType
                "'SubTypeId' TEXT," + // 5: SubTypeId
                "'Value' INTEGER," + // 6: Value
                "'Cost' INTEGER," + // 7: Cost
                "'BeginDate' INTEGER," + // 8: BeginDate
                "'EndDate' INTEGER," + // 9: EndDate
                "'SendDate' INTEGER," + // 10: SendDate
                "'CreateDate' INTEGER," + // 11: CreateDate
                "'State' INTEGER," + // 12: State
                "'CityId' TEXT," + // 13: CityId
                "'CinemaId' TEXT," + // 14: CinemaId
                "'MerchantId' TEXT," + // 15: MerchantId
                "'MerchantName' TEXT," + // 16: MerchantName
                "'SupportFilms' TEXT," + // 17: SupportFilms
                "'CreateTime' INTEGER);"); // 18: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUPON'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Coupon entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CouponId = entity.getCouponId();
        if (CouponId != null) {
            stmt.bindString(2, CouponId);
        }
 
        String CouponCode = entity.getCouponCode();
        if (CouponCode != null) {
            stmt.bindString(3, CouponCode);
        }
 
        Integer CouponType = entity.getCouponType();
        if (CouponType != null) {
            stmt.bindLong(4, CouponType);
        }
 
        String SubType = entity.getSubType();
        if (SubType != null) {
            stmt.bindString(5, SubType);
        }
 
        String SubTypeId = entity.getSubTypeId();
        if (SubTypeId != null) {
            stmt.bindString(6, SubTypeId);
        }
 
        Integer Value = entity.getValue();
        if (Value != null) {
            stmt.bindLong(7, Value);
        }
 
        Integer Cost = entity.getCost();
        if (Cost != null) {
            stmt.bindLong(8, Cost);
        }
 
        Long BeginDate = entity.getBeginDate();
        if (BeginDate != null) {
            stmt.bindLong(9, BeginDate);
        }
 
        Long EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindLong(10, EndDate);
        }
 
        Long SendDate = entity.getSendDate();
        if (SendDate != null) {
            stmt.bindLong(11, SendDate);
        }
 
        Long CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindLong(12, CreateDate);
        }
 
        Integer State = entity.getState();
        if (State != null) {
            stmt.bindLong(13, State);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(14, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(15, CinemaId);
        }
 
        String MerchantId = entity.getMerchantId();
        if (MerchantId != null) {
            stmt.bindString(16, MerchantId);
        }
 
        String MerchantName = entity.getMerchantName();
        if (MerchantName != null) {
            stmt.bindString(17, MerchantName);
        }
 
        String SupportFilms = entity.getSupportFilms();
        if (SupportFilms != null) {
            stmt.bindString(18, SupportFilms);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(19, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Coupon readEntity(Cursor cursor, int offset) {
        Coupon entity = new Coupon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CouponId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CouponCode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // CouponType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SubType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SubTypeId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Value
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Cost
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // BeginDate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // EndDate
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // SendDate
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // CreateDate
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // State
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CityId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CinemaId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // MerchantId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // MerchantName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SupportFilms
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Coupon entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCouponId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCouponCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCouponType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSubType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubTypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValue(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCost(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setBeginDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEndDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSendDate(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreateDate(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCityId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCinemaId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMerchantId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMerchantName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSupportFilms(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Coupon entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Coupon entity) {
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
