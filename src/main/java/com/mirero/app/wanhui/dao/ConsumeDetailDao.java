package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CONSUME_DETAIL.
*/
public class ConsumeDetailDao extends AbstractDao<ConsumeDetail, Long> {

    public static final String TABLENAME = "CONSUME_DETAIL";

    /**
     * Properties of entity ConsumeDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Summary = new Property(1, String.class, "Summary", false, "Summary");
        public final static Property ShareSummary = new Property(2, String.class, "ShareSummary", false, "ShareSummary");
        public final static Property ShareUrl = new Property(3, String.class, "ShareUrl", false, "ShareUrl");
        public final static Property ConsumeRecommend = new Property(4, String.class, "ConsumeRecommend", false, "ConsumeRecommend");
        public final static Property ConsumeId = new Property(5, String.class, "ConsumeId", false, "ConsumeId");
        public final static Property StoreName = new Property(6, String.class, "StoreName", false, "StoreName");
        public final static Property PlazaName = new Property(7, String.class, "PlazaName", false, "PlazaName");
        public final static Property Price = new Property(8, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(9, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property ServerCreateTime = new Property(10, Long.class, "ServerCreateTime", false, "ServerCreateTime");
        public final static Property GetPoint = new Property(11, Integer.class, "GetPoint", false, "GetPoint");
        public final static Property UserPoint = new Property(12, Integer.class, "UserPoint", false, "UserPoint");
        public final static Property BuyList = new Property(13, String.class, "BuyList", false, "BuyList");
        public final static Property UseCouponList = new Property(14, String.class, "UseCouponList", false, "UseCouponList");
        public final static Property GetCouponList = new Property(15, String.class, "GetCouponList", false, "GetCouponList");
        public final static Property HitCount = new Property(16, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(17, Long.class, "CreateTime", false, "CreateTime");
    };


    public ConsumeDetailDao(DaoConfig config) {
        super(config);
    }
    
    public ConsumeDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CONSUME_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Summary' TEXT," + // 1: Summary
                "'ShareSummary' TEXT," + // 2: ShareSummary
                "'ShareUrl' TEXT," + // 3: ShareUrl
                "'ConsumeRecommend' TEXT," + // 4: ConsumeRecommend
                "'ConsumeId' TEXT," + // 5: ConsumeId
                "'StoreName' TEXT," + // 6: StoreName
                "'PlazaName' TEXT," + // 7: PlazaName
                "'Price' INTEGER," + // 8: Price
                "'DiscountPrice' INTEGER," + // 9: DiscountPrice
                "'ServerCreateTime' INTEGER," + // 10: ServerCreateTime
                "'GetPoint' INTEGER," + // 11: GetPoint
                "'UserPoint' INTEGER," + // 12: UserPoint
                "'BuyList' TEXT," + // 13: BuyList
                "'UseCouponList' TEXT," + // 14: UseCouponList
                "'GetCouponList' TEXT," + // 15: GetCouponList
                "'HitCount' INTEGER," + // 16: HitCount
                "'CreateTime' INTEGER);"); // 17: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONSUME_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ConsumeDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(2, Summary);
        }
 
        String ShareSummary = entity.getShareSummary();
        if (ShareSummary != null) {
            stmt.bindString(3, ShareSummary);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(4, ShareUrl);
        }
 
        String ConsumeRecommend = entity.getConsumeRecommend();
        if (ConsumeRecommend != null) {
            stmt.bindString(5, ConsumeRecommend);
        }
 
        String ConsumeId = entity.getConsumeId();
        if (ConsumeId != null) {
            stmt.bindString(6, ConsumeId);
        }
 
        String StoreName = entity.getStoreName();
        if (StoreName != null) {
            stmt.bindString(7, StoreName);
        }
 
        String PlazaName = entity.getPlazaName();
        if (PlazaName != null) {
            stmt.bindString(8, PlazaName);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(9, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(10, DiscountPrice);
        }
 
        Long ServerCreateTime = entity.getServerCreateTime();
        if (ServerCreateTime != null) {
            stmt.bindLong(11, ServerCreateTime);
        }
 
        Integer GetPoint = entity.getGetPoint();
        if (GetPoint != null) {
            stmt.bindLong(12, GetPoint);
        }
 
        Integer UserPoint = entity.getUserPoint();
        if (UserPoint != null) {
            stmt.bindLong(13, UserPoint);
        }
 
        String BuyList = entity.getBuyList();
        if (BuyList != null) {
            stmt.bindString(14, BuyList);
        }
 
        String UseCouponList = entity.getUseCouponList();
        if (UseCouponList != null) {
            stmt.bindString(15, UseCouponList);
        }
 
        String GetCouponList = entity.getGetCouponList();
        if (GetCouponList != null) {
            stmt.bindString(16, GetCouponList);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(17, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(18, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConsumeDetail readEntity(Cursor cursor, int offset) {
        ConsumeDetail entity = new ConsumeDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Summary
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ShareSummary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ShareUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ConsumeRecommend
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ConsumeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StoreName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PlazaName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Price
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // DiscountPrice
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // ServerCreateTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // GetPoint
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // UserPoint
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BuyList
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UseCouponList
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // GetCouponList
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // HitCount
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConsumeDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSummary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShareSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConsumeRecommend(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConsumeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoreName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlazaName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDiscountPrice(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setServerCreateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setGetPoint(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUserPoint(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBuyList(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseCouponList(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGetCouponList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHitCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ConsumeDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConsumeDetail entity) {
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
