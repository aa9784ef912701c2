/*
 * Maps UserOrder entities to rows of the USER_ORDER SQLite table for greenDAO's AbstractDao base
 * class, which makes the calls. createTable and dropTable manage the schema. bindValues fills an
 * insert or update statement from an entity, readEntity and readKey turn a cursor row back into an
 * entity or its key, and updateKeyAfterInsert copies the new row id into the entity. All 22
 * columns share one order throughout: property ordinal n is column n in createTable, cursor column
 * offset+n and statement parameter n+1, so a column change has to be made at the same position in
 * every one of these places.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_ORDER".
*/
public class UserOrderDao extends AbstractDao<UserOrder, Long> {

    /**
     * Table name for callers; the CREATE and DROP statements below spell 'USER_ORDER' out
     * themselves rather than reading this constant.
     */
    public static final String TABLENAME = "USER_ORDER";

    /**
     * Properties of entity UserOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column position and must match the offsets in
         * readEntity. Id is the only property flagged as primary key (the true argument) and maps
         * to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "OrderId", false, "OrderId");
        public final static Property SNId = new Property(2, String.class, "SNId", false, "SNId");
        public final static Property POSBookingId = new Property(3, String.class, "POSBookingId", false, "POSBookingId");
        public final static Property TempPOSBookingId = new Property(4, String.class, "TempPOSBookingId", false, "TempPOSBookingId");
        public final static Property ShowId = new Property(5, String.class, "ShowId", false, "ShowId");
        public final static Property FilmId = new Property(6, String.class, "FilmId", false, "FilmId");
        public final static Property FilmName = new Property(7, String.class, "FilmName", false, "FilmName");
        public final static Property FilmMainPoster = new Property(8, String.class, "FilmMainPoster", false, "FilmMainPoster");
        public final static Property FilmStartTime = new Property(9, Long.class, "FilmStartTime", false, "FilmStartTime");
        public final static Property UId = new Property(10, String.class, "UId", false, "UId");
        public final static Property Mobile = new Property(11, String.class, "Mobile", false, "Mobile");
        public final static Property OrderCreateTime = new Property(12, Long.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property TotalPrice = new Property(13, Integer.class, "TotalPrice", false, "TotalPrice");
        public final static Property PickupTicketCode = new Property(14, String.class, "PickupTicketCode", false, "PickupTicketCode");
        /**
         * Declared as Boolean but kept in an INTEGER column holding 1 or 0, as bindValues and
         * readEntity show.
         */
        public final static Property IsPickedup = new Property(15, Boolean.class, "IsPickedup", false, "IsPickedup");
        public final static Property PayState = new Property(16, Integer.class, "PayState", false, "PayState");
        public final static Property OrderState = new Property(17, Integer.class, "OrderState", false, "OrderState");
        public final static Property OrderSrc = new Property(18, String.class, "OrderSrc", false, "OrderSrc");
        public final static Property LockTime = new Property(19, Long.class, "LockTime", false, "LockTime");
        public final static Property OrderStateString = new Property(20, String.class, "OrderStateString", false, "OrderStateString");
        public final static Property CreateTime = new Property(21, Long.class, "CreateTime", false, "CreateTime");
    };


    public UserOrderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao.
     */
    public UserOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'USER_ORDER'
        // (...), so calling it when the table exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first four data columns are NOT NULL, so an insert needs OrderId, SNId, POSBookingId
        // and TempPOSBookingId. _id is AUTOINCREMENT, so SQLite assigns it when the bound id is
        // NULL and does not reuse the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "'USER_ORDER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderId' TEXT NOT NULL ," + // 1: OrderId
                "'SNId' TEXT NOT NULL ," + // 2: SNId
                "'POSBookingId' TEXT NOT NULL ," + // 3: POSBookingId
                "'TempPOSBookingId' TEXT NOT NULL ," + // 4: TempPOSBookingId
                "'ShowId' TEXT," + // 5: ShowId
                "'FilmId' TEXT," + // 6: FilmId
                "'FilmName' TEXT," + // 7: FilmName
                "'FilmMainPoster' TEXT," + // 8: FilmMainPoster
                "'FilmStartTime' INTEGER," + // 9: FilmStartTime
                "'UId' TEXT," + // 10: UId
                "'Mobile' TEXT," + // 11: Mobile
                "'OrderCreateTime' INTEGER," + // 12: OrderCreateTime
                "'TotalPrice' INTEGER," + // 13: TotalPrice
                "'PickupTicketCode' TEXT," + // 14: PickupTicketCode
                "'IsPickedup' INTEGER," + // 15: IsPickedup
                "'PayState' INTEGER," + // 16: PayState
                "'OrderState' INTEGER," + // 17: OrderState
                "'OrderSrc' TEXT," + // 18: OrderSrc
                "'LockTime' INTEGER," + // 19: LockTime
                "'OrderStateString' TEXT," + // 20: OrderStateString
                "'CreateTime' INTEGER);"); // 21: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_ORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserOrder entity) {
        // Nullable fields below are skipped rather than bound, so without this clear a null field
        // would keep the value bound for an earlier entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, i.e. NULL, which lets the AUTOINCREMENT column
        // pick the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, one above the property ordinal. These four are bound without a
        // null check to match their NOT NULL columns; Android's bindString throws
        // IllegalArgumentException for null, so they must be set on the entity before it is
        // inserted or updated.
        stmt.bindString(2, entity.getOrderId());
        stmt.bindString(3, entity.getSNId());
        stmt.bindString(4, entity.getPOSBookingId());
        stmt.bindString(5, entity.getTempPOSBookingId());
 
        String ShowId = entity.getShowId();
        if (ShowId != null) {
            stmt.bindString(6, ShowId);
        }
 
        String FilmId = entity.getFilmId();
        if (FilmId != null) {
            stmt.bindString(7, FilmId);
        }
 
        String FilmName = entity.getFilmName();
        if (FilmName != null) {
            stmt.bindString(8, FilmName);
        }
 
        String FilmMainPoster = entity.getFilmMainPoster();
        if (FilmMainPoster != null) {
            stmt.bindString(9, FilmMainPoster);
        }
 
        Long FilmStartTime = entity.getFilmStartTime();
        if (FilmStartTime != null) {
            stmt.bindLong(10, FilmStartTime);
        }
 
        String UId = entity.getUId();
        if (UId != null) {
            stmt.bindString(11, UId);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(12, Mobile);
        }
 
        Long OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindLong(13, OrderCreateTime);
        }
 
        Integer TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            // bindLong widens the Integer price; readEntity reads it back with getInt.
            stmt.bindLong(14, TotalPrice);
        }
 
        String PickupTicketCode = entity.getPickupTicketCode();
        if (PickupTicketCode != null) {
            stmt.bindString(15, PickupTicketCode);
        }
 
        Boolean IsPickedup = entity.getIsPickedup();
        if (IsPickedup != null) {
            // Stores true as 1 and false as 0; readEntity treats any nonzero value as true.
            stmt.bindLong(16, IsPickedup ? 1l: 0l);
        }
 
        Integer PayState = entity.getPayState();
        if (PayState != null) {
            stmt.bindLong(17, PayState);
        }
 
        Integer OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindLong(18, OrderState);
        }
 
        String OrderSrc = entity.getOrderSrc();
        if (OrderSrc != null) {
            stmt.bindString(19, OrderSrc);
        }
 
        Long LockTime = entity.getLockTime();
        if (LockTime != null) {
            stmt.bindLong(20, LockTime);
        }
 
        String OrderStateString = entity.getOrderStateString();
        if (OrderStateString != null) {
            stmt.bindString(21, OrderStateString);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(22, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, _id; a NULL there gives a null key instead of
        // reading a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserOrder readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code reads a plain
        // table query (offset 0) or a row whose USER_ORDER columns start further in. The four NOT
        // NULL columns are read directly; every other one goes through isNull, so NULL becomes a
        // Java null rather than a default number.
        UserOrder entity = new UserOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // OrderId
            cursor.getString(offset + 2), // SNId
            cursor.getString(offset + 3), // POSBookingId
            cursor.getString(offset + 4), // TempPOSBookingId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShowId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FilmId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilmName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FilmMainPoster
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // FilmStartTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Mobile
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // OrderCreateTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // TotalPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // PickupTicketCode
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // IsPickedup
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // PayState
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // OrderState
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // OrderSrc
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // LockTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // OrderStateString
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserOrder entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the
        // constructor-based readEntity above; the two have to change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getString(offset + 1));
        entity.setSNId(cursor.getString(offset + 2));
        entity.setPOSBookingId(cursor.getString(offset + 3));
        entity.setTempPOSBookingId(cursor.getString(offset + 4));
        entity.setShowId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilmId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilmName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilmMainPoster(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFilmStartTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrderCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTotalPrice(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setPickupTicketCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // For example, a stored 1 becomes true, 0 becomes false and NULL stays null.
        entity.setIsPickedup(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setPayState(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOrderState(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setOrderSrc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLockTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setOrderStateString(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCreateTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserOrder entity, long rowId) {
        // Called after an insert with the row id SQLite returned. For example, an entity inserted
        // with a null id that SQLite stores as row 42 gets id 42, so later updates and deletes
        // find the row by _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserOrder entity) {
        // A null entity gives a null key instead of a NullPointerException; an entity never
        // inserted also gives null, from its unset id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that existing UserOrder objects may be changed in
        // place, as the setter-based readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
