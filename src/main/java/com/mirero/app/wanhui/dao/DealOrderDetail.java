/*
 * Carries a fuller order record as a flat, mutable bean: it has every field DealOrder has, with
 * the same names and types, plus ProductId, TradeTicketList, three Integer Is- fields and
 * HitCount. Construction leaves all fields null, sets only id, or assigns all 20 in one positional
 * call, and each getter returns the last stored reference without checks or conversion. No code
 * here converts to or from DealOrder, so moving data between them means copying each property by
 * hand.
 */
package com.mirero.app.wanhui.dao;

public class DealOrderDetail {
    private Long id;

    private String OrderId;

    private String ProductId;

    /**
     * TradeTicketList holds a list as one String; this class neither parses it nor checks its
     * length against Quantity.
     */
    private String TradeTicketList;

    private Integer Quantity;

    private String OrderInfoName;

    private String OrderDescription;

    private Integer SinglePrice;

    /**
     * TotalPrice is stored as given and never derived from Quantity and SinglePrice, so it can
     * disagree with their product.
     */
    private Integer TotalPrice;

    private String OrderInfoPhoto;

    private Integer OrderStatus;

    private Long OrderCreateTime;

    private Long OrderPayTime;

    private Long ValidStartTime;

    private Long ValidEndTime;

    /**
     * IsRefundable, IsRefundExpired and IsAppointment share names and the Integer type with
     * DealDetail's fields, but nothing links the two copies, so changing one record does not
     * change the other.
     */
    private Integer IsRefundable;

    private Integer IsRefundExpired;

    private Integer IsAppointment;

    private Integer HitCount;

    private Long CreateTime;

    public DealOrderDetail() {
    }

    public DealOrderDetail(Long id) {
        this.id = id;
    }

    /**
     * Positional like DealOrder's constructor but with OrderCreateTime before OrderPayTime; both
     * are Long, so following DealOrder's order here by mistake compiles and stores each time in
     * the other field.
     */
    public DealOrderDetail(Long id, String OrderId, String ProductId,
            String TradeTicketList, Integer Quantity, String OrderInfoName,
            String OrderDescription, Integer SinglePrice, Integer TotalPrice,
            String OrderInfoPhoto, Integer OrderStatus, Long OrderCreateTime,
            Long OrderPayTime, Long ValidStartTime, Long ValidEndTime,
            Integer IsRefundable, Integer IsRefundExpired, Integer IsAppointment,
            Integer HitCount, Long CreateTime) {
        // Each assignment needs this. because the parameters shadow the fields; without it the
        // fields would stay null.
        this.id = id;
        this.OrderId = OrderId;
        this.ProductId = ProductId;
        this.TradeTicketList = TradeTicketList;
        this.Quantity = Quantity;
        this.OrderInfoName = OrderInfoName;
        this.OrderDescription = OrderDescription;
        this.SinglePrice = SinglePrice;
        this.TotalPrice = TotalPrice;
        this.OrderInfoPhoto = OrderInfoPhoto;
        this.OrderStatus = OrderStatus;
        this.OrderCreateTime = OrderCreateTime;
        this.OrderPayTime = OrderPayTime;
        this.ValidStartTime = ValidStartTime;
        this.ValidEndTime = ValidEndTime;
        this.IsRefundable = IsRefundable;
        this.IsRefundExpired = IsRefundExpired;
        this.IsAppointment = IsAppointment;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return this.OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getProductId() {
        return this.ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getTradeTicketList() {
        return this.TradeTicketList;
    }

    public void setTradeTicketList(String TradeTicketList) {
        this.TradeTicketList = TradeTicketList;
    }

    public Integer getQuantity() {
        return this.Quantity;
    }

    public void setQuantity(Integer Quantity) {
        this.Quantity = Quantity;
    }

    public String getOrderInfoName() {
        return this.OrderInfoName;
    }

    public void setOrderInfoName(String OrderInfoName) {
        this.OrderInfoName = OrderInfoName;
    }

    public String getOrderDescription() {
        return this.OrderDescription;
    }

    public void setOrderDescription(String OrderDescription) {
        this.OrderDescription = OrderDescription;
    }

    public Integer getSinglePrice() {
        return this.SinglePrice;
    }

    public void setSinglePrice(Integer SinglePrice) {
        this.SinglePrice = SinglePrice;
    }

    public Integer getTotalPrice() {
        return this.TotalPrice;
    }

    public void setTotalPrice(Integer TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getOrderInfoPhoto() {
        return this.OrderInfoPhoto;
    }

    public void setOrderInfoPhoto(String OrderInfoPhoto) {
        this.OrderInfoPhoto = OrderInfoPhoto;
    }

    public Integer getOrderStatus() {
        return this.OrderStatus;
    }

    public void setOrderStatus(Integer OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public Long getOrderCreateTime() {
        return this.OrderCreateTime;
    }

    public void setOrderCreateTime(Long OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }

    public Long getOrderPayTime() {
        return this.OrderPayTime;
    }

    public void setOrderPayTime(Long OrderPayTime) {
        this.OrderPayTime = OrderPayTime;
    }

    public Long getValidStartTime() {
        return this.ValidStartTime;
    }

    public void setValidStartTime(Long ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }

    public Long getValidEndTime() {
        return this.ValidEndTime;
    }

    public void setValidEndTime(Long ValidEndTime) {
        this.ValidEndTime = ValidEndTime;
    }

    public Integer getIsRefundable() {
        return this.IsRefundable;
    }

    public void setIsRefundable(Integer IsRefundable) {
        this.IsRefundable = IsRefundable;
    }

    public Integer getIsRefundExpired() {
        return this.IsRefundExpired;
    }

    public void setIsRefundExpired(Integer IsRefundExpired) {
        this.IsRefundExpired = IsRefundExpired;
    }

    public Integer getIsAppointment() {
        return this.IsAppointment;
    }

    public void setIsAppointment(Integer IsAppointment) {
        this.IsAppointment = IsAppointment;
    }

    public Integer getHitCount() {
        return this.HitCount;
    }

    /**
     * Replaces HitCount outright; counting means reading, adding and setting, and nothing here
     * guards that sequence against concurrent callers.
     */
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }

    /**
     * Apart from the full constructor, the only place CreateTime is set; it stays null otherwise
     * and is not tied to OrderCreateTime.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
}
