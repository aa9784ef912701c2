package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CINEMA_PRODUCT.
*/
public class CinemaProductDao extends AbstractDao<CinemaProduct, Long> {

    public static final String TABLENAME = "CINEMA_PRODUCT";

    /**
     * Properties of entity CinemaProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "ProductId", false, "ProductId");
        public final static Property CityId = new Property(2, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(3, String.class, "CinemaId", false, "CinemaId");
        public final static Property ProductFlag = new Property(4, Integer.class, "ProductFlag", false, "ProductFlag");
        public final static Property ProductName = new Property(5, String.class, "ProductName", false, "ProductName");
        public final static Property ProductPrice = new Property(6, Integer.class, "ProductPrice", false, "ProductPrice");
        public final static Property ProductDiscountPrice = new Property(7, Integer.class, "ProductDiscountPrice", false, "ProductDiscountPrice");
        public final static Property ProductCostPoint = new Property(8, Integer.class, "ProductCostPoint", false, "ProductCostPoint");
        public final static Property IsPointAvailable = new Property(9, Boolean.class, "IsPointAvailable", false, "IsPointAvailable");
        public final static Property ProductPhoto = new Property(10, String.class, "ProductPhoto", false, "ProductPhoto");
        public final static Property ProductInventory = new Property(11, Integer.class, "ProductInventory", false, "ProductInventory");
        public final static Property ProductDescription = new Property(12, String.class, "ProductDescription", false, "ProductDescription");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    };


    public CinemaProductDao(DaoConfig config) {
        super(config);
    }
    
    public CinemaProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CINEMA_PRODUCT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ProductId' TEXT," + // 1: ProductId
                "'CityId' TEXT," + // 2: CityId
                "'CinemaId' TEXT," + // 3: CinemaId
                "'ProductFlag' INTEGER," + // 4: ProductFlag
                "'ProductName' TEXT," + // 5: ProductName
                "'ProductPrice' INTEGER," + // 6: ProductPrice
                "'ProductDiscountPrice' INTEGER," + // 7: ProductDiscountPrice
                "'ProductCostPoint' INTEGER," + // 8: ProductCostPoint
                "'IsPointAvailable' INTEGER," + // 9: IsPointAvailable
                "'ProductPhoto' TEXT," + // 10: ProductPhoto
                "'ProductInventory' INTEGER," + // 11: ProductInventory
                "'ProductDescription' TEXT," + // 12: ProductDescription
                "'CreateTime' INTEGER);"); // 13: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CINEMA_PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CinemaProduct entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(2, ProductId);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(4, CinemaId);
        }
 
        Integer ProductFlag = entity.getProductFlag();
        if (ProductFlag != null) {
            stmt.bindLong(5, ProductFlag);
        }
 
        String ProductName = entity.getProductName();
        if (ProductName != null) {
            stmt.bindString(6, ProductName);
        }
 
        Integer ProductPrice = entity.getProductPrice();
        if (ProductPrice != null) {
            stmt.bindLong(7, ProductPrice);
        }
 
        Integer ProductDiscountPrice = entity.getProductDiscountPrice();
        if (ProductDiscountPrice != null) {
            stmt.bindLong(8, ProductDiscountPrice);
        }
 
        Integer ProductCostPoint = entity.getProductCostPoint();
        if (ProductCostPoint != null) {
            stmt.bindLong(9, ProductCostPoint);
        }
 
        Boolean IsPointAvailable = entity.getIsPointAvailable();
        if (IsPointAvailable != null) {
            stmt.bindLong(10, IsPointAvailable ? 1L: 0L);
        }
 
        String ProductPhoto = entity.getProductPhoto();
        if (ProductPhoto != null) {
            stmt.bindString(11, ProductPhoto);
        }
 
        Integer ProductInventory = entity.getProductInventory();
        if (ProductInventory != null) {
            stmt.bindLong(12, ProductInventory);
        }
 
        String ProductDescription = entity.getProductDescription();
        if (ProductDescription != null) {
            stmt.bindString(13, ProductDescription);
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
    public CinemaProduct readEntity(Cursor cursor, int offset) {
        CinemaProduct entity = new CinemaProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProductId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CinemaId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ProductFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ProductName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ProductPrice
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // ProductDiscountPrice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ProductCostPoint
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IsPointAvailable
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ProductPhoto
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // ProductInventory
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ProductDescription
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CinemaProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCinemaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setProductName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setProductDiscountPrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setProductCostPoint(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsPointAvailable(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setProductPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProductInventory(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setProductDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CinemaProduct entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CinemaProduct entity) {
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
