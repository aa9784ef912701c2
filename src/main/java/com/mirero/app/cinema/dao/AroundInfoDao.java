package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table AROUND_INFO.
*/
public class AroundInfoDao extends AbstractDao<AroundInfo, Long> {

    public static final String TABLENAME = "AROUND_INFO";

    /**
     * Properties of entity AroundInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AroundInfoId = new Property(1, String.class, "AroundInfoId", false, "AroundInfoId");
        public final static Property CityId = new Property(2, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(3, String.class, "CinemaId", false, "CinemaId");
        public final static Property Name = new Property(4, String.class, "Name", false, "Name");
        public final static Property Description = new Property(5, String.class, "Description", false, "Description");
        public final static Property Type = new Property(6, Integer.class, "Type", false, "Type");
        public final static Property KeyWord = new Property(7, String.class, "KeyWord", false, "KeyWord");
        public final static Property Price = new Property(8, Integer.class, "Price", false, "Price");
        public final static Property Disprice = new Property(9, String.class, "Disprice", false, "Disprice");
        public final static Property Photo = new Property(10, String.class, "Photo", false, "Photo");
        public final static Property CostPoint = new Property(11, Integer.class, "CostPoint", false, "CostPoint");
        public final static Property IsPointAvailable = new Property(12, Boolean.class, "IsPointAvailable", false, "IsPointAvailable");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    };


    public AroundInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AroundInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'AROUND_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'AroundInfoId' TEXT," + // 1: AroundInfoId
                "'CityId' TEXT," + // 2: CityId
                "'CinemaId' TEXT," + // 3: CinemaId
                "'Name' TEXT," + // 4: Name
                "'Description' TEXT," + // 5: Description
                "'Type' INTEGER," + // 6: Type
                "'KeyWord' TEXT," + // 7: KeyWord
                "'Price' INTEGER," + // 8: Price
                "'Disprice' TEXT," + // 9: Disprice
                "'Photo' TEXT," + // 10: Photo
                "'CostPoint' INTEGER," + // 11: CostPoint
                "'IsPointAvailable' INTEGER," + // 12: IsPointAvailable
                "'CreateTime' INTEGER);"); // 13: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AROUND_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AroundInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String AroundInfoId = entity.getAroundInfoId();
        if (AroundInfoId != null) {
            stmt.bindString(2, AroundInfoId);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(4, CinemaId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(6, Description);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(7, Type);
        }
 
        String KeyWord = entity.getKeyWord();
        if (KeyWord != null) {
            stmt.bindString(8, KeyWord);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(9, Price);
        }
 
        String Disprice = entity.getDisprice();
        if (Disprice != null) {
            stmt.bindString(10, Disprice);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(11, Photo);
        }
 
        Integer CostPoint = entity.getCostPoint();
        if (CostPoint != null) {
            stmt.bindLong(12, CostPoint);
        }
 
        Boolean IsPointAvailable = entity.getIsPointAvailable();
        if (IsPointAvailable != null) {
            stmt.bindLong(13, IsPointAvailable ? 1L: 0L);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(14, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AroundInfo readEntity(Cursor cursor, int offset) {
        AroundInfo entity = new AroundInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AroundInfoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CinemaId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Description
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // KeyWord
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Price
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Disprice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Photo
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // CostPoint
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // IsPointAvailable
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AroundInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAroundInfoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCinemaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setKeyWord(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDisprice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCostPoint(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsPointAvailable(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AroundInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AroundInfo entity) {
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
