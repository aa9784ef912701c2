package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table USER_POINT.
*/
public class UserPointDao extends AbstractDao<UserPoint, Long> {

    public static final String TABLENAME = "USER_POINT";

    /**
     * Properties of entity UserPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "UserId", false, "UserId");
        public final static Property SerialId = new Property(2, String.class, "SerialId", false, "SerialId");
        public final static Property ConsumeCreateTime = new Property(3, Long.class, "ConsumeCreateTime", false, "ConsumeCreateTime");
        public final static Property ConsumeAddress = new Property(4, String.class, "ConsumeAddress", false, "ConsumeAddress");
        public final static Property StoreName = new Property(5, String.class, "StoreName", false, "StoreName");
        public final static Property ConsumeType = new Property(6, Integer.class, "ConsumeType", false, "ConsumeType");
        public final static Property ConsumeStatus = new Property(7, Integer.class, "ConsumeStatus", false, "ConsumeStatus");
        public final static Property PointCount = new Property(8, Integer.class, "PointCount", false, "PointCount");
        public final static Property PlazaName = new Property(9, String.class, "PlazaName", false, "PlazaName");
        public final static Property CreateTime = new Property(10, Long.class, "CreateTime", false, "CreateTime");
    };


    public UserPointDao(DaoConfig config) {
        super(config);
    }
    
    public UserPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_POINT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'UserId' TEXT," + // 1: UserId
                "'SerialId' TEXT," + // 2: SerialId
                "'ConsumeCreateTime' INTEGER," + // 3: ConsumeCreateTime
                "'ConsumeAddress' TEXT," + // 4: ConsumeAddress
                "'StoreName' TEXT," + // 5: StoreName
                "'ConsumeType' INTEGER," + // 6: ConsumeType
                "'ConsumeStatus' INTEGER," + // 7: ConsumeStatus
                "'PointCount' INTEGER," + // 8: PointCount
                "'PlazaName' TEXT," + // 9: PlazaName
                "'CreateTime' INTEGER);"); // 10: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_POINT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserPoint entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
 
        String SerialId = entity.getSerialId();
        if (SerialId != null) {
            stmt.bindString(3, SerialId);
        }
 
        Long ConsumeCreateTime = entity.getConsumeCreateTime();
        if (ConsumeCreateTime != null) {
            stmt.bindLong(4, ConsumeCreateTime);
        }
 
        String ConsumeAddress = entity.getConsumeAddress();
        if (ConsumeAddress != null) {
            stmt.bindString(5, ConsumeAddress);
        }
 
        String StoreName = entity.getStoreName();
        if (StoreName != null) {
            stmt.bindString(6, StoreName);
        }
 
        Integer ConsumeType = entity.getConsumeType();
        if (ConsumeType != null) {
            stmt.bindLong(7, ConsumeType);
        }
 
        Integer ConsumeStatus = entity.getConsumeStatus();
        if (ConsumeStatus != null) {
            stmt.bindLong(8, ConsumeStatus);
        }
 
        Integer PointCount = entity.getPointCount();
        if (PointCount != null) {
            stmt.bindLong(9, PointCount);
        }
 
        String PlazaName = entity.getPlazaName();
        if (PlazaName != null) {
            stmt.bindString(10, PlazaName);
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
    public UserPoint readEntity(Cursor cursor, int offset) {
        UserPoint entity = new UserPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SerialId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ConsumeCreateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ConsumeAddress
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StoreName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ConsumeType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // ConsumeStatus
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // PointCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PlazaName
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserPoint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConsumeCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setConsumeAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStoreName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConsumeType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setConsumeStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPointCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPlazaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserPoint entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserPoint entity) {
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
