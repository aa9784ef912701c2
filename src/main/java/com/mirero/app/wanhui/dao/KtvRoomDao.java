package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table KTV_ROOM.
*/
public class KtvRoomDao extends AbstractDao<KtvRoom, Long> {

    public static final String TABLENAME = "KTV_ROOM";

    /**
     * Properties of entity KtvRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompanyId = new Property(1, String.class, "CompanyId", false, "CompanyId");
        public final static Property BizBucketName = new Property(2, String.class, "BizBucketName", false, "BizBucketName");
        public final static Property BeginTime = new Property(3, Long.class, "BeginTime", false, "BeginTime");
        public final static Property EndTime = new Property(4, Long.class, "EndTime", false, "EndTime");
        public final static Property RoomInfoList = new Property(5, String.class, "RoomInfoList", false, "RoomInfoList");
        public final static Property BusinessDate = new Property(6, String.class, "BusinessDate", false, "BusinessDate");
        public final static Property CreateTime = new Property(7, Long.class, "CreateTime", false, "CreateTime");
    };


    public KtvRoomDao(DaoConfig config) {
        super(config);
    }
    
    public KtvRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'KTV_ROOM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CompanyId' TEXT," + // 1: CompanyId
                "'BizBucketName' TEXT," + // 2: BizBucketName
                "'BeginTime' INTEGER," + // 3: BeginTime
                "'EndTime' INTEGER," + // 4: EndTime
                "'RoomInfoList' TEXT," + // 5: RoomInfoList
                "'BusinessDate' TEXT," + // 6: BusinessDate
                "'CreateTime' INTEGER);"); // 7: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KTV_ROOM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KtvRoom entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CompanyId = entity.getCompanyId();
        if (CompanyId != null) {
            stmt.bindString(2, CompanyId);
        }
 
        String BizBucketName = entity.getBizBucketName();
        if (BizBucketName != null) {
            stmt.bindString(3, BizBucketName);
        }
 
        Long BeginTime = entity.getBeginTime();
        if (BeginTime != null) {
            stmt.bindLong(4, BeginTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(5, EndTime);
        }
 
        String RoomInfoList = entity.getRoomInfoList();
        if (RoomInfoList != null) {
            stmt.bindString(6, RoomInfoList);
        }
 
        String BusinessDate = entity.getBusinessDate();
        if (BusinessDate != null) {
            stmt.bindString(7, BusinessDate);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(8, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KtvRoom readEntity(Cursor cursor, int offset) {
        KtvRoom entity = new KtvRoom( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CompanyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BizBucketName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // BeginTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // EndTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RoomInfoList
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BusinessDate
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KtvRoom entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompanyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBizBucketName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBeginTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRoomInfoList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBusinessDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(KtvRoom entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KtvRoom entity) {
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
