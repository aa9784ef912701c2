package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COMING_SOON_FILM.
*/
public class ComingSoonFilmDao extends AbstractDao<ComingSoonFilm, Long> {

    public static final String TABLENAME = "COMING_SOON_FILM";

    /**
     * Properties of entity ComingSoonFilm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilmId = new Property(1, String.class, "FilmId", false, "FilmId");
        public final static Property Name = new Property(2, String.class, "Name", false, "Name");
        public final static Property EngName = new Property(3, String.class, "EngName", false, "EngName");
        public final static Property ShowDate = new Property(4, String.class, "ShowDate", false, "ShowDate");
        public final static Property Summary = new Property(5, String.class, "Summary", false, "Summary");
        public final static Property Description = new Property(6, String.class, "Description", false, "Description");
        public final static Property MainPoster = new Property(7, String.class, "MainPoster", false, "MainPoster");
        public final static Property ProduceCrop = new Property(8, String.class, "ProduceCrop", false, "ProduceCrop");
        public final static Property Starring = new Property(9, String.class, "Starring", false, "Starring");
        public final static Property Director = new Property(10, String.class, "Director", false, "Director");
        public final static Property Type = new Property(11, String.class, "Type", false, "Type");
        public final static Property Area = new Property(12, String.class, "Area", false, "Area");
        public final static Property Language = new Property(13, String.class, "Language", false, "Language");
        public final static Property Duration = new Property(14, Integer.class, "Duration", false, "Duration");
        public final static Property Status = new Property(15, Integer.class, "Status", false, "Status");
        public final static Property IsNew = new Property(16, Boolean.class, "IsNew", false, "IsNew");
        public final static Property Dimen = new Property(17, Integer.class, "Dimen", false, "Dimen");
        public final static Property IsPresale = new Property(18, Boolean.class, "IsPresale", false, "IsPresale");
        public final static Property FollowCount = new Property(19, Integer.class, "FollowCount", false, "FollowCount");
        public final static Property ShareCount = new Property(20, Integer.class, "ShareCount", false, "ShareCount");
        public final static Property CommentCount = new Property(21, Integer.class, "CommentCount", false, "CommentCount");
        public final static Property IsFollowed = new Property(22, Boolean.class, "IsFollowed", false, "IsFollowed");
        public final static Property CreateTime = new Property(23, Long.class, "CreateTime", false, "CreateTime");
    };


    public ComingSoonFilmDao(DaoConfig config) {
        super(config);
    }
    
    public ComingSoonFilmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'COMING_SOON_FILM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'FilmId' TEXT," + // 1: FilmId
                "'Name' TEXT," + // 2: Name
                "'EngName' TEXT," + // 3: EngName
                "'ShowDate' TEXT," + // 4: ShowDate
                "'Summary' TEXT," + // 5: Summary
                "'Description' TEXT," + // 6: Description
                "'MainPoster' TEXT," + // 7: MainPoster
                "'ProduceCrop' TEXT," + // 8: ProduceCrop
                "'Starring' TEXT," + // 9: Starring
                "'Director' TEXT," + // 10: Director
                "'Type' TEXT," + // 11: Type
                "'Area' TEXT," + // 12: Area
                "'Language' TEXT," + // 13: Language
                "'Duration' INTEGER," + // 14: Duration
                "'Status' INTEGER," + // 15: Status
                "'IsNew' INTEGER," + // 16: IsNew
                "'Dimen' INTEGER," + // 17: Dimen
                "'IsPresale' INTEGER," + // 18: IsPresale
                "'FollowCount' INTEGER," + // 19: FollowCount
                "'ShareCount' INTEGER," + // 20: ShareCount
                "'CommentCount' INTEGER," + // 21: CommentCount
                "'IsFollowed' INTEGER," + // 22: IsFollowed
                "'CreateTime' INTEGER);"); // 23: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMING_SOON_FILM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ComingSoonFilm entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String FilmId = entity.getFilmId();
        if (FilmId != null) {
            stmt.bindString(2, FilmId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String EngName = entity.getEngName();
        if (EngName != null) {
            stmt.bindString(4, EngName);
        }
 
        String ShowDate = entity.getShowDate();
        if (ShowDate != null) {
            stmt.bindString(5, ShowDate);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(6, Summary);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(7, Description);
        }
 
        String MainPoster = entity.getMainPoster();
        if (MainPoster != null) {
            stmt.bindString(8, MainPoster);
        }
 
        String ProduceCrop = entity.getProduceCrop();
        if (ProduceCrop != null) {
            stmt.bindString(9, ProduceCrop);
        }
 
        String Starring = entity.getStarring();
        if (Starring != null) {
            stmt.bindString(10, Starring);
        }
 
        String Director = entity.getDirector();
        if (Director != null) {
            stmt.bindString(11, Director);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(12, Type);
        }
 
        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(13, Area);
        }
 
        String Language = entity.getLanguage();
        if (Language != null) {
            stmt.bindString(14, Language);
        }
 
        Integer Duration = entity.getDuration();
        if (Duration != null) {
            stmt.bindLong(15, Duration);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(16, Status);
        }
 
        Boolean IsNew = entity.getIsNew();
        if (IsNew != null) {
            stmt.bindLong(17, IsNew ? 1L: 0L);
        }
 
        Integer Dimen = entity.getDimen();
        if (Dimen != null) {
            stmt.bindLong(18, Dimen);
        }
 
        Boolean IsPresale = entity.getIsPresale();
        if (IsPresale != null) {
            stmt.bindLong(19, IsPresale ? 1L: 0L);
        }
 
        Integer FollowCount = entity.getFollowCount();
        if (FollowCount != null) {
            stmt.bindLong(20, FollowCount);
        }
 
        Integer ShareCount = entity.getShareCount();
        if (ShareCount != null) {
            stmt.bindLong(21, ShareCount);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(22, CommentCount);
        }
 
        Boolean IsFollowed = entity.getIsFollowed();
        if (IsFollowed != null) {
            stmt.bindLong(23, IsFollowed ? 1L: 0L);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(24, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ComingSoonFilm readEntity(Cursor cursor, int offset) {
        ComingSoonFilm entity = new ComingSoonFilm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FilmId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EngName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShowDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Summary
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MainPoster
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ProduceCrop
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Starring
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Director
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Area
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Language
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // Duration
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // Status
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // IsNew
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // Dimen
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // IsPresale
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // FollowCount
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // ShareCount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // CommentCount
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // IsFollowed
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ComingSoonFilm entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilmId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEngName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMainPoster(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProduceCrop(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStarring(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDirector(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setArea(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLanguage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDuration(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsNew(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDimen(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsPresale(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setFollowCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setShareCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setCommentCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsFollowed(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setCreateTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ComingSoonFilm entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ComingSoonFilm entity) {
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
