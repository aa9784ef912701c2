package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CINEMA_DETAIL.
*/
public class CinemaDetailDao extends AbstractDao<CinemaDetail, Long> {

    public static final String TABLENAME = "CINEMA_DETAIL";

    /**
     * Properties of entity CinemaDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CinemaId = new Property(1, String.class, "CinemaId", false, "CinemaId");
        public final static Property CityId = new Property(2, String.class, "CityId", false, "CityId");
        public final static Property CityName = new Property(3, String.class, "CityName", false, "CityName");
        public final static Property CityFirstLetter = new Property(4, String.class, "CityFirstLetter", false, "CityFirstLetter");
        public final static Property CinemaName = new Property(5, String.class, "CinemaName", false, "CinemaName");
        public final static Property ShortName = new Property(6, String.class, "ShortName", false, "ShortName");
        public final static Property CinemaCreateTime = new Property(7, String.class, "CinemaCreateTime", false, "CinemaCreateTime");
        public final static Property Address = new Property(8, String.class, "Address", false, "Address");
        public final static Property Logo = new Property(9, String.class, "Logo", false, "Logo");
        public final static Property SaleStatus = new Property(10, Integer.class, "SaleStatus", false, "SaleStatus");
        public final static Property TelePhone = new Property(11, String.class, "TelePhone", false, "TelePhone");
        public final static Property Contact = new Property(12, String.class, "Contact", false, "Contact");
        public final static Property SeatCount = new Property(13, Integer.class, "SeatCount", false, "SeatCount");
        public final static Property ThreeDimenHallCount = new Property(14, Integer.class, "ThreeDimenHallCount", false, "ThreeDimenHallCount");
        public final static Property ThreeDimenSeatCount = new Property(15, Integer.class, "ThreeDimenSeatCount", false, "ThreeDimenSeatCount");
        public final static Property ThreeDimenHallDescription = new Property(16, String.class, "ThreeDimenHallDescription", false, "ThreeDimenHallDescription");
        public final static Property ThreeDimenHallPhoto = new Property(17, String.class, "ThreeDimenHallPhoto", false, "ThreeDimenHallPhoto");
        public final static Property IMAXSeatCount = new Property(18, Integer.class, "IMAXSeatCount", false, "IMAXSeatCount");
        public final static Property IMAXHallCount = new Property(19, Integer.class, "IMAXHallCount", false, "IMAXHallCount");
        public final static Property IMAXHallDescription = new Property(20, String.class, "IMAXHallDescription", false, "IMAXHallDescription");
        public final static Property IMAXHallPhoto = new Property(21, String.class, "IMAXHallPhoto", false, "IMAXHallPhoto");
        public final static Property VIPSeatCount = new Property(22, Integer.class, "VIPSeatCount", false, "VIPSeatCount");
        public final static Property VIPHallCount = new Property(23, Integer.class, "VIPHallCount", false, "VIPHallCount");
        public final static Property VIPHallDescription = new Property(24, String.class, "VIPHallDescription", false, "VIPHallDescription");
        public final static Property VIPHallPhoto = new Property(25, String.class, "VIPHallPhoto", false, "VIPHallPhoto");
        public final static Property OpeningHours = new Property(26, String.class, "OpeningHours", false, "OpeningHours");
        public final static Property ParkingInfo = new Property(27, String.class, "ParkingInfo", false, "ParkingInfo");
        public final static Property BusInfo = new Property(28, String.class, "BusInfo", false, "BusInfo");
        public final static Property SpecialFeature = new Property(29, String.class, "SpecialFeature", false, "SpecialFeature");
        public final static Property Lat = new Property(30, Float.class, "Lat", false, "Lat");
        public final static Property Lon = new Property(31, Float.class, "Lon", false, "Lon");
        public final static Property Info = new Property(32, String.class, "Info", false, "Info");
        public final static Property CinemaActivity = new Property(33, String.class, "CinemaActivity", false, "CinemaActivity");
        public final static Property CreateTime = new Property(34, Long.class, "CreateTime", false, "CreateTime");
        public final static Property HitCount = new Property(35, Integer.class, "HitCount", false, "HitCount");
    };


    public CinemaDetailDao(DaoConfig config) {
        super(config);
    }
    
    public CinemaDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CINEMA_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CinemaId' TEXT," + // 1: CinemaId
                "'CityId' TEXT," + // 2: CityId
                "'CityName' TEXT," + // 3: CityName
                "'CityFirstLetter' TEXT," + // 4: CityFirstLetter
                "'CinemaName' TEXT," + // 5: CinemaName
                "'ShortName' TEXT," + // 6: ShortName
                "'CinemaCreateTime' TEXT," + // 7: CinemaCreateTime
                "'Address' TEXT," + // 8: Address
                "'Logo' TEXT," + // 9: Logo
                "'SaleStatus' INTEGER," + // 10: SaleStatus
                "'TelePhone' TEXT," + // 11: TelePhone
                "'Contact' TEXT," + // 12: Contact
                "'SeatCount' INTEGER," + // 13: SeatCount
                "'ThreeDimenHallCount' INTEGER," + // 14: ThreeDimenHallCount
                "'ThreeDimenSeatCount' INTEGER," + // 15: ThreeDimenSeatCount
                "'ThreeDimenHallDescription' TEXT," + // 16: ThreeDimenHallDescription
                "'ThreeDimenHallPhoto' TEXT," + // 17: ThreeDimenHallPhoto
                "'IMAXSeatCount' INTEGER," + // 18: IMAXSeatCount
                "'IMAXHallCount' INTEGER," + // 19: IMAXHallCount
                "'IMAXHallDescription' TEXT," + // 20: IMAXHallDescription
                "'IMAXHallPhoto' TEXT," + // 21: IMAXHallPhoto
                "'VIPSeatCount' INTEGER," + // 22: VIPSeatCount
                "'VIPHallCount' INTEGER," + // 23: VIPHallCount
                "'VIPHallDescription' TEXT," + // 24: VIPHallDescription
                "'VIPHallPhoto' TEXT," + // 25: VIPHallPhoto
                "'OpeningHours' TEXT," + // 26: OpeningHours
                "'ParkingInfo' TEXT," + // 27: ParkingInfo
                "'BusInfo' TEXT," + // 28: BusInfo
                "'SpecialFeature' TEXT," + // 29: SpecialFeature
                "'Lat' REAL," + // 30: Lat
                "'Lon' REAL," + // 31: Lon
                "'Info' TEXT," + // 32: Info
                "'CinemaActivity' TEXT," + // 33: CinemaActivity
                "'CreateTime' INTEGER," + // 34: CreateTime
                "'HitCount' INTEGER);"); // 35: HitCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CINEMA_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CinemaDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(2, CinemaId);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(4, CityName);
        }
 
        String CityFirstLetter = entity.getCityFirstLetter();
        if (CityFirstLetter != null) {
            stmt.bindString(5, CityFirstLetter);
        }
 
        String CinemaName = entity.getCinemaName();
        if (CinemaName != null) {
            stmt.bindString(6, CinemaName);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(7, ShortName);
        }
 
        String CinemaCreateTime = entity.getCinemaCreateTime();
        if (CinemaCreateTime != null) {
            stmt.bindString(8, CinemaCreateTime);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(9, Address);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(10, Logo);
        }
 
        Integer SaleStatus = entity.getSaleStatus();
        if (SaleStatus != null) {
            stmt.bindLong(11, SaleStatus);
        }
 
        String TelePhone = entity.getTelePhone();
        if (TelePhone != null) {
            stmt.bindString(12, TelePhone);
        }
 
        String Contact = entity.getContact();
        if (Contact != null) {
            stmt.bindString(13, Contact);
        }
 
        Integer SeatCount = entity.getSeatCount();
        if (SeatCount != null) {
            stmt.bindLong(14, SeatCount);
        }
 
        Integer ThreeDimenHallCount = entity.getThreeDimenHallCount();
        if (ThreeDimenHallCount != null) {
            stmt.bindLong(15, ThreeDimenHallCount);
        }
 
        Integer ThreeDimenSeatCount = entity.getThreeDimenSeatCount();
        if (ThreeDimenSeatCount != null) {
            stmt.bindLong(16, ThreeDimenSeatCount);
        }
 
        String ThreeDimenHallDescription = entity.getThreeDimenHallDescription();
        if (ThreeDimenHallDescription != null) {
            stmt.bindString(17, ThreeDimenHallDescription);
        }
 
        String ThreeDimenHallPhoto = entity.getThreeDimenHallPhoto();
        if (ThreeDimenHallPhoto != null) {
            stmt.bindString(18, ThreeDimenHallPhoto);
        }
 
        Integer IMAXSeatCount = entity.getIMAXSeatCount();
        if (IMAXSeatCount != null) {
            stmt.bindLong(19, IMAXSeatCount);
        }
 
        Integer IMAXHallCount = entity.getIMAXHallCount();
        if (IMAXHallCount != null) {
            stmt.bindLong(20, IMAXHallCount);
        }
 
        String IMAXHallDescription = entity.getIMAXHallDescription();
        if (IMAXHallDescription != null) {
            stmt.bindString(21, IMAXHallDescription);
        }
 
        String IMAXHallPhoto = entity.getIMAXHallPhoto();
        if (IMAXHallPhoto != null) {
            stmt.bindString(22, IMAXHallPhoto);
        }
 
        Integer VIPSeatCount = entity.getVIPSeatCount();
        if (VIPSeatCount != null) {
            stmt.bindLong(23, VIPSeatCount);
        }
 
        Integer VIPHallCount = entity.getVIPHallCount();
        if (VIPHallCount != null) {
            stmt.bindLong(24, VIPHallCount);
        }
 
        String VIPHallDescription = entity.getVIPHallDescription();
        if (VIPHallDescription != null) {
            stmt.bindString(25, VIPHallDescription);
        }
 
        String VIPHallPhoto = entity.getVIPHallPhoto();
        if (VIPHallPhoto != null) {
            stmt.bindString(26, VIPHallPhoto);
        }
 
        String OpeningHours = entity.getOpeningHours();
        if (OpeningHours != null) {
            stmt.bindString(27, OpeningHours);
        }
 
        String ParkingInfo = entity.getParkingInfo();
        if (ParkingInfo != null) {
            stmt.bindString(28, ParkingInfo);
        }
 
        String BusInfo = entity.getBusInfo();
        if (BusInfo != null) {
            stmt.bindString(29, BusInfo);
        }
 
        String SpecialFeature = entity.getSpecialFeature();
        if (SpecialFeature != null) {
            stmt.bindString(30, SpecialFeature);
        }
 
        Float Lat = entity.getLat();
        if (Lat != null) {
            stmt.bindDouble(31, Lat);
        }
 
        Float Lon = entity.getLon();
        if (Lon != null) {
            stmt.bindDouble(32, Lon);
        }
 
        String Info = entity.getInfo();
        if (Info != null) {
            stmt.bindString(33, Info);
        }
 
        String CinemaActivity = entity.getCinemaActivity();
        if (CinemaActivity != null) {
            stmt.bindString(34, CinemaActivity);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(35, CreateTime);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(36, HitCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CinemaDetail readEntity(Cursor cursor, int offset) {
        CinemaDetail entity = new CinemaDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CinemaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CityFirstLetter
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CinemaName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ShortName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CinemaCreateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Logo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // SaleStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // TelePhone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Contact
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // SeatCount
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // ThreeDimenHallCount
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // ThreeDimenSeatCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ThreeDimenHallDescription
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ThreeDimenHallPhoto
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // IMAXSeatCount
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // IMAXHallCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IMAXHallDescription
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // IMAXHallPhoto
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // VIPSeatCount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // VIPHallCount
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // VIPHallDescription
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // VIPHallPhoto
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // OpeningHours
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ParkingInfo
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // BusInfo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // SpecialFeature
            cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30), // Lat
            cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31), // Lon
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // Info
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // CinemaActivity
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // CreateTime
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35) // HitCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CinemaDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCinemaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityFirstLetter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCinemaName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShortName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCinemaCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSaleStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTelePhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContact(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSeatCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setThreeDimenHallCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setThreeDimenSeatCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setThreeDimenHallDescription(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setThreeDimenHallPhoto(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIMAXSeatCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIMAXHallCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIMAXHallDescription(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIMAXHallPhoto(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVIPSeatCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setVIPHallCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setVIPHallDescription(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVIPHallPhoto(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOpeningHours(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setParkingInfo(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBusInfo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSpecialFeature(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLat(cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30));
        entity.setLon(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        entity.setInfo(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCinemaActivity(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCreateTime(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setHitCount(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CinemaDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CinemaDetail entity) {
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
