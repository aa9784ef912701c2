package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DEAL_ORDER_INFO.
*/
public class DealOrderInfoDao extends AbstractDao<DealOrderInfo, Long> {

    public static final String TABLENAME = "DEAL_ORDER_INFO";

    /**
     * Properties of entity DealOrderInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "OrderId", false, "OrderId");
        public final static Property ProductId = new Property(2, String.class, "ProductId", false, "ProductId");
        public final static Property TradeTicketList = new Property(3, String.class, "TradeTicketList", false, "TradeTicketList");
        public final static Property Quantity = new Property(4, Integer.class, "Quantity", false, "Quantity");
        public final static Property OrderInfoName = new Property(5, String.class, "OrderInfoName", false, "OrderInfoName");
        public final static Property OrderDescription = new Property(6, String.class, "OrderDescription", false, "OrderDescription");
        public final static Property SinglePrice = new Property(7, Integer.class, "SinglePrice", false, "SinglePrice");
        public final static Property TotalPrice = new Property(8, Integer.class, "TotalPrice", false, "TotalPrice");
        public final static Property OrderInfoPhoto = new Property(9, String.class, "OrderInfoPhoto", false, "OrderInfoPhoto");
        public final static Property OrderStatus = new Property(10, Integer.class, "OrderStatus", false, "OrderStatus");
        public final static Property OrderCreateTime = new Property(11, Long.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property OrderPayTime = new Property(12, Long.class, "OrderPayTime", false, "OrderPayTime");
        public final static Property ValidStartTime = new Property(13, Long.class, "ValidStartTime", false, "ValidStartTime");
        public final static Property ValidEndTime = new Property(14, Long.class, "ValidEndTime", false, "ValidEndTime");
        public final static Property IsRefundable = new Property(15, Integer.class, "IsRefundable", false, "IsRefundable");
        public final static Property IsRefundExpired = new Property(16, Integer.class, "IsRefundExpired", false, "IsRefundExpired");
        public final static Property IsAppointment = new Property(17, Integer.class, "IsAppointment", false, "IsAppointment");
        public final static Property HitCount = new Property(18, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(19, Long.class, "CreateTime", false, "CreateTime");
    };


    public DealOrderInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DealOrderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DEAL_ORDER_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderId' TEXT," + // 1: OrderId
                "'ProductId' TEXT," + // 2: ProductId
                "'TradeTicketList' TEXT," + // 3: TradeTicketList
                "'Quantity' INTEGER," + // 4: Quantity
                "'OrderInfoName' TEXT," + // 5: OrderInfoName
                "'OrderDescription' TEXT," + // 6: OrderDescription
                "'SinglePrice' INTEGER," + // 7: SinglePrice
                "'TotalPrice' INTEGER," + // 8: TotalPrice
                "'OrderInfoPhoto' TEXT," + // 9: OrderInfoPhoto
                "'OrderStatus' INTEGER," + // 10: OrderStatus
                "'OrderCreateTime' INTEGER," + // 11: OrderCreateTime
                "'OrderPayTime' INTEGER," + // 12: OrderPayTime
                "'ValidStartTime' INTEGER," + // 13: ValidStartTime
                "'ValidEndTime' INTEGER," + // 14: ValidEndTime
                "'IsRefundable' INTEGER," + // 15: IsRefundable
                "'IsRefundExpired' INTEGER," + // 16: IsRefundExpired
                "'IsAppointment' INTEGER," + // 17: IsAppointment
                "'HitCount' INTEGER," + // 18: HitCount
                "'CreateTime' INTEGER);"); // 19: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DEAL_ORDER_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DealOrderInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(2, OrderId);
        }
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(3, ProductId);
        }
 
        String TradeTicketList = entity.getTradeTicketList();
        if (TradeTicketList != null) {
            stmt.bindString(4, TradeTicketList);
        }
 
        Integer Quantity = entity.getQuantity();
        if (Quantity != null) {
            stmt.bindLong(5, Quantity);
        }
 
        String OrderInfoName = entity.getOrderInfoName();
        if (OrderInfoName != null) {
            stmt.bindString(6, OrderInfoName);
        }
 
        String OrderDescription = entity.getOrderDescription();
        if (OrderDescription != null) {
            stmt.bindString(7, OrderDescription);
        }
 
        Integer SinglePrice = entity.getSinglePrice();
        if (SinglePrice != null) {
            stmt.bindLong(8, SinglePrice);
        }
 
        Integer TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindLong(9, TotalPrice);
        }
 
        String OrderInfoPhoto = entity.getOrderInfoPhoto();
        if (OrderInfoPhoto != null) {
            stmt.bindString(10, OrderInfoPhoto);
        }
 
        Integer OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindLong(11, OrderStatus);
        }
 
        Long OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindLong(12, OrderCreateTime);
        }
 
        Long OrderPayTime = entity.getOrderPayTime();
        if (OrderPayTime != null) {
            stmt.bindLong(13, OrderPayTime);
        }
 
        Long ValidStartTime = entity.getValidStartTime();
        if (ValidStartTime != null) {
            stmt.bindLong(14, ValidStartTime);
        }
 
        Long ValidEndTime = entity.getValidEndTime();
        if (ValidEndTime != null) {
            stmt.bindLong(15, ValidEndTime);
        }
 
        Integer IsRefundable = entity.getIsRefundable();
        if (IsRefundable != null) {
            stmt.bindLong(16, IsRefundable);
        }
 
        Integer IsRefundExpired = entity.getIsRefundExpired();
        if (IsRefundExpired != null) {
            stmt.bindLong(17, IsRefundExpired);
        }
 
        Integer IsAppointment = entity.getIsAppointment();
        if (IsAppointment != null) {
            stmt.bindLong(18, IsAppointment);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(19, HitCount);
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
    public DealOrderInfo readEntity(Cursor cursor, int offset) {
        DealOrderInfo entity = new DealOrderInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ProductId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TradeTicketList
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Quantity
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OrderInfoName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OrderDescription
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SinglePrice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // TotalPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OrderInfoPhoto
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // OrderStatus
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // OrderCreateTime
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // OrderPayTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // ValidStartTime
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // ValidEndTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // IsRefundable
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // IsRefundExpired
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // IsAppointment
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // HitCount
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DealOrderInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTradeTicketList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuantity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOrderInfoName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSinglePrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTotalPrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOrderInfoPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrderStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOrderCreateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setOrderPayTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setValidStartTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setValidEndTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setIsRefundable(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsRefundExpired(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsAppointment(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setHitCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DealOrderInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DealOrderInfo entity) {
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
