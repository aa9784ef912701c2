package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FILM_COMMENT.
*/
public class FilmCommentDao extends AbstractDao<FilmComment, Long> {

    public static final String TABLENAME = "FILM_COMMENT";

    /**
     * Properties of entity FilmComment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CommentId = new Property(1, String.class, "CommentId", false, "CommentId");
        public final static Property FilmId = new Property(2, String.class, "FilmId", false, "FilmId");
        public final static Property CommentTitle = new Property(3, String.class, "CommentTitle", false, "CommentTitle");
        public final static Property CommentContent = new Property(4, String.class, "CommentContent", false, "CommentContent");
        public final static Property CommentSource = new Property(5, String.class, "CommentSource", false, "CommentSource");
        public final static Property CommentSubmitTime = new Property(6, Long.class, "CommentSubmitTime", false, "CommentSubmitTime");
        public final static Property FilmName = new Property(7, String.class, "FilmName", false, "FilmName");
        public final static Property ShareCount = new Property(8, Integer.class, "ShareCount", false, "ShareCount");
        public final static Property UpCount = new Property(9, Integer.class, "UpCount", false, "UpCount");
        public final static Property DownCount = new Property(10, Integer.class, "DownCount", false, "DownCount");
        public final static Property IsOperated = new Property(11, Integer.class, "IsOperated", false, "IsOperated");
        public final static Property UserId = new Property(12, String.class, "UserId", false, "UserId");
        public final static Property UserNicKName = new Property(13, String.class, "UserNicKName", false, "UserNicKName");
        public final static Property UserPhoto = new Property(14, String.class, "UserPhoto", false, "UserPhoto");
        public final static Property UserSex = new Property(15, Integer.class, "UserSex", false, "UserSex");
        public final static Property CreateTime = new Property(16, Long.class, "CreateTime", false, "CreateTime");
    };


    public FilmCommentDao(DaoConfig config) {
        super(config);
    }
    
    public FilmCommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FILM_COMMENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CommentId' TEXT," + // 1: CommentId
                "'FilmId' TEXT," + // 2: FilmId
                "'CommentTitle' TEXT," + // 3: CommentTitle
                "'CommentContent' TEXT," + // 4: CommentContent
                "'CommentSource' TEXT," + // 5: CommentSource
                "'CommentSubmitTime' INTEGER," + // 6: CommentSubmitTime
                "'FilmName' TEXT," + // 7: FilmName
                "'ShareCount' INTEGER," + // 8: ShareCount
                "'UpCount' INTEGER," + // 9: UpCount
                "'DownCount' INTEGER," + // 10: DownCount
                "'IsOperated' INTEGER," + // 11: IsOperated
                "'UserId' TEXT," + // 12: UserId
                "'UserNicKName' TEXT," + // 13: UserNicKName
                "'UserPhoto' TEXT," + // 14: UserPhoto
                "'UserSex' INTEGER," + // 15: UserSex
                "'CreateTime' INTEGER);"); // 16: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FILM_COMMENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FilmComment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CommentId = entity.getCommentId();
        if (CommentId != null) {
            stmt.bindString(2, CommentId);
        }
 
        String FilmId = entity.getFilmId();
        if (FilmId != null) {
            stmt.bindString(3, FilmId);
        }
 
        String CommentTitle = entity.getCommentTitle();
        if (CommentTitle != null) {
            stmt.bindString(4, CommentTitle);
        }
 
        String CommentContent = entity.getCommentContent();
        if (CommentContent != null) {
            stmt.bindString(5, CommentContent);
        }
 
        String CommentSource = entity.getCommentSource();
        if (CommentSource != null) {
            stmt.bindString(6, CommentSource);
        }
 
        Long CommentSubmitTime = entity.getCommentSubmitTime();
        if (CommentSubmitTime != null) {
            stmt.bindLong(7, CommentSubmitTime);
        }
 
        String FilmName = entity.getFilmName();
        if (FilmName != null) {
            stmt.bindString(8, FilmName);
        }
 
        Integer ShareCount = entity.getShareCount();
        if (ShareCount != null) {
            stmt.bindLong(9, ShareCount);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(10, UpCount);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(11, DownCount);
        }
 
        Integer IsOperated = entity.getIsOperated();
        if (IsOperated != null) {
            stmt.bindLong(12, IsOperated);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(13, UserId);
        }
 
        String UserNicKName = entity.getUserNicKName();
        if (UserNicKName != null) {
            stmt.bindString(14, UserNicKName);
        }
 
        String UserPhoto = entity.getUserPhoto();
        if (UserPhoto != null) {
            stmt.bindString(15, UserPhoto);
        }
 
        Integer UserSex = entity.getUserSex();
        if (UserSex != null) {
            stmt.bindLong(16, UserSex);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(17, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilmComment readEntity(Cursor cursor, int offset) {
        FilmComment entity = new FilmComment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CommentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FilmId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CommentTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CommentContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CommentSource
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // CommentSubmitTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilmName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ShareCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // UpCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // DownCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IsOperated
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UserId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UserNicKName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UserPhoto
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // UserSex
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilmComment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilmId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommentTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommentContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommentSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentSubmitTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFilmName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUpCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDownCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsOperated(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserNicKName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserPhoto(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserSex(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCreateTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FilmComment entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilmComment entity) {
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
