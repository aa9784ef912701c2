package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table MESSAGE.
*/
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "MessageId", false, "MessageId");
        public final static Property IsRead = new Property(2, Integer.class, "IsRead", false, "IsRead");
        public final static Property Title = new Property(3, String.class, "Title", false, "Title");
        public final static Property Content = new Property(4, String.class, "Content", false, "Content");
        public final static Property SenderPicture = new Property(5, String.class, "SenderPicture", false, "SenderPicture");
        public final static Property RedirectScheme = new Property(6, String.class, "RedirectScheme", false, "RedirectScheme");
        public final static Property Photo = new Property(7, String.class, "Photo", false, "Photo");
        public final static Property MessageCreateTime = new Property(8, Long.class, "MessageCreateTime", false, "MessageCreateTime");
        public final static Property CreateTime = new Property(9, Long.class, "CreateTime", false, "CreateTime");
    };


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MessageId' TEXT," + // 1: MessageId
                "'IsRead' INTEGER," + // 2: IsRead
                "'Title' TEXT," + // 3: Title
                "'Content' TEXT," + // 4: Content
                "'SenderPicture' TEXT," + // 5: SenderPicture
                "'RedirectScheme' TEXT," + // 6: RedirectScheme
                "'Photo' TEXT," + // 7: Photo
                "'MessageCreateTime' INTEGER," + // 8: MessageCreateTime
                "'CreateTime' INTEGER);"); // 9: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String MessageId = entity.getMessageId();
        if (MessageId != null) {
            stmt.bindString(2, MessageId);
        }
 
        Integer IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(3, IsRead);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(4, Title);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(5, Content);
        }
 
        String SenderPicture = entity.getSenderPicture();
        if (SenderPicture != null) {
            stmt.bindString(6, SenderPicture);
        }
 
        String RedirectScheme = entity.getRedirectScheme();
        if (RedirectScheme != null) {
            stmt.bindString(7, RedirectScheme);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(8, Photo);
        }
 
        Long MessageCreateTime = entity.getMessageCreateTime();
        if (MessageCreateTime != null) {
            stmt.bindLong(9, MessageCreateTime);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(10, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MessageId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // IsRead
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SenderPicture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RedirectScheme
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Photo
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // MessageCreateTime
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRead(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenderPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRedirectScheme(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessageCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Message entity) {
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
