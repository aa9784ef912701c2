package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PLAZA_PRODUCT_HOT.
*/
public class PlazaProductHotDao extends AbstractDao<PlazaProductHot, Long> {

    public static final String TABLENAME = "PLAZA_PRODUCT_HOT";

    /**
     * Properties of entity PlazaProductHot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "ProductId", false, "ProductId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property RelatedBrand = new Property(3, String.class, "RelatedBrand", false, "RelatedBrand");
        public final static Property Name = new Property(4, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(5, String.class, "ShortName", false, "ShortName");
        public final static Property Price = new Property(6, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(7, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property Photo = new Property(8, String.class, "Photo", false, "Photo");
        public final static Property Category = new Property(9, Integer.class, "Category", false, "Category");
        public final static Property IsNew = new Property(10, Integer.class, "IsNew", false, "IsNew");
        public final static Property IsPromotion = new Property(11, Integer.class, "IsPromotion", false, "IsPromotion");
        public final static Property CreateTime = new Property(12, Long.class, "CreateTime", false, "CreateTime");
    };


    public PlazaProductHotDao(DaoConfig config) {
        super(config);
    }
    
    public PlazaProductHotDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PLAZA_PRODUCT_HOT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ProductId' TEXT," + // 1: ProductId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'RelatedBrand' TEXT," + // 3: RelatedBrand
                "'Name' TEXT," + // 4: Name
                "'ShortName' TEXT," + // 5: ShortName
                "'Price' INTEGER," + // 6: Price
                "'DiscountPrice' INTEGER," + // 7: DiscountPrice
                "'Photo' TEXT," + // 8: Photo
                "'Category' INTEGER," + // 9: Category
                "'IsNew' INTEGER," + // 10: IsNew
                "'IsPromotion' INTEGER," + // 11: IsPromotion
                "'CreateTime' INTEGER);"); // 12: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PLAZA_PRODUCT_HOT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlazaProductHot entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(2, ProductId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(3, BusinessId);
        }
 
        String RelatedBrand = entity.getRelatedBrand();
        if (RelatedBrand != null) {
            stmt.bindString(4, RelatedBrand);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(6, ShortName);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(7, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(8, DiscountPrice);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(9, Photo);
        }
 
        Integer Category = entity.getCategory();
        if (Category != null) {
            stmt.bindLong(10, Category);
        }
 
        Integer IsNew = entity.getIsNew();
        if (IsNew != null) {
            stmt.bindLong(11, IsNew);
        }
 
        Integer IsPromotion = entity.getIsPromotion();
        if (IsPromotion != null) {
            stmt.bindLong(12, IsPromotion);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlazaProductHot readEntity(Cursor cursor, int offset) {
        PlazaProductHot entity = new PlazaProductHot( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProductId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RelatedBrand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShortName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Price
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // DiscountPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Photo
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Category
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // IsNew
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IsPromotion
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlazaProductHot entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelatedBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDiscountPrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPhoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsNew(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsPromotion(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PlazaProductHot entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlazaProductHot entity) {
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
