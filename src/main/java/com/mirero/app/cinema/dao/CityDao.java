package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CITY.
*/
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "CityId", false, "CityId");
        public final static Property Name = new Property(2, String.class, "Name", false, "Name");
        public final static Property FirstLetter = new Property(3, String.class, "FirstLetter", false, "FirstLetter");
        public final static Property Lon = new Property(4, Float.class, "Lon", false, "Lon");
        public final static Property Lat = new Property(5, Float.class, "Lat", false, "Lat");
        public final static Property HasGroupon = new Property(6, Boolean.class, "HasGroupon", false, "HasGroupon");
        public final static Property CreateTime = new Property(7, Long.class, "CreateTime", false, "CreateTime");
    };


    public CityDao(DaoConfig config) {
        super(config);
    }
    
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CityId' TEXT," + // 1: CityId
                "'Name' TEXT," + // 2: Name
                "'FirstLetter' TEXT," + // 3: FirstLetter
                "'Lon' REAL," + // 4: Lon
                "'Lat' REAL," + // 5: Lat
                "'HasGroupon' INTEGER," + // 6: HasGroupon
                "'CreateTime' INTEGER);"); // 7: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(2, CityId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String FirstLetter = entity.getFirstLetter();
        if (FirstLetter != null) {
            stmt.bindString(4, FirstLetter);
        }
 
        Float Lon = entity.getLon();
        if (Lon != null) {
            stmt.bindDouble(5, Lon);
        }
 
        Float Lat = entity.getLat();
        if (Lat != null) {
            stmt.bindDouble(6, Lat);
        }
 
        Boolean HasGroupon = entity.getHasGroupon();
        if (HasGroupon != null) {
            stmt.bindLong(7, HasGroupon ? 1L: 0L);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(8, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FirstLetter
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // Lon
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // Lat
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // HasGroupon
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLon(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setLat(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setHasGroupon(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(City entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(City entity) {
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
