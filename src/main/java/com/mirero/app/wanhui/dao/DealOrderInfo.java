/*
 * Holds one order record as a mutable bean of twenty fields, with three constructors and a getter
 * and setter for every field. Callers build it empty and fill it through setters, build it with
 * only id, or pass all twenty values at once in declaration order. Every field is a boxed type, so
 * an unset value reads back as null rather than zero. No method checks ranges or nulls, or checks
 * that fields agree with each other.
 */
package com.mirero.app.wanhui.dao;

/**
 * Under JavaBeans rules, accessor names such as getOrderId define the property names, for example
 * orderId. Tools that read the fields directly by reflection see the capitalized names instead,
 * such as OrderId.
 */
public class DealOrderInfo {

    /**
     * The numeric id and the String OrderId are stored separately, and nothing here keeps them in
     * step.
     */
    private Long id;
    private String OrderId;
    private String ProductId;
    /**
     * Kept as one String; any list structure inside it is neither parsed nor validated by this
     * class.
     */
    private String TradeTicketList;
    private Integer Quantity;
    private String OrderInfoName;
    private String OrderDescription;
    private Integer SinglePrice;
    /**
     * TotalPrice is never derived from SinglePrice and Quantity. Passing SinglePrice 100, Quantity
     * 2 and TotalPrice 300 stores 300 unchanged.
     */
    private Integer TotalPrice;
    private String OrderInfoPhoto;
    private Integer OrderStatus;
    /**
     * All time fields are plain Long values with no unit imposed here. ValidStartTime may be set
     * later than ValidEndTime without any error.
     */
    private Long  OrderCreateTime;
    private Long  OrderPayTime;
    private Long  ValidStartTime;
    private Long  ValidEndTime;
    /**
     * These three Integer fields take any value, including null; no set of allowed codes is
     * enforced.
     */
    private Integer IsRefundable;
    private Integer IsRefundExpired;
    private Integer IsAppointment;
    /**
     * There is no increment method. A caller that does setHitCount(getHitCount() + 1) while the
     * count is still null gets a NullPointerException from unboxing.
     */
    private Integer HitCount;
    private Long  CreateTime ;

    /**
     * Leaves every field null until setters are called.
     */
    public DealOrderInfo() {
    }

    /**
     * Sets only id; the other nineteen fields stay null.
     */
    public DealOrderInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments are matched by position only. Swapping two parameters of the same type, such as
     * SinglePrice and TotalPrice or ValidStartTime and ValidEndTime, still compiles and silently
     * stores each value in the wrong field.
     */
    public DealOrderInfo(Long id, String OrderId, String ProductId, String TradeTicketList, 
                         Integer Quantity, String OrderInfoName, String OrderDescription,
                         Integer SinglePrice, Integer TotalPrice, String OrderInfoPhoto, 
                         Integer OrderStatus, Long OrderCreateTime, Long OrderPayTime, 
                         Long ValidStartTime, Long ValidEndTime, Integer IsRefundable, 
                         Integer IsRefundExpired, Integer IsAppointment, Integer HitCount, 
                         Long  CreateTime ) {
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

    /**
     * Each getter returns the stored reference as is, and each setter overwrites it with no check,
     * so null clears a field.
     */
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

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }
    
    public Long getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
}
