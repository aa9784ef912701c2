/*
 * Maps StoreFoodActivity objects to and from rows of the SQLite table STORE_FOOD_ACTIVITY through
 * greenDAO's AbstractDao, which calls the overridden hooks below. createTable and dropTable issue
 * the schema statements. bindValues writes an entity into a prepared statement by 1-based
 * parameter index, and the two readEntity methods read it back by 0-based cursor column counted
 * from an offset. One column order is shared by the Properties ordinals, the CREATE TABLE list,
 * the bind indices (ordinal + 1) and the cursor columns (ordinal), so adding or reordering a
 * column means changing all four together. After an insert, updateKeyAfterInsert writes the new
 * row id into the entity, so getKey returns it afterward.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "STORE_FOOD_ACTIVITY".
*/
public class StoreFoodActivityDao extends AbstractDao<StoreFoodActivity, Long> {

    /**
     * The DDL strings below spell the table name out literally instead of using this constant, so
     * a rename has to touch both places.
     */
    public static final String TABLENAME = "STORE_FOOD_ACTIVITY";

    /**
     * Properties of entity StoreFoodActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity uses as the cursor column offset, and
         * true marks the primary key. Only this property maps to a column name ("_id") that
         * differs from its property name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActivityId = new Property(1, String.class, "ActivityId", false, "ActivityId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property RelatedBrand = new Property(3, String.class, "RelatedBrand", false, "RelatedBrand");
        public final static Property Name = new Property(4, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(5, String.class, "ShortName", false, "ShortName");
        public final static Property Photo = new Property(6, String.class, "Photo", false, "Photo");
        /**
         * StartTime, EndTime and CreateTime are Long and stored as INTEGER; Category and Status
         * are Integer, also stored as INTEGER and read back with getInt.
         */
        public final static Property StartTime = new Property(7, Long.class, "StartTime", false, "StartTime");
        public final static Property EndTime = new Property(8, Long.class, "EndTime", false, "EndTime");
        public final static Property Category = new Property(9, Integer.class, "Category", false, "Category");
        public final static Property Status = new Property(10, Integer.class, "Status", false, "Status");
        public final static Property Summary = new Property(11, String.class, "Summary", false, "Summary");
        public final static Property StoreId = new Property(12, String.class, "StoreId", false, "StoreId");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    };


    public StoreFoodActivityDao(DaoConfig config) {
        super(config);
    }
    
    public StoreFoodActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so a repeat
        // call is a no-op. With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it unbound on insert lets SQLite
        // choose it. ActivityId, BusinessId and Name are NOT NULL, matching the three fields
        // bindValues binds without a null check.
        db.execSQL("CREATE TABLE " + constraint + "'STORE_FOOD_ACTIVITY' (" + //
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
        // With ifExists false, dropping a missing table makes SQLite raise an error. Either way,
        // every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STORE_FOOD_ACTIVITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreFoodActivity entity) {
        // The statement is reused from entity to entity, and null fields are skipped rather than
        // bound. Clearing resets every parameter to NULL; without it, a null field would silently
        // inherit the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which on insert makes SQLite assign the next key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These three are bound unconditionally, and Android's bindString throws
        // IllegalArgumentException on null. ActivityId, BusinessId and Name must therefore be set
        // before the entity is inserted or updated.
        stmt.bindString(2, entity.getActivityId());
        stmt.bindString(3, entity.getBusinessId());
 
        // Each nullable column is bound only when non-null, otherwise it stays NULL from
        // clearBindings. The index is the property ordinal plus one, e.g. RelatedBrand has ordinal
        // 3, so it goes to parameter 4.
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
 
        // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
        Integer Category = entity.getCategory();
        if (Category != null) {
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
 
        // Parameter 14 is the last one, ordinal 13 plus one, and matches the fourteenth column in
        // createTable.
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(14, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; with offset 0 the key
        // is read from column 0. A NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreFoodActivity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Columns 1, 2 and 4 skip the isNull check because the
        // schema makes them NOT NULL. Every other column maps SQL NULL to Java null instead of
        // letting getLong or getInt turn it into a number.
        StoreFoodActivity entity = new StoreFoodActivity( //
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
    public void readEntity(Cursor cursor, StoreFoodActivity entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based readEntity above, so a column change must be made in both.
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
    protected Long updateKeyAfterInsert(StoreFoodActivity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it aliases the SQLite rowid, so rowId is the new _id.
        // Storing it makes the entity's id non-null after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreFoodActivity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update paths accept StoreFoodActivity entities.
        return true;
    }
    
}
