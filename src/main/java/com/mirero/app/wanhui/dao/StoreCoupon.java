package com.mirero.app.wanhui.dao;

/**
 * Plain entity with one nullable field per value; any field may be null until set.
 */
public class StoreCoupon {

    /**
     * Row key that stays null until something assigns it; CouponId is a separate string
     * identifier.
     */
    private Long id;
    private String CouponId;

    /** this business's id
     * 
     */
    private String BusinessId;

    /**Coupon name
     * 
     */
    private String Name;

    /**Coupon Short name
     * 
     */
    private String ShortName;

    /**Coupon picture
     * 
     */
    private String Picture;

    /**Discount type
     * 
     */
    private Integer Type;

    /**Payment method
     * 
     */
    private Integer PayType;

    /**Whether it can be consumed
     * 
     */
    private Integer IsConsume;

    /**Discount start time
     * 
     */
    private Long StartTime;

    /**Discount end time
     * 
     */
    private Long EndTime;

    /**Store category id
     * 
     */
    private Integer StoreCategoryId;

    /**The detail of coupon
     * 
     */
    private String Summary;

    /**The price of coupon
     * 
     */
    private Integer Price;

    /**Coupon cnt
     * 
     */
    private Integer CouponCount;

    /**The points of coupon
     * 
     */
    private Integer Point;

    /**
     * Stored as a String, the same type as Store's StoreId field.
     */
    private String StoreId;

    private Long CreateTime;

    /**
     * No-argument constructor that leaves every field null.
     */
    public StoreCoupon() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public StoreCoupon(Long id) {
        this.id = id;
    }

    /**
     * Long constructor with many neighbouring Integer and String arguments; swapping two of them
     * still compiles and silently stores the wrong values.
     */
    public StoreCoupon(Long id, String CouponId, String BusinessId, String Name, String ShortName, String Picture, Integer Type, Integer PayType, Integer IsConsume, Long StartTime, Long EndTime, Integer StoreCategoryId, String Summary, Integer Price, Integer CouponCount, Integer Point, String StoreId, Long CreateTime) {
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
        this.StoreId = StoreId;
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

    /** this business's id */
    public String getBusinessId() {
        return BusinessId;
    }

    /** this business's id */
    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    /** Coupon name */
    public String getName() {
        return Name;
    }

    /** Coupon name */
    public void setName(String Name) {
        this.Name = Name;
    }

    /** Coupon Short name */
    public String getShortName() {
        return ShortName;
    }

    /** Coupon Short name */
    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    /** Coupon picture */
    public String getPicture() {
        return Picture;
    }

    /** Coupon picture */
    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    /** Discount type */
    public Integer getType() {
        return Type;
    }

    /** Discount type */
    public void setType(Integer Type) {
        this.Type = Type;
    }

    /** Payment method */
    public Integer getPayType() {
        return PayType;
    }

    /** Payment method */
    public void setPayType(Integer PayType) {
        this.PayType = PayType;
    }

    /** Whether it can be consumed */
    public Integer getIsConsume() {
        return IsConsume;
    }

    /** Whether it can be consumed */
    public void setIsConsume(Integer IsConsume) {
        this.IsConsume = IsConsume;
    }

    /** Discount start time */
    public Long getStartTime() {
        return StartTime;
    }

    /** Discount start time */
    public void setStartTime(Long StartTime) {
        this.StartTime = StartTime;
    }

    /** Discount end time */
    public Long getEndTime() {
        return EndTime;
    }

    /** Discount end time */
    public void setEndTime(Long EndTime) {
        this.EndTime = EndTime;
    }

    /** Store category id */
    public Integer getStoreCategoryId() {
        return StoreCategoryId;
    }

    /** Store category id */
    public void setStoreCategoryId(Integer StoreCategoryId) {
        this.StoreCategoryId = StoreCategoryId;
    }

    /** The detail of coupon */
    public String getSummary() {
        return Summary;
    }

    /** The detail of coupon */
    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    /** The price of coupon */
    public Integer getPrice() {
        return Price;
    }

    /** The price of coupon */
    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    /** Coupon cnt */
    public Integer getCouponCount() {
        return CouponCount;
    }

    /** Coupon cnt */
    public void setCouponCount(Integer CouponCount) {
        this.CouponCount = CouponCount;
    }

    /** The points of coupon */
    public Integer getPoint() {
        return Point;
    }

    /** The points of coupon */
    public void setPoint(Integer Point) {
        this.Point = Point;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
