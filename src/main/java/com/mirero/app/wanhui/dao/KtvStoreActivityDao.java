/*
 * Maps KtvStoreActivity objects to rows of the KTV_STORE_ACTIVITY SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id held in the _id column. createTable and dropTable manage the
 * schema, bindValues copies an entity into greenDAO's prepared insert or update statement, and the
 * two readEntity methods copy a cursor row back out. One column order runs through all of them:
 * Properties ordinal n is cursor column offset + n and statement parameter n + 1, so a column
 * added or moved must change in every method at once. After an insert, updateKeyAfterInsert writes
 * the new row id back into the entity so later updates and deletes can find it.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "KTV_STORE_ACTIVITY".
 */
public class KtvStoreActivityDao extends AbstractDao<KtvStoreActivity, Long> {

    /**
     * createTable and dropTable spell this same name out as literals, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "KTV_STORE_ACTIVITY";

    /**
     * Properties of entity KtvStoreActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key, and it maps the Java field id onto the
         * SQLite column _id; every other property uses the same name for field and column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "ActivityId", false, "ActivityId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property RelatedBrand = new Property(3, String.class, "RelatedBrand", false, "RelatedBrand");
        public final static Property Name = new Property(4, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(5, String.class, "ShortName", false, "ShortName");
        public final static Property Photo = new Property(6, String.class, "Photo", false, "Photo");
        /**
         * StartTime, EndTime and CreateTime are INTEGER columns read back as Long; this class
         * applies no unit or conversion to them.
         */
        public final static Property StartTime = new Property(7, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(8, Long.class, "EndTime", false, "EndTime");
        /**
         * Category and Status are Integer in Java but are bound with bindLong, which widens them
         * without loss, and they are read back with getInt.
         */
        public final static Property Category = new Property(9, Integer.class, "Category", false, "Category");
        public final static Property Status = new Property(10, Integer.class, "Status", false, "Status");
        public final static Property Summary = new Property(11, String.class, "Summary", false, "Summary");
        public final static Property StoreId = new Property(12, String.class, "StoreId", false, "StoreId");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    }


    /**
     * Builds the DAO from its table configuration alone, without a session.
     */
    public KtvStoreActivityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands greenDAO the DaoSession this DAO belongs to.
     */
    public KtvStoreActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ActivityId, BusinessId and Name are NOT NULL; every other column accepts NULL,
        // matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'KTV_STORE_ACTIVITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ActivityId' TEXT NOT NULL ," + // 1: ActivityId
                "'BusinessId' TEXT NOT NULL ," + // 2: BusinessId
                "'RelatedBrand' TEXT," + // 3: RelatedBrand
                "'Name' TEXT NOT NULL ," + // 4: Name
                "'ShortName' TEXT," + // 5: ShortName
                "'Photo' TEXT," + // 6: Photo
                "'StartTime' INTEGER," + // 7: StartTime
                "'EndTime' INTEGER," + // 8: EndTime
                "'Category' INTEGER," + // 9: Category
                "'Status' INTEGER," + // 10: Status
                "'Summary' TEXT," + // 11: Summary
                "'StoreId' TEXT," + // 12: StoreId
                "'CreateTime' INTEGER);"); // 13: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, execSQL throws an SQLException if the table is missing; true
        // lets the drop pass quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KTV_STORE_ACTIVITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KtvStoreActivity entity) {
        // The compiled statement is reused across entities, so any parameter skipped below would
        // keep the previous entity's value; clearing first makes every skipped, null field go in
        // as SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next AUTOINCREMENT value
        // to _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // ActivityId, BusinessId and Name are bound without a null check, and Android's bindString
        // throws IllegalArgumentException on null, so these three must be set before any insert or
        // update, as their NOT NULL columns also require.
        stmt.bindString(2, entity.getActivityId());
        stmt.bindString(3, entity.getBusinessId());
 
        // Each optional column follows one pattern: bind it when it is non-null, otherwise leave
        // the cleared parameter as NULL; the index is ordinal + 1, so RelatedBrand, with ordinal
        // 3, binds at 4.
        String RelatedBrand = entity.getRelatedBrand();
        if (RelatedBrand != null) {
            stmt.bindString(4, RelatedBrand);
        }
        stmt.bindString(5, entity.getName());
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(6, ShortName);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(7, Photo);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(8, StartTime);
        }
 
        Long EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(9, EndTime);
        }
 
        Integer Category = entity.getCategory();
        if (Category != null) {
            // The Integer auto-unboxes and widens to long here; the null check above keeps
            // unboxing from throwing.
            stmt.bindLong(10, Category);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(11, Status);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(12, Summary);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(13, StoreId);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // CreateTime has the last ordinal, 13, so it binds at parameter 14.
            stmt.bindLong(14, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row slice starting at offset; isNull is checked
        // because getLong would turn a NULL _id into 0 rather than null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KtvStoreActivity readEntity(Cursor cursor, int offset) {
        // Arguments follow the KtvStoreActivity constructor order, which matches the column order;
        // offset lets greenDAO read this entity from a cursor whose columns start later, as in
        // joined queries. Nullable columns go through isNull because getLong and getInt return 0
        // for NULL, while the three NOT NULL text columns are read directly.
        KtvStoreActivity entity = new KtvStoreActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // ActivityId
            cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RelatedBrand
            cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShortName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Photo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // StartTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // EndTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Category
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Summary
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // StoreId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KtvStoreActivity entity, int offset) {
        // Uses the same mapping as the other readEntity, but overwrites the fields of an existing
        // object instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.getString(offset + 1));
        entity.setBusinessId(cursor.getString(offset + 2));
        entity.setRelatedBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStoreId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(KtvStoreActivity entity, long rowId) {
        // rowId is the value SQLite gave _id, since an INTEGER PRIMARY KEY aliases the rowid;
        // storing it lets later update and delete calls address this row, and the returned value
        // is the key greenDAO records for the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KtvStoreActivity entity) {
        // A null entity yields a null key instead of an exception, and an entity whose id was
        // never set or assigned also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls on this entity type.
        return true;
    }
    
}
