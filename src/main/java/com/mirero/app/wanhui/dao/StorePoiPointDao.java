package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STORE_POI_POINT.
*/
public class StorePoiPointDao extends AbstractDao<StorePoiPoint, Long> {

    public static final String TABLENAME = "STORE_POI_POINT";

    /**
     * Properties of entity StorePoiPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoiType = new Property(1, Integer.class, "PoiType", false, "PoiType");
        public final static Property PoiName = new Property(2, String.class, "PoiName", false, "PoiName");
        public final static Property PoiId = new Property(3, String.class, "PoiId", false, "PoiId");
        public final static Property XPos = new Property(4, Double.class, "XPos", false, "XPos");
        public final static Property YPos = new Property(5, Double.class, "YPos", false, "YPos");
        public final static Property Floor = new Property(6, Integer.class, "Floor", false, "Floor");
        public final static Property Photo = new Property(7, String.class, "Photo", false, "Photo");
        public final static Property ExtraType = new Property(8, Integer.class, "ExtraType", false, "ExtraType");
        public final static Property ExtraKeyword = new Property(9, String.class, "ExtraKeyword", false, "ExtraKeyword");
        public final static Property ExtraTitle = new Property(10, String.class, "ExtraTitle", false, "ExtraTitle");
        public final static Property ExtraPicUrl = new Property(11, String.class, "ExtraPicUrl", false, "ExtraPicUrl");
        public final static Property HasActivity = new Property(12, Integer.class, "HasActivity", false, "HasActivity");
        public final static Property HasCoupon = new Property(13, Integer.class, "HasCoupon", false, "HasCoupon");
        public final static Property HasDeal = new Property(14, Integer.class, "HasDeal", false, "HasDeal");
        public final static Property HasProduct = new Property(15, Integer.class, "HasProduct", false, "HasProduct");
        public final static Property HasPoint = new Property(16, Integer.class, "HasPoint", false, "HasPoint");
        public final static Property StoreCategoryId = new Property(17, Integer.class, "StoreCategoryId", false, "StoreCategoryId");
        public final static Property CreateTime = new Property(18, Long.class, "CreateTime", false, "CreateTime");
    };


    public StorePoiPointDao(DaoConfig config) {
        super(config);
    }
    
    public StorePoiPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'STORE_POI_POINT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PoiType' INTEGER," + // 1: PoiType
                "'PoiName' TEXT," + // 2: PoiName
                "'PoiId' TEXT," + // 3: PoiId
                "'XPos' REAL," + // 4: XPos
                "'YPos' REAL," + // 5: YPos
                "'Floor' INTEGER," + // 6: Floor
                "'Photo' TEXT," + // 7: Photo
                "'ExtraType' INTEGER," + // 8: ExtraType
                "'ExtraKeyword' TEXT," + // 9: ExtraKeyword
                "'ExtraTitle' TEXT," + // 10: ExtraTitle
                "'ExtraPicUrl' TEXT," + // 11: ExtraPicUrl
                "'HasActivity' INTEGER," + // 12: HasActivity
                "'HasCoupon' INTEGER," + // 13: HasCoupon
                "'HasDeal' INTEGER," + // 14: HasDeal
                "'HasProduct' INTEGER," + // 15: HasProduct
                "'HasPoint' INTEGER," + // 16: HasPoint
                "'StoreCategoryId' INTEGER," + // 17: StoreCategoryId
                "'CreateTime' INTEGER);"); // 18: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_POI_POINT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StorePoiPoint entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer PoiType = entity.getPoiType();
        if (PoiType != null) {
            stmt.bindLong(2, PoiType);
        }
 
        String PoiName = entity.getPoiName();
        if (PoiName != null) {
            stmt.bindString(3, PoiName);
        }
 
        String PoiId = entity.getPoiId();
        if (PoiId != null) {
            stmt.bindString(4, PoiId);
        }
 
        Double XPos = entity.getXPos();
        if (XPos != null) {
            stmt.bindDouble(5, XPos);
        }
 
        Double YPos = entity.getYPos();
        if (YPos != null) {
            stmt.bindDouble(6, YPos);
        }
 
        Integer Floor = entity.getFloor();
        if (Floor != null) {
            stmt.bindLong(7, Floor);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(8, Photo);
        }
 
        Integer ExtraType = entity.getExtraType();
        if (ExtraType != null) {
            stmt.bindLong(9, ExtraType);
        }
 
        String ExtraKeyword = entity.getExtraKeyword();
        if (ExtraKeyword != null) {
            stmt.bindString(10, ExtraKeyword);
        }
 
        String ExtraTitle = entity.getExtraTitle();
        if (ExtraTitle != null) {
            stmt.bindString(11, ExtraTitle);
        }
 
        String ExtraPicUrl = entity.getExtraPicUrl();
        if (ExtraPicUrl != null) {
            stmt.bindString(12, ExtraPicUrl);
        }
 
        Integer HasActivity = entity.getHasActivity();
        if (HasActivity != null) {
            stmt.bindLong(13, HasActivity);
        }
 
        Integer HasCoupon = entity.getHasCoupon();
        if (HasCoupon != null) {
            stmt.bindLong(14, HasCoupon);
        }
 
        Integer HasDeal = entity.getHasDeal();
        if (HasDeal != null) {
            stmt.bindLong(15, HasDeal);
        }
 
        Integer HasProduct = entity.getHasProduct();
        if (HasProduct != null) {
            stmt.bindLong(16, HasProduct);
        }
 
        Integer HasPoint = entity.getHasPoint();
        if (HasPoint != null) {
            stmt.bindLong(17, HasPoint);
        }
 
        Integer StoreCategoryId = entity.getStoreCategoryId();
        if (StoreCategoryId != null) {
            stmt.bindLong(18, StoreCategoryId);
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
    public StorePoiPoint readEntity(Cursor cursor, int offset) {
        StorePoiPoint entity = new StorePoiPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // PoiType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PoiName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PoiId
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // XPos
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // YPos
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Floor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Photo
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ExtraType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ExtraKeyword
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ExtraTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ExtraPicUrl
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // HasActivity
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // HasCoupon
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // HasDeal
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // HasProduct
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // HasPoint
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // StoreCategoryId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StorePoiPoint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoiType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXPos(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setYPos(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setFloor(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtraType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setExtraKeyword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtraTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtraPicUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHasActivity(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setHasCoupon(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setHasDeal(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setHasProduct(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setHasPoint(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setStoreCategoryId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StorePoiPoint entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StorePoiPoint entity) {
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
