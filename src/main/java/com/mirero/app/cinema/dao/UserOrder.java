/*
 * Holds one user order as plain mutable fields with getters and setters; every field is a boxed
 * type, so any of them can be null, meaning unset. Its fields have the same names as the twenty
 * columns of USER_NO_PICK_UP_TICKET_ORDER, plus LockTime and OrderStateString, which that table
 * lacks. Nothing here validates or derives a value: the constructors and setters store exactly
 * what they are given, and the getters return it unchanged.
 */
package com.mirero.app.cinema.dao;

public class UserOrder {

    /**
     * Null after the no-argument constructor; only the id-taking constructors and setId fill it.
     */
    private Long id;
    private String OrderId;
    private String SNId;
    private String POSBookingId;
    private String TempPOSBookingId;
    private String ShowId;
    private String FilmId;
    private String FilmName;
    private String FilmMainPoster;
    private Long FilmStartTime;
    private String UId;
    private String Mobile;
    private Long OrderCreateTime;
    private Integer TotalPrice;
    private String PickupTicketCode;
    /**
     * A Boolean, so null is a third state besides true and false; unboxing a null from
     * getIsPickedup in a condition throws NullPointerException.
     */
    private Boolean IsPickedup;
    private Integer PayState;
    private Integer OrderState;
    private String OrderSrc;
    /**
     * LockTime and OrderStateString have no matching column in the order table, so they hold
     * values only when code sets them explicitly.
     */
    private Long LockTime;
    private String OrderStateString;
    private Long CreateTime;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public UserOrder() {
    }

    public UserOrder(Long id) {
        this.id = id;
    }

    /**
     * Every argument is positional and many share the type String or Long, so a swapped pair still
     * compiles. LockTime and OrderStateString sit between OrderSrc and CreateTime, unlike the
     * table's column order, where CreateTime follows OrderSrc directly.
     */
    public UserOrder(Long id, String OrderId, String SNId, String POSBookingId, String TempPOSBookingId, String ShowId, String FilmId, String FilmName, String FilmMainPoster, Long FilmStartTime, String UId, String Mobile, Long OrderCreateTime, Integer TotalPrice, String PickupTicketCode, Boolean IsPickedup, Integer PayState, Integer OrderState, String OrderSrc, Long LockTime, String OrderStateString, Long CreateTime) {
        this.id = id;
        this.OrderId = OrderId;
        this.SNId = SNId;
        this.POSBookingId = POSBookingId;
        this.TempPOSBookingId = TempPOSBookingId;
        this.ShowId = ShowId;
        this.FilmId = FilmId;
        this.FilmName = FilmName;
        this.FilmMainPoster = FilmMainPoster;
        this.FilmStartTime = FilmStartTime;
        this.UId = UId;
        this.Mobile = Mobile;
        this.OrderCreateTime = OrderCreateTime;
        this.TotalPrice = TotalPrice;
        this.PickupTicketCode = PickupTicketCode;
        this.IsPickedup = IsPickedup;
        this.PayState = PayState;
        this.OrderState = OrderState;
        this.OrderSrc = OrderSrc;
        this.LockTime = LockTime;
        this.OrderStateString = OrderStateString;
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

    public String getFilmMainPoster() {
        return FilmMainPoster;
    }

    public void setFilmMainPoster(String FilmMainPoster) {
        this.FilmMainPoster = FilmMainPoster;
    }

    public Long getFilmStartTime() {
        return FilmStartTime;
    }

    public void setFilmStartTime(Long FilmStartTime) {
        this.FilmStartTime = FilmStartTime;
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

    public Integer getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Integer TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getPickupTicketCode() {
        return PickupTicketCode;
    }

    public void setPickupTicketCode(String PickupTicketCode) {
        this.PickupTicketCode = PickupTicketCode;
    }

    public Boolean getIsPickedup() {
        return IsPickedup;
    }

    public void setIsPickedup(Boolean IsPickedup) {
        this.IsPickedup = IsPickedup;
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

    /**
     * Returns null unless setLockTime or the full constructor supplied a value.
     */
    public Long getLockTime() {
        return LockTime;
    }

    public void setLockTime(Long LockTime) {
        this.LockTime = LockTime;
    }

    public String getOrderStateString() {
        return OrderStateString;
    }

    public void setOrderStateString(String OrderStateString) {
        this.OrderStateString = OrderStateString;
    }

    /**
     * CreateTime is separate from OrderCreateTime; neither is derived from the other here.
     */
    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
