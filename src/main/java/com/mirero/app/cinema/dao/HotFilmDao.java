package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HOT_FILM.
*/
public class HotFilmDao extends AbstractDao<HotFilm, Long> {

    public static final String TABLENAME = "HOT_FILM";

    /**
     * Properties of entity HotFilm.<br/>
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
        public final static Property LikeCount = new Property(19, Integer.class, "LikeCount", false, "LikeCount");
        public final static Property ShowCountLeft = new Property(20, Integer.class, "ShowCountLeft", false, "ShowCountLeft");
        public final static Property VoteCount = new Property(21, Integer.class, "VoteCount", false, "VoteCount");
        public final static Property ShareCount = new Property(22, Integer.class, "ShareCount", false, "ShareCount");
        public final static Property CommentCount = new Property(23, Integer.class, "CommentCount", false, "CommentCount");
        public final static Property IsVoted = new Property(24, Boolean.class, "IsVoted", false, "IsVoted");
        public final static Property CreateTime = new Property(25, Long.class, "CreateTime", false, "CreateTime");
    };


    public HotFilmDao(DaoConfig config) {
        super(config);
    }
    
    public HotFilmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HOT_FILM' (" + //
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
                "'LikeCount' INTEGER," + // 19: LikeCount
                "'ShowCountLeft' INTEGER," + // 20: ShowCountLeft
                "'VoteCount' INTEGER," + // 21: VoteCount
                "'ShareCount' INTEGER," + // 22: ShareCount
                "'CommentCount' INTEGER," + // 23: CommentCount
                "'IsVoted' INTEGER," + // 24: IsVoted
                "'CreateTime' INTEGER);"); // 25: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOT_FILM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HotFilm entity) {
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
 
        Integer LikeCount = entity.getLikeCount();
        if (LikeCount != null) {
            stmt.bindLong(20, LikeCount);
        }
 
        Integer ShowCountLeft = entity.getShowCountLeft();
        if (ShowCountLeft != null) {
            stmt.bindLong(21, ShowCountLeft);
        }
 
        Integer VoteCount = entity.getVoteCount();
        if (VoteCount != null) {
            stmt.bindLong(22, VoteCount);
        }
 
        Integer ShareCount = entity.getShareCount();
        if (ShareCount != null) {
            stmt.bindLong(23, ShareCount);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(24, CommentCount);
        }
 
        Boolean IsVoted = entity.getIsVoted();
        if (IsVoted != null) {
            stmt.bindLong(25, IsVoted ? 1L: 0L);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(26, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HotFilm readEntity(Cursor cursor, int offset) {
        HotFilm entity = new HotFilm( //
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
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // LikeCount
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // ShowCountLeft
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // VoteCount
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // ShareCount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CommentCount
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // IsVoted
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HotFilm entity, int offset) {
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
        entity.setLikeCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setShowCountLeft(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setVoteCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setShareCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setCommentCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setIsVoted(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setCreateTime(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HotFilm entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HotFilm entity) {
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
