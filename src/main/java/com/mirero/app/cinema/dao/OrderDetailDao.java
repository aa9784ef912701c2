package com.mirero.app.cinema.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table ORDER_DETAIL.
*/
public class OrderDetailDao extends AbstractDao<OrderDetail, Long> {

    public static final String TABLENAME = "ORDER_DETAIL";

    /**
     * Properties of entity OrderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "OrderId", false, "OrderId");
        public final static Property SNId = new Property(2, String.class, "SNId", false, "SNId");
        public final static Property POSBookingId = new Property(3, String.class, "POSBookingId", false, "POSBookingId");
        public final static Property TempPOSBookingId = new Property(4, String.class, "TempPOSBookingId", false, "TempPOSBookingId");
        public final static Property SectionId = new Property(5, String.class, "SectionId", false, "SectionId");
        public final static Property ShowId = new Property(6, String.class, "ShowId", false, "ShowId");
        public final static Property FilmId = new Property(7, String.class, "FilmId", false, "FilmId");
        public final static Property FilmName = new Property(8, String.class, "FilmName", false, "FilmName");
        public final static Property HallId = new Property(9, String.class, "HallId", false, "HallId");
        public final static Property CinemaId = new Property(10, String.class, "CinemaId", false, "CinemaId");
        public final static Property CinemaName = new Property(11, String.class, "CinemaName", false, "CinemaName");
        public final static Property HallName = new Property(12, String.class, "HallName", false, "HallName");
        public final static Property HallType = new Property(13, Integer.class, "HallType", false, "HallType");
        public final static Property HallCapacity = new Property(14, Integer.class, "HallCapacity", false, "HallCapacity");
        public final static Property StartTime = new Property(15, Long.class, "StartTime", false, "StartTime");
        public final static Property Duration = new Property(16, Integer.class, "Duration", false, "Duration");
        public final static Property Language = new Property(17, String.class, "Language", false, "Language");
        public final static Property SeqNumber = new Property(18, Integer.class, "SeqNumber", false, "SeqNumber");
        public final static Property Carrier = new Property(19, String.class, "Carrier", false, "Carrier");
        public final static Property Dimen = new Property(20, String.class, "Dimen", false, "Dimen");
        public final static Property AvailableSeatCount = new Property(21, Integer.class, "AvailableSeatCount", false, "AvailableSeatCount");
        public final static Property AvailableChannel = new Property(22, Integer.class, "AvailableChannel", false, "AvailableChannel");
        public final static Property Price = new Property(23, Integer.class, "Price", false, "Price");
        public final static Property OnlinePrice = new Property(24, Integer.class, "OnlinePrice", false, "OnlinePrice");
        public final static Property MemberPrice = new Property(25, Integer.class, "MemberPrice", false, "MemberPrice");
        public final static Property DiscountPrice = new Property(26, Integer.class, "DiscountPrice", false, "DiscountPrice");
        public final static Property ServicePrice = new Property(27, Integer.class, "ServicePrice", false, "ServicePrice");
        public final static Property SeatList = new Property(28, String.class, "SeatList", false, "SeatList");
        public final static Property TotalPrice = new Property(29, Integer.class, "TotalPrice", false, "TotalPrice");
        public final static Property TicketPrice = new Property(30, Integer.class, "TicketPrice", false, "TicketPrice");
        public final static Property TicketDisPrice = new Property(31, Integer.class, "TicketDisPrice", false, "TicketDisPrice");
        public final static Property ProductPrice = new Property(32, Integer.class, "ProductPrice", false, "ProductPrice");
        public final static Property ProductDisPrice = new Property(33, Integer.class, "ProductDisPrice", false, "ProductDisPrice");
        public final static Property ProductFlag = new Property(34, Boolean.class, "ProductFlag", false, "ProductFlag");
        public final static Property TicketType = new Property(35, String.class, "TicketType", false, "TicketType");
        public final static Property SoldSystem = new Property(36, String.class, "SoldSystem", false, "SoldSystem");
        public final static Property PaymentType = new Property(37, Integer.class, "PaymentType", false, "PaymentType");
        public final static Property LockTime = new Property(38, Integer.class, "LockTime", false, "LockTime");
        public final static Property UId = new Property(39, String.class, "UId", false, "UId");
        public final static Property Mobile = new Property(40, String.class, "Mobile", false, "Mobile");
        public final static Property OrderCreateTime = new Property(41, Long.class, "OrderCreateTime", false, "OrderCreateTime");
        public final static Property BookingFee = new Property(42, Integer.class, "BookingFee", false, "BookingFee");
        public final static Property BookingFeeType = new Property(43, String.class, "BookingFeeType", false, "BookingFeeType");
        public final static Property PickupTicketCode = new Property(44, String.class, "PickupTicketCode", false, "PickupTicketCode");
        public final static Property PickupProductFlag = new Property(45, Long.class, "PickupProductFlag", false, "PickupProductFlag");
        public final static Property PayState = new Property(46, Integer.class, "PayState", false, "PayState");
        public final static Property OrderState = new Property(47, Integer.class, "OrderState", false, "OrderState");
        public final static Property OrderSrc = new Property(48, String.class, "OrderSrc", false, "OrderSrc");
        public final static Property OrderStateString = new Property(49, String.class, "OrderStateString", false, "OrderStateString");
        public final static Property IsRefund = new Property(50, Boolean.class, "IsRefund", false, "IsRefund");
        public final static Property HitCount = new Property(51, Integer.class, "HitCount", false, "HitCount");
        public final static Property CreateTime = new Property(52, Long.class, "CreateTime", false, "CreateTime");
    };


    public OrderDetailDao(DaoConfig config) {
        super(config);
    }
    
    public OrderDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ORDER_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'OrderId' TEXT," + // 1: OrderId
                "'SNId' TEXT," + // 2: SNId
                "'POSBookingId' TEXT," + // 3: POSBookingId
                "'TempPOSBookingId' TEXT," + // 4: TempPOSBookingId
                "'SectionId' TEXT," + // 5: SectionId
                "'ShowId' TEXT," + // 6: ShowId
                "'FilmId' TEXT," + // 7: FilmId
                "'FilmName' TEXT," + // 8: FilmName
                "'HallId' TEXT," + // 9: HallId
                "'CinemaId' TEXT," + // 10: CinemaId
                "'CinemaName' TEXT," + // 11: CinemaName
                "'HallName' TEXT," + // 12: HallName
                "'HallType' INTEGER," + // 13: HallType
                "'HallCapacity' INTEGER," + // 14: HallCapacity
                "'StartTime' INTEGER," + // 15: StartTime
                "'Duration' INTEGER," + // 16: Duration
                "'Language' TEXT," + // 17: Language
                "'SeqNumber' INTEGER," + // 18: SeqNumber
                "'Carrier' TEXT," + // 19: Carrier
                "'Dimen' TEXT," + // 20: Dimen
                "'AvailableSeatCount' INTEGER," + // 21: AvailableSeatCount
                "'AvailableChannel' INTEGER," + // 22: AvailableChannel
                "'Price' INTEGER," + // 23: Price
                "'OnlinePrice' INTEGER," + // 24: OnlinePrice
                "'MemberPrice' INTEGER," + // 25: MemberPrice
                "'DiscountPrice' INTEGER," + // 26: DiscountPrice
                "'ServicePrice' INTEGER," + // 27: ServicePrice
                "'SeatList' TEXT," + // 28: SeatList
                "'TotalPrice' INTEGER," + // 29: TotalPrice
                "'TicketPrice' INTEGER," + // 30: TicketPrice
                "'TicketDisPrice' INTEGER," + // 31: TicketDisPrice
                "'ProductPrice' INTEGER," + // 32: ProductPrice
                "'ProductDisPrice' INTEGER," + // 33: ProductDisPrice
                "'ProductFlag' INTEGER," + // 34: ProductFlag
                "'TicketType' TEXT," + // 35: TicketType
                "'SoldSystem' TEXT," + // 36: SoldSystem
                "'PaymentType' INTEGER," + // 37: PaymentType
                "'LockTime' INTEGER," + // 38: LockTime
                "'UId' TEXT," + // 39: UId
                "'Mobile' TEXT," + // 40: Mobile
                "'OrderCreateTime' INTEGER," + // 41: OrderCreateTime
                "'BookingFee' INTEGER," + // 42: BookingFee
                "'BookingFeeType' TEXT," + // 43: BookingFeeType
                "'PickupTicketCode' TEXT," + // 44: PickupTicketCode
                "'PickupProductFlag' INTEGER," + // 45: PickupProductFlag
                "'PayState' INTEGER," + // 46: PayState
                "'OrderState' INTEGER," + // 47: OrderState
                "'OrderSrc' TEXT," + // 48: OrderSrc
                "'OrderStateString' TEXT," + // 49: OrderStateString
                "'IsRefund' INTEGER," + // 50: IsRefund
                "'HitCount' INTEGER," + // 51: HitCount
                "'CreateTime' INTEGER);"); // 52: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDER_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(2, OrderId);
        }
 
        String SNId = entity.getSNId();
        if (SNId != null) {
            stmt.bindString(3, SNId);
        }
 
        String POSBookingId = entity.getPOSBookingId();
        if (POSBookingId != null) {
            stmt.bindString(4, POSBookingId);
        }
 
        String TempPOSBookingId = entity.getTempPOSBookingId();
        if (TempPOSBookingId != null) {
            stmt.bindString(5, TempPOSBookingId);
        }
 
        String SectionId = entity.getSectionId();
        if (SectionId != null) {
            stmt.bindString(6, SectionId);
        }
 
        String ShowId = entity.getShowId();
        if (ShowId != null) {
            stmt.bindString(7, ShowId);
        }
 
        String FilmId = entity.getFilmId();
        if (FilmId != null) {
            stmt.bindString(8, FilmId);
        }
 
        String FilmName = entity.getFilmName();
        if (FilmName != null) {
            stmt.bindString(9, FilmName);
        }
 
        String HallId = entity.getHallId();
        if (HallId != null) {
            stmt.bindString(10, HallId);
        }
 
        String CinemaId = entity.getCinemaId();
        if (CinemaId != null) {
            stmt.bindString(11, CinemaId);
        }
 
        String CinemaName = entity.getCinemaName();
        if (CinemaName != null) {
            stmt.bindString(12, CinemaName);
        }
 
        String HallName = entity.getHallName();
        if (HallName != null) {
            stmt.bindString(13, HallName);
        }
 
        Integer HallType = entity.getHallType();
        if (HallType != null) {
            stmt.bindLong(14, HallType);
        }
 
        Integer HallCapacity = entity.getHallCapacity();
        if (HallCapacity != null) {
            stmt.bindLong(15, HallCapacity);
        }
 
        Long StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindLong(16, StartTime);
        }
 
        Integer Duration = entity.getDuration();
        if (Duration != null) {
            stmt.bindLong(17, Duration);
        }
 
        String Language = entity.getLanguage();
        if (Language != null) {
            stmt.bindString(18, Language);
        }
 
        Integer SeqNumber = entity.getSeqNumber();
        if (SeqNumber != null) {
            stmt.bindLong(19, SeqNumber);
        }
 
        String Carrier = entity.getCarrier();
        if (Carrier != null) {
            stmt.bindString(20, Carrier);
        }
 
        String Dimen = entity.getDimen();
        if (Dimen != null) {
            stmt.bindString(21, Dimen);
        }
 
        Integer AvailableSeatCount = entity.getAvailableSeatCount();
        if (AvailableSeatCount != null) {
            stmt.bindLong(22, AvailableSeatCount);
        }
 
        Integer AvailableChannel = entity.getAvailableChannel();
        if (AvailableChannel != null) {
            stmt.bindLong(23, AvailableChannel);
        }
 
        Integer Price = entity.getPrice();
        if (Price != null) {
            stmt.bindLong(24, Price);
        }
 
        Integer OnlinePrice = entity.getOnlinePrice();
        if (OnlinePrice != null) {
            stmt.bindLong(25, OnlinePrice);
        }
 
        Integer MemberPrice = entity.getMemberPrice();
        if (MemberPrice != null) {
            stmt.bindLong(26, MemberPrice);
        }
 
        Integer DiscountPrice = entity.getDiscountPrice();
        if (DiscountPrice != null) {
            stmt.bindLong(27, DiscountPrice);
        }
 
        Integer ServicePrice = entity.getServicePrice();
        if (ServicePrice != null) {
            stmt.bindLong(28, ServicePrice);
        }
 
        String SeatList = entity.getSeatList();
        if (SeatList != null) {
            stmt.bindString(29, SeatList);
        }
 
        Integer TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindLong(30, TotalPrice);
        }
 
        Integer TicketPrice = entity.getTicketPrice();
        if (TicketPrice != null) {
            stmt.bindLong(31, TicketPrice);
        }
 
        Integer TicketDisPrice = entity.getTicketDisPrice();
        if (TicketDisPrice != null) {
            stmt.bindLong(32, TicketDisPrice);
        }
 
        Integer ProductPrice = entity.getProductPrice();
        if (ProductPrice != null) {
            stmt.bindLong(33, ProductPrice);
        }
 
        Integer ProductDisPrice = entity.getProductDisPrice();
        if (ProductDisPrice != null) {
            stmt.bindLong(34, ProductDisPrice);
        }
 
        Boolean ProductFlag = entity.getProductFlag();
        if (ProductFlag != null) {
            stmt.bindLong(35, ProductFlag ? 1L: 0L);
        }
 
        String TicketType = entity.getTicketType();
        if (TicketType != null) {
            stmt.bindString(36, TicketType);
        }
 
        String SoldSystem = entity.getSoldSystem();
        if (SoldSystem != null) {
            stmt.bindString(37, SoldSystem);
        }
 
        Integer PaymentType = entity.getPaymentType();
        if (PaymentType != null) {
            stmt.bindLong(38, PaymentType);
        }
 
        Integer LockTime = entity.getLockTime();
        if (LockTime != null) {
            stmt.bindLong(39, LockTime);
        }
 
        String UId = entity.getUId();
        if (UId != null) {
            stmt.bindString(40, UId);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(41, Mobile);
        }
 
        Long OrderCreateTime = entity.getOrderCreateTime();
        if (OrderCreateTime != null) {
            stmt.bindLong(42, OrderCreateTime);
        }
 
        Integer BookingFee = entity.getBookingFee();
        if (BookingFee != null) {
            stmt.bindLong(43, BookingFee);
        }
 
        String BookingFeeType = entity.getBookingFeeType();
        if (BookingFeeType != null) {
            stmt.bindString(44, BookingFeeType);
        }
 
        String PickupTicketCode = entity.getPickupTicketCode();
        if (PickupTicketCode != null) {
            stmt.bindString(45, PickupTicketCode);
        }
 
        Long PickupProductFlag = entity.getPickupProductFlag();
        if (PickupProductFlag != null) {
            stmt.bindLong(46, PickupProductFlag);
        }
 
        Integer PayState = entity.getPayState();
        if (PayState != null) {
            stmt.bindLong(47, PayState);
        }
 
        Integer OrderState = entity.getOrderState();
        if (OrderState != null) {
            stmt.bindLong(48, OrderState);
        }
 
        String OrderSrc = entity.getOrderSrc();
        if (OrderSrc != null) {
            stmt.bindString(49, OrderSrc);
        }
 
        String OrderStateString = entity.getOrderStateString();
        if (OrderStateString != null) {
            stmt.bindString(50, OrderStateString);
        }
 
        Boolean IsRefund = entity.getIsRefund();
        if (IsRefund != null) {
            stmt.bindLong(51, IsRefund ? 1L: 0L);
        }
 
        Integer HitCount = entity.getHitCount();
        if (HitCount != null) {
            stmt.bindLong(52, HitCount);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(53, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderDetail readEntity(Cursor cursor, int offset) {
        OrderDetail entity = new OrderDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SNId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // POSBookingId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TempPOSBookingId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SectionId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ShowId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilmId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FilmName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // HallId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CinemaId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CinemaName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // HallName
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // HallType
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // HallCapacity
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // StartTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // Duration
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Language
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // SeqNumber
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Carrier
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Dimen
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // AvailableSeatCount
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // AvailableChannel
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // Price
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // OnlinePrice
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // MemberPrice
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // DiscountPrice
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // ServicePrice
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SeatList
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // TotalPrice
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // TicketPrice
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // TicketDisPrice
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // ProductPrice
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // ProductDisPrice
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // ProductFlag
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // TicketType
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // SoldSystem
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // PaymentType
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // LockTime
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // UId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // Mobile
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41), // OrderCreateTime
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // BookingFee
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // BookingFeeType
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // PickupTicketCode
            cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45), // PickupProductFlag
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // PayState
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // OrderState
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // OrderSrc
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // OrderStateString
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // IsRefund
            cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51), // HitCount
            cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSNId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPOSBookingId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTempPOSBookingId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSectionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilmId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilmName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHallId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCinemaId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCinemaName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHallName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHallType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setHallCapacity(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setStartTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setDuration(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setLanguage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSeqNumber(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCarrier(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDimen(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAvailableSeatCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setAvailableChannel(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setPrice(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setOnlinePrice(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMemberPrice(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setDiscountPrice(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setServicePrice(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setSeatList(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTotalPrice(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setTicketPrice(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setTicketDisPrice(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setProductPrice(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setProductDisPrice(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setProductFlag(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setTicketType(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSoldSystem(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPaymentType(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setLockTime(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setUId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMobile(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setOrderCreateTime(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setBookingFee(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setBookingFeeType(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPickupTicketCode(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setPickupProductFlag(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setPayState(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setOrderState(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setOrderSrc(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setOrderStateString(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setIsRefund(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setHitCount(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        entity.setCreateTime(cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(OrderDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderDetail entity) {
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
