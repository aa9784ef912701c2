package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PRODUCT_ORDER.
*/
public class ProductOrderDao extends AbstractDao<ProductOrder, Long> {

    public static final String TABLENAME = "PRODUCT_ORDER";

    /**
     * Properties of entity ProductOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "OrderId", false, "OrderId");
        public final static Property OrderStatus = new Property(2, Integer.class, "OrderStatus", false, "OrderStatus");
        public final static Property BizName = new Property(3, String.class, "BizName", false, "BizName");
        public final static Property PlazaName = new Property(4, String.class, "PlazaName", false, "PlazaName");
        public final static Property Price = new Property(5, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(6, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property GetPoint = new Property(7, Integer.class, "GetPoint", false, "GetPoint");
        public final static Property UsePoint = new Property(8, Integer.class, "UsePoint", false, "UsePoint");
        public final static Property ProductList = new Property(9, String.class, "ProductList", false, "ProductList");
        public final static Property UseCouponList = new Property(10, String.class, "UseCouponList", false, "UseCouponList");
        public final static Property GetCouponList = new Property(11, String.class, "GetCouponList", false, "GetCouponList");
        public final static Property OrderCreateTime = new Property(12, Long.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    };


    public ProductOrderDao(DaoConfig config) {
        super(config);
    }
    
    public ProductOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT_ORDER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderId' TEXT," + // 1: OrderId
                "'OrderStatus' INTEGER," + // 2: OrderStatus
                "'BizName' TEXT," + // 3: BizName
                "'PlazaName' TEXT," + // 4: PlazaName
                "'Price' INTEGER," + // 5: Price
                "'DiscountPrice' INTEGER," + // 6: DiscountPrice
                "'GetPoint' INTEGER," + // 7: GetPoint
                "'UsePoint' INTEGER," + // 8: UsePoint
                "'ProductList' TEXT," + // 9: ProductList
                "'UseCouponList' TEXT," + // 10: UseCouponList
                "'GetCouponList' TEXT," + // 11: GetCouponList
                "'OrderCreateTime' INTEGER," + // 12: OrderCreateTime
                "'CreateTime' INTEGER);"); // 13: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRODUCT_ORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductOrder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(2, OrderId);
        }
 
        Integer OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindLong(3, OrderStatus);
        }
 
        String BizName = entity.getBizName();
        if (BizName != null) {
            stmt.bindString(4, BizName);
        }
 
        String PlazaName = entity.getPlazaName();
        if (PlazaName != null) {
            stmt.bindString(5, PlazaName);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(6, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(7, DiscountPrice);
        }
 
        Integer GetPoint = entity.getGetPoint();
        if (GetPoint != null) {
            stmt.bindLong(8, GetPoint);
        }
 
        Integer UsePoint = entity.getUsePoint();
        if (UsePoint != null) {
            stmt.bindLong(9, UsePoint);
        }
 
        String ProductList = entity.getProductList();
        if (ProductList != null) {
            stmt.bindString(10, ProductList);
        }
 
        String UseCouponList = entity.getUseCouponList();
        if (UseCouponList != null) {
            stmt.bindString(11, UseCouponList);
        }
 
        String GetCouponList = entity.getGetCouponList();
        if (GetCouponList != null) {
            stmt.bindString(12, GetCouponList);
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
    public ProductOrder readEntity(Cursor cursor, int offset) {
        ProductOrder entity = new ProductOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // OrderStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BizName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PlazaName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Price
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // DiscountPrice
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // GetPoint
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // UsePoint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ProductList
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UseCouponList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // GetCouponList
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // OrderCreateTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductOrder entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBizName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlazaName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDiscountPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGetPoint(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUsePoint(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setProductList(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUseCouponList(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGetCouponList(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrderCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProductOrder entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductOrder entity) {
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
