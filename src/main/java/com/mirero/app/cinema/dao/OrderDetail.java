/*
 * Carries one record as a flat set of nullable boxed fields, with one getter and one setter per
 * field and no other behaviour. Callers either pass every value at once through the long
 * positional constructor, or start from the no-argument or id-only constructor and fill fields
 * through setters. Nothing is computed, checked or kept consistent between fields here. Any rule
 * linking prices, states or times to each other must be kept by the code that fills and reads the
 * instance.
 */
package com.mirero.app.cinema.dao;

/**
 * There is no override of equals, hashCode or toString, so two instances holding identical values
 * are still unequal under equals and fall back to identity hashing in sets and maps.
 */
public class OrderDetail {

    /**
     * Boxed Long so an instance can exist without a key; it is null after the no-argument
     * constructor and is the only field the single-argument constructor sets.
     */
    private Long id;

    /**
     * Field names start with a capital letter, so each accessor is "get" or "set" plus the name as
     * written (getOrderId, setSNId), and each setter parameter carries the same name as its field.
     */
    private String OrderId;

    private String SNId;

    private String POSBookingId;

    private String TempPOSBookingId;

    private String SectionId;

    private String ShowId;

    private String FilmId;

    private String FilmName;

    private String HallId;

    private String CinemaId;

    private String CinemaName;

    private String HallName;

    /**
     * Stored as a raw integer code; no mapping to a meaning exists in this class, so any value,
     * including negative ones, is kept as given.
     */
    private Integer HallType;

    private Integer HallCapacity;

    /**
     * No unit or epoch is enforced, and Duration is a separate field, so an end time is never
     * derived here; a caller wanting one must add the two itself, using whatever units they were
     * stored in.
     */
    private Long StartTime;

    private Integer Duration;

    private String Language;

    private Integer SeqNumber;

    private String Carrier;

    private String Dimen;

    private Integer AvailableSeatCount;

    private Integer AvailableChannel;

    /**
     * Price, OnlinePrice, MemberPrice, DiscountPrice and ServicePrice are independent slots;
     * nothing here chooses between them or checks that one is lower than another.
     */
    private Integer Price;

    private Integer OnlinePrice;

    private Integer MemberPrice;

    private Integer DiscountPrice;

    private Integer ServicePrice;

    /**
     * Held as a single String and never parsed or split here, so its format is only what the
     * writer put in and what the reader expects.
     */
    private String SeatList;

    /**
     * Not recomputed from TicketPrice, ProductPrice or their discount fields; for example, calling
     * setTicketPrice after construction leaves TotalPrice at its old value until it is set as
     * well.
     */
    private Integer TotalPrice;

    private Integer TicketPrice;

    private Integer TicketDisPrice;

    private Integer ProductPrice;

    private Integer ProductDisPrice;

    /**
     * Boolean, while PickupProductFlag below is a Long; the two are stored independently and
     * setting one never touches the other.
     */
    private Boolean ProductFlag;

    private String TicketType;

    private String SoldSystem;

    private Integer PaymentType;

    private Integer LockTime;

    private String UId;

    private String Mobile;

    private Long OrderCreateTime;

    private Integer BookingFee;

    private String BookingFeeType;

    private String PickupTicketCode;

    private Long PickupProductFlag;

    private Integer PayState;

    /**
     * PayState and OrderState are raw integer codes with no range check; OrderStateString below is
     * not derived from OrderState, so changing one leaves the other stale unless both are set.
     */
    private Integer OrderState;

    private String OrderSrc;

    private String OrderStateString;

    /**
     * Boxed and null when unset, so a caller writing if (getIsRefund()) gets a
     * NullPointerException from unboxing on a fresh instance; compare with Boolean.TRUE instead.
     */
    private Boolean IsRefund;

    /**
     * Never incremented by this class; a count only changes when a caller reads it, adds to it and
     * writes it back.
     */
    private Integer HitCount;

    /**
     * Separate from OrderCreateTime; neither is filled in automatically, so both stay null unless
     * a caller supplies them.
     */
    private Long CreateTime;

    /**
     * Leaves every field null, including id, so each getter returns null until the matching setter
     * runs.
     */
    public OrderDetail() {
    }

