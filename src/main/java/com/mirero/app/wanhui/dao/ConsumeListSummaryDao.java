/*
 * Maps ConsumeListSummary objects to and from the CONSUME_LIST_SUMMARY SQLite table through
 * greenDAO's AbstractDao, with a Long id as the key. createTable and dropTable manage the schema.
 * bindValues writes an entity into an insert or update statement, and readKey and the two
 * readEntity methods read a cursor row back. All of them rely on one column order, fixed by the
 * ordinals in Properties, from id at 0 to CreateTime at 8. After an insert, updateKeyAfterInsert
 * stores the new row id on the entity.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONSUME_LIST_SUMMARY".
*/
public class ConsumeListSummaryDao extends AbstractDao<ConsumeListSummary, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out on their own.
     */
    public static final String TABLENAME = "CONSUME_LIST_SUMMARY";

    /**
     * Properties of entity ConsumeListSummary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the cursor offset used in readEntity and is one less than
         * the bind index in bindValues. Only Id is the primary key, and it is stored in column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlazaId = new Property(1, String.class, "PlazaId", false, "PlazaId");
        public final static Property Summary = new Property(2, String.class, "Summary", false, "Summary");
        public final static Property ShareSummary = new Property(3, String.class, "ShareSummary", false, "ShareSummary");
        public final static Property ShareUrl = new Property(4, String.class, "ShareUrl", false, "ShareUrl");
        public final static Property Consume = new Property(5, String.class, "Consume", false, "Consume");
        public final static Property ConsumeRecommend = new Property(6, String.class, "ConsumeRecommend", false, "ConsumeRecommend");
        public final static Property HitCount = new Property(7, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(8, Long.class, "CreateTime", false, "CreateTime");
    };


    public ConsumeListSummaryDao(DaoConfig config) {
        super(config);
    }
    
    public ConsumeListSummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with Properties, bindValues and readEntity.
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite fills it in when an insert
        // leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "'CONSUME_LIST_SUMMARY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PlazaId' TEXT," + // 1: PlazaId
                "'Summary' TEXT," + // 2: Summary
                "'ShareSummary' TEXT," + // 3: ShareSummary
                "'ShareUrl' TEXT," + // 4: ShareUrl
                "'Consume' TEXT," + // 5: Consume
                "'ConsumeRecommend' TEXT," + // 6: ConsumeRecommend
                "'HitCount' INTEGER," + // 7: HitCount
                "'CreateTime' INTEGER);"); // 8: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONSUME_LIST_SUMMARY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override    
    protected void bindValues(SQLiteStatement stmt, ConsumeListSummary entity) {
        // Clearing first matters because null fields below are skipped rather than bound. On a
        // reused statement, a skipped slot would otherwise keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Bind indexes start at 1, so each property goes to its ordinal plus one: id to 1, PlazaId
        // to 2, and so on up to CreateTime at 9. A null id leaves slot 1 NULL, which lets SQLite
        // assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PlazaId = entity.getPlazaId();
        if (PlazaId != null) {
            stmt.bindString(2, PlazaId);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(3, Summary);
        }
 
        String ShareSummary = entity.getShareSummary();
        if (ShareSummary != null) {
            stmt.bindString(4, ShareSummary);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(5, ShareUrl);
        }
 
        String Consume = entity.getConsume();
        if (Consume != null) {
            stmt.bindString(6, Consume);
        }
 
        String ConsumeRecommend = entity.getConsumeRecommend();
        if (ConsumeRecommend != null) {
            stmt.bindString(7, ConsumeRecommend);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt.
            stmt.bindLong(8, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(9, CreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, which starts at offset; a
        // NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConsumeListSummary readEntity(Cursor cursor, int offset) {
        // offset lets the entity start partway through a row: with offset 3, id is read from
        // column 3 and CreateTime from column 11. Each NULL column becomes null, not the 0 that
        // getLong or getInt would return.
        ConsumeListSummary entity = new ConsumeListSummary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlazaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Summary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ShareSummary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShareUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Consume
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ConsumeRecommend
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // HitCount
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsumeListSummary entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the method above.
        // It overwrites every field, and sets a field to null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlazaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShareUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConsume(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConsumeRecommend(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHitCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsumeListSummary entity, long rowId) {
        // Copies the row id that the insert produced onto the entity, so getKey returns it from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConsumeListSummary entity) {
        // A null entity gives a null key instead of a NullPointerException.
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
