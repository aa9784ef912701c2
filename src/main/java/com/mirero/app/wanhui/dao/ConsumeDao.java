/*
 * Maps Consume objects to rows of the SQLite table CONSUME on top of greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and bindValues copies an entity into an insert or
 * update statement. readKey and the two readEntity methods copy a cursor row back into an entity.
 * updateKeyAfterInsert and getKey tie the entity's id to the table's _id row id. The CREATE TABLE
 * column order, the Properties ordinals, the cursor offsets and the bind indexes (each ordinal
 * plus one) all follow one layout and must change together.
 */
package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CONSUME".
*/
public class ConsumeDao extends AbstractDao<Consume, Long> {

    /**
     * Table name used by greenDAO's generated SQL; createTable and dropTable spell it out again in
     * quotes.
     */
    public static final String TABLENAME = "CONSUME";

    /**
     * Properties of entity Consume.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a primary-key flag and a column
         * name. Only Id is marked as the key, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsumeId = new Property(1, String.class, "ConsumeId", false, "ConsumeId");
        public final static Property StoreName = new Property(2, String.class, "StoreName", false, "StoreName");
        public final static Property PlazaName = new Property(3, String.class, "PlazaName", false, "PlazaName");
        public final static Property Price = new Property(4, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(5, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property ServerCreateTime = new Property(6, Long.class, "ServerCreateTime", false, "ServerCreateTime");
        public final static Property GetPoint = new Property(7, Integer.class, "GetPoint", false, "GetPoint");
        public final static Property UserPoint = new Property(8, Integer.class, "UserPoint", false, "UserPoint");
        public final static Property BuyList = new Property(9, String.class, "BuyList", false, "BuyList");
        public final static Property UseCouponList = new Property(10, String.class, "UseCouponList", false, "UseCouponList");
        public final static Property GetCouponList = new Property(11, String.class, "GetCouponList", false, "GetCouponList");
        public final static Property CreateTime = new Property(12, Long.class, "CreateTime", false, "CreateTime");
    };


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to the base
     * class.
     */
    public ConsumeDao(DaoConfig config) {
        super(config);
    }
    
    public ConsumeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CONSUME' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ConsumeId' TEXT NOT NULL ," + // 1: ConsumeId
                "'StoreName' TEXT," + // 2: StoreName
                "'PlazaName' TEXT," + // 3: PlazaName
                "'Price' INTEGER," + // 4: Price
                "'DiscountPrice' INTEGER," + // 5: DiscountPrice
                "'ServerCreateTime' INTEGER," + // 6: ServerCreateTime
                "'GetPoint' INTEGER," + // 7: GetPoint
                "'UserPoint' INTEGER," + // 8: UserPoint
                "'BuyList' TEXT," + // 9: BuyList
                "'UseCouponList' TEXT," + // 10: UseCouponList
                "'GetCouponList' TEXT," + // 11: GetCouponList
                "'CreateTime' INTEGER);"); // 12: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONSUME'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Consume entity) {
        // The statement is reused across entities, so the previous bindings are cleared first. Any
        // field skipped below because it is null is then left unbound and stored as SQL NULL,
        // rather than keeping the previous entity's value. For example, a null Price skips index 5
        // and the row gets NULL in Price.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so on insert the INTEGER PRIMARY KEY AUTOINCREMENT
        // column assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // ConsumeId has no null check because its column is NOT NULL. Android's bindString throws
        // IllegalArgumentException for a null value, so a Consume without a ConsumeId fails here
        // before reaching SQLite.
        stmt.bindString(2, entity.getConsumeId());
 
        String StoreName = entity.getStoreName();
        if (StoreName != null) {
            stmt.bindString(3, StoreName);
        }
 
        String PlazaName = entity.getPlazaName();
        if (PlazaName != null) {
            stmt.bindString(4, PlazaName);
        }
 
        // Integer values widen to long for bindLong; readEntity narrows them back with getInt.
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(5, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(6, DiscountPrice);
        }
 
        Long ServerCreateTime = entity.getServerCreateTime();
        if (ServerCreateTime != null) {
            stmt.bindLong(7, ServerCreateTime);
        }
 
        Integer GetPoint = entity.getGetPoint();
        if (GetPoint != null) {
            stmt.bindLong(8, GetPoint);
        }
 
        Integer UserPoint = entity.getUserPoint();
        if (UserPoint != null) {
            stmt.bindLong(9, UserPoint);
        }
 
        String BuyList = entity.getBuyList();
        if (BuyList != null) {
            stmt.bindString(10, BuyList);
        }
 
        String UseCouponList = entity.getUseCouponList();
        if (UseCouponList != null) {
            stmt.bindString(11, UseCouponList);
        }
 
        String GetCouponList = entity.getGetCouponList();
        if (GetCouponList != null) {
            stmt.bindString(12, GetCouponList);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the cursor. The offset
        // lets that block start after other tables' columns. For example, with offset 3 the key is
        // column 3 and ConsumeId is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Consume readEntity(Cursor cursor, int offset) {
        // Each value is checked with isNull first because getInt and getLong may return 0 for
        // NULL, which would turn a missing Price into 0. ConsumeId skips the check since its
        // column is NOT NULL.
        Consume entity = new Consume( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // ConsumeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StoreName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PlazaName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Price
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // DiscountPrice
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // ServerCreateTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // GetPoint
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // UserPoint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BuyList
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UseCouponList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // GetCouponList
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Consume entity, int offset) {
        // Overwrites every field of the given entity, id included, using the same column layout as
        // the constructor path. Fields that are NULL in the row become null rather than keeping
        // their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsumeId(cursor.getString(offset + 1));
        entity.setStoreName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlazaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDiscountPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setServerCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setGetPoint(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUserPoint(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBuyList(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUseCouponList(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGetCouponList(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Consume entity, long rowId) {
        // rowId is the value SQLite assigned. Because _id is an INTEGER PRIMARY KEY it is the row
        // id itself, so storing it lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Consume entity) {
        // A null entity yields a null key instead of throwing. A non-null entity that has not been
        // inserted yet also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
}
