package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FILM_SESSION.
*/
public class FilmSessionDao extends AbstractDao<FilmSession, Long> {

    public static final String TABLENAME = "FILM_SESSION";

    /**
     * Properties of entity FilmSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilmId = new Property(1, String.class, "FilmId", false, "FilmId");
        public final static Property SessionList = new Property(2, String.class, "SessionList", false, "SessionList");
        public final static Property HitCount = new Property(3, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(4, Long.class, "CreateTime", false, "CreateTime");
    };


    public FilmSessionDao(DaoConfig config) {
        super(config);
    }
    
    public FilmSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FILM_SESSION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'FilmId' TEXT," + // 1: FilmId
                "'SessionList' TEXT," + // 2: SessionList
                "'HitCount' INTEGER," + // 3: HitCount
                "'CreateTime' INTEGER);"); // 4: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FILM_SESSION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FilmSession entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String FilmId = entity.getFilmId();
        if (FilmId != null) {
            stmt.bindString(2, FilmId);
        }
 
        String SessionList = entity.getSessionList();
        if (SessionList != null) {
            stmt.bindString(3, SessionList);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(4, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(5, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilmSession readEntity(Cursor cursor, int offset) {
        FilmSession entity = new FilmSession( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FilmId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SessionList
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // HitCount
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilmSession entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilmId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSessionList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHitCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FilmSession entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilmSession entity) {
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
