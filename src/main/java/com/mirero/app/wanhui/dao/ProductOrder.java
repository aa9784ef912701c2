/*
 * Holds one order record as a mutable bean of fourteen boxed fields that are only stored, never
 * computed or checked. The numeric fields Price, DiscountPrice, GetPoint and UsePoint are
 * independent Integers, and no relation among them is enforced. The product list and the two
 * coupon lists are single Strings that this class never parses. Instances are created empty, with
 * only the key, or with every value, and then read and changed through getters and setters that
 * pass values through unchanged.
 */
package com.mirero.app.wanhui.dao;

public class ProductOrder {

    private Long id;
    private String OrderId;
    private Integer OrderStatus;
    private String BizName;
    private String PlazaName;
    private Integer Price;
    private Integer DiscountPrice;
    private Integer GetPoint;
    private Integer UsePoint;
    private String ProductList;
    private String UseCouponList;
    private String GetCouponList;
    /**
     * OrderCreateTime and CreateTime are two separate timestamps, set independently; nothing here
     * ties one to the other.
     */
    private Long OrderCreateTime;
    private Long CreateTime;

    public ProductOrder() {
    }

    public ProductOrder(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows the field declarations. OrderCreateTime and CreateTime are adjacent
     * Longs, so passing them swapped compiles without any error.
     */
    public ProductOrder(Long id, String OrderId, Integer OrderStatus, String BizName, String PlazaName, Integer Price, Integer DiscountPrice, Integer GetPoint, Integer UsePoint, String ProductList, String UseCouponList, String GetCouponList, Long OrderCreateTime, Long CreateTime) {
        this.id = id;
        this.OrderId = OrderId;
        this.OrderStatus = OrderStatus;
        this.BizName = BizName;
        this.PlazaName = PlazaName;
        this.Price = Price;
        this.DiscountPrice = DiscountPrice;
        this.GetPoint = GetPoint;
        this.UsePoint = UsePoint;
        this.ProductList = ProductList;
        this.UseCouponList = UseCouponList;
        this.GetCouponList = GetCouponList;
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

    public Integer getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(Integer OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getBizName() {
        return BizName;
    }

    public void setBizName(String BizName) {
        this.BizName = BizName;
    }

    public String getPlazaName() {
        return PlazaName;
    }

    public void setPlazaName(String PlazaName) {
        this.PlazaName = PlazaName;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    /**
     * Returns null when unset. Unboxing the result into an int throws NullPointerException.
     */
    public Integer getGetPoint() {
        return GetPoint;
    }

    public void setGetPoint(Integer GetPoint) {
        this.GetPoint = GetPoint;
    }

    public Integer getUsePoint() {
        return UsePoint;
    }

    public void setUsePoint(Integer UsePoint) {
        this.UsePoint = UsePoint;
    }

    public String getProductList() {
        return ProductList;
    }

    public void setProductList(String ProductList) {
        this.ProductList = ProductList;
    }

    public String getUseCouponList() {
        return UseCouponList;
    }

    public void setUseCouponList(String UseCouponList) {
        this.UseCouponList = UseCouponList;
    }

    public String getGetCouponList() {
        return GetCouponList;
    }

    public void setGetCouponList(String GetCouponList) {
        this.GetCouponList = GetCouponList;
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

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