    public OrderDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order exactly. Long runs of same-typed parameters,
     * such as the String identifiers or the Integer prices, mean that swapping two arguments still
     * compiles and silently stores values in the wrong fields. Adding or moving a field means
     * changing this signature and every positional caller together.
     */
    public OrderDetail(Long id, String OrderId, String SNId, String POSBookingId, String TempPOSBookingId, String SectionId, String ShowId, String FilmId, String FilmName, String HallId, String CinemaId, String CinemaName, String HallName, Integer HallType, Integer HallCapacity, Long StartTime, Integer Duration, String Language, Integer SeqNumber, String Carrier, String Dimen, Integer AvailableSeatCount, Integer AvailableChannel, Integer Price, Integer OnlinePrice, Integer MemberPrice, Integer DiscountPrice, Integer ServicePrice, String SeatList, Integer TotalPrice, Integer TicketPrice, Integer TicketDisPrice, Integer ProductPrice, Integer ProductDisPrice, Boolean ProductFlag, String TicketType, String SoldSystem, Integer PaymentType, Integer LockTime, String UId, String Mobile, Long OrderCreateTime, Integer BookingFee, String BookingFeeType, String PickupTicketCode, Long PickupProductFlag, Integer PayState, Integer OrderState, String OrderSrc, String OrderStateString, Boolean IsRefund, Integer HitCount, Long CreateTime) {
        // The "this." prefix is required because each parameter shadows its field; without it the
        // assignment would copy the parameter onto itself and the field would stay null.
        this.id = id;
        this.OrderId = OrderId;
        this.SNId = SNId;
        this.POSBookingId = POSBookingId;
        this.TempPOSBookingId = TempPOSBookingId;
        this.SectionId = SectionId;
        this.ShowId = ShowId;
        this.FilmId = FilmId;
        this.FilmName = FilmName;
        this.HallId = HallId;
        this.CinemaId = CinemaId;
        this.CinemaName = CinemaName;
        this.HallName = HallName;
        this.HallType = HallType;
        this.HallCapacity = HallCapacity;
        this.StartTime = StartTime;
        this.Duration = Duration;
        this.Language = Language;
        this.SeqNumber = SeqNumber;
        this.Carrier = Carrier;
        this.Dimen = Dimen;
        this.AvailableSeatCount = AvailableSeatCount;
        this.AvailableChannel = AvailableChannel;
        this.Price = Price;
        this.OnlinePrice = OnlinePrice;
        this.MemberPrice = MemberPrice;
        this.DiscountPrice = DiscountPrice;
        this.ServicePrice = ServicePrice;
        this.SeatList = SeatList;
        this.TotalPrice = TotalPrice;
        this.TicketPrice = TicketPrice;
        this.TicketDisPrice = TicketDisPrice;
        this.ProductPrice = ProductPrice;
        this.ProductDisPrice = ProductDisPrice;
        this.ProductFlag = ProductFlag;
        this.TicketType = TicketType;
        this.SoldSystem = SoldSystem;
        this.PaymentType = PaymentType;
        this.LockTime = LockTime;
        this.UId = UId;
        this.Mobile = Mobile;
        this.OrderCreateTime = OrderCreateTime;
        this.BookingFee = BookingFee;
        this.BookingFeeType = BookingFeeType;
        this.PickupTicketCode = PickupTicketCode;
        this.PickupProductFlag = PickupProductFlag;
        this.PayState = PayState;
        this.OrderState = OrderState;
        this.OrderSrc = OrderSrc;
        this.OrderStateString = OrderStateString;
        this.IsRefund = IsRefund;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return OrderId;
    }

    /**
     * No validation: null, an empty string or a duplicate of another record's value are all stored
     * as given.
     */
    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getSNId() {
        return SNId;
    }

    public void setSNId(String SNId) {
        this.SNId = SNId;
    }

    public String getPOSBookingId() {
        return POSBookingId;
    }

    public void setPOSBookingId(String POSBookingId) {
        this.POSBookingId = POSBookingId;
    }

    public String getTempPOSBookingId() {
        return TempPOSBookingId;
    }

    public void setTempPOSBookingId(String TempPOSBookingId) {
        this.TempPOSBookingId = TempPOSBookingId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String SectionId) {
        this.SectionId = SectionId;
    }

    public String getShowId() {
        return ShowId;
    }

    public void setShowId(String ShowId) {
        this.ShowId = ShowId;
    }

    public String getFilmId() {
        return FilmId;
    }

    public void setFilmId(String FilmId) {
        this.FilmId = FilmId;
    }

    public String getFilmName() {
        return FilmName;
    }

    public void setFilmName(String FilmName) {
        this.FilmName = FilmName;
    }

    public String getHallId() {
        return HallId;
    }

