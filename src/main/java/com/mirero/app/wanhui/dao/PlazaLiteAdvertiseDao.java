package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PLAZA_LITE_ADVERTISE.
*/
public class PlazaLiteAdvertiseDao extends AbstractDao<PlazaLiteAdvertise, Long> {

    public static final String TABLENAME = "PLAZA_LITE_ADVERTISE";

    /**
     * Properties of entity PlazaLiteAdvertise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "Title");
        public final static Property RelatedBrand = new Property(2, String.class, "RelatedBrand", false, "RelatedBrand");
        public final static Property Photo = new Property(3, String.class, "Photo", false, "Photo");
        public final static Property RedirectType = new Property(4, Integer.class, "RedirectType", false, "RedirectType");
        public final static Property RedirectKeyword = new Property(5, String.class, "RedirectKeyword", false, "RedirectKeyword");
        public final static Property CreateTime = new Property(6, Long.class, "CreateTime", false, "CreateTime");
    };


    public PlazaLiteAdvertiseDao(DaoConfig config) {
        super(config);
    }
    
    public PlazaLiteAdvertiseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PLAZA_LITE_ADVERTISE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Title' TEXT," + // 1: Title
                "'RelatedBrand' TEXT," + // 2: RelatedBrand
                "'Photo' TEXT," + // 3: Photo
                "'RedirectType' INTEGER," + // 4: RedirectType
                "'RedirectKeyword' TEXT," + // 5: RedirectKeyword
                "'CreateTime' INTEGER);"); // 6: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PLAZA_LITE_ADVERTISE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlazaLiteAdvertise entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String RelatedBrand = entity.getRelatedBrand();
        if (RelatedBrand != null) {
            stmt.bindString(3, RelatedBrand);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(4, Photo);
        }
 
        Integer RedirectType = entity.getRedirectType();
        if (RedirectType != null) {
            stmt.bindLong(5, RedirectType);
        }
 
        String RedirectKeyword = entity.getRedirectKeyword();
        if (RedirectKeyword != null) {
            stmt.bindString(6, RedirectKeyword);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(7, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlazaLiteAdvertise readEntity(Cursor cursor, int offset) {
        PlazaLiteAdvertise entity = new PlazaLiteAdvertise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RelatedBrand
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Photo
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // RedirectType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RedirectKeyword
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlazaLiteAdvertise entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRelatedBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRedirectType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRedirectKeyword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PlazaLiteAdvertise entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlazaLiteAdvertise entity) {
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
