package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FILM_CONTENT.
*/
public class FilmContentDao extends AbstractDao<FilmContent, Long> {

    public static final String TABLENAME = "FILM_CONTENT";

    /**
     * Properties of entity FilmContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "type");
        public final static Property InfoId = new Property(2, String.class, "InfoId", false, "InfoId");
        public final static Property Photo = new Property(3, String.class, "Photo", false, "Photo");
        public final static Property Title = new Property(4, String.class, "Title", false, "Title");
        public final static Property Summary = new Property(5, String.class, "Summary", false, "Summary");
        public final static Property Url = new Property(6, String.class, "Url", false, "Url");
        public final static Property CommentCount = new Property(7, Integer.class, "CommentCount", false, "CommentCount");
        public final static Property IsLiked = new Property(8, Integer.class, "IsLiked", false, "IsLiked");
        public final static Property LikedCount = new Property(9, Integer.class, "LikedCount", false, "LikedCount");
        public final static Property CommentSubmitTime = new Property(10, Long.class, "CommentSubmitTime", false, "CommentSubmitTime");
        public final static Property CreateTime = new Property(11, Long.class, "CreateTime", false, "CreateTime");
    };


    public FilmContentDao(DaoConfig config) {
        super(config);
    }
    
    public FilmContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FILM_CONTENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'type' INTEGER," + // 1: type
                "'InfoId' TEXT," + // 2: InfoId
                "'Photo' TEXT," + // 3: Photo
                "'Title' TEXT," + // 4: Title
                "'Summary' TEXT," + // 5: Summary
                "'Url' TEXT," + // 6: Url
                "'CommentCount' INTEGER," + // 7: CommentCount
                "'IsLiked' INTEGER," + // 8: IsLiked
                "'LikedCount' INTEGER," + // 9: LikedCount
                "'CommentSubmitTime' INTEGER," + // 10: CommentSubmitTime
                "'CreateTime' INTEGER);"); // 11: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FILM_CONTENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FilmContent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        String InfoId = entity.getInfoId();
        if (InfoId != null) {
            stmt.bindString(3, InfoId);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(4, Photo);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(6, Summary);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(7, Url);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(8, CommentCount);
        }
 
        Integer IsLiked = entity.getIsLiked();
        if (IsLiked != null) {
            stmt.bindLong(9, IsLiked);
        }
 
        Integer LikedCount = entity.getLikedCount();
        if (LikedCount != null) {
            stmt.bindLong(10, LikedCount);
        }
 
        Long CommentSubmitTime = entity.getCommentSubmitTime();
        if (CommentSubmitTime != null) {
            stmt.bindLong(11, CommentSubmitTime);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(12, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilmContent readEntity(Cursor cursor, int offset) {
        FilmContent entity = new FilmContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // InfoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Photo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Summary
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Url
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // CommentCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // IsLiked
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // LikedCount
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // CommentSubmitTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilmContent entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setInfoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommentCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsLiked(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLikedCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCommentSubmitTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FilmContent entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilmContent entity) {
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
