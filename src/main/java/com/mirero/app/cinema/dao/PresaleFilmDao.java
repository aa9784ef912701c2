package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PRESALE_FILM.
*/
public class PresaleFilmDao extends AbstractDao<PresaleFilm, Long> {

    public static final String TABLENAME = "PRESALE_FILM";

    /**
     * Properties of entity PresaleFilm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PresaleId = new Property(1, String.class, "PresaleId", false, "PresaleId");
        public final static Property PresaleFilmImage = new Property(2, String.class, "PresaleFilmImage", false, "PresaleFilmImage");
        public final static Property PresaleUrl = new Property(3, String.class, "PresaleUrl", false, "PresaleUrl");
        public final static Property HitCount = new Property(4, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(5, Long.class, "CreateTime", false, "CreateTime");
    };


    public PresaleFilmDao(DaoConfig config) {
        super(config);
    }
    
    public PresaleFilmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PRESALE_FILM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PresaleId' TEXT," + // 1: PresaleId
                "'PresaleFilmImage' TEXT," + // 2: PresaleFilmImage
                "'PresaleUrl' TEXT," + // 3: PresaleUrl
                "'HitCount' INTEGER," + // 4: HitCount
                "'CreateTime' INTEGER);"); // 5: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRESALE_FILM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PresaleFilm entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PresaleId = entity.getPresaleId();
        if (PresaleId != null) {
            stmt.bindString(2, PresaleId);
        }
 
        String PresaleFilmImage = entity.getPresaleFilmImage();
        if (PresaleFilmImage != null) {
            stmt.bindString(3, PresaleFilmImage);
        }
 
        String PresaleUrl = entity.getPresaleUrl();
        if (PresaleUrl != null) {
            stmt.bindString(4, PresaleUrl);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(5, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(6, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PresaleFilm readEntity(Cursor cursor, int offset) {
        PresaleFilm entity = new PresaleFilm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PresaleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PresaleFilmImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PresaleUrl
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // HitCount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PresaleFilm entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPresaleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPresaleFilmImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPresaleUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHitCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PresaleFilm entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PresaleFilm entity) {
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
