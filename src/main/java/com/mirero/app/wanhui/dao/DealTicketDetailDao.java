package com.mirero.app.wanhui.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DEAL_TICKET_DETAIL.
*/
public class DealTicketDetailDao extends AbstractDao<DealTicketDetail, Long> {

    public static final String TABLENAME = "DEAL_TICKET_DETAIL";

    /**
     * Properties of entity DealTicketDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DealId = new Property(1, String.class, "DealId", false, "DealId");
        public final static Property BusinessId = new Property(2, String.class, "BusinessId", false, "BusinessId");
        public final static Property Name = new Property(3, String.class, "Name", false, "Name");
        public final static Property ShortName = new Property(4, String.class, "ShortName", false, "ShortName");
        public final static Property Price = new Property(5, Integer.class, "Price", false, "Price");
        public final static Property DiscountPrice = new Property(6, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property Photo = new Property(7, String.class, "Photo", false, "Photo");
        public final static Property PicUrl = new Property(8, String.class, "PicUrl", false, "PicUrl");
        public final static Property OnSaleTime = new Property(9, Long.class, "OnSaleTime", false, "OnSaleTime");
        public final static Property OffSaleTime = new Property(10, Long.class, "OffSaleTime", false, "OffSaleTime");
        public final static Property BuyCount = new Property(11, Integer.class, "BuyCount", false, "BuyCount");
        public final static Property IsRefundable = new Property(12, Integer.class, "IsRefundable", false, "IsRefundable");
        public final static Property IsRefundExpired = new Property(13, Integer.class, "IsRefundExpired", false, "IsRefundExpired");
        public final static Property IsAppointment = new Property(14, Integer.class, "IsAppointment", false, "IsAppointment");
        public final static Property Source = new Property(15, String.class, "Source", false, "Source");
        public final static Property Summary = new Property(16, String.class, "Summary", false, "Summary");
        public final static Property SourceId = new Property(17, Integer.class, "SourceId", false, "SourceId");
        public final static Property ValidStartTime = new Property(18, Long.class, "ValidStartTime", false, "ValidStartTime");
        public final static Property ValidEndTime = new Property(19, Long.class, "ValidEndTime", false, "ValidEndTime");
        public final static Property TicketId = new Property(20, String.class, "TicketId", false, "TicketId");
        public final static Property UseTime = new Property(21, Long.class, "UseTime", false, "UseTime");
        public final static Property Code = new Property(22, String.class, "Code", false, "Code");
        public final static Property Status = new Property(23, Integer.class, "Status", false, "Status");
        public final static Property Description = new Property(24, String.class, "Description", false, "Description");
        public final static Property BuyNote = new Property(25, String.class, "BuyNote", false, "BuyNote");
        public final static Property Content = new Property(26, String.class, "Content", false, "Content");
        public final static Property StoreId = new Property(27, String.class, "StoreId", false, "StoreId");
        public final static Property BrandIdList = new Property(28, String.class, "BrandIdList", false, "BrandIdList");
        public final static Property PlazaId = new Property(29, String.class, "PlazaId", false, "PlazaId");
        public final static Property StoreName = new Property(30, String.class, "StoreName", false, "StoreName");
        public final static Property StoreQuanPin = new Property(31, String.class, "StoreQuanPin", false, "StoreQuanPin");
        public final static Property StoreAddress = new Property(32, String.class, "StoreAddress", false, "StoreAddress");
        public final static Property StoreTelephone = new Property(33, String.class, "StoreTelephone", false, "StoreTelephone");
        public final static Property StorePhoto = new Property(34, String.class, "StorePhoto", false, "StorePhoto");
        public final static Property StoreStatus = new Property(35, Integer.class, "StoreStatus", false, "StoreStatus");
        public final static Property StoreAverageCost = new Property(36, Integer.class, "StoreAverageCost", false, "StoreAverageCost");
        public final static Property StoreBusinessCategoryId = new Property(37, Integer.class, "StoreBusinessCategoryId", false, "StoreBusinessCategoryId");
        public final static Property StoreBusinessCategoryName = new Property(38, String.class, "StoreBusinessCategoryName", false, "StoreBusinessCategoryName");
        public final static Property OrderId = new Property(39, String.class, "OrderId", false, "OrderId");
        public final static Property ProductId = new Property(40, String.class, "ProductId", false, "ProductId");
        public final static Property TradeTicketList = new Property(41, String.class, "TradeTicketList", false, "TradeTicketList");
        public final static Property Quantity = new Property(42, Integer.class, "Quantity", false, "Quantity");
        public final static Property OrderInfoName = new Property(43, String.class, "OrderInfoName", false, "OrderInfoName");
        public final static Property OrderDescription = new Property(44, String.class, "OrderDescription", false, "OrderDescription");
        public final static Property SinglePrice = new Property(45, Integer.class, "SinglePrice", false, "SinglePrice");
        public final static Property TotalPrice = new Property(46, Integer.class, "TotalPrice", false, "TotalPrice");
        public final static Property OrderInfoPhoto = new Property(47, String.class, "OrderInfoPhoto", false, "OrderInfoPhoto");
        public final static Property OrderStatus = new Property(48, Integer.class, "OrderStatus", false, "OrderStatus");
        public final static Property OrderCreateTime = new Property(49, Long.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property OrderPayTime = new Property(50, Long.class, "OrderPayTime", false, "OrderPayTime");
        public final static Property OrderValidStartTime = new Property(51, Long.class, "OrderValidStartTime", false, "OrderValidStartTime");
        public final static Property OrderValidEndTime = new Property(52, Long.class, "OrderValidEndTime", false, "OrderValidEndTime");
        public final static Property OrderIsRefundable = new Property(53, Integer.class, "OrderIsRefundable", false, "OrderIsRefundable");
        public final static Property OrderIsRefundExpired = new Property(54, Integer.class, "OrderIsRefundExpired", false, "OrderIsRefundExpired");
        public final static Property OrderIsAppointment = new Property(55, Integer.class, "OrderIsAppointment", false, "OrderIsAppointment");
        public final static Property HitCount = new Property(56, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(57, Long.class, "CreateTime", false, "CreateTime");
    };


    public DealTicketDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DealTicketDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DEAL_TICKET_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DealId' TEXT," + // 1: DealId
                "'BusinessId' TEXT," + // 2: BusinessId
                "'Name' TEXT," + // 3: Name
                "'ShortName' TEXT," + // 4: ShortName
                "'Price' INTEGER," + // 5: Price
                "'DiscountPrice' INTEGER," + // 6: DiscountPrice
                "'Photo' TEXT," + // 7: Photo
                "'PicUrl' TEXT," + // 8: PicUrl
                "'OnSaleTime' INTEGER," + // 9: OnSaleTime
                "'OffSaleTime' INTEGER," + // 10: OffSaleTime
                "'BuyCount' INTEGER," + // 11: BuyCount
                "'IsRefundable' INTEGER," + // 12: IsRefundable
                "'IsRefundExpired' INTEGER," + // 13: IsRefundExpired
                "'IsAppointment' INTEGER," + // 14: IsAppointment
                "'Source' TEXT," + // 15: Source
                "'Summary' TEXT," + // 16: Summary
                "'SourceId' INTEGER," + // 17: SourceId
                "'ValidStartTime' INTEGER," + // 18: ValidStartTime
                "'ValidEndTime' INTEGER," + // 19: ValidEndTime
                "'TicketId' TEXT," + // 20: TicketId
                "'UseTime' INTEGER," + // 21: UseTime
                "'Code' TEXT," + // 22: Code
                "'Status' INTEGER," + // 23: Status
                "'Description' TEXT," + // 24: Description
                "'BuyNote' TEXT," + // 25: BuyNote
                "'Content' TEXT," + // 26: Content
                "'StoreId' TEXT," + // 27: StoreId
                "'BrandIdList' TEXT," + // 28: BrandIdList
                "'PlazaId' TEXT," + // 29: PlazaId
                "'StoreName' TEXT," + // 30: StoreName
                "'StoreQuanPin' TEXT," + // 31: StoreQuanPin
                "'StoreAddress' TEXT," + // 32: StoreAddress
                "'StoreTelephone' TEXT," + // 33: StoreTelephone
                "'StorePhoto' TEXT," + // 34: StorePhoto
                "'StoreStatus' INTEGER," + // 35: StoreStatus
                "'StoreAverageCost' INTEGER," + // 36: StoreAverageCost
                "'StoreBusinessCategoryId' INTEGER," + // 37: StoreBusinessCategoryId
                "'StoreBusinessCategoryName' TEXT," + // 38: StoreBusinessCategoryName
                "'OrderId' TEXT," + // 39: OrderId
                "'ProductId' TEXT," + // 40: ProductId
                "'TradeTicketList' TEXT," + // 41: TradeTicketList
                "'Quantity' INTEGER," + // 42: Quantity
                "'OrderInfoName' TEXT," + // 43: OrderInfoName
                "'OrderDescription' TEXT," + // 44: OrderDescription
                "'SinglePrice' INTEGER," + // 45: SinglePrice
                "'TotalPrice' INTEGER," + // 46: TotalPrice
                "'OrderInfoPhoto' TEXT," + // 47: OrderInfoPhoto
                "'OrderStatus' INTEGER," + // 48: OrderStatus
                "'OrderCreateTime' INTEGER," + // 49: OrderCreateTime
                "'OrderPayTime' INTEGER," + // 50: OrderPayTime
                "'OrderValidStartTime' INTEGER," + // 51: OrderValidStartTime
                "'OrderValidEndTime' INTEGER," + // 52: OrderValidEndTime
                "'OrderIsRefundable' INTEGER," + // 53: OrderIsRefundable
                "'OrderIsRefundExpired' INTEGER," + // 54: OrderIsRefundExpired
                "'OrderIsAppointment' INTEGER," + // 55: OrderIsAppointment
                "'HitCount' INTEGER," + // 56: HitCount
                "'CreateTime' INTEGER);"); // 57: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DEAL_TICKET_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DealTicketDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String DealId = entity.getDealId();
        if (DealId != null) {
            stmt.bindString(2, DealId);
        }
 
        String BusinessId = entity.getBusinessId();
        if (BusinessId != null) {
            stmt.bindString(3, BusinessId);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String ShortName = entity.getShortName();
        if (ShortName != null) {
            stmt.bindString(5, ShortName);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(6, Price);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(7, DiscountPrice);
        }
 
        String Photo = entity.getPhoto();
        if (Photo != null) {
            stmt.bindString(8, Photo);
        }
 
        String PicUrl = entity.getPicUrl();
        if (PicUrl != null) {
            stmt.bindString(9, PicUrl);
        }
 
        Long OnSaleTime = entity.getOnSaleTime();
        if (OnSaleTime != null) {
            stmt.bindLong(10, OnSaleTime);
        }
 
        Long OffSaleTime = entity.getOffSaleTime();
        if (OffSaleTime != null) {
            stmt.bindLong(11, OffSaleTime);
        }
 
        Integer BuyCount = entity.getBuyCount();
        if (BuyCount != null) {
            stmt.bindLong(12, BuyCount);
        }
 
        Integer IsRefundable = entity.getIsRefundable();
        if (IsRefundable != null) {
            stmt.bindLong(13, IsRefundable);
        }
 
        Integer IsRefundExpired = entity.getIsRefundExpired();
        if (IsRefundExpired != null) {
            stmt.bindLong(14, IsRefundExpired);
        }
 
        Integer IsAppointment = entity.getIsAppointment();
        if (IsAppointment != null) {
            stmt.bindLong(15, IsAppointment);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(16, Source);
        }
 
        String Summary = entity.getSummary();
        if (Summary != null) {
            stmt.bindString(17, Summary);
        }
 
        Integer SourceId = entity.getSourceId();
        if (SourceId != null) {
            stmt.bindLong(18, SourceId);
        }
 
        Long ValidStartTime = entity.getValidStartTime();
        if (ValidStartTime != null) {
            stmt.bindLong(19, ValidStartTime);
        }
 
        Long ValidEndTime = entity.getValidEndTime();
        if (ValidEndTime != null) {
            stmt.bindLong(20, ValidEndTime);
        }
 
        String TicketId = entity.getTicketId();
        if (TicketId != null) {
            stmt.bindString(21, TicketId);
        }
 
        Long UseTime = entity.getUseTime();
        if (UseTime != null) {
            stmt.bindLong(22, UseTime);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(23, Code);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(24, Status);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(25, Description);
        }
 
        String BuyNote = entity.getBuyNote();
        if (BuyNote != null) {
            stmt.bindString(26, BuyNote);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(27, Content);
        }
 
        String StoreId = entity.getStoreId();
        if (StoreId != null) {
            stmt.bindString(28, StoreId);
        }
 
        String BrandIdList = entity.getBrandIdList();
        if (BrandIdList != null) {
            stmt.bindString(29, BrandIdList);
        }
 
        String PlazaId = entity.getPlazaId();
        if (PlazaId != null) {
            stmt.bindString(30, PlazaId);
        }
 
        String StoreName = entity.getStoreName();
        if (StoreName != null) {
            stmt.bindString(31, StoreName);
        }
 
        String StoreQuanPin = entity.getStoreQuanPin();
        if (StoreQuanPin != null) {
            stmt.bindString(32, StoreQuanPin);
        }
 
        String StoreAddress = entity.getStoreAddress();
        if (StoreAddress != null) {
            stmt.bindString(33, StoreAddress);
        }
 
        String StoreTelephone = entity.getStoreTelephone();
        if (StoreTelephone != null) {
            stmt.bindString(34, StoreTelephone);
        }
 
        String StorePhoto = entity.getStorePhoto();
        if (StorePhoto != null) {
            stmt.bindString(35, StorePhoto);
        }
 
        Integer StoreStatus = entity.getStoreStatus();
        if (StoreStatus != null) {
            stmt.bindLong(36, StoreStatus);
        }
 
        Integer StoreAverageCost = entity.getStoreAverageCost();
        if (StoreAverageCost != null) {
            stmt.bindLong(37, StoreAverageCost);
        }
 
        Integer StoreBusinessCategoryId = entity.getStoreBusinessCategoryId();
        if (StoreBusinessCategoryId != null) {
            stmt.bindLong(38, StoreBusinessCategoryId);
        }
 
        String StoreBusinessCategoryName = entity.getStoreBusinessCategoryName();
        if (StoreBusinessCategoryName != null) {
            stmt.bindString(39, StoreBusinessCategoryName);
        }
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(40, OrderId);
        }
 
        String ProductId = entity.getProductId();
        if (ProductId != null) {
            stmt.bindString(41, ProductId);
        }
 
        String TradeTicketList = entity.getTradeTicketList();
        if (TradeTicketList != null) {
            stmt.bindString(42, TradeTicketList);
        }
 
        Integer Quantity = entity.getQuantity();
        if (Quantity != null) {
            stmt.bindLong(43, Quantity);
        }
 
        String OrderInfoName = entity.getOrderInfoName();
        if (OrderInfoName != null) {
            stmt.bindString(44, OrderInfoName);
        }
 
        String OrderDescription = entity.getOrderDescription();
        if (OrderDescription != null) {
            stmt.bindString(45, OrderDescription);
        }
 
        Integer SinglePrice = entity.getSinglePrice();
        if (SinglePrice != null) {
            stmt.bindLong(46, SinglePrice);
        }
 
        Integer TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindLong(47, TotalPrice);
        }
 
        String OrderInfoPhoto = entity.getOrderInfoPhoto();
        if (OrderInfoPhoto != null) {
            stmt.bindString(48, OrderInfoPhoto);
        }
 
        Integer OrderStatus = entity.getOrderStatus();
        if (OrderStatus != null) {
            stmt.bindLong(49, OrderStatus);
        }
 
        Long OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindLong(50, OrderCreateTime);
        }
 
        Long OrderPayTime = entity.getOrderPayTime();
        if (OrderPayTime != null) {
            stmt.bindLong(51, OrderPayTime);
        }
 
        Long OrderValidStartTime = entity.getOrderValidStartTime();
        if (OrderValidStartTime != null) {
            stmt.bindLong(52, OrderValidStartTime);
        }
 
        Long OrderValidEndTime = entity.getOrderValidEndTime();
        if (OrderValidEndTime != null) {
            stmt.bindLong(53, OrderValidEndTime);
        }
 
        Integer OrderIsRefundable = entity.getOrderIsRefundable();
        if (OrderIsRefundable != null) {
            stmt.bindLong(54, OrderIsRefundable);
        }
 
        Integer OrderIsRefundExpired = entity.getOrderIsRefundExpired();
        if (OrderIsRefundExpired != null) {
            stmt.bindLong(55, OrderIsRefundExpired);
        }
 
        Integer OrderIsAppointment = entity.getOrderIsAppointment();
        if (OrderIsAppointment != null) {
            stmt.bindLong(56, OrderIsAppointment);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(57, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(58, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DealTicketDetail readEntity(Cursor cursor, int offset) {
        DealTicketDetail entity = new DealTicketDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DealId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BusinessId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShortName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Price
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // DiscountPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Photo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PicUrl
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // OnSaleTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // OffSaleTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // BuyCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // IsRefundable
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // IsRefundExpired
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // IsAppointment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Source
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Summary
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // SourceId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // ValidStartTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // ValidEndTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TicketId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // UseTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Code
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // Status
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Description
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // BuyNote
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Content
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // StoreId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // BrandIdList
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // PlazaId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // StoreName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // StoreQuanPin
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // StoreAddress
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // StoreTelephone
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // StorePhoto
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // StoreStatus
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // StoreAverageCost
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // StoreBusinessCategoryId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // StoreBusinessCategoryName
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // OrderId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // ProductId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // TradeTicketList
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // Quantity
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // OrderInfoName
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // OrderDescription
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // SinglePrice
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // TotalPrice
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // OrderInfoPhoto
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // OrderStatus
            cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49), // OrderCreateTime
            cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50), // OrderPayTime
            cursor.isNull(offset + 51) ? null : cursor.getLong(offset + 51), // OrderValidStartTime
            cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52), // OrderValidEndTime
            cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53), // OrderIsRefundable
            cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54), // OrderIsRefundExpired
            cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55), // OrderIsAppointment
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // HitCount
            cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DealTicketDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDealId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDiscountPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPicUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOnSaleTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setOffSaleTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBuyCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsRefundable(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsRefundExpired(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsAppointment(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSource(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSummary(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSourceId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setValidStartTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setValidEndTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setTicketId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUseTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setDescription(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBuyNote(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setContent(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setStoreId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBrandIdList(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPlazaId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStoreName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStoreQuanPin(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStoreAddress(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStoreTelephone(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStorePhoto(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setStoreStatus(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setStoreAverageCost(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setStoreBusinessCategoryId(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setStoreBusinessCategoryName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setOrderId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setProductId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTradeTicketList(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setQuantity(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setOrderInfoName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setOrderDescription(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSinglePrice(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setTotalPrice(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setOrderInfoPhoto(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setOrderStatus(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setOrderCreateTime(cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49));
        entity.setOrderPayTime(cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50));
        entity.setOrderValidStartTime(cursor.isNull(offset + 51) ? null : cursor.getLong(offset + 51));
        entity.setOrderValidEndTime(cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52));
        entity.setOrderIsRefundable(cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53));
        entity.setOrderIsRefundExpired(cursor.isNull(offset + 54) ? null : cursor.getInt(offset + 54));
        entity.setOrderIsAppointment(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setHitCount(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setCreateTime(cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DealTicketDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DealTicketDetail entity) {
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
