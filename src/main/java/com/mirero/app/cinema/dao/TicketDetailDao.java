package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table TICKET_DETAIL.
*/
public class TicketDetailDao extends AbstractDao<TicketDetail, Long> {

    public static final String TABLENAME = "TICKET_DETAIL";

    /**
     * Properties of entity TicketDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TicketId = new Property(1, String.class, "TicketId", false, "TicketId");
        public final static Property SectionId = new Property(2, String.class, "SectionId", false, "SectionId");
        public final static Property SeatList = new Property(3, String.class, "SeatList", false, "SeatList");
        public final static Property TotalPrice = new Property(4, Integer.class, "TotalPrice", false, "TotalPrice");
        public final static Property TicketPrice = new Property(5, Integer.class, "TicketPrice", false, "TicketPrice");
        public final static Property TicketDisPrice = new Property(6, Integer.class, "TicketDisPrice", false, "TicketDisPrice");
        public final static Property ProductPrice = new Property(7, Integer.class, "ProductPrice", false, "ProductPrice");
        public final static Property ProductDisPrice = new Property(8, Integer.class, "ProductDisPrice", false, "ProductDisPrice");
        public final static Property ProductFlag = new Property(9, Integer.class, "ProductFlag", false, "ProductFlag");
        public final static Property TicketType = new Property(10, String.class, "TicketType", false, "TicketType");
        public final static Property SoldSystem = new Property(11, String.class, "SoldSystem", false, "SoldSystem");
        public final static Property CreateTime = new Property(12, Long.class, "CreateTime", false, "CreateTime");
        public final static Property OrderSrc = new Property(13, String.class, "OrderSrc", false, "OrderSrc");
        public final static Property FilmName = new Property(14, String.class, "FilmName", false, "FilmName");
        public final static Property StartTime = new Property(15, Long.class, "StartTime", false, "StartTime");
    };


    public TicketDetailDao(DaoConfig config) {
        super(config);
    }
    
    public TicketDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TICKET_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TicketId' TEXT," + // 1: TicketId
                "'SectionId' TEXT," + // 2: SectionId
                "'SeatList' TEXT," + // 3: SeatList
                "'TotalPrice' INTEGER," + // 4: TotalPrice
                "'TicketPrice' INTEGER," + // 5: TicketPrice
                "'TicketDisPrice' INTEGER," + // 6: TicketDisPrice
                "'ProductPrice' INTEGER," + // 7: ProductPrice
                "'ProductDisPrice' INTEGER," + // 8: ProductDisPrice
                "'ProductFlag' INTEGER," + // 9: ProductFlag
                "'TicketType' TEXT," + // 10: TicketType
                "'SoldSystem' TEXT," + // 11: SoldSystem
                "'CreateTime' INTEGER," + // 12: CreateTime
                "'OrderSrc' TEXT," + // 13: OrderSrc
                "'FilmName' TEXT," + // 14: FilmName
                "'StartTime' INTEGER);"); // 15: StartTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TICKET_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TicketDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TicketId = entity.getTicketId();
        if (TicketId != null) {
            stmt.bindString(2, TicketId);
        }
 
        String SectionId = entity.getSectionId();
        if (SectionId != null) {
            stmt.bindString(3, SectionId);
        }
 
        String SeatList = entity.getSeatList();
        if (SeatList != null) {
            stmt.bindString(4, SeatList);
        }
 
        Integer TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindLong(5, TotalPrice);
        }
 
        Integer TicketPrice = entity.getTicketPrice();
        if (TicketPrice != null) {
            stmt.bindLong(6, TicketPrice);
        }
 
        Integer TicketDisPrice = entity.getTicketDisPrice();
        if (TicketDisPrice != null) {
            stmt.bindLong(7, TicketDisPrice);
        }
 
        Integer ProductPrice = entity.getProductPrice();
        if (ProductPrice != null) {
            stmt.bindLong(8, ProductPrice);
        }
 
        Integer ProductDisPrice = entity.getProductDisPrice();
        if (ProductDisPrice != null) {
            stmt.bindLong(9, ProductDisPrice);
        }
 
        Integer ProductFlag = entity.getProductFlag();
        if (ProductFlag != null) {
            stmt.bindLong(10, ProductFlag);
        }
 
        String TicketType = entity.getTicketType();
        if (TicketType != null) {
            stmt.bindString(11, TicketType);
        }
 
        String SoldSystem = entity.getSoldSystem();
        if (SoldSystem != null) {
            stmt.bindString(12, SoldSystem);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime);
        }
 
        String OrderSrc = entity.getOrderSrc();
        if (OrderSrc != null) {
            stmt.bindString(14, OrderSrc);
        }
 
        String FilmName = entity.getFilmName();
        if (FilmName != null) {
            stmt.bindString(15, FilmName);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(16, StartTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TicketDetail readEntity(Cursor cursor, int offset) {
        TicketDetail entity = new TicketDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TicketId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SectionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SeatList
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // TotalPrice
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // TicketPrice
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // TicketDisPrice
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // ProductPrice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ProductDisPrice
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // ProductFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TicketType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SoldSystem
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // CreateTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // OrderSrc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FilmName
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // StartTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TicketDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicketId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeatList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTicketPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTicketDisPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setProductPrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setProductDisPrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setProductFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTicketType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSoldSystem(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setOrderSrc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFilmName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStartTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TicketDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TicketDetail entity) {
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
