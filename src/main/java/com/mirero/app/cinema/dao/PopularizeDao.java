package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table POPULARIZE.
*/
public class PopularizeDao extends AbstractDao<Popularize, Long> {

    public static final String TABLENAME = "POPULARIZE";

    /**
     * Properties of entity Popularize.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PopularizeId = new Property(1, String.class, "PopularizeId", false, "PopularizeId");
        public final static Property Type = new Property(2, Integer.class, "Type", false, "Type");
        public final static Property Position = new Property(3, Integer.class, "Position", false, "Position");
        public final static Property Image = new Property(4, String.class, "Image", false, "Image");
        public final static Property Url = new Property(5, String.class, "Url", false, "Url");
        public final static Property StartTime = new Property(6, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(7, Long.class, "EndTime", false, "EndTime");
        public final static Property Description = new Property(8, String.class, "Description", false, "Description");
        public final static Property CreateTime = new Property(9, Long.class, "CreateTime", false, "CreateTime");
    };


    public PopularizeDao(DaoConfig config) {
        super(config);
    }
    
    public PopularizeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'POPULARIZE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PopularizeId' TEXT," + // 1: PopularizeId
                "'Type' INTEGER," + // 2: Type
                "'Position' INTEGER," + // 3: Position
                "'Image' TEXT," + // 4: Image
                "'Url' TEXT," + // 5: Url
                "'StartTime' INTEGER," + // 6: StartTime
                "'EndTime' INTEGER," + // 7: EndTime
                "'Description' TEXT," + // 8: Description
                "'CreateTime' INTEGER);"); // 9: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POPULARIZE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Popularize entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PopularizeId = entity.getPopularizeId();
        if (PopularizeId != null) {
            stmt.bindString(2, PopularizeId);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(3, Type);
        }
 
        Integer Position = entity.getPosition();
        if (Position != null) {
            stmt.bindLong(4, Position);
        }
 
        String Image = entity.getImage();
        if (Image != null) {
            stmt.bindString(5, Image);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(6, Url);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(7, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(8, EndTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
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
    public Popularize readEntity(Cursor cursor, int offset) {
        Popularize entity = new Popularize( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PopularizeId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Position
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Url
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // StartTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // EndTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Description
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Popularize entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPopularizeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPosition(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Popularize entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Popularize entity) {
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
