package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FILM_CONTENT_COMMENT.
*/
public class FilmContentCommentDao extends AbstractDao<FilmContentComment, Long> {

    public static final String TABLENAME = "FILM_CONTENT_COMMENT";

    /**
     * Properties of entity FilmContentComment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContentCommentId = new Property(1, String.class, "ContentCommentId", false, "ContentCommentId");
        public final static Property UserId = new Property(2, String.class, "UserId", false, "UserId");
        public final static Property ContentId = new Property(3, String.class, "ContentId", false, "ContentId");
        public final static Property CommentSubmitTime = new Property(4, Long.class, "CommentSubmitTime", false, "CommentSubmitTime");
        public final static Property Type = new Property(5, Integer.class, "Type", false, "Type");
        public final static Property Status = new Property(6, String.class, "Status", false, "Status");
        public final static Property Image = new Property(7, String.class, "Image", false, "Image");
        public final static Property Nick = new Property(8, String.class, "Nick", false, "Nick");
        public final static Property Content = new Property(9, String.class, "Content", false, "Content");
        public final static Property CreateTime = new Property(10, Long.class, "CreateTime", false, "CreateTime");
    };


    public FilmContentCommentDao(DaoConfig config) {
        super(config);
    }
    
    public FilmContentCommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FILM_CONTENT_COMMENT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ContentCommentId' TEXT," + // 1: ContentCommentId
                "'UserId' TEXT," + // 2: UserId
                "'ContentId' TEXT," + // 3: ContentId
                "'CommentSubmitTime' INTEGER," + // 4: CommentSubmitTime
                "'Type' INTEGER," + // 5: Type
                "'Status' TEXT," + // 6: Status
                "'Image' TEXT," + // 7: Image
                "'Nick' TEXT," + // 8: Nick
                "'Content' TEXT," + // 9: Content
                "'CreateTime' INTEGER);"); // 10: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FILM_CONTENT_COMMENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FilmContentComment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ContentCommentId = entity.getContentCommentId();
        if (ContentCommentId != null) {
            stmt.bindString(2, ContentCommentId);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
 
        String ContentId = entity.getContentId();
        if (ContentId != null) {
            stmt.bindString(4, ContentId);
        }
 
        Long CommentSubmitTime = entity.getCommentSubmitTime();
        if (CommentSubmitTime != null) {
            stmt.bindLong(5, CommentSubmitTime);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(6, Type);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(7, Status);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(8, Image);
        }
 
        String Nick = entity.getNick();
        if (Nick != null) {
            stmt.bindString(9, Nick);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(10, Content);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(11, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilmContentComment readEntity(Cursor cursor, int offset) {
        FilmContentComment entity = new FilmContentComment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ContentCommentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ContentId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // CommentSubmitTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Image
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Nick
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Content
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilmContentComment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContentCommentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommentSubmitTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNick(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FilmContentComment entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilmContentComment entity) {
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
