package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PRODUCT_DETAIL.
*/
public class ProductDetailDao extends AbstractDao<ProductDetail, Long> {

    public static final String TABLENAME = "PRODUCT_DETAIL";

    /**
     * Properties of entity ProductDetail.<br/>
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
        public final static Property ProductStatus = new Property(12, Integer.class, "ProductStatus", false, "ProductStatus");
        public final static Property Description = new Property(13, String.class, "Description", false, "Description");
        public final static Property PhotoList = new Property(14, String.class, "PhotoList", false, "PhotoList");
        public final static Property Recommend = new Property(15, String.class, "Recommend", false, "Recommend");
        public final static Property StoreId = new Property(16, String.class, "StoreId", false, "StoreId");
        public final static Property StoreCategoryId = new Property(17, Integer.class, "StoreCategoryId", false, "StoreCategoryId");
        public final static Property StoreBrandIdList = new Property(18, String.class, "StoreBrandIdList", false, "StoreBrandIdList");
        public final static Property StorePlazaId = new Property(19, String.class, "StorePlazaId", false, "StorePlazaId");
        public final static Property StoreName = new Property(20, String.class, "StoreName", false, "StoreName");
        public final static Property StoreQuanPin = new Property(21, String.class, "StoreQuanPin", false, "StoreQuanPin");
        public final static Property StoreAddress = new Property(22, String.class, "StoreAddress", false, "StoreAddress");
        public final static Property StoreNumber = new Property(23, String.class, "StoreNumber", false, "StoreNumber");
        public final static Property StoreTelephone = new Property(24, String.class, "StoreTelephone", false, "StoreTelephone");
        public final static Property StorePhoto = new Property(25, String.class, "StorePhoto", false, "StorePhoto");
        public final static Property StoreStatus = new Property(26, Integer.class, "StoreStatus", false, "StoreStatus");
        public final static Property StoreAverageCost = new Property(27, Integer.class, "StoreAverageCost", false, "StoreAverageCost");
        public final static Property StoreBusinessCategoryId = new Property(28, Integer.class, "StoreBusinessCategoryId", false, "StoreBusinessCategoryId");
        public final static Property StoreBusinessCategoryName = new Property(29, String.class, "StoreBusinessCategoryName", false, "StoreBusinessCategoryName");
        public final static Property StoreXPos = new Property(30, Double.class, "StoreXPos", false, "StoreXPos");
        public final static Property StoreYPos = new Property(31, Double.class, "StoreYPos", false, "StoreYPos");
        public final static Property StoreFloor = new Property(32, Integer.class, "StoreFloor", false, "StoreFloor");
        public final static Property HitCount = new Property(33, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(34, Long.class, "CreateTime", false, "CreateTime");
    };


    public ProductDetailDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT_DETAIL' (" + //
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
                "'ProductStatus' INTEGER," + // 12: ProductStatus
                "'Description' TEXT," + // 13: Description
                "'PhotoList' TEXT," + // 14: PhotoList
                "'Recommend' TEXT," + // 15: Recommend
                "'StoreId' TEXT," + // 16: StoreId
                "'StoreCategoryId' INTEGER," + // 17: StoreCategoryId
                "'StoreBrandIdList' TEXT," + // 18: StoreBrandIdList
                "'StorePlazaId' TEXT," + // 19: StorePlazaId
                "'StoreName' TEXT," + // 20: StoreName
                "'StoreQuanPin' TEXT," + // 21: StoreQuanPin
                "'StoreAddress' TEXT," + // 22: StoreAddress
                "'StoreNumber' TEXT," + // 23: StoreNumber
                "'StoreTelephone' TEXT," + // 24: StoreTelephone
                "'StorePhoto' TEXT," + // 25: StorePhoto
                "'StoreStatus' INTEGER," + // 26: StoreStatus
                "'StoreAverageCost' INTEGER," + // 27: StoreAverageCost
                "'StoreBusinessCategoryId' INTEGER," + // 28: StoreBusinessCategoryId
                "'StoreBusinessCategoryName' TEXT," + // 29: StoreBusinessCategoryName
                "'StoreXPos' REAL," + // 30: StoreXPos
                "'StoreYPos' REAL," + // 31: StoreYPos
                "'StoreFloor' INTEGER," + // 32: StoreFloor
                "'HitCount' INTEGER," + // 33: HitCount
                "'CreateTime' INTEGER);"); // 34: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRODUCT_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductDetail entity) {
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
 
        Integer ProductStatus = entity.getProductStatus();
        if (ProductStatus != null) {
            stmt.bindLong(13, ProductStatus);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(14, Description);
        }
 
        String PhotoList = entity.getPhotoList();
        if (PhotoList != null) {
            stmt.bindString(15, PhotoList);
        }
 
        String Recommend = entity.getRecommend();
        if (Recommend != null) {
            stmt.bindString(16, Recommend);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(17, StoreId);
        }
 
        Integer StoreCategoryId = entity.getStoreCategoryId();
        if (StoreCategoryId != null) {
            stmt.bindLong(18, StoreCategoryId);
        }
 
        String StoreBrandIdList = entity.getStoreBrandIdList();
        if (StoreBrandIdList != null) {
            stmt.bindString(19, StoreBrandIdList);
        }
 
        String StorePlazaId = entity.getStorePlazaId();
        if (StorePlazaId != null) {
            stmt.bindString(20, StorePlazaId);
        }
 
        String StoreName = entity.getStoreName();
        if (StoreName != null) {
            stmt.bindString(21, StoreName);
        }
 
        String StoreQuanPin = entity.getStoreQuanPin();
        if (StoreQuanPin != null) {
            stmt.bindString(22, StoreQuanPin);
        }
 
        String StoreAddress = entity.getStoreAddress();
        if (StoreAddress != null) {
            stmt.bindString(23, StoreAddress);
        }
 
        String StoreNumber = entity.getStoreNumber();
        if (StoreNumber != null) {
            stmt.bindString(24, StoreNumber);
        }
 
        String StoreTelephone = entity.getStoreTelephone();
        if (StoreTelephone != null) {
            stmt.bindString(25, StoreTelephone);
        }
 
        String StorePhoto = entity.getStorePhoto();
        if (StorePhoto != null) {
            stmt.bindString(26, StorePhoto);
        }
 
        Integer StoreStatus = entity.getStoreStatus();
        if (StoreStatus != null) {
            stmt.bindLong(27, StoreStatus);
        }
 
        Integer StoreAverageCost = entity.getStoreAverageCost();
        if (StoreAverageCost != null) {
            stmt.bindLong(28, StoreAverageCost);
        }
 
        Integer StoreBusinessCategoryId = entity.getStoreBusinessCategoryId();
        if (StoreBusinessCategoryId != null) {
            stmt.bindLong(29, StoreBusinessCategoryId);
        }
 
        String StoreBusinessCategoryName = entity.getStoreBusinessCategoryName();
        if (StoreBusinessCategoryName != null) {
            stmt.bindString(30, StoreBusinessCategoryName);
        }
 
        Double StoreXPos = entity.getStoreXPos();
        if (StoreXPos != null) {
            stmt.bindDouble(31, StoreXPos);
        }
 
        Double StoreYPos = entity.getStoreYPos();
        if (StoreYPos != null) {
            stmt.bindDouble(32, StoreYPos);
        }
 
        Integer StoreFloor = entity.getStoreFloor();
        if (StoreFloor != null) {
            stmt.bindLong(33, StoreFloor);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(34, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(35, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProductDetail readEntity(Cursor cursor, int offset) {
        ProductDetail entity = new ProductDetail( //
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
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // ProductStatus
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Description
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // PhotoList
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Recommend
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // StoreId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // StoreCategoryId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // StoreBrandIdList
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // StorePlazaId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // StoreName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // StoreQuanPin
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // StoreAddress
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // StoreNumber
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // StoreTelephone
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // StorePhoto
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // StoreStatus
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // StoreAverageCost
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // StoreBusinessCategoryId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // StoreBusinessCategoryName
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // StoreXPos
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // StoreYPos
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // StoreFloor
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // HitCount
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductDetail entity, int offset) {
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
        entity.setProductStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhotoList(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecommend(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStoreId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStoreCategoryId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setStoreBrandIdList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStorePlazaId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStoreName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStoreQuanPin(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStoreAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStoreNumber(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStoreTelephone(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStorePhoto(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStoreStatus(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setStoreAverageCost(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setStoreBusinessCategoryId(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setStoreBusinessCategoryName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStoreXPos(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setStoreYPos(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setStoreFloor(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setHitCount(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setCreateTime(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProductDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProductDetail entity) {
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
