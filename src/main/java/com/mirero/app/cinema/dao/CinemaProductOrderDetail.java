package com.mirero.app.cinema.dao;

/**
 * Entity mapped by CinemaProductOrderDetailDao; every field is boxed, so null stands for an unset value or a NULL column.
 */
public class CinemaProductOrderDetail {

    private Long id;
    private String SnId;
    private String OrderId;
    private String ProductId;
    private String ProductName;
    private Integer DisPrice;
    private Integer Price;
    private Boolean IsPackage;
    private String PickupId;
    private String PickupProductCode;
    private Long SellTime;
    private Long OrderTime;
    private Integer Amount;
    private Long CreateTime;

    public CinemaProductOrderDetail() {
    }

    public CinemaProductOrderDetail(Long id) {
        this.id = id;
    }

    public CinemaProductOrderDetail(Long id, String SnId, String OrderId, String ProductId, String ProductName, Integer DisPrice, Integer Price, Boolean IsPackage, String PickupId, String PickupProductCode, Long SellTime, Long OrderTime, Integer Amount, Long CreateTime) {
        this.id = id;
        this.SnId = SnId;
        this.OrderId = OrderId;
        this.ProductId = ProductId;
        this.ProductName = ProductName;
        this.DisPrice = DisPrice;
        this.Price = Price;
        this.IsPackage = IsPackage;
        this.PickupId = PickupId;
        this.PickupProductCode = PickupProductCode;
        this.SellTime = SellTime;
        this.OrderTime = OrderTime;
        this.Amount = Amount;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSnId() {
        return SnId;
    }

    public void setSnId(String SnId) {
        this.SnId = SnId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public Integer getDisPrice() {
        return DisPrice;
    }

    public void setDisPrice(Integer DisPrice) {
        this.DisPrice = DisPrice;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Boolean getIsPackage() {
        return IsPackage;
    }

    public void setIsPackage(Boolean IsPackage) {
        this.IsPackage = IsPackage;
    }

    public String getPickupId() {
        return PickupId;
    }

    public void setPickupId(String PickupId) {
        this.PickupId = PickupId;
    }

    public String getPickupProductCode() {
        return PickupProductCode;
    }

    public void setPickupProductCode(String PickupProductCode) {
        this.PickupProductCode = PickupProductCode;
    }

    public Long getSellTime() {
        return SellTime;
    }

    public void setSellTime(Long SellTime) {
        this.SellTime = SellTime;
    }

    public Long getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(Long OrderTime) {
        this.OrderTime = OrderTime;
    }

    public Integer getAmount() {
        return Amount;
    }

    public void setAmount(Integer Amount) {
        this.Amount = Amount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
