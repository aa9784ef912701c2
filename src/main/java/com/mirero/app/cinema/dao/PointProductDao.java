/*
 * Maps PointProduct objects to the POINT_PRODUCT SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into a
 * prepared statement by position, readEntity and readKey rebuild values from a cursor row starting
 * at a given offset, and updateKeyAfterInsert copies the generated row id into the entity. All of
 * these depend on one shared column order: the CREATE TABLE column list, the Properties ordinals,
 * the 1-based bind indexes and the cursor offsets must stay in step, or values land in the wrong
 * columns.
 */
package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class PointProductDao extends AbstractDao<PointProduct, Long> {

    public static final String TABLENAME = "POINT_PRODUCT";

    /**
     * Properties of entity PointProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal equals the column's position in CREATE TABLE and is the offset added
         * when reading a cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property ProductId = new Property(1, String.class, "ProductId", false, "ProductId");

        public final static Property ProductType = new Property(2, String.class, "ProductType", false, "ProductType");

        public final static Property ProductCostPoint = new Property(3, Integer.class, "ProductCostPoint", false, "ProductCostPoint");

        public final static Property ProductStockQty = new Property(4, Integer.class, "ProductStockQty", false, "ProductStockQty");

        public final static Property ProductSoldQty = new Property(5, Integer.class, "ProductSoldQty", false, "ProductSoldQty");

        public final static Property ProductPhoto = new Property(6, String.class, "ProductPhoto", false, "ProductPhoto");

        public final static Property ProductDetailPhoto = new Property(7, String.class, "ProductDetailPhoto", false, "ProductDetailPhoto");

        public final static Property CreateTime = new Property(8, Long.class, "CreateTime", false, "CreateTime");
    };

    public PointProductDao(DaoConfig config) {
        super(config);
    }

    public PointProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it separated from the table name in the
        // concatenated SQL; with false the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'POINT_PRODUCT' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ProductId' TEXT," + // 1: ProductId
                "'ProductType' TEXT," + // 2: ProductType
                "'ProductCostPoint' INTEGER," + // 3: ProductCostPoint
                "'ProductStockQty' INTEGER," + // 4: ProductStockQty
                "'ProductSoldQty' INTEGER," + // 5: ProductSoldQty
                "'ProductPhoto' TEXT," + // 6: ProductPhoto
                "'ProductDetailPhoto' TEXT," + // 7: ProductDetailPhoto
                "'CreateTime' INTEGER);"); // 8: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POINT_PRODUCT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PointProduct entity) {
        // Prepared statements keep earlier bindings, so clearing first makes every field skipped
        // below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT column receives a
        // new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(2, ProductId);
        }
 
        String ProductType = entity.getProductType();
        if (ProductType != null) {
            stmt.bindString(3, ProductType);
        }
 
        Integer ProductCostPoint = entity.getProductCostPoint();
        if (ProductCostPoint != null) {
            // Bind indexes are 1-based, one above the Properties ordinal: ProductCostPoint has
            // ordinal 3, so it binds at 4, and the Integer widens to the long that bindLong takes.
            stmt.bindLong(4, ProductCostPoint);
        }
 
        Integer ProductStockQty = entity.getProductStockQty();
        if (ProductStockQty != null) {
            stmt.bindLong(5, ProductStockQty);
        }
 
        Integer ProductSoldQty = entity.getProductSoldQty();
        if (ProductSoldQty != null) {
            stmt.bindLong(6, ProductSoldQty);
        }
 
        String ProductPhoto = entity.getProductPhoto();
        if (ProductPhoto != null) {
            stmt.bindString(7, ProductPhoto);
        }
 
        String ProductDetailPhoto = entity.getProductDetailPhoto();
        if (ProductDetailPhoto != null) {
            stmt.bindString(8, ProductDetailPhoto);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(9, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0; offset lets the same method read this entity's
        // columns when they are not at the start of a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PointProduct readEntity(Cursor cursor, int offset) {
        // Arguments are read in constructor order at offset plus ordinal; for example, with offset
        // 0, ProductSoldQty comes from column 5, and a NULL column becomes a null field instead of
        // the 0 that getInt would return.
        PointProduct entity = new PointProduct(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProductId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ProductType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // ProductCostPoint
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ProductStockQty
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // ProductSoldQty
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ProductPhoto
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ProductDetailPhoto
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PointProduct entity, int offset) {
        // Fills an existing instance in place with the same offsets as the constructor-based
        // variant, so the two must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductCostPoint(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProductStockQty(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setProductSoldQty(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setProductPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductDetailPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PointProduct entity, long rowId) {
        // Copies SQLite's generated row id into the entity so that later updates and deletes find
        // the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PointProduct entity) {
        // Returns null for a null entity instead of throwing, and also returns null for an entity
        // that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True because PointProduct has setters, allowing the in-place readEntity and the key
        // update after insert to change existing instances.
        return true;
    }
    
}
