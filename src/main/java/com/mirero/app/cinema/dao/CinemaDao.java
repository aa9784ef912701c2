package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CINEMA.
*/
public class CinemaDao extends AbstractDao<Cinema, Long> {

    public static final String TABLENAME = "CINEMA";

    /**
     * Properties of entity Cinema.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CinemaId = new Property(1, String.class, "CinemaId", false, "CinemaId");
        public final static Property Name = new Property(2, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(3, String.class, "ShortName", false, "ShortName");
        public final static Property Logo = new Property(4, String.class, "Logo", false, "Logo");
        public final static Property SaleStatus = new Property(5, Integer.class, "SaleStatus", false, "SaleStatus");
        public final static Property Telephone = new Property(6, String.class, "Telephone", false, "Telephone");
        public final static Property Lon = new Property(7, Float.class, "Lon", false, "Lon");
        public final static Property Lat = new Property(8, Float.class, "Lat", false, "Lat");
        public final static Property CityId = new Property(9, String.class, "CityId", false, "CityId");
        public final static Property CityName = new Property(10, String.class, "CityName", false, "CityName");
        public final static Property CityFirstLetter = new Property(11, String.class, "CityFirstLetter", false, "CityFirstLetter");
        public final static Property Address = new Property(12, String.class, "Address", false, "Address");
        public final static Property AppShortName = new Property(13, String.class, "AppShortName", false, "AppShortName");
        public final static Property CreateTime = new Property(14, Long.class, "CreateTime", false, "CreateTime");
    };


    public CinemaDao(DaoConfig config) {
        super(config);
    }
    
    public CinemaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CINEMA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CinemaId' TEXT," + // 1: CinemaId
                "'Name' TEXT," + // 2: Name
                "'ShortName' TEXT," + // 3: ShortName
                "'Logo' TEXT," + // 4: Logo
                "'SaleStatus' INTEGER," + // 5: SaleStatus
                "'Telephone' TEXT," + // 6: Telephone
                "'Lon' REAL," + // 7: Lon
                "'Lat' REAL," + // 8: Lat
                "'CityId' TEXT," + // 9: CityId
                "'CityName' TEXT," + // 10: CityName
                "'CityFirstLetter' TEXT," + // 11: CityFirstLetter
                "'Address' TEXT," + // 12: Address
                "'AppShortName' TEXT," + // 13: AppShortName
                "'CreateTime' INTEGER);"); // 14: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CINEMA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Cinema entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(2, CinemaId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(4, ShortName);
        }
 
        String Logo = entity.getLogo();
        if (Logo != null) {
            stmt.bindString(5, Logo);
        }
 
        Integer SaleStatus = entity.getSaleStatus();
        if (SaleStatus != null) {
            stmt.bindLong(6, SaleStatus);
        }
 
        String Telephone = entity.getTelephone();
        if (Telephone != null) {
            stmt.bindString(7, Telephone);
        }
 
        Float Lon = entity.getLon();
        if (Lon != null) {
            stmt.bindDouble(8, Lon);
        }
 
        Float Lat = entity.getLat();
        if (Lat != null) {
            stmt.bindDouble(9, Lat);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(10, CityId);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(11, CityName);
        }
 
        String CityFirstLetter = entity.getCityFirstLetter();
        if (CityFirstLetter != null) {
            stmt.bindString(12, CityFirstLetter);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(13, Address);
        }
 
        String AppShortName = entity.getAppShortName();
        if (AppShortName != null) {
            stmt.bindString(14, AppShortName);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(15, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cinema readEntity(Cursor cursor, int offset) {
        Cinema entity = new Cinema( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CinemaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ShortName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Logo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // SaleStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Telephone
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // Lon
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // Lat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CityId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CityName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CityFirstLetter
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Address
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // AppShortName
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cinema entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCinemaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaleStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTelephone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLon(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setLat(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setCityId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCityFirstLetter(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppShortName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Cinema entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cinema entity) {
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
