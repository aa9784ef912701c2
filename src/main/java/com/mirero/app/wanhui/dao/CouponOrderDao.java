package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COUPON_ORDER.
*/
public class CouponOrderDao extends AbstractDao<CouponOrder, Long> {

    public static final String TABLENAME = "COUPON_ORDER";

    /**
     * Properties of entity CouponOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "OrderId", false, "OrderId");
        public final static Property Quantity = new Property(2, Integer.class, "Quantity", false, "Quantity");
        public final static Property OrderInfoName = new Property(3, String.class, "OrderInfoName", false, "OrderInfoName");
        public final static Property OrderDescription = new Property(4, String.class, "OrderDescription", false, "OrderDescription");
        public final static Property SinglePrice = new Property(5, Integer.class, "SinglePrice", false, "SinglePrice");
        public final static Property TotalPrice = new Property(6, Integer.class, "TotalPrice", false, "TotalPrice");
        public final static Property OrderInfoPhoto = new Property(7, String.class, "OrderInfoPhoto", false, "OrderInfoPhoto");
        public final static Property OrderStatus = new Property(8, Integer.class, "OrderStatus", false, "OrderStatus");
        public final static Property OrderPayTime = new Property(9, Long.class, "OrderPayTime", false, "OrderPayTime");
        public final static Property ValidStartTime = new Property(10, Long.class, "ValidStartTime", false, "ValidStartTime");
        public final static Property ValidEndTime = new Property(11, Long.class, "ValidEndTime", false, "ValidEndTime");
        public final static Property OrderCreateTime = new Property(12, Long.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    };


    public CouponOrderDao(DaoConfig config) {
        super(config);
    }
    
    public CouponOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COUPON_ORDER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderId' TEXT," + // 1: OrderId
                "'Quantity' INTEGER," + // 2: Quantity
                "'OrderInfoName' TEXT," + // 3: OrderInfoName
                "'OrderDescription' TEXT," + // 4: OrderDescription
                "'SinglePrice' INTEGER," + // 5: SinglePrice
                "'TotalPrice' INTEGER," + // 6: TotalPrice
                "'OrderInfoPhoto' TEXT," + // 7: OrderInfoPhoto
                "'OrderStatus' INTEGER," + // 8: OrderStatus
                "'OrderPayTime' INTEGER," + // 9: OrderPayTime
                "'ValidStartTime' INTEGER," + // 10: ValidStartTime
                "'ValidEndTime' INTEGER," + // 11: ValidEndTime
                "'OrderCreateTime' INTEGER," + // 12: OrderCreateTime
                "'CreateTime' INTEGER);"); // 13: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COUPON_ORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CouponOrder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(2, OrderId);
        }
 
        Integer Quantity = entity.getQuantity();
        if (Quantity != null) {
            stmt.bindLong(3, Quantity);
        }
 
        String OrderInfoName = entity.getOrderInfoName();
        if (OrderInfoName != null) {
            stmt.bindString(4, OrderInfoName);
        }
 
        String OrderDescription = entity.getOrderDescription();
        if (OrderDescription != null) {
            stmt.bindString(5, OrderDescription);
        }
 
        Integer SinglePrice = entity.getSinglePrice();
        if (SinglePrice != null) {
            stmt.bindLong(6, SinglePrice);
        }
 
        Integer TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindLong(7, TotalPrice);
        }
 
        String OrderInfoPhoto = entity.getOrderInfoPhoto();
        if (OrderInfoPhoto != null) {
            stmt.bindString(8, OrderInfoPhoto);
        }
 
        Integer OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindLong(9, OrderStatus);
        }
 
        Long OrderPayTime = entity.getOrderPayTime();
        if (OrderPayTime != null) {
            stmt.bindLong(10, OrderPayTime);
        }
 
        Long ValidStartTime = entity.getValidStartTime();
        if (ValidStartTime != null) {
            stmt.bindLong(11, ValidStartTime);
        }
 
        Long ValidEndTime = entity.getValidEndTime();
        if (ValidEndTime != null) {
            stmt.bindLong(12, ValidEndTime);
        }
 
        Long OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindLong(13, OrderCreateTime);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(14, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CouponOrder readEntity(Cursor cursor, int offset) {
        CouponOrder entity = new CouponOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Quantity
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // OrderInfoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // OrderDescription
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // SinglePrice
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // TotalPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OrderInfoPhoto
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // OrderStatus
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // OrderPayTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // ValidStartTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // ValidEndTime
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // OrderCreateTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CouponOrder entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuantity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setOrderInfoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrderDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSinglePrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotalPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setOrderInfoPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOrderPayTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setValidStartTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setValidEndTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setOrderCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CouponOrder entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CouponOrder entity) {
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
