package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FOOD_ACTIVITY.
*/
public class FoodActivityDao extends AbstractDao<FoodActivity, Long> {

    public static final String TABLENAME = "FOOD_ACTIVITY";

    /**
     * Properties of entity FoodActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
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
        public final static Property CreateTime = new Property(12, Long.class, "CreateTime", false, "CreateTime");
    };


    public FoodActivityDao(DaoConfig config) {
        super(config);
    }
    
    public FoodActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FOOD_ACTIVITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ActivityId' TEXT," + // 1: ActivityId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'RelatedBrand' TEXT," + // 3: RelatedBrand
                "'Name' TEXT," + // 4: Name
                "'ShortName' TEXT," + // 5: ShortName
                "'Photo' TEXT," + // 6: Photo
                "'StartTime' INTEGER," + // 7: StartTime
                "'EndTime' INTEGER," + // 8: EndTime
                "'Category' INTEGER," + // 9: Category
                "'Status' INTEGER," + // 10: Status
                "'Summary' TEXT," + // 11: Summary
                "'CreateTime' INTEGER);"); // 12: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FOOD_ACTIVITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FoodActivity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ActivityId = entity.getActivityId();
        if (ActivityId != null) {
            stmt.bindString(2, ActivityId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(3, BusinessId);
        }
 
        String RelatedBrand = entity.getRelatedBrand();
        if (RelatedBrand != null) {
            stmt.bindString(4, RelatedBrand);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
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
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FoodActivity readEntity(Cursor cursor, int offset) {
        FoodActivity entity = new FoodActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ActivityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RelatedBrand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShortName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Photo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // StartTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // EndTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Category
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Summary
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FoodActivity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelatedBrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShortName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FoodActivity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FoodActivity entity) {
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
