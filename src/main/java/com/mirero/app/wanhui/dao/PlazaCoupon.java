package com.mirero.app.wanhui.dao;

/**
 * A coupon of the plaza coupon list, one row of table PLAZA_COUPON; prices are in fen.
 */
public class PlazaCoupon {

    private Long id;
    private String CouponId;
    private String BusinessId;
    private String Name;
    private String ShortName;
    private String Picture;
    private Integer Type;
    private Integer PayType;
    private Integer IsConsume;
    private Long StartTime;
    private Long EndTime;
    private Integer StoreCategoryId;
    private String Summary;
    private Integer Price;
    private Integer CouponCount;
    private Integer Point;
    private Long CreateTime;

    public PlazaCoupon() {
    }

    public PlazaCoupon(Long id) {
        this.id = id;
    }

    public PlazaCoupon(Long id, String CouponId, String BusinessId, String Name, String ShortName, String Picture, Integer Type, Integer PayType, Integer IsConsume, Long StartTime, Long EndTime, Integer StoreCategoryId, String Summary, Integer Price, Integer CouponCount, Integer Point, Long CreateTime) {
        this.id = id;
        this.CouponId = CouponId;
        this.BusinessId = BusinessId;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Picture = Picture;
        this.Type = Type;
        this.PayType = PayType;
        this.IsConsume = IsConsume;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.StoreCategoryId = StoreCategoryId;
        this.Summary = Summary;
        this.Price = Price;
        this.CouponCount = CouponCount;
        this.Point = Point;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String CouponId) {
        this.CouponId = CouponId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer Type) {
        this.Type = Type;
    }

    public Integer getPayType() {
        return PayType;
    }

    public void setPayType(Integer PayType) {
        this.PayType = PayType;
    }

    public Integer getIsConsume() {
        return IsConsume;
    }

    public void setIsConsume(Integer IsConsume) {
        this.IsConsume = IsConsume;
    }

    public Long getStartTime() {
        return StartTime;
    }

    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    public Long getEndTime() {
        return EndTime;
    }

    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }

    public Integer getStoreCategoryId() {
        return StoreCategoryId;
    }

    public void setStoreCategoryId(Integer StoreCategoryId) {
        this.StoreCategoryId = StoreCategoryId;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Integer getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(Integer CouponCount) {
        this.CouponCount = CouponCount;
    }

    public Integer getPoint() {
        return Point;
    }

    public void setPoint(Integer Point) {
        this.Point = Point;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
