/*
 * Maps HallSection objects to the SQLite table HALL_SECTION on top of the greenDAO AbstractDao
 * base class. createTable and dropTable manage the schema, and bindValues writes an entity's
 * fields into a prepared statement. The two readEntity methods and readKey rebuild values from a
 * cursor, and updateKeyAfterInsert copies the generated row id back into the entity. Four things
 * must agree on column positions: the Property ordinals, the column order in CREATE TABLE, the
 * bind index (ordinal plus one) and the cursor index (offset plus ordinal).
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HALL_SECTION".
*/
public class HallSectionDao extends AbstractDao<HallSection, Long> {

    public static final String TABLENAME = "HALL_SECTION";

    /**
     * Properties of entity HallSection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, property name, primary-key flag and column
         * name; only Id is flagged as the key, and it is stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SectionId = new Property(1, String.class, "SectionId", false, "SectionId");
        public final static Property CinemaId = new Property(2, String.class, "CinemaId", false, "CinemaId");
        public final static Property HallId = new Property(3, String.class, "HallId", false, "HallId");
        public final static Property HallName = new Property(4, String.class, "HallName", false, "HallName");
        public final static Property HallMaxRowCount = new Property(5, Integer.class, "HallMaxRowCount", false, "HallMaxRowCount");
        public final static Property HallMaxColumnCount = new Property(6, Integer.class, "HallMaxColumnCount", false, "HallMaxColumnCount");
        public final static Property CreateTime = new Property(7, Long.class, "CreateTime", false, "CreateTime");
    };


    public HallSectionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the first constructor, but also passes the owning DaoSession to the base class.
     */
    public HallSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement runs on an existing schema without error
        // instead of failing because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite assign a
        // new id that is not reused after deletes; the other seven columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'HALL_SECTION' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SectionId' TEXT," + // 1: SectionId
                "'CinemaId' TEXT," + // 2: CinemaId
                "'HallId' TEXT," + // 3: HallId
                "'HallName' TEXT," + // 4: HallName
                "'HallMaxRowCount' INTEGER," + // 5: HallMaxRowCount
                "'HallMaxColumnCount' INTEGER," + // 6: HallMaxColumnCount
                "'CreateTime' INTEGER);"); // 7: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HALL_SECTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HallSection entity) {
        // A reused statement may still hold the previous entity's values; clearing them first
        // means a null field leaves its parameter unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each value is bound at its Property ordinal plus one; a
            // null id leaves _id unbound, and SQLite then generates the id.
            stmt.bindLong(1, id);
        }
 
        String SectionId = entity.getSectionId();
        if (SectionId != null) {
            stmt.bindString(2, SectionId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(3, CinemaId);
        }
 
        String HallId = entity.getHallId();
        if (HallId != null) {
            stmt.bindString(4, HallId);
        }
 
        String HallName = entity.getHallName();
        if (HallName != null) {
            stmt.bindString(5, HallName);
        }
 
        Integer HallMaxRowCount = entity.getHallMaxRowCount();
        if (HallMaxRowCount != null) {
            // The Integer is widened to long for binding; readEntity reads this column back with
            // getInt.
            stmt.bindLong(6, HallMaxRowCount);
        }
 
        Integer HallMaxColumnCount = entity.getHallMaxColumnCount();
        if (HallMaxColumnCount != null) {
            stmt.bindLong(7, HallMaxColumnCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(8, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HallSection readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's first column sits in the cursor: with offset 3, id
        // comes from column 3 and HallName from column 7. Each column is tested with isNull first,
        // so SQL NULL becomes a Java null.
        HallSection entity = new HallSection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SectionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CinemaId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HallId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HallName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // HallMaxRowCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // HallMaxColumnCount
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HallSection entity, int offset) {
        // Overwrites every field of the existing object in place, setting a field to null where
        // its column is NULL, and uses the same offsets as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSectionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCinemaId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHallId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHallName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHallMaxRowCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHallMaxColumnCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HallSection entity, long rowId) {
        // Stores the row id SQLite assigned in the entity and returns it as the key, so the object
        // can later be updated or deleted by that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HallSection entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base DAO that rows of this type may be updated.
        return true;
    }
    
}
