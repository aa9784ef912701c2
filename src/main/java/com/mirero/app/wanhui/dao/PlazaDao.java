package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PLAZA.
*/
public class PlazaDao extends AbstractDao<Plaza, Long> {

    public static final String TABLENAME = "PLAZA";

    /**
     * Properties of entity Plaza.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlazaId = new Property(1, String.class, "PlazaId", false, "PlazaId");
        public final static Property Name = new Property(2, String.class, "Name", false, "Name");
        public final static Property CityId = new Property(3, String.class, "CityId", false, "CityId");
        public final static Property Longitude = new Property(4, Double.class, "Longitude", false, "Longitude");
        public final static Property Latitude = new Property(5, Double.class, "Latitude", false, "Latitude");
        public final static Property XPos = new Property(6, Float.class, "XPos", false, "XPos");
        public final static Property YPos = new Property(7, Float.class, "YPos", false, "YPos");
        public final static Property Floor = new Property(8, Integer.class, "Floor", false, "Floor");
        public final static Property Direction = new Property(9, Double.class, "Direction", false, "Direction");
        public final static Property BuildId = new Property(10, String.class, "BuildId", false, "BuildId");
        public final static Property FloorInfoList = new Property(11, String.class, "FloorInfoList", false, "FloorInfoList");
        public final static Property IsSupportAR = new Property(12, Integer.class, "IsSupportAR", false, "IsSupportAR");
        public final static Property IsSupportParking = new Property(13, Integer.class, "IsSupportParking", false, "IsSupportParking");
        public final static Property IsSupportConsumeList = new Property(14, Integer.class, "IsSupportConsumeList", false, "IsSupportConsumeList");
        public final static Property PinYin = new Property(15, String.class, "PinYin", false, "PinYin");
        public final static Property FirstLetter = new Property(16, String.class, "FirstLetter", false, "FirstLetter");
        public final static Property Serious = new Property(17, Integer.class, "Serious", false, "Serious");
        public final static Property CreateTime = new Property(18, Long.class, "CreateTime", false, "CreateTime");
    };


    public PlazaDao(DaoConfig config) {
        super(config);
    }
    
    public PlazaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PLAZA' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PlazaId' TEXT," + // 1: PlazaId
                "'Name' TEXT," + // 2: Name
                "'CityId' TEXT," + // 3: CityId
                "'Longitude' REAL," + // 4: Longitude
                "'Latitude' REAL," + // 5: Latitude
                "'XPos' REAL," + // 6: XPos
                "'YPos' REAL," + // 7: YPos
                "'Floor' INTEGER," + // 8: Floor
                "'Direction' REAL," + // 9: Direction
                "'BuildId' TEXT," + // 10: BuildId
                "'FloorInfoList' TEXT," + // 11: FloorInfoList
                "'IsSupportAR' INTEGER," + // 12: IsSupportAR
                "'IsSupportParking' INTEGER," + // 13: IsSupportParking
                "'IsSupportConsumeList' INTEGER," + // 14: IsSupportConsumeList
                "'PinYin' TEXT," + // 15: PinYin
                "'FirstLetter' TEXT," + // 16: FirstLetter
                "'Serious' INTEGER," + // 17: Serious
                "'CreateTime' INTEGER);"); // 18: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PLAZA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Plaza entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PlazaId = entity.getPlazaId();
        if (PlazaId != null) {
            stmt.bindString(2, PlazaId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(4, CityId);
        }
 
        Double Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindDouble(5, Longitude);
        }
 
        Double Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindDouble(6, Latitude);
        }
 
        Float XPos = entity.getXPos();
        if (XPos != null) {
            stmt.bindDouble(7, XPos);
        }
 
        Float YPos = entity.getYPos();
        if (YPos != null) {
            stmt.bindDouble(8, YPos);
        }
 
        Integer Floor = entity.getFloor();
        if (Floor != null) {
            stmt.bindLong(9, Floor);
        }
 
        Double Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindDouble(10, Direction);
        }
 
        String BuildId = entity.getBuildId();
        if (BuildId != null) {
            stmt.bindString(11, BuildId);
        }
 
        String FloorInfoList = entity.getFloorInfoList();
        if (FloorInfoList != null) {
            stmt.bindString(12, FloorInfoList);
        }
 
        Integer IsSupportAR = entity.getIsSupportAR();
        if (IsSupportAR != null) {
            stmt.bindLong(13, IsSupportAR);
        }
 
        Integer IsSupportParking = entity.getIsSupportParking();
        if (IsSupportParking != null) {
            stmt.bindLong(14, IsSupportParking);
        }
 
        Integer IsSupportConsumeList = entity.getIsSupportConsumeList();
        if (IsSupportConsumeList != null) {
            stmt.bindLong(15, IsSupportConsumeList);
        }
 
        String PinYin = entity.getPinYin();
        if (PinYin != null) {
            stmt.bindString(16, PinYin);
        }
 
        String FirstLetter = entity.getFirstLetter();
        if (FirstLetter != null) {
            stmt.bindString(17, FirstLetter);
        }
 
        Integer Serious = entity.getSerious();
        if (Serious != null) {
            stmt.bindLong(18, Serious);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(19, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Plaza readEntity(Cursor cursor, int offset) {
        Plaza entity = new Plaza( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlazaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityId
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // Longitude
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Latitude
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // XPos
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // YPos
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Floor
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Direction
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BuildId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FloorInfoList
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // IsSupportAR
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // IsSupportParking
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // IsSupportConsumeList
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // PinYin
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // FirstLetter
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // Serious
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Plaza entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlazaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLatitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setXPos(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setYPos(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setFloor(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDirection(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setBuildId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFloorInfoList(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsSupportAR(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsSupportParking(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsSupportConsumeList(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPinYin(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFirstLetter(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSerious(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Plaza entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Plaza entity) {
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
