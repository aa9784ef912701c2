package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table ADVERTISE.
*/
public class AdvertiseDao extends AbstractDao<Advertise, Long> {

    public static final String TABLENAME = "ADVERTISE";

    /**
     * Properties of entity Advertise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdvertiseId = new Property(1, String.class, "AdvertiseId", false, "AdvertiseId");
        public final static Property CityId = new Property(2, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(3, String.class, "CinemaId", false, "CinemaId");
        public final static Property Title = new Property(4, String.class, "Title", false, "Title");
        public final static Property Content = new Property(5, String.class, "Content", false, "Content");
        public final static Property Photo = new Property(6, String.class, "Photo", false, "Photo");
        public final static Property Url = new Property(7, String.class, "Url", false, "Url");
        public final static Property LinkType = new Property(8, Integer.class, "LinkType", false, "LinkType");
        public final static Property Type = new Property(9, Integer.class, "Type", false, "Type");
        public final static Property StartTime = new Property(10, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(11, Long.class, "EndTime", false, "EndTime");
        public final static Property CreateTime = new Property(12, Long.class, "CreateTime", false, "CreateTime");
    };


    public AdvertiseDao(DaoConfig config) {
        super(config);
    }
    
    public AdvertiseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ADVERTISE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'AdvertiseId' TEXT," + // 1: AdvertiseId
                "'CityId' TEXT," + // 2: CityId
                "'CinemaId' TEXT," + // 3: CinemaId
                "'Title' TEXT," + // 4: Title
                "'Content' TEXT," + // 5: Content
                "'Photo' TEXT," + // 6: Photo
                "'Url' TEXT," + // 7: Url
                "'LinkType' INTEGER," + // 8: LinkType
                "'Type' INTEGER," + // 9: Type
                "'StartTime' INTEGER," + // 10: StartTime
                "'EndTime' INTEGER," + // 11: EndTime
                "'CreateTime' INTEGER);"); // 12: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ADVERTISE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Advertise entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String AdvertiseId = entity.getAdvertiseId();
        if (AdvertiseId != null) {
            stmt.bindString(2, AdvertiseId);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(4, CinemaId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(7, Photo);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(8, Url);
        }
 
        Integer LinkType = entity.getLinkType();
        if (LinkType != null) {
            stmt.bindLong(9, LinkType);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(10, Type);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(11, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(12, EndTime);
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
    public Advertise readEntity(Cursor cursor, int offset) {
        Advertise entity = new Advertise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AdvertiseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CinemaId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Photo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Url
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // LinkType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Type
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // StartTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // EndTime
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Advertise entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdvertiseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCinemaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLinkType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStartTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setEndTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Advertise entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Advertise entity) {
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
