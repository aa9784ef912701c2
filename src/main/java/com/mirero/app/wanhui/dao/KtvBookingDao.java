/*
 * Maps KtvBooking objects to rows of the KTV_BOOKING SQLite table by extending greenDAO's
 * AbstractDao, which calls the overridden hooks here. createTable and dropTable manage the schema.
 * bindValues copies an entity's eleven fields into a prepared statement at positions 1 to 11, and
 * readKey and the two readEntity methods read them back from a cursor starting at a given column
 * offset. After an insert, updateKeyAfterInsert writes the generated row id into the entity. The
 * column order in createTable, the Properties ordinals, the bind positions and the cursor offsets
 * follow one sequence and must change together.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table KTV_BOOKING.
*/
public class KtvBookingDao extends AbstractDao<KtvBooking, Long> {

    /**
     * The SQL in createTable and dropTable writes the table name out literally rather than using
     * this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "KTV_BOOKING";

    /**
     * Properties of entity KtvBooking.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, matching the offsets used when
         * reading a cursor; Id is the only one flagged as primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookingId = new Property(1, String.class, "BookingId", false, "BookingId");
        public final static Property KtvId = new Property(2, String.class, "KtvId", false, "KtvId");
        public final static Property BookingNumber = new Property(3, String.class, "BookingNumber", false, "BookingNumber");
        public final static Property KtvName = new Property(4, String.class, "KtvName", false, "KtvName");
        public final static Property RoomTypeName = new Property(5, String.class, "RoomTypeName", false, "RoomTypeName");
        public final static Property RoomType = new Property(6, String.class, "RoomType", false, "RoomType");
        public final static Property BookingTime = new Property(7, Long.class, "BookingTime", false, "BookingTime");
        /**
         * BookingStatus and RoomPrice are Integer in Java and INTEGER in SQLite; they are written
         * with bindLong and read back with getInt.
         */
        public final static Property BookingStatus = new Property(8, Integer.class, "BookingStatus", false, "BookingStatus");
        public final static Property RoomPrice = new Property(9, Integer.class, "RoomPrice", false, "RoomPrice");
        public final static Property CreateTime = new Property(10, Long.class, "CreateTime", false, "CreateTime");
    };


    public KtvBookingDao(DaoConfig config) {
        super(config);
    }
    
    public KtvBookingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'KTV_BOOKING'
        // (...) and does nothing when the table exists; with false, SQLite rejects it if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL bound at position 1 lets SQLite pick
        // the next key; every other column is nullable and has no constraint.
        db.execSQL("CREATE TABLE " + constraint + "'KTV_BOOKING' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'BookingId' TEXT," + // 1: BookingId
                "'KtvId' TEXT," + // 2: KtvId
                "'BookingNumber' TEXT," + // 3: BookingNumber
                "'KtvName' TEXT," + // 4: KtvName
                "'RoomTypeName' TEXT," + // 5: RoomTypeName
                "'RoomType' TEXT," + // 6: RoomType
                "'BookingTime' INTEGER," + // 7: BookingTime
                "'BookingStatus' INTEGER," + // 8: BookingStatus
                "'RoomPrice' INTEGER," + // 9: RoomPrice
                "'CreateTime' INTEGER);"); // 10: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS 'KTV_BOOKING'; with false,
        // dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'KTV_BOOKING'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, KtvBooking entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound,
        // so clearing first resets every position to NULL; without it a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so SQLite assigns a fresh key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String BookingId = entity.getBookingId();
        if (BookingId != null) {
            stmt.bindString(2, BookingId);
        }
 
        String KtvId = entity.getKtvId();
        if (KtvId != null) {
            stmt.bindString(3, KtvId);
        }
 
        String BookingNumber = entity.getBookingNumber();
        if (BookingNumber != null) {
            stmt.bindString(4, BookingNumber);
        }
 
        String KtvName = entity.getKtvName();
        if (KtvName != null) {
            stmt.bindString(5, KtvName);
        }
 
        String RoomTypeName = entity.getRoomTypeName();
        if (RoomTypeName != null) {
            stmt.bindString(6, RoomTypeName);
        }
 
        String RoomType = entity.getRoomType();
        if (RoomType != null) {
            stmt.bindString(7, RoomType);
        }
 
        Long BookingTime = entity.getBookingTime();
        if (BookingTime != null) {
            stmt.bindLong(8, BookingTime);
        }
 
        // The Integer value widens to long for bindLong; SQLite stores it as INTEGER either way.
        Integer BookingStatus = entity.getBookingStatus();
        if (BookingStatus != null) {
            stmt.bindLong(9, BookingStatus);
        }
 
        Integer RoomPrice = entity.getRoomPrice();
        if (RoomPrice != null) {
            stmt.bindLong(10, RoomPrice);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(11, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL key column comes back as null instead of relying
        // on what getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KtvBooking readEntity(Cursor cursor, int offset) {
        // Arguments follow the KtvBooking constructor's parameter order, and offset shifts every
        // index: with offset 5, id comes from column 5 and CreateTime from column 15.
        KtvBooking entity = new KtvBooking( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BookingId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // KtvId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BookingNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // KtvName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RoomTypeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RoomType
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // BookingTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // BookingStatus
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // RoomPrice
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KtvBooking entity, int offset) {
        // Overwrites every field of an existing instance in place instead of allocating a new one,
        // using the same column layout as the constructing form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookingId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKtvId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookingNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKtvName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoomType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookingTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setBookingStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRoomPrice(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(KtvBooking entity, long rowId) {
        // rowId is the key SQLite generated for the inserted row; storing it in the entity lets
        // later updates and deletes find the row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(KtvBooking entity) {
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
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
