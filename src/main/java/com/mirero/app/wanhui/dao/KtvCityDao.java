package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table KTV_CITY.
*/
public class KtvCityDao extends AbstractDao<KtvCity, Long> {

    public static final String TABLENAME = "KTV_CITY";

    /**
     * Properties of entity KtvCity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "CityId", false, "CityId");
        public final static Property CityName = new Property(2, String.class, "CityName", false, "CityName");
        public final static Property CityLetter = new Property(3, String.class, "CityLetter", false, "CityLetter");
        public final static Property CityFirstLetter = new Property(4, String.class, "CityFirstLetter", false, "CityFirstLetter");
        public final static Property CityArea = new Property(5, String.class, "CityArea", false, "CityArea");
        public final static Property SpecialString = new Property(6, String.class, "SpecialString", false, "SpecialString");
        public final static Property CreateTime = new Property(7, Long.class, "CreateTime", false, "CreateTime");
    };


    public KtvCityDao(DaoConfig config) {
        super(config);
    }
    
    public KtvCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'KTV_CITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CityId' TEXT," + // 1: CityId
                "'CityName' TEXT," + // 2: CityName
                "'CityLetter' TEXT," + // 3: CityLetter
                "'CityFirstLetter' TEXT," + // 4: CityFirstLetter
                "'CityArea' TEXT," + // 5: CityArea
                "'SpecialString' TEXT," + // 6: SpecialString
                "'CreateTime' INTEGER);"); // 7: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KTV_CITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KtvCity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(2, CityId);
        }
 
        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }
 
        String CityLetter = entity.getCityLetter();
        if (CityLetter != null) {
            stmt.bindString(4, CityLetter);
        }
 
        String CityFirstLetter = entity.getCityFirstLetter();
        if (CityFirstLetter != null) {
            stmt.bindString(5, CityFirstLetter);
        }
 
        String CityArea = entity.getCityArea();
        if (CityArea != null) {
            stmt.bindString(6, CityArea);
        }
 
        String SpecialString = entity.getSpecialString();
        if (SpecialString != null) {
            stmt.bindString(7, SpecialString);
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
    public KtvCity readEntity(Cursor cursor, int offset) {
        KtvCity entity = new KtvCity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityLetter
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CityFirstLetter
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CityArea
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SpecialString
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KtvCity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityFirstLetter(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityArea(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSpecialString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(KtvCity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KtvCity entity) {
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
