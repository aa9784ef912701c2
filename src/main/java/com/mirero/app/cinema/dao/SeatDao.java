/*
 * Maps Seat objects to and from the SEAT table of an Android SQLite database through greenDAO's
 * AbstractDao, which calls the hooks overridden here. On a write, bindValues copies the getters
 * into a prepared statement, where parameter k holds table column k-1. On a read, readEntity takes
 * the same columns from a Cursor, starting at an offset the caller gives. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes and the cursor offsets therefore have to change together.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SEAT".
*/
public class SeatDao extends AbstractDao<Seat, Long> {

    /**
     * Table name for the generated SQL; it must match the quoted name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SEAT";

    /**
     * Properties of entity Seat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the column's position in createTable and its offset in
         * readEntity, and it is one less than its bind index: CreateTime is ordinal 11 and bind
         * index 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CinemaId = new Property(1, String.class, "CinemaId", false, "CinemaId");
        public final static Property SectionId = new Property(2, String.class, "SectionId", false, "SectionId");
        public final static Property SeatColumnName = new Property(3, String.class, "SeatColumnName", false, "SeatColumnName");
        public final static Property SeatRowName = new Property(4, String.class, "SeatRowName", false, "SeatRowName");
        public final static Property SeatColumnIndex = new Property(5, Integer.class, "SeatColumnIndex", false, "SeatColumnIndex");
        public final static Property SeatRowIndex = new Property(6, Integer.class, "SeatRowIndex", false, "SeatRowIndex");
        public final static Property IsSeatAvailable = new Property(7, Boolean.class, "IsSeatAvailable", false, "IsSeatAvailable");
        public final static Property IsSeatDamaged = new Property(8, Boolean.class, "IsSeatDamaged", false, "IsSeatDamaged");
        public final static Property SeatType = new Property(9, String.class, "SeatType", false, "SeatType");
        public final static Property SeatStatus = new Property(10, String.class, "SeatStatus", false, "SeatStatus");
        public final static Property CreateTime = new Property(11, Long.class, "CreateTime", false, "CreateTime");
    };


    public SeatDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form passes the owning DaoSession to AbstractDao; the one-argument form leaves it out.
     */
    public SeatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS 'SEAT' (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SEAT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CinemaId' TEXT," + // 1: CinemaId
                "'SectionId' TEXT," + // 2: SectionId
                "'SeatColumnName' TEXT," + // 3: SeatColumnName
                "'SeatRowName' TEXT," + // 4: SeatRowName
                "'SeatColumnIndex' INTEGER," + // 5: SeatColumnIndex
                "'SeatRowIndex' INTEGER," + // 6: SeatRowIndex
                "'IsSeatAvailable' INTEGER," + // 7: IsSeatAvailable
                "'IsSeatDamaged' INTEGER," + // 8: IsSeatDamaged
                "'SeatType' TEXT," + // 9: SeatType
                "'SeatStatus' TEXT," + // 10: SeatStatus
                "'CreateTime' INTEGER);"); // 11: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEAT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Seat entity) {
        // Clearing first resets every parameter to NULL. A null field, which the checks below
        // skip, is then written as NULL rather than keeping a value bound for an earlier entity on
        // the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
            // assigns the next row id.
            stmt.bindLong(1, id);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(2, CinemaId);
        }
 
        String SectionId = entity.getSectionId();
        if (SectionId != null) {
            stmt.bindString(3, SectionId);
        }
 
        String SeatColumnName = entity.getSeatColumnName();
        if (SeatColumnName != null) {
            stmt.bindString(4, SeatColumnName);
        }
 
        String SeatRowName = entity.getSeatRowName();
        if (SeatRowName != null) {
            stmt.bindString(5, SeatRowName);
        }
 
        Integer SeatColumnIndex = entity.getSeatColumnIndex();
        if (SeatColumnIndex != null) {
            // The Integer widens to long for bindLong and is stored in the INTEGER column.
            stmt.bindLong(6, SeatColumnIndex);
        }
 
        Integer SeatRowIndex = entity.getSeatRowIndex();
        if (SeatRowIndex != null) {
            stmt.bindLong(7, SeatRowIndex);
        }
 
        Boolean IsSeatAvailable = entity.getIsSeatAvailable();
        if (IsSeatAvailable != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(8, IsSeatAvailable ? 1L: 0L);
        }
 
        Boolean IsSeatDamaged = entity.getIsSeatDamaged();
        if (IsSeatDamaged != null) {
            stmt.bindLong(9, IsSeatDamaged ? 1L: 0L);
        }
 
        String SeatType = entity.getSeatType();
        if (SeatType != null) {
            stmt.bindString(10, SeatType);
        }
 
        String SeatStatus = entity.getSeatStatus();
        if (SeatStatus != null) {
            stmt.bindString(11, SeatStatus);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(12, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block: if the SEAT columns start at offset
        // 5, the id comes from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Seat readEntity(Cursor cursor, int offset) {
        // Columns are read from offset + 0 to offset + 11 in Properties order. With offset 0,
        // column 7 is IsSeatAvailable, and a stored 1 becomes true, 0 becomes false and NULL
        // becomes null. Each column is checked with isNull first, because getLong, getInt and
        // getShort return primitives and cannot report a NULL.
        Seat entity = new Seat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CinemaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SectionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SeatColumnName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SeatRowName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // SeatColumnIndex
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // SeatRowIndex
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsSeatAvailable
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IsSeatDamaged
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SeatType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SeatStatus
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Seat entity, int offset) {
        // Refreshes an existing object in place with the same mapping as the constructing form.
        // Every field is overwritten, id included, so a NULL column clears the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCinemaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeatColumnName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSeatRowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeatColumnIndex(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSeatRowIndex(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsSeatAvailable(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsSeatDamaged(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setSeatType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSeatStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Seat entity, long rowId) {
        // Receives the row id SQLite assigned on insert; storing it on the entity lets later
        // updates and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Seat entity) {
        // A null entity yields a null key instead of throwing.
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
