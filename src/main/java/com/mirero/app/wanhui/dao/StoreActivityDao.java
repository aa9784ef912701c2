/*
 * Maps StoreActivity objects to rows of the SQLite table STORE_ACTIVITY through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity into a
 * prepared statement for writing, and the two readEntity methods turn a cursor row back into an
 * entity. readKey, getKey and updateKeyAfterInsert tie the entity's Long id to the table's _id
 * column. The column order in Properties, the CREATE statement, bindValues and readEntity must all
 * agree: column n sits at cursor position offset + n and at statement bind index n + 1.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table STORE_ACTIVITY.
*/
public class StoreActivityDao extends AbstractDao<StoreActivity, Long> {

    /**
     * This must match the quoted table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "STORE_ACTIVITY";

    /**
     * Properties of entity StoreActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as the cursor position, and the true flag
         * marks this as the primary key. The Java property id maps to the SQL column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "ActivityId", false, "ActivityId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property RelatedBrand = new Property(3, String.class, "RelatedBrand", false, "RelatedBrand");
        public final static Property Name = new Property(4, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(5, String.class, "ShortName", false, "ShortName");
        public final static Property Photo = new Property(6, String.class, "Photo", false, "Photo");
        public final static Property StartTime = new Property(7, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(8, Long.class, "EndTime", false, "EndTime");
        public final static Property Category = new Property(9, Integer.class, "Category", false, "Category");
        public final static Property Status = new Property(10, Integer.class, "Status", false, "Status");
        public final static Property Summary = new Property(11, String.class, "Summary", false, "Summary");
        public final static Property StoreId = new Property(12, String.class, "StoreId", false, "StoreId");
        /**
         * Ordinal 13 is the last column, so a full row spans cursor positions offset through
         * offset + 13 and bind indexes 1 through 14.
         */
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    } ;


    /**
     * This constructor passes no DaoSession to AbstractDao.
     */
    public StoreActivityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the session to AbstractDao.
     */
    public StoreActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set to true the statement begins CREATE TABLE IF NOT EXISTS
        // 'STORE_ACTIVITY'. With false, creating a table that already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ActivityId, BusinessId and Name are NOT NULL, which is why bindValues and readEntity
        // handle them without null checks. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // assigns it when the row is inserted with _id left NULL.
        db.execSQL("CREATE TABLE " + constraint + "'STORE_ACTIVITY' (" + //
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
        // With ifExists set to true this builds DROP TABLE IF EXISTS 'STORE_ACTIVITY'. Without it,
        // dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_ACTIVITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreActivity entity) {
        // A compiled statement can be reused for many entities. Clearing it first means any column
        // skipped below for a null value binds as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null the slot stays unbound and is inserted as NULL, so SQLite picks the
            // key.
            stmt.bindLong(1, id);
        }
        // These three NOT NULL columns are bound without a check. Android's bindString rejects a
        // null value with an IllegalArgumentException, so the entity must carry ActivityId,
        // BusinessId and Name before it is saved.
        stmt.bindString(2, entity.getActivityId());
        stmt.bindString(3, entity.getBusinessId());
 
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
            // The Integer is unboxed and widened to long, because SQLite binds integers only as
            // 64-bit values.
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
            stmt.bindLong(14, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the row, and a NULL _id yields null rather than
        // zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreActivity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor in column order. The NOT NULL columns
        // at offsets 1, 2 and 4 are read without an isNull check, while every other nullable
        // column maps SQL NULL to a Java null.
        StoreActivity entity = new StoreActivity( //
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
    public void readEntity(Cursor cursor, StoreActivity entity, int offset) {
        // Fills an existing entity in place with the same column mapping. Every field is
        // overwritten, including with null, so no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.getString(offset + 1));
        entity.setBusinessId(cursor.getString(offset + 2));
        entity.setRelatedBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // Category and Status use getInt to match their Integer fields, while the time columns use
        // getLong.
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStoreId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StoreActivity entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowId returned by the insert equals the new
        // _id. Writing it back gives the entity the key it now has in the table.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreActivity entity) {
        // A null entity yields a null key instead of a NullPointerException. An entity that has
        // not been inserted also yields null, because its id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, marking StoreActivity as an entity whose fields AbstractDao may write
        // into. Both updateKeyAfterInsert and the in-place readEntity depend on this.
        return true;
    }
    
}
