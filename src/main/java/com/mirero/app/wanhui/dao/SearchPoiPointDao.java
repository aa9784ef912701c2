/*
 * Maps SearchPoiPoint objects to rows of the SEARCH_POI_POINT table for the greenDAO base class,
 * which drives insert, load and update through the hooks overridden here. Properties, createTable,
 * bindValues and both readEntity forms share one column order, id first and CreateTime last. A
 * column that is added or moved therefore has to change in all of them together. On insert,
 * bindValues turns each bean field into a statement argument, and a null id lets SQLite assign the
 * key. updateKeyAfterInsert then copies that key back into the bean. On load, readKey and
 * readEntity turn a cursor row back into a key and a bean.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class SearchPoiPointDao extends AbstractDao<SearchPoiPoint, Long> {

    public static final String TABLENAME = "SEARCH_POI_POINT";

    public static class Properties {

        /**
         * Each Property's first argument is its column index. Only Id is marked as the primary
         * key, and it maps to the _id column, while every other property uses its field name as
         * the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoiType = new Property(1, Integer.class, "PoiType", false, "PoiType");
        public final static Property PoiName = new Property(2, String.class, "PoiName", false, "PoiName");
        public final static Property PoiId = new Property(3, String.class, "PoiId", false, "PoiId");
        public final static Property XPos = new Property(4, Double.class, "XPos", false, "XPos");
        public final static Property YPos = new Property(5, Double.class, "YPos", false, "YPos");
        public final static Property Floor = new Property(6, Integer.class, "Floor", false, "Floor");
        public final static Property CreateTime = new Property(7, Long.class, "CreateTime", false, "CreateTime");
    }

    ;

    public SearchPoiPointDao(DaoConfig config) {
        super(config);
    }

    public SearchPoiPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so running this against a database that already has the
        // table leaves it unchanged instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'SEARCH_POI_POINT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PoiType' INTEGER," + // 1: PoiType
                "'PoiName' TEXT," + // 2: PoiName
                "'PoiId' TEXT," + // 3: PoiId
                "'XPos' REAL," + // 4: XPos
                "'YPos' REAL," + // 5: YPos
                "'Floor' INTEGER," + // 6: Floor
                "'CreateTime' INTEGER);"); // 7: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEARCH_POI_POINT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchPoiPoint entity) {
        // Clearing first matters because the statement can be reused. A null field is skipped
        // below, and without this reset its slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // Statement arguments count from 1, so each bind index is the property ordinal plus one.
        // For example, Floor has ordinal 6 and binds at index 7.
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT key column receives a fresh value
        // from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer PoiType = entity.getPoiType();
        if (PoiType != null) {
            // bindLong is used for Integer fields too; the int widens to long without loss and is
            // stored in the INTEGER column.
            stmt.bindLong(2, PoiType);
        }

        String PoiName = entity.getPoiName();
        if (PoiName != null) {
            stmt.bindString(3, PoiName);
        }

        String PoiId = entity.getPoiId();
        if (PoiId != null) {
            stmt.bindString(4, PoiId);
        }

        Double XPos = entity.getXPos();
        if (XPos != null) {
            stmt.bindDouble(5, XPos);
        }

        Double YPos = entity.getYPos();
        if (YPos != null) {
            stmt.bindDouble(6, YPos);
        }

        Integer Floor = entity.getFloor();
        if (Floor != null) {
            stmt.bindLong(7, Floor);
        }

        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(8, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SearchPoiPoint readEntity(Cursor cursor, int offset) {
        // Builds a new bean from eight columns starting at offset. Each column is tested with
        // isNull first, so a NULL column becomes null in the bean rather than a number.
        SearchPoiPoint entity = new SearchPoiPoint( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // PoiType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PoiName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PoiId
                cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // XPos
                cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // YPos
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Floor
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // CreateTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchPoiPoint entity, int offset) {
        // Refills an existing bean in place, using the same column order as the constructor form,
        // and overwrites every field, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoiType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXPos(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setYPos(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setFloor(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchPoiPoint entity, long rowId) {
        // Copies the row id SQLite assigned into the bean, so the caller's object carries its key
        // after insert. Because _id is an INTEGER PRIMARY KEY, the row id and the key are the same
        // value.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SearchPoiPoint entity) {
        // Returns null for a null entity instead of throwing, and also null for an entity whose id
        // has not been set yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that SearchPoiPoint objects may be changed in place,
        // as the refill form of readEntity and updateKeyAfterInsert both do through the setters.
        return true;
    }
}
