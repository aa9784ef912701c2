package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BINDING.
*/
public class BindingDao extends AbstractDao<Binding, Long> {

    public static final String TABLENAME = "BINDING";

    /**
     * Properties of entity Binding.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "Uid", false, "Uid");
        public final static Property OauthType = new Property(2, Integer.class, "OauthType", false, "OauthType");
        public final static Property AccessToken = new Property(3, String.class, "AccessToken", false, "AccessToken");
        public final static Property CreateTime = new Property(4, Long.class, "CreateTime", false, "CreateTime");
    };


    public BindingDao(DaoConfig config) {
        super(config);
    }
    
    public BindingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'BINDING' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Uid' TEXT," + // 1: Uid
                "'OauthType' INTEGER," + // 2: OauthType
                "'AccessToken' TEXT," + // 3: AccessToken
                "'CreateTime' INTEGER);"); // 4: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BINDING'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Binding entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Uid = entity.getUid();
        if (Uid != null) {
            stmt.bindString(2, Uid);
        }
 
        Integer OauthType = entity.getOauthType();
        if (OauthType != null) {
            stmt.bindLong(3, OauthType);
        }
 
        String AccessToken = entity.getAccessToken();
        if (AccessToken != null) {
            stmt.bindString(4, AccessToken);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(5, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Binding readEntity(Cursor cursor, int offset) {
        Binding entity = new Binding( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Uid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // OauthType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AccessToken
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Binding entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOauthType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAccessToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Binding entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Binding entity) {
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