    public void setHallId(String HallId) {
        this.HallId = HallId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public String getCinemaName() {
        return CinemaName;
    }

    public void setCinemaName(String CinemaName) {
        this.CinemaName = CinemaName;
    }

    public String getHallName() {
        return HallName;
    }

    public void setHallName(String HallName) {
        this.HallName = HallName;
    }

    public Integer getHallType() {
        return HallType;
    }

    public void setHallType(Integer HallType) {
        this.HallType = HallType;
    }

    public Integer getHallCapacity() {
        return HallCapacity;
    }

    public void setHallCapacity(Integer HallCapacity) {
        this.HallCapacity = HallCapacity;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer Duration) {
        this.Duration = Duration;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public Integer getSeqNumber() {
        return SeqNumber;
    }

    public void setSeqNumber(Integer SeqNumber) {
        this.SeqNumber = SeqNumber;
    }

    public String getCarrier() {
        return Carrier;
    }

    public void setCarrier(String Carrier) {
        this.Carrier = Carrier;
    }

    public String getDimen() {
        return Dimen;
    }

    public void setDimen(String Dimen) {
        this.Dimen = Dimen;
    }

    public Integer getAvailableSeatCount() {
        return AvailableSeatCount;
    }

    public void setAvailableSeatCount(Integer AvailableSeatCount) {
        this.AvailableSeatCount = AvailableSeatCount;
    }

    public Integer getAvailableChannel() {
        return AvailableChannel;
    }

    public void setAvailableChannel(Integer AvailableChannel) {
        this.AvailableChannel = AvailableChannel;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Integer getOnlinePrice() {
        return OnlinePrice;
    }

    public void setOnlinePrice(Integer OnlinePrice) {
        this.OnlinePrice = OnlinePrice;
    }

    public Integer getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(Integer MemberPrice) {
        this.MemberPrice = MemberPrice;
    }

    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public Integer getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(Integer ServicePrice) {
        this.ServicePrice = ServicePrice;
    }

    public String getSeatList() {
        return SeatList;
    }

    public void setSeatList(String SeatList) {
        this.SeatList = SeatList;
    }

    /**
     * Returns only the stored value, which may be null even when every component price has been
     * set.
     */
    public Integer getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Integer TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public Integer getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(Integer TicketPrice) {
        this.TicketPrice = TicketPrice;
    }

    public Integer getTicketDisPrice() {
        return TicketDisPrice;
    }

    public void setTicketDisPrice(Integer TicketDisPrice) {
        this.TicketDisPrice = TicketDisPrice;
    }

    public Integer getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Integer ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public Integer getProductDisPrice() {
        return ProductDisPrice;
    }

    public void setProductDisPrice(Integer ProductDisPrice) {
        this.ProductDisPrice = ProductDisPrice;
    }

    public Boolean getProductFlag() {
        return ProductFlag;
    }

    public void setProductFlag(Boolean ProductFlag) {
        this.ProductFlag = ProductFlag;
    }

    public String getTicketType() {
        return TicketType;
    }

    public void setTicketType(String TicketType) {
        this.TicketType = TicketType;
    }

    public String getSoldSystem() {
        return SoldSystem;
    }

    public void setSoldSystem(String SoldSystem) {
        this.SoldSystem = SoldSystem;
    }

    public Integer getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(Integer PaymentType) {
        this.PaymentType = PaymentType;
    }

    public Integer getLockTime() {
        return LockTime;
    }

    public void setLockTime(Integer LockTime) {
        this.LockTime = LockTime;
    }

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public Long getOrderCreateTime() {
        return OrderCreateTime;
    }

    public void setOrderCreateTime(Long OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }

    public Integer getBookingFee() {
        return BookingFee;
    }

    public void setBookingFee(Integer BookingFee) {
        this.BookingFee = BookingFee;
    }

    public String getBookingFeeType() {
        return BookingFeeType;
    }

    public void setBookingFeeType(String BookingFeeType) {
        this.BookingFeeType = BookingFeeType;
    }

    public String getPickupTicketCode() {
        return PickupTicketCode;
    }

    public void setPickupTicketCode(String PickupTicketCode) {
        this.PickupTicketCode = PickupTicketCode;
    }

    /**
     * Returns a Long, not a Boolean, so callers test it numerically; a null result means it was
     * never set.
     */
    public Long getPickupProductFlag() {
        return PickupProductFlag;
    }

    public void setPickupProductFlag(Long PickupProductFlag) {
        this.PickupProductFlag = PickupProductFlag;
    }

    public Integer getPayState() {
        return PayState;
    }

    public void setPayState(Integer PayState) {
        this.PayState = PayState;
    }

    public Integer getOrderState() {
        return OrderState;
    }

    public void setOrderState(Integer OrderState) {
        this.OrderState = OrderState;
    }

    public String getOrderSrc() {
        return OrderSrc;
    }

    public void setOrderSrc(String OrderSrc) {
        this.OrderSrc = OrderSrc;
    }

    public String getOrderStateString() {
        return OrderStateString;
    }

    public void setOrderStateString(String OrderStateString) {
        this.OrderStateString = OrderStateString;
    }

    /**
     * Named with "get" rather than "is" and returns the boxed value, so null is possible here, as
     * described on the field.
     */
    public Boolean getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(Boolean IsRefund) {
        this.IsRefund = IsRefund;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    /**
     * No default timestamp is filled in, so this stays null for any instance built without it.
     */
    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
