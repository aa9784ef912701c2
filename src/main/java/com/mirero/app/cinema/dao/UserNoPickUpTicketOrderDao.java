/*
 * Maps UserNoPickUpTicketOrder entities to and from the USER_NO_PICK_UP_TICKET_ORDER SQLite table
 * through greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable manage the
 * schema. At runtime the base class calls bindValues to fill insert statements, readKey and
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert to copy the new row
 * id onto the entity. All of these share one column order, the ordinals in Properties: statement
 * parameter n+1 and cursor column offset+n both mean property n, so adding or moving a column
 * means changing every place together.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_NO_PICK_UP_TICKET_ORDER".
*/
public class UserNoPickUpTicketOrderDao extends AbstractDao<UserNoPickUpTicketOrder, Long> {

    /**
     * The same name is written out again inside createTable and dropTable, so a rename must touch
     * all three.
     */
    public static final String TABLENAME = "USER_NO_PICK_UP_TICKET_ORDER";

    /**
     * Properties of entity UserNoPickUpTicketOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, whether it is the primary key and
         * column name; only Id is the key, and it maps to the column _id rather than to a column
         * named id.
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
         * Boolean on the Java side but stored in an INTEGER column as 0 or 1.
         */
        public final static Property IsPickedup = new Property(15, Boolean.class, "IsPickedup", false, "IsPickedup");
        public final static Property PayState = new Property(16, Integer.class, "PayState", false, "PayState");
        public final static Property OrderState = new Property(17, Integer.class, "OrderState", false, "OrderState");
        public final static Property OrderSrc = new Property(18, String.class, "OrderSrc", false, "OrderSrc");
        public final static Property CreateTime = new Property(19, Long.class, "CreateTime", false, "CreateTime");
    };


    public UserNoPickUpTicketOrderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes daoSession on to the base class; the one-argument constructor omits it.
     */
    public UserNoPickUpTicketOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing on a duplicate table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four text columns after _id are NOT NULL and every other column accepts NULL, which
        // bindValues and readEntity mirror; with AUTOINCREMENT, inserting a NULL _id makes SQLite
        // choose a new id higher than any used before.
        db.execSQL("CREATE TABLE " + constraint + "'USER_NO_PICK_UP_TICKET_ORDER' (" + //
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
                "'CreateTime' INTEGER);"); // 19: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_NO_PICK_UP_TICKET_ORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserNoPickUpTicketOrder entity) {
        // Clearing first matters because the compiled statement is reused: a parameter skipped
        // below for a null field must read as NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, i.e. NULL, so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four NOT NULL columns are bound without a null check, and SQLiteStatement.bindString
        // rejects null with an IllegalArgumentException, so these getters must return non-null
        // values before an insert.
        stmt.bindString(2, entity.getOrderId());
        stmt.bindString(3, entity.getSNId());
        stmt.bindString(4, entity.getPOSBookingId());
        stmt.bindString(5, entity.getTempPOSBookingId());
 
        // From here on, each nullable field is bound only when set; the parameter index is the
        // property ordinal plus one, e.g. ShowId with ordinal 5 goes to parameter 6.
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
            // The Integer widens to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(14, TotalPrice);
        }
 
        String PickupTicketCode = entity.getPickupTicketCode();
        if (PickupTicketCode != null) {
            stmt.bindString(15, PickupTicketCode);
        }
 
        Boolean IsPickedup = entity.getIsPickedup();
        if (IsPickedup != null) {
            // true is stored as 1 and false as 0; on reading, any non-zero value counts as true.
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
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // Parameter 20 is the last column, matching ordinal 19.
            stmt.bindLong(20, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and _id is the first of them,
        // so a row whose columns begin at 3 reads its key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserNoPickUpTicketOrder readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its full constructor, with arguments in column order.
        // OrderId through TempPOSBookingId are read without isNull checks because the schema
        // forbids NULL there. The rest use isNull so that a stored NULL comes back as null, not as
        // whatever number or value the cursor getter would return.
        UserNoPickUpTicketOrder entity = new UserNoPickUpTicketOrder( //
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
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserNoPickUpTicketOrder entity, int offset) {
        // Same mapping as the constructor-based readEntity, but it writes into an existing entity
        // and overwrites every field, including the id.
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
        // A non-zero short means true, so a stored 1 gives true and 0 gives false; NULL stays
        // null.
        entity.setIsPickedup(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setPayState(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOrderState(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setOrderSrc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserNoPickUpTicketOrder entity, long rowId) {
        // Copies the row id from the insert onto the entity so it carries its key afterwards; a
        // new order whose id was null and that landed in row 42 then returns 42 from getId.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserNoPickUpTicketOrder entity) {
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
        // Returning true tells the base class that entities of this type can be changed in place
        // through their setters, as readEntity with an existing entity and updateKeyAfterInsert
        // do.
        return true;
    }
    
}
