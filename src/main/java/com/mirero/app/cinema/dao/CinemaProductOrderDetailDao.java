/*
 * Maps CinemaProductOrderDetail objects to rows of the CINEMA_PRODUCT_ORDER_DETAIL SQLite table
 * through greenDAO's AbstractDao, keyed by a Long id. Properties gives each column an ordinal, a
 * Java type and a column name. The same ordinals fix the column order in createTable, the bind
 * index (ordinal + 1) in bindValues and the cursor offset in both readEntity methods, so any
 * column change must touch all four. Writes go from entity through bindValues into a prepared
 * statement, and reads go from a cursor row through readEntity. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CINEMA_PRODUCT_ORDER_DETAIL".
*/
public class CinemaProductOrderDetailDao extends AbstractDao<CinemaProductOrderDetail, Long> {

    /**
     * createTable and dropTable repeat this name as literals instead of using the constant, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "CINEMA_PRODUCT_ORDER_DETAIL";

    /**
     * Properties of entity CinemaProductOrderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set, and only Id maps to a different column name,
         * "_id"; every other property uses its own name as the column. Ordinal 0 is why readKey
         * and readEntity read the key at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SnId = new Property(1, String.class, "SnId", false, "SnId");
        public final static Property OrderId = new Property(2, String.class, "OrderId", false, "OrderId");
        public final static Property ProductId = new Property(3, String.class, "ProductId", false, "ProductId");
        public final static Property ProductName = new Property(4, String.class, "ProductName", false, "ProductName");
        public final static Property DisPrice = new Property(5, Integer.class, "DisPrice", false, "DisPrice");
        public final static Property Price = new Property(6, Integer.class, "Price", false, "Price");
        /**
         * IsPackage is a Boolean here but an INTEGER column in SQLite, so it is written as 1 or 0
         * and converted back when read.
         */
        public final static Property IsPackage = new Property(7, Boolean.class, "IsPackage", false, "IsPackage");
        public final static Property PickupId = new Property(8, String.class, "PickupId", false, "PickupId");
        public final static Property PickupProductCode = new Property(9, String.class, "PickupProductCode", false, "PickupProductCode");
        /**
         * SellTime, OrderTime and CreateTime are Long values stored in INTEGER columns; this class
         * does not convert or interpret them.
         */
        public final static Property SellTime = new Property(10, Long.class, "SellTime", false, "SellTime");
        public final static Property OrderTime = new Property(11, Long.class, "OrderTime", false, "OrderTime");
        public final static Property Amount = new Property(12, Integer.class, "Amount", false, "Amount");
        public final static Property CreateTime = new Property(13, Long.class, "CreateTime", false, "CreateTime");
    };


    public CinemaProductOrderDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only pass through to AbstractDao; this one also hands it the session.
     */
    public CinemaProductOrderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the quoted table name is
        // appended directly. With true, calling this on a database that already has the table does
        // nothing instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL, so every field may be stored as NULL, which matches the null
        // checks in bindValues and readEntity. AUTOINCREMENT on _id keeps SQLite from reusing ids
        // of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'CINEMA_PRODUCT_ORDER_DETAIL' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SnId' TEXT," + // 1: SnId
                "'OrderId' TEXT," + // 2: OrderId
                "'ProductId' TEXT," + // 3: ProductId
                "'ProductName' TEXT," + // 4: ProductName
                "'DisPrice' INTEGER," + // 5: DisPrice
                "'Price' INTEGER," + // 6: Price
                "'IsPackage' INTEGER," + // 7: IsPackage
                "'PickupId' TEXT," + // 8: PickupId
                "'PickupProductCode' TEXT," + // 9: PickupProductCode
                "'SellTime' INTEGER," + // 10: SellTime
                "'OrderTime' INTEGER," + // 11: OrderTime
                "'Amount' INTEGER," + // 12: Amount
                "'CreateTime' INTEGER);"); // 13: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CINEMA_PRODUCT_ORDER_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CinemaProductOrderDetail entity) {
        // The statement is reused across entities, and a null field below is simply not bound.
        // Clearing first turns every skipped parameter into NULL; without it, the previous
        // entity's value at that index would be written again.
        stmt.clearBindings();
 
        // Bind indexes are the property ordinal plus one because SQLite parameters are 1-based, so
        // id goes to 1 and CreateTime to 14. A null id stays NULL, and on insert SQLite then
        // assigns a new row id to the INTEGER PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SnId = entity.getSnId();
        if (SnId != null) {
            stmt.bindString(2, SnId);
        }
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(3, OrderId);
        }
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(4, ProductId);
        }
 
        String ProductName = entity.getProductName();
        if (ProductName != null) {
            stmt.bindString(5, ProductName);
        }
 
        // Integer values widen to long for bindLong, so DisPrice, Price and Amount round-trip
        // exactly.
        Integer DisPrice = entity.getDisPrice();
        if (DisPrice != null) {
            stmt.bindLong(6, DisPrice);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(7, Price);
        }
 
        Boolean IsPackage = entity.getIsPackage();
        if (IsPackage != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(8, IsPackage ? 1l: 0l);
        }
 
        String PickupId = entity.getPickupId();
        if (PickupId != null) {
            stmt.bindString(9, PickupId);
        }
 
        String PickupProductCode = entity.getPickupProductCode();
        if (PickupProductCode != null) {
            stmt.bindString(10, PickupProductCode);
        }
 
        Long SellTime = entity.getSellTime();
        if (SellTime != null) {
            stmt.bindLong(11, SellTime);
        }
 
        Long OrderTime = entity.getOrderTime();
        if (OrderTime != null) {
            stmt.bindLong(12, OrderTime);
        }
 
        Integer Amount = entity.getAmount();
        if (Amount != null) {
            stmt.bindLong(13, Amount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(14, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns begin in the cursor row, so the key is
        // always the first of them. A NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CinemaProductOrderDetail readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order, so the entity constructor's parameter
        // order must match the Properties ordinals. Each isNull check keeps SQL NULL as Java null
        // instead of letting the getter produce a primitive value.
        CinemaProductOrderDetail entity = new CinemaProductOrderDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SnId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OrderId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ProductId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ProductName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // DisPrice
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Price
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsPackage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PickupId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PickupProductCode
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // SellTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // OrderTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Amount
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CinemaProductOrderDetail entity, int offset) {
        // Refills an existing entity in place with the same column-to-field mapping as the
        // constructor form. Every field is overwritten, including with null when the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSnId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false,
        // matching what bindValues writes.
        entity.setIsPackage(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setPickupId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPickupProductCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSellTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setOrderTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setAmount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CinemaProductOrderDetail entity, long rowId) {
        // The row id SQLite returned for the insert becomes the entity's id, so a later getKey,
        // update or delete finds the row. For example, inserting with a null id that gets row 7
        // leaves the entity's id at 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CinemaProductOrderDetail entity) {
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
        // Returning true tells AbstractDao that rows of this entity may be updated in place.
        return true;
    }
    
}
