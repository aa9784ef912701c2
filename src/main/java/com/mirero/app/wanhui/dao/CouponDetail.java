/*
 * Holds one coupon's details as a mutable bean of 25 nullable fields. They are a Long id, text
 * such as names, picture, summary, description, store list and grades, and Integer and Long values
 * for type, status, price, counts, points and times. An object is built empty, with only an id, or
 * with every field at once, and is then read and changed through one getter and one setter per
 * field. No method checks or derives anything: each accessor stores or returns its field as it is,
 * null included.
 */
package com.mirero.app.wanhui.dao;

public class CouponDetail {

    /**
     * The id is a boxed Long rather than a long, so an object that has no key yet can hold null;
     * every other field is boxed in the same way.
     */
    private Long id;
    private String CouponId;
    private String BusinessId;
    private String Name;
    private String ShortName;
    private String Picture;
    private Integer Type;
    private Integer IsConsume;
    private Integer PayType;
    /**
     * StartTime and EndTime are stored independently, and nothing in this class orders them or
     * compares them.
     */
    private Long StartTime;
    private Long EndTime;
    private Integer StoreCategoryId;
    private String Summary;
    private Integer Price;
    private Integer CouponCount;
    private Integer Point;
    private Integer ExpiredOffset;
    private Integer MaxAmount;
    private Integer CouponStatus;
    private String Description;
    /**
     * StoreList and Grades are each a single String; this class never parses or splits them.
     */
    private String StoreList;
    private Integer BuyableCount;
    private String Grades;
    private Integer HitCount;
    private Long CreateTime;

    /**
     * Leaves every field null, including id, for the setters to fill in later.
     */
    public CouponDetail() {
    }

    /**
     * Sets only the id and leaves the other 24 fields null, for when only the key is known.
     */
    public CouponDetail(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the field declaration order. Many neighbours share a type (Type,
     * IsConsume and PayType are all Integer), so swapping two of them still compiles but stores
     * each value in the wrong field.
     */
    public CouponDetail(Long id, String CouponId, String BusinessId, String Name, String ShortName, String Picture, Integer Type, Integer IsConsume, Integer PayType, Long StartTime, Long EndTime, Integer StoreCategoryId, String Summary, Integer Price, Integer CouponCount, Integer Point, Integer ExpiredOffset, Integer MaxAmount, Integer CouponStatus, String Description, String StoreList, Integer BuyableCount, String Grades, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.CouponId = CouponId;
        this.BusinessId = BusinessId;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Picture = Picture;
        this.Type = Type;
        this.IsConsume = IsConsume;
        this.PayType = PayType;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.StoreCategoryId = StoreCategoryId;
        this.Summary = Summary;
        this.Price = Price;
        this.CouponCount = CouponCount;
        this.Point = Point;
        this.ExpiredOffset = ExpiredOffset;
        this.MaxAmount = MaxAmount;
        this.CouponStatus = CouponStatus;
        this.Description = Description;
        this.StoreList = StoreList;
        this.BuyableCount = BuyableCount;
        this.Grades = Grades;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    /**
     * Returns null until an id is set through a constructor or setId.
     */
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

    /**
     * IsConsume is an Integer, not a boolean, so it can hold any int value or null.
     */
    public Integer getIsConsume() {
        return IsConsume;
    }

    public void setIsConsume(Integer IsConsume) {
        this.IsConsume = IsConsume;
    }

    public Integer getPayType() {
        return PayType;
    }

    public void setPayType(Integer PayType) {
        this.PayType = PayType;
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

    /**
     * ExpiredOffset is stored as given; nothing here adds it to StartTime or EndTime.
     */
    public Integer getExpiredOffset() {
        return ExpiredOffset;
    }

    public void setExpiredOffset(Integer ExpiredOffset) {
        this.ExpiredOffset = ExpiredOffset;
    }

    public Integer getMaxAmount() {
        return MaxAmount;
    }

    public void setMaxAmount(Integer MaxAmount) {
        this.MaxAmount = MaxAmount;
    }

    public Integer getCouponStatus() {
        return CouponStatus;
    }

    public void setCouponStatus(Integer CouponStatus) {
        this.CouponStatus = CouponStatus;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getStoreList() {
        return StoreList;
    }

    public void setStoreList(String StoreList) {
        this.StoreList = StoreList;
    }

    public Integer getBuyableCount() {
        return BuyableCount;
    }

    public void setBuyableCount(Integer BuyableCount) {
        this.BuyableCount = BuyableCount;
    }

    public String getGrades() {
        return Grades;
    }

    public void setGrades(String Grades) {
        this.Grades = Grades;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * Like every setter in this class, it accepts null and applies no validation.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
