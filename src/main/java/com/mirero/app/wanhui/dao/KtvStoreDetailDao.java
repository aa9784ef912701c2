package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table KTV_STORE_DETAIL.
*/
public class KtvStoreDetailDao extends AbstractDao<KtvStoreDetail, Long> {

    public static final String TABLENAME = "KTV_STORE_DETAIL";

    /**
     * Properties of entity KtvStoreDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompanyId = new Property(1, String.class, "CompanyId", false, "CompanyId");
        public final static Property PlazaId = new Property(2, String.class, "PlazaId", false, "PlazaId");
        public final static Property StoreId = new Property(3, String.class, "StoreId", false, "StoreId");
        public final static Property CompanyName = new Property(4, String.class, "CompanyName", false, "CompanyName");
        public final static Property CompanyCode = new Property(5, String.class, "CompanyCode", false, "CompanyCode");
        public final static Property CompanyFullName = new Property(6, String.class, "CompanyFullName", false, "CompanyFullName");
        public final static Property StorePhoto = new Property(7, String.class, "StorePhoto", false, "StorePhoto");
        public final static Property CityId = new Property(8, String.class, "CityId", false, "CityId");
        public final static Property CityName = new Property(9, String.class, "CityName", false, "CityName");
        public final static Property CompanyAddress = new Property(10, String.class, "CompanyAddress", false, "CompanyAddress");
        public final static Property RoomCount = new Property(11, Integer.class, "RoomCount", false, "RoomCount");
        public final static Property CompanyPhone = new Property(12, String.class, "CompanyPhone", false, "CompanyPhone");
        public final static Property MapAddress = new Property(13, String.class, "MapAddress", false, "MapAddress");
        public final static Property Longitude = new Property(14, Double.class, "Longitude", false, "Longitude");
        public final static Property Latitude = new Property(15, Double.class, "Latitude", false, "Latitude");
        public final static Property AlipayAccount = new Property(16, String.class, "AlipayAccount", false, "AlipayAccount");
        public final static Property AlipayPartnerId = new Property(17, String.class, "AlipayPartnerId", false, "AlipayPartnerId");
        public final static Property AlipaySecurityCode = new Property(18, String.class, "AlipaySecurityCode", false, "AlipaySecurityCode");
        public final static Property HitCount = new Property(19, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(20, Long.class, "CreateTime", false, "CreateTime");
    };


    public KtvStoreDetailDao(DaoConfig config) {
        super(config);
    }
    
    public KtvStoreDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'KTV_STORE_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CompanyId' TEXT," + // 1: CompanyId
                "'PlazaId' TEXT," + // 2: PlazaId
                "'StoreId' TEXT," + // 3: StoreId
                "'CompanyName' TEXT," + // 4: CompanyName
                "'CompanyCode' TEXT," + // 5: CompanyCode
                "'CompanyFullName' TEXT," + // 6: CompanyFullName
                "'StorePhoto' TEXT," + // 7: StorePhoto
                "'CityId' TEXT," + // 8: CityId
                "'CityName' TEXT," + // 9: CityName
                "'CompanyAddress' TEXT," + // 10: CompanyAddress
                "'RoomCount' INTEGER," + // 11: RoomCount
                "'CompanyPhone' TEXT," + // 12: CompanyPhone
                "'MapAddress' TEXT," + // 13: MapAddress
                "'Longitude' REAL," + // 14: Longitude
                "'Latitude' REAL," + // 15: Latitude
                "'AlipayAccount' TEXT," + // 16: AlipayAccount
                "'AlipayPartnerId' TEXT," + // 17: AlipayPartnerId
                "'AlipaySecurityCode' TEXT," + // 18: AlipaySecurityCode
                "'HitCount' INTEGER," + // 19: HitCount
                "'CreateTime' INTEGER);"); // 20: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KTV_STORE_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KtvStoreDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CompanyId = entity.getCompanyId();
        if (CompanyId != null) {
            stmt.bindString(2, CompanyId);
        }
 
        String PlazaId = entity.getPlazaId();
        if (PlazaId != null) {
            stmt.bindString(3, PlazaId);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(4, StoreId);
        }
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(5, CompanyName);
        }
 
        String CompanyCode = entity.getCompanyCode();
        if (CompanyCode != null) {
            stmt.bindString(6, CompanyCode);
        }
 
        String CompanyFullName = entity.getCompanyFullName();
        if (CompanyFullName != null) {
            stmt.bindString(7, CompanyFullName);
        }
 
        String StorePhoto = entity.getStorePhoto();
        if (StorePhoto != null) {
            stmt.bindString(8, StorePhoto);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(9, CityId);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(10, CityName);
        }
 
        String CompanyAddress = entity.getCompanyAddress();
        if (CompanyAddress != null) {
            stmt.bindString(11, CompanyAddress);
        }
 
        Integer RoomCount = entity.getRoomCount();
        if (RoomCount != null) {
            stmt.bindLong(12, RoomCount);
        }
 
        String CompanyPhone = entity.getCompanyPhone();
        if (CompanyPhone != null) {
            stmt.bindString(13, CompanyPhone);
        }
 
        String MapAddress = entity.getMapAddress();
        if (MapAddress != null) {
            stmt.bindString(14, MapAddress);
        }
 
        Double Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindDouble(15, Longitude);
        }
 
        Double Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindDouble(16, Latitude);
        }
 
        String AlipayAccount = entity.getAlipayAccount();
        if (AlipayAccount != null) {
            stmt.bindString(17, AlipayAccount);
        }
 
        String AlipayPartnerId = entity.getAlipayPartnerId();
        if (AlipayPartnerId != null) {
            stmt.bindString(18, AlipayPartnerId);
        }
 
        String AlipaySecurityCode = entity.getAlipaySecurityCode();
        if (AlipaySecurityCode != null) {
            stmt.bindString(19, AlipaySecurityCode);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(20, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(21, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KtvStoreDetail readEntity(Cursor cursor, int offset) {
        KtvStoreDetail entity = new KtvStoreDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CompanyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PlazaId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // StoreId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CompanyName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CompanyCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CompanyFullName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StorePhoto
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CityId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CityName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CompanyAddress
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // RoomCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CompanyPhone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // MapAddress
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // Longitude
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // Latitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // AlipayAccount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // AlipayPartnerId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // AlipaySecurityCode
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // HitCount
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KtvStoreDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlazaId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompanyFullName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStorePhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCityId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCityName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCompanyAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRoomCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCompanyPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMapAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLongitude(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setLatitude(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setAlipayAccount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAlipayPartnerId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAlipaySecurityCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHitCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(KtvStoreDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KtvStoreDetail entity) {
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
