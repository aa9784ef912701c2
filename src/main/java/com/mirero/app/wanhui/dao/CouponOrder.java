/*
 * Holds one order as a mutable bean of 14 nullable fields. They are a Long id, the order id,
 * quantity, name, description, photo and status, single and total price, and five Long time
 * values. It has an empty constructor, an id-only constructor and an all-fields constructor, plus
 * one plain getter and setter per field, with no checks and no computed values.
 */
package com.mirero.app.wanhui.dao;

public class CouponOrder {

    private Long id;
    private String OrderId;
    private Integer Quantity;
    private String OrderInfoName;
    private String OrderDescription;
    /**
     * TotalPrice is not computed here from SinglePrice and Quantity. With Quantity 2 and
     * SinglePrice 50, TotalPrice stays whatever was set, whether that is 100 or not.
     */
    private Integer SinglePrice;
    private Integer TotalPrice;
    private String OrderInfoPhoto;
    private Integer OrderStatus;
    private Long OrderPayTime;
    private Long ValidStartTime;
    private Long ValidEndTime;
    /**
     * OrderCreateTime and CreateTime are two separate fields, and neither is set from the other.
     */
    private Long OrderCreateTime;
    private Long CreateTime;

    public CouponOrder() {
    }

    /**
     * Sets only the id and leaves the other 13 fields null.
     */
    public CouponOrder(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field order, and the five Long times come last side by side, so
     * swapping two of them still compiles but stores the wrong times.
     */
    public CouponOrder(Long id, String OrderId, Integer Quantity, String OrderInfoName, String OrderDescription, Integer SinglePrice, Integer TotalPrice, String OrderInfoPhoto, Integer OrderStatus, Long OrderPayTime, Long ValidStartTime, Long ValidEndTime, Long OrderCreateTime, Long CreateTime) {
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

    public Integer getQuantity() {
        return Quantity;
    }

    public void setQuantity(Integer Quantity) {
        this.Quantity = Quantity;
    }

    public String getOrderInfoName() {
        return OrderInfoName;
    }

    public void setOrderInfoName(String OrderInfoName) {
        this.OrderInfoName = OrderInfoName;
    }

    public String getOrderDescription() {
        return OrderDescription;
    }

    public void setOrderDescription(String OrderDescription) {
        this.OrderDescription = OrderDescription;
    }

    public Integer getSinglePrice() {
        return SinglePrice;
    }

    public void setSinglePrice(Integer SinglePrice) {
        this.SinglePrice = SinglePrice;
    }

    public Integer getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Integer TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public String getOrderInfoPhoto() {
        return OrderInfoPhoto;
    }

    public void setOrderInfoPhoto(String OrderInfoPhoto) {
        this.OrderInfoPhoto = OrderInfoPhoto;
    }

    public Integer getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(Integer OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public Long getOrderPayTime() {
        return OrderPayTime;
    }

    public void setOrderPayTime(Long OrderPayTime) {
        this.OrderPayTime = OrderPayTime;
    }

    public Long getValidStartTime() {
        return ValidStartTime;
    }

    public void setValidStartTime(Long ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }

    /**
     * ValidEndTime is returned as stored; nothing here compares it with ValidStartTime or
     * OrderPayTime.
     */
    public Long getValidEndTime() {
        return ValidEndTime;
    }

    public void setValidEndTime(Long ValidEndTime) {
        this.ValidEndTime = ValidEndTime;
    }

    public Long getOrderCreateTime() {
        return OrderCreateTime;
    }

    public void setOrderCreateTime(Long OrderCreateTime) {
        this.OrderCreateTime = OrderCreateTime;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * Accepts null and clears the field, like every setter in this class.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
