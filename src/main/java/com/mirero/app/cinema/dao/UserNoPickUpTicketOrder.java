/*
 * Holds one ticket order as a mutable bean with twenty nullable wrapper-type fields and no logic
 * beyond storing and returning them. It can be built empty, with only the key, or with every field
 * at once through the long constructor, whose parameter order matches the field declaration order.
 * No method validates, converts or copies a value, so no range or format rule is enforced here.
 */
package com.mirero.app.cinema.dao;

public class UserNoPickUpTicketOrder {

    /**
     * Only this field is set by the one-argument constructor; the other nineteen start null there.
     */
    private Long id;
    /** 订单ID */
    private String OrderId;
    /** SNID */
    private String SNId;
    /** POS订单ID */
    private String POSBookingId;
    /** 缓存 POS 订单ID */
    private String TempPOSBookingId;
    /** 场次ID */
    private String ShowId;
    /** 电影ID */
    private String FilmId;
    /** 电影名称 */
    private String FilmName;
    /** 电影主海报 */
    private String FilmMainPoster;
    /** 场次开始时间 */
    private Long FilmStartTime;
    /** 用户UID */
    private String UId;
    /** 手机号 */
    private String Mobile;
    /** 订单创建时间 */
    private Long OrderCreateTime;
    /** 总价 */
    private Integer TotalPrice;
    /** 取票码 */
    private String PickupTicketCode;
    /** 是否已经取票 */
    private Boolean IsPickedup;
    /** 支付状态 */
    private Integer PayState;
    /** 订单状态 */
    private Integer OrderState;
    /** 订单来源 */
    private String OrderSrc;
    /** 缓存创建时间 */
    private Long CreateTime;

    /**
     * Leaves all twenty fields null; nothing in this class fills them later, so callers must use
     * the setters.
     */
    public UserNoPickUpTicketOrder() {
    }

    public UserNoPickUpTicketOrder(Long id) {
        this.id = id;
    }

    /**
     * Takes twenty positional arguments in field order. Several neighbours share a type, such as
     * the String run from OrderId to FilmMainPoster and the Integer pair PayState and OrderState,
     * so swapped arguments still compile.
     */
    public UserNoPickUpTicketOrder(Long id, String OrderId, String SNId,
            String POSBookingId, String TempPOSBookingId, String ShowId,
            String FilmId, String FilmName, String FilmMainPoster,
            Long FilmStartTime, String UId, String Mobile,
            Long OrderCreateTime, Integer TotalPrice, String PickupTicketCode,
            Boolean IsPickedup, Integer PayState, Integer OrderState,
            String OrderSrc, Long CreateTime) {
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

    /**
     * Returns an Integer that may be null; unboxing it into an int for arithmetic throws
     * NullPointerException when the price was never set.
     */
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

    /**
     * Returns a Boolean, not a boolean, so null is distinct from false; using the result directly
     * in an if condition throws NullPointerException when it is null.
     */
    public Boolean getIsPickedup() {
        return IsPickedup;
    }

    public void setIsPickedup(Boolean IsPickedup) {
        this.IsPickedup = IsPickedup;
    }

    /**
     * Null when unset, like OrderState. Compare values with equals, or unbox only after a null
     * check, because == on two Integer objects compares references outside the small cached range.
     */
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

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
