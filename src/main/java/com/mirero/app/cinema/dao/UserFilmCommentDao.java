/*
 * Maps UserFilmComment objects to the USER_FILM_COMMENT SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id stored in _id. createTable and dropTable issue the DDL,
 * bindValues copies an entity into a prepared statement's parameters, readEntity and readKey pull
 * values back out of a cursor, and updateKeyAfterInsert writes the generated row id into the
 * entity. All of these share one column order, from 0 for _id to 12 for CreateTime, fixed by the
 * Properties ordinals. Each bind index is that ordinal plus one, and each cursor read is at offset
 * plus that ordinal.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class UserFilmCommentDao extends AbstractDao<UserFilmComment, Long> {

    /**
     * The DDL strings below spell out the same name literally, so renaming the table needs edits
     * in this constant, in createTable and in dropTable.
     */
    public static final String TABLENAME = "USER_FILM_COMMENT";

    /**
     * Properties of entity UserFilmComment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal doubles as the cursor position and, plus one, as the statement parameter
         * index; the true flag marks the primary key, which is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id",
                true, "_id");
        public final static Property CommentId = new Property(1, String.class,
                "CommentId", false, "CommentId");
        public final static Property FilmId = new Property(2, String.class,
                "FilmId", false, "FilmId");
        public final static Property CommentTitle = new Property(3,
                String.class, "CommentTitle", false, "CommentTitle");
        public final static Property CommentContent = new Property(4,
                String.class, "CommentContent", false, "CommentContent");
        public final static Property CommentSource = new Property(5,
                String.class, "CommentSource", false, "CommentSource");
        public final static Property CommentSubmitTime = new Property(6,
                Long.class, "CommentSubmitTime", false, "CommentSubmitTime");
        public final static Property FilmName = new Property(7, String.class,
                "FilmName", false, "FilmName");
        public final static Property UserId = new Property(8, String.class,
                "UserId", false, "UserId");
        public final static Property UserNicKName = new Property(9,
                String.class, "UserNicKName", false, "UserNicKName");
        public final static Property UserPhoto = new Property(10, String.class,
                "UserPhoto", false, "UserPhoto");
        public final static Property UserSex = new Property(11, Integer.class,
                "UserSex", false, "UserSex");
        public final static Property CreateTime = new Property(12, Long.class,
                "CreateTime", false, "CreateTime");
    }

    public UserFilmCommentDao(DaoConfig config) {
        super(config);
    }

    public UserFilmCommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // 'USER_FILM_COMMENT', so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CommentId is the only column declared NOT NULL. AUTOINCREMENT makes SQLite assign a new
        // _id whenever a row arrives with a NULL key, which is what bindValues produces for an
        // entity whose id is null.
        db.execSQL("CREATE TABLE " + constraint + "'USER_FILM_COMMENT' ("
                + "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + // 0: id
                "'CommentId' TEXT NOT NULL ," + // 1: CommentId
                "'FilmId' TEXT," + // 2: FilmId
                "'CommentTitle' TEXT," + // 3: CommentTitle
                "'CommentContent' TEXT," + // 4: CommentContent
                "'CommentSource' TEXT," + // 5: CommentSource
                "'CommentSubmitTime' INTEGER," + // 6: CommentSubmitTime
                "'FilmName' TEXT," + // 7: FilmName
                "'UserId' TEXT," + // 8: UserId
                "'UserNicKName' TEXT," + // 9: UserNicKName
                "'UserPhoto' TEXT," + // 10: UserPhoto
                "'UserSex' INTEGER," + // 11: UserSex
                "'CreateTime' INTEGER);"); // 12: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
                + "'USER_FILM_COMMENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserFilmComment entity) {
        // Clears every parameter first, so a field skipped below for being null is written as NULL
        // instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite generates the key; an id that is set is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because the column is NOT NULL; Android's bindString rejects
        // a null argument with IllegalArgumentException, so an entity without CommentId fails here
        // before any SQL runs.
        stmt.bindString(2, entity.getCommentId());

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

        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(9, UserId);
        }

        String UserNicKName = entity.getUserNicKName();
        if (UserNicKName != null) {
            stmt.bindString(10, UserNicKName);
        }

        String UserPhoto = entity.getUserPhoto();
        if (UserPhoto != null) {
            stmt.bindString(11, UserPhoto);
        }

        Integer UserSex = entity.getUserSex();
        if (UserSex != null) {
            // The Integer is widened to long because SQLiteStatement binds integers only as long.
            stmt.bindLong(12, UserSex);
        }

        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, and offset lets this work when that
        // block does not start at cursor position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserFilmComment readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+12 in constructor order. Each nullable column is
        // checked with isNull first, so a NULL stays null instead of taking whatever getLong or
        // getInt yields for it. CommentId skips the check because its column is NOT NULL.
        UserFilmComment entity = new UserFilmComment(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // CommentId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FilmId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CommentTitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CommentContent
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CommentSource
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // CommentSubmitTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilmName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UserId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // UserNicKName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UserPhoto
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // UserSex
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // CreateTime
                );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserFilmComment entity, int offset) {
        // Refreshes an existing instance with the same column reads as the constructor form above,
        // so both must change together when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset
                + 0));
        entity.setCommentId(cursor.getString(offset + 1));
        entity.setFilmId(cursor.isNull(offset + 2) ? null : cursor.getString(offset
                + 2));
        entity.setCommentTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset
                + 3));
        entity.setCommentContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset
                + 4));
        entity.setCommentSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset
                + 5));
        entity.setCommentSubmitTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset
                + 6));
        entity.setFilmName(cursor.isNull(offset + 7) ? null : cursor.getString(offset
                + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset
                + 8));
        entity.setUserNicKName(cursor.isNull(offset + 9) ? null : cursor.getString(offset
                + 9));
        entity.setUserPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset
                + 10));
        entity.setUserSex(cursor.isNull(offset + 11) ? null : cursor.getInt(offset
                + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset
                + 12));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserFilmComment entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so it is the rowid; an insert that gets row id 42
        // leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserFilmComment entity) {
        // Returns null for a null entity instead of throwing, and also for an entity that has not
        // been inserted yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that the entity can be written into, for example to
        // set its key after insert through updateKeyAfterInsert.
        return true;
    }
}
