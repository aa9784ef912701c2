package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CINEMA_ACTIVITY.
*/
public class CinemaActivityDao extends AbstractDao<CinemaActivity, Long> {

    public static final String TABLENAME = "CINEMA_ACTIVITY";

    /**
     * Properties of entity CinemaActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdvertiseId = new Property(1, String.class, "AdvertiseId", false, "AdvertiseId");
        public final static Property Type = new Property(2, Integer.class, "Type", false, "Type");
        public final static Property UrlType = new Property(3, Integer.class, "UrlType", false, "UrlType");
        public final static Property StartTime = new Property(4, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(5, Long.class, "EndTime", false, "EndTime");
        public final static Property Url = new Property(6, String.class, "Url", false, "Url");
        public final static Property Title = new Property(7, String.class, "Title", false, "Title");
        public final static Property Content = new Property(8, String.class, "Content", false, "Content");
        public final static Property Picture = new Property(9, String.class, "Picture", false, "Picture");
        public final static Property CityId = new Property(10, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(11, String.class, "CinemaId", false, "CinemaId");
        public final static Property CreateTime = new Property(12, Long.class, "CreateTime", false, "CreateTime");
    };


    public CinemaActivityDao(DaoConfig config) {
        super(config);
    }
    
    public CinemaActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CINEMA_ACTIVITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'AdvertiseId' TEXT," + // 1: AdvertiseId
                "'Type' INTEGER," + // 2: Type
                "'UrlType' INTEGER," + // 3: UrlType
                "'StartTime' INTEGER," + // 4: StartTime
                "'EndTime' INTEGER," + // 5: EndTime
                "'Url' TEXT," + // 6: Url
                "'Title' TEXT," + // 7: Title
                "'Content' TEXT," + // 8: Content
                "'Picture' TEXT," + // 9: Picture
                "'CityId' TEXT," + // 10: CityId
                "'CinemaId' TEXT," + // 11: CinemaId
                "'CreateTime' INTEGER);"); // 12: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CINEMA_ACTIVITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CinemaActivity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String AdvertiseId = entity.getAdvertiseId();
        if (AdvertiseId != null) {
            stmt.bindString(2, AdvertiseId);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(3, Type);
        }
 
        Integer UrlType = entity.getUrlType();
        if (UrlType != null) {
            stmt.bindLong(4, UrlType);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(5, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(6, EndTime);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(7, Url);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(8, Title);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(9, Content);
        }
 
        String Picture = entity.getPicture();
        if (Picture != null) {
            stmt.bindString(10, Picture);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(11, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(12, CinemaId);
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
    public CinemaActivity readEntity(Cursor cursor, int offset) {
        CinemaActivity entity = new CinemaActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AdvertiseId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // UrlType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // StartTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // EndTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Picture
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CityId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CinemaId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CinemaActivity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvertiseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUrlType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPicture(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCinemaId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CinemaActivity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CinemaActivity entity) {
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
