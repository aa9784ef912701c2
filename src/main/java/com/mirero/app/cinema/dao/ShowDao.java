package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table SHOW.
*/
public class ShowDao extends AbstractDao<Show, Long> {

    public static final String TABLENAME = "SHOW";

    /**
     * Properties of entity Show.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShowId = new Property(1, String.class, "ShowId", false, "ShowId");
        public final static Property FilmId = new Property(2, String.class, "FilmId", false, "FilmId");
        public final static Property FilmName = new Property(3, String.class, "FilmName", false, "FilmName");
        public final static Property StartTime = new Property(4, Long.class, "StartTime", false, "StartTime");
        public final static Property ShowDuration = new Property(5, Long.class, "ShowDuration", false, "ShowDuration");
        public final static Property ShowLanguage = new Property(6, String.class, "ShowLanguage", false, "ShowLanguage");
        public final static Property ShowSeqNumber = new Property(7, Long.class, "ShowSeqNumber", false, "ShowSeqNumber");
        public final static Property ShowCarrier = new Property(8, String.class, "ShowCarrier", false, "ShowCarrier");
        public final static Property ShowDimen = new Property(9, String.class, "ShowDimen", false, "ShowDimen");
        public final static Property AvailableSeatCount = new Property(10, Integer.class, "AvailableSeatCount", false, "AvailableSeatCount");
        public final static Property AvailableChannel = new Property(11, Integer.class, "AvailableChannel", false, "AvailableChannel");
        public final static Property ShowPrice = new Property(12, Integer.class, "ShowPrice", false, "ShowPrice");
        public final static Property ShowOnlinePrice = new Property(13, Integer.class, "ShowOnlinePrice", false, "ShowOnlinePrice");
        public final static Property MemberPrice = new Property(14, Integer.class, "MemberPrice", false, "MemberPrice");
        public final static Property DiscountPrice = new Property(15, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property HallId = new Property(16, String.class, "HallId", false, "HallId");
        public final static Property CinemaId = new Property(17, String.class, "CinemaId", false, "CinemaId");
        public final static Property HallName = new Property(18, String.class, "HallName", false, "HallName");
        public final static Property HallType = new Property(19, Integer.class, "HallType", false, "HallType");
        public final static Property HallCapacity = new Property(20, Integer.class, "HallCapacity", false, "HallCapacity");
        public final static Property EndTime = new Property(21, Long.class, "EndTime", false, "EndTime");
        public final static Property AppShortName = new Property(22, String.class, "AppShortName", false, "AppShortName");
        public final static Property ServicePrice = new Property(23, Integer.class, "ServicePrice", false, "ServicePrice");
        public final static Property CreateTime = new Property(24, Long.class, "CreateTime", false, "CreateTime");
    };


    public ShowDao(DaoConfig config) {
        super(config);
    }
    
    public ShowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SHOW' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ShowId' TEXT," + // 1: ShowId
                "'FilmId' TEXT," + // 2: FilmId
                "'FilmName' TEXT," + // 3: FilmName
                "'StartTime' INTEGER," + // 4: StartTime
                "'ShowDuration' INTEGER," + // 5: ShowDuration
                "'ShowLanguage' TEXT," + // 6: ShowLanguage
                "'ShowSeqNumber' INTEGER," + // 7: ShowSeqNumber
                "'ShowCarrier' TEXT," + // 8: ShowCarrier
                "'ShowDimen' TEXT," + // 9: ShowDimen
                "'AvailableSeatCount' INTEGER," + // 10: AvailableSeatCount
                "'AvailableChannel' INTEGER," + // 11: AvailableChannel
                "'ShowPrice' INTEGER," + // 12: ShowPrice
                "'ShowOnlinePrice' INTEGER," + // 13: ShowOnlinePrice
                "'MemberPrice' INTEGER," + // 14: MemberPrice
                "'DiscountPrice' INTEGER," + // 15: DiscountPrice
                "'HallId' TEXT," + // 16: HallId
                "'CinemaId' TEXT," + // 17: CinemaId
                "'HallName' TEXT," + // 18: HallName
                "'HallType' INTEGER," + // 19: HallType
                "'HallCapacity' INTEGER," + // 20: HallCapacity
                "'EndTime' INTEGER," + // 21: EndTime
                "'AppShortName' TEXT," + // 22: AppShortName
                "'ServicePrice' INTEGER," + // 23: ServicePrice
                "'CreateTime' INTEGER);"); // 24: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SHOW'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Show entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ShowId = entity.getShowId();
        if (ShowId != null) {
            stmt.bindString(2, ShowId);
        }
 
        String FilmId = entity.getFilmId();
        if (FilmId != null) {
            stmt.bindString(3, FilmId);
        }
 
        String FilmName = entity.getFilmName();
        if (FilmName != null) {
            stmt.bindString(4, FilmName);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(5, StartTime);
        }
 
        Long ShowDuration = entity.getShowDuration();
        if (ShowDuration != null) {
            stmt.bindLong(6, ShowDuration);
        }
 
        String ShowLanguage = entity.getShowLanguage();
        if (ShowLanguage != null) {
            stmt.bindString(7, ShowLanguage);
        }
 
        Long ShowSeqNumber = entity.getShowSeqNumber();
        if (ShowSeqNumber != null) {
            stmt.bindLong(8, ShowSeqNumber);
        }
 
        String ShowCarrier = entity.getShowCarrier();
        if (ShowCarrier != null) {
            stmt.bindString(9, ShowCarrier);
        }
 
        String ShowDimen = entity.getShowDimen();
        if (ShowDimen != null) {
            stmt.bindString(10, ShowDimen);
        }
 
        Integer AvailableSeatCount = entity.getAvailableSeatCount();
        if (AvailableSeatCount != null) {
            stmt.bindLong(11, AvailableSeatCount);
        }
 
        Integer AvailableChannel = entity.getAvailableChannel();
        if (AvailableChannel != null) {
            stmt.bindLong(12, AvailableChannel);
        }
 
        Integer ShowPrice = entity.getShowPrice();
        if (ShowPrice != null) {
            stmt.bindLong(13, ShowPrice);
        }
 
        Integer ShowOnlinePrice = entity.getShowOnlinePrice();
        if (ShowOnlinePrice != null) {
            stmt.bindLong(14, ShowOnlinePrice);
        }
 
        Integer MemberPrice = entity.getMemberPrice();
        if (MemberPrice != null) {
            stmt.bindLong(15, MemberPrice);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(16, DiscountPrice);
        }
 
        String HallId = entity.getHallId();
        if (HallId != null) {
            stmt.bindString(17, HallId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(18, CinemaId);
        }
 
        String HallName = entity.getHallName();
        if (HallName != null) {
            stmt.bindString(19, HallName);
        }
 
        Integer HallType = entity.getHallType();
        if (HallType != null) {
            stmt.bindLong(20, HallType);
        }
 
        Integer HallCapacity = entity.getHallCapacity();
        if (HallCapacity != null) {
            stmt.bindLong(21, HallCapacity);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(22, EndTime);
        }
 
        String AppShortName = entity.getAppShortName();
        if (AppShortName != null) {
            stmt.bindString(23, AppShortName);
        }
 
        Integer ServicePrice = entity.getServicePrice();
        if (ServicePrice != null) {
            stmt.bindLong(24, ServicePrice);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(25, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Show readEntity(Cursor cursor, int offset) {
        Show entity = new Show( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ShowId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FilmId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FilmName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // StartTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // ShowDuration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ShowLanguage
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // ShowSeqNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ShowCarrier
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ShowDimen
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // AvailableSeatCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // AvailableChannel
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // ShowPrice
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // ShowOnlinePrice
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // MemberPrice
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // DiscountPrice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // HallId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CinemaId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // HallName
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // HallType
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // HallCapacity
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // EndTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // AppShortName
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // ServicePrice
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Show entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShowId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilmId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilmName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setShowDuration(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setShowLanguage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShowSeqNumber(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setShowCarrier(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShowDimen(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvailableSeatCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAvailableChannel(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setShowPrice(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setShowOnlinePrice(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setMemberPrice(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setDiscountPrice(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setHallId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCinemaId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHallName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHallType(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setHallCapacity(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setEndTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setAppShortName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setServicePrice(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCreateTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Show entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Show entity) {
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
