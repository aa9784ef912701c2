package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CARD.
*/
public class CardDao extends AbstractDao<Card, Long> {

    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "CardId", false, "CardId");
        public final static Property CityId = new Property(2, String.class, "CityId", false, "CityId");
        public final static Property CinemaId = new Property(3, String.class, "CinemaId", false, "CinemaId");
        public final static Property CinemaName = new Property(4, String.class, "CinemaName", false, "CinemaName");
        public final static Property CardNumber = new Property(5, String.class, "CardNumber", false, "CardNumber");
        public final static Property Password = new Property(6, String.class, "Password", false, "Password");
        public final static Property Type = new Property(7, Integer.class, "Type", false, "Type");
        public final static Property SubType = new Property(8, String.class, "SubType", false, "SubType");
        public final static Property SubTypeId = new Property(9, String.class, "SubTypeId", false, "SubTypeId");
        public final static Property ValueType = new Property(10, String.class, "ValueType", false, "ValueType");
        public final static Property IssueDate = new Property(11, Long.class, "IssueDate", false, "IssueDate");
        public final static Property EfftDate = new Property(12, String.class, "EfftDate", false, "EfftDate");
        public final static Property Status = new Property(13, String.class, "Status", false, "Status");
        public final static Property Balance = new Property(14, Integer.class, "Balance", false, "Balance");
        public final static Property MinimunRecharge = new Property(15, Integer.class, "MinimunRecharge", false, "MinimunRecharge");
        public final static Property ProductDiscount = new Property(16, Float.class, "ProductDiscount", false, "ProductDiscount");
        public final static Property IsSupportProduct = new Property(17, Boolean.class, "IsSupportProduct", false, "IsSupportProduct");
        public final static Property SupportFilms = new Property(18, String.class, "SupportFilms", false, "SupportFilms");
        public final static Property IsBind = new Property(19, Boolean.class, "IsBind", false, "IsBind");
        public final static Property IsDefault = new Property(20, Boolean.class, "IsDefault", false, "IsDefault");
        public final static Property CreateTime = new Property(21, Long.class, "CreateTime", false, "CreateTime");
    };


    public CardDao(DaoConfig config) {
        super(config);
    }
    
    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CARD' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CardId' TEXT," + // 1: CardId
                "'CityId' TEXT," + // 2: CityId
                "'CinemaId' TEXT," + // 3: CinemaId
                "'CinemaName' TEXT," + // 4: CinemaName
                "'CardNumber' TEXT," + // 5: CardNumber
                "'Password' TEXT," + // 6: Password
                "'Type' INTEGER," + // 7: Type
                "'SubType' TEXT," + // 8: SubType
                "'SubTypeId' TEXT," + // 9: SubTypeId
                "'ValueType' TEXT," + // 10: ValueType
                "'IssueDate' INTEGER," + // 11: IssueDate
                "'EfftDate' TEXT," + // 12: EfftDate
                "'Status' TEXT," + // 13: Status
                "'Balance' INTEGER," + // 14: Balance
                "'MinimunRecharge' INTEGER," + // 15: MinimunRecharge
                "'ProductDiscount' REAL," + // 16: ProductDiscount
                "'IsSupportProduct' INTEGER," + // 17: IsSupportProduct
                "'SupportFilms' TEXT," + // 18: SupportFilms
                "'IsBind' INTEGER," + // 19: IsBind
                "'IsDefault' INTEGER," + // 20: IsDefault
                "'CreateTime' INTEGER);"); // 21: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CARD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Card entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CardId = entity.getCardId();
        if (CardId != null) {
            stmt.bindString(2, CardId);
        }
 
        String CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindString(3, CityId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(4, CinemaId);
        }
 
        String CinemaName = entity.getCinemaName();
        if (CinemaName != null) {
            stmt.bindString(5, CinemaName);
        }
 
        String CardNumber = entity.getCardNumber();
        if (CardNumber != null) {
            stmt.bindString(6, CardNumber);
        }
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(7, Password);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(8, Type);
        }
 
        String SubType = entity.getSubType();
        if (SubType != null) {
            stmt.bindString(9, SubType);
        }
 
        String SubTypeId = entity.getSubTypeId();
        if (SubTypeId != null) {
            stmt.bindString(10, SubTypeId);
        }
 
        String ValueType = entity.getValueType();
        if (ValueType != null) {
            stmt.bindString(11, ValueType);
        }
 
        Long IssueDate = entity.getIssueDate();
        if (IssueDate != null) {
            stmt.bindLong(12, IssueDate);
        }
 
        String EfftDate = entity.getEfftDate();
        if (EfftDate != null) {
            stmt.bindString(13, EfftDate);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(14, Status);
        }
 
        Integer Balance = entity.getBalance();
        if (Balance != null) {
            stmt.bindLong(15, Balance);
        }
 
        Integer MinimunRecharge = entity.getMinimunRecharge();
        if (MinimunRecharge != null) {
            stmt.bindLong(16, MinimunRecharge);
        }
 
        Float ProductDiscount = entity.getProductDiscount();
        if (ProductDiscount != null) {
            stmt.bindDouble(17, ProductDiscount);
        }
 
        Boolean IsSupportProduct = entity.getIsSupportProduct();
        if (IsSupportProduct != null) {
            stmt.bindLong(18, IsSupportProduct ? 1L: 0L);
        }
 
        String SupportFilms = entity.getSupportFilms();
        if (SupportFilms != null) {
            stmt.bindString(19, SupportFilms);
        }
 
        Boolean IsBind = entity.getIsBind();
        if (IsBind != null) {
            stmt.bindLong(20, IsBind ? 1L: 0L);
        }
 
        Boolean IsDefault = entity.getIsDefault();
        if (IsDefault != null) {
            stmt.bindLong(21, IsDefault ? 1L: 0L);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(22, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Card readEntity(Cursor cursor, int offset) {
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CinemaId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CinemaName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CardNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Password
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SubType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SubTypeId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ValueType
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // IssueDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // EfftDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Status
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // Balance
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // MinimunRecharge
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // ProductDiscount
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // IsSupportProduct
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // SupportFilms
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // IsBind
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // IsDefault
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCinemaId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCinemaName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubTypeId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValueType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIssueDate(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setEfftDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBalance(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMinimunRecharge(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setProductDiscount(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setIsSupportProduct(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setSupportFilms(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsBind(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setIsDefault(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setCreateTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Card entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Card entity) {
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
