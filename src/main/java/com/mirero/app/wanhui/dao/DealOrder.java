/*
 * Carries one order's values as a flat, mutable bean of 14 boxed or String fields, each with a
 * getter and a setter and no validation or derived values. Objects are built empty, with only id,
 * or from the all-fields constructor, then changed one property at a time; each getter returns
 * exactly what was last stored, or null.
 */
package com.mirero.app.wanhui.dao;

public class DealOrder {
    private Long id;

    private String OrderId;

    private Integer Quantity;

    private String OrderInfoName;

    private String OrderDescription;

    /**
     * SinglePrice, Quantity and TotalPrice are stored independently and TotalPrice is never
     * computed here: with Quantity 3 and SinglePrice 100 set, getTotalPrice still returns whatever
     * was set for it, null by default, not 300.
     */
    private Integer SinglePrice;

    private Integer TotalPrice;

    private String OrderInfoPhoto;

    private Integer OrderStatus;

    private Long OrderPayTime;

    private Long ValidStartTime;

    private Long ValidEndTime;

    /**
     * OrderCreateTime and CreateTime are two distinct Long fields; setting one leaves the other
     * untouched.
     */
    private Long OrderCreateTime;

    private Long CreateTime;

    public DealOrder() {
    }

    public DealOrder(Long id) {
        this.id = id;
    }

    /**
     * Positional, in this class's own order: OrderPayTime comes before the validity times and
     * OrderCreateTime after them, which differs from the order DealOrderDetail's constructor uses
     * for the same names.
     */
    public DealOrder(Long id, String OrderId, Integer Quantity, String OrderInfoName,
            String OrderDescription, Integer SinglePrice, Integer TotalPrice,
            String OrderInfoPhoto, Integer OrderStatus, Long OrderPayTime,
            Long ValidStartTime, Long ValidEndTime, Long OrderCreateTime,
            Long CreateTime) {
        // The this. prefix is required because every parameter shadows its field; without it the
        // fields would stay null.
        this.id = id;
        this.OrderId = OrderId;
        this.Quantity = Quantity;
        this.OrderInfoName = OrderInfoName;
        this.OrderDescription = OrderDescription;
        this.SinglePrice = SinglePrice;
        this.TotalPrice = TotalPrice;
        this.OrderInfoPhoto = OrderInfoPhoto;
        this.OrderStatus = OrderStatus;
        this.OrderPayTime = OrderPayTime;
        this.ValidStartTime = ValidStartTime;
        this.ValidEndTime = ValidEndTime;
        this.OrderCreateTime = OrderCreateTime;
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

    /**
     * Returns only the stored value, so it can differ from Quantity times SinglePrice.
     */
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

    public Long getOrderCreateTime() {
        return this.OrderCreateTime;
    }

    public void setOrderCreateTime(Long OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
}
