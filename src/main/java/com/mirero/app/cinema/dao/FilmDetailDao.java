package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FILM_DETAIL.
*/
public class FilmDetailDao extends AbstractDao<FilmDetail, Long> {

    public static final String TABLENAME = "FILM_DETAIL";

    /**
     * Properties of entity FilmDetail.<br/>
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
        public final static Property VoteCount = new Property(20, Integer.class, "VoteCount", false, "VoteCount");
        public final static Property FollowCount = new Property(21, Integer.class, "FollowCount", false, "FollowCount");
        public final static Property ShareCount = new Property(22, Integer.class, "ShareCount", false, "ShareCount");
        public final static Property CommentCount = new Property(23, Integer.class, "CommentCount", false, "CommentCount");
        public final static Property IsVoted = new Property(24, Boolean.class, "IsVoted", false, "IsVoted");
        public final static Property IsFollowed = new Property(25, Boolean.class, "IsFollowed", false, "IsFollowed");
        public final static Property PosterList = new Property(26, String.class, "PosterList", false, "PosterList");
        public final static Property StillList = new Property(27, String.class, "StillList", false, "StillList");
        public final static Property VideoList = new Property(28, String.class, "VideoList", false, "VideoList");
        public final static Property FilmActivity = new Property(29, String.class, "FilmActivity", false, "FilmActivity");
        public final static Property HitCount = new Property(30, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(31, Long.class, "CreateTime", false, "CreateTime");
    };


    public FilmDetailDao(DaoConfig config) {
        super(config);
    }
    
    public FilmDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FILM_DETAIL' (" + //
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
                "'VoteCount' INTEGER," + // 20: VoteCount
                "'FollowCount' INTEGER," + // 21: FollowCount
                "'ShareCount' INTEGER," + // 22: ShareCount
                "'CommentCount' INTEGER," + // 23: CommentCount
                "'IsVoted' INTEGER," + // 24: IsVoted
                "'IsFollowed' INTEGER," + // 25: IsFollowed
                "'PosterList' TEXT," + // 26: PosterList
                "'StillList' TEXT," + // 27: StillList
                "'VideoList' TEXT," + // 28: VideoList
                "'FilmActivity' TEXT," + // 29: FilmActivity
                "'HitCount' INTEGER," + // 30: HitCount
                "'CreateTime' INTEGER);"); // 31: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FILM_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FilmDetail entity) {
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
 
        Integer VoteCount = entity.getVoteCount();
        if (VoteCount != null) {
            stmt.bindLong(21, VoteCount);
        }
 
        Integer FollowCount = entity.getFollowCount();
        if (FollowCount != null) {
            stmt.bindLong(22, FollowCount);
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
 
        Boolean IsFollowed = entity.getIsFollowed();
        if (IsFollowed != null) {
            stmt.bindLong(26, IsFollowed ? 1L: 0L);
        }
 
        String PosterList = entity.getPosterList();
        if (PosterList != null) {
            stmt.bindString(27, PosterList);
        }
 
        String StillList = entity.getStillList();
        if (StillList != null) {
            stmt.bindString(28, StillList);
        }
 
        String VideoList = entity.getVideoList();
        if (VideoList != null) {
            stmt.bindString(29, VideoList);
        }
 
        String FilmActivity = entity.getFilmActivity();
        if (FilmActivity != null) {
            stmt.bindString(30, FilmActivity);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(31, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(32, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilmDetail readEntity(Cursor cursor, int offset) {
        FilmDetail entity = new FilmDetail( //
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
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // VoteCount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // FollowCount
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // ShareCount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // CommentCount
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // IsVoted
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // IsFollowed
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // PosterList
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // StillList
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // VideoList
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // FilmActivity
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // HitCount
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilmDetail entity, int offset) {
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
        entity.setVoteCount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setFollowCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setShareCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setCommentCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setIsVoted(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setIsFollowed(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setPosterList(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setStillList(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVideoList(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFilmActivity(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setHitCount(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setCreateTime(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FilmDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilmDetail entity) {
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
