/*
 * Holds one deal record as twenty-two mutable fields. Apart from three constructors it has only
 * getters and setters, which return and store the given reference as is, with no validation or
 * copying. Every field has a boxed type, so any of them can be null to mean "not set". Related
 * values such as Price and DiscountPrice, or a start time and its end time, are stored
 * independently; nothing here ties one to the other.
 */
package com.mirero.app.wanhui.dao;

public class StoreFoodDeal {

    /**
     * Long rather than long, so a deal can exist with no key yet; it stays null until setId or a
     * constructor supplies one.
     */
    private Long id;
    private String DealId;
    private String BusinessId;
    private String Name;
    private String ShortName;
    private Integer Price;
    /**
     * Kept as a separate Integer from Price; this class neither compares nor derives the two.
     */
    private Integer DiscountPrice;
    private String Photo;
    private String PicUrl;
    /**
     * OnSaleTime/OffSaleTime and ValidStartTime/ValidEndTime are two separate pairs of Long
     * fields, each set on its own.
     */
    private Long OnSaleTime;
    private Long OffSaleTime;
    private String Summary;
    private Integer BuyCount;
    /**
     * IsRefundable, IsRefundExpired and IsAppointment are Integer rather than boolean, so each can
     * also hold null.
     */
    private Integer IsRefundable;
    private Integer IsRefundExpired;
    private Integer IsAppointment;
    /**
     * Source is a String and SourceId a separate Integer; setting one does not change the other.
     */
    private String Source;
    private Integer SourceId;
    private Long ValidStartTime;
    private Long ValidEndTime;
    private String StoreId;
    private Long CreateTime;

    /**
     * Leaves all twenty-two fields null; callers fill them through the setters.
     */
    public StoreFoodDeal() {
    }

    /**
     * Sets only id and leaves the other twenty-one fields null.
     */
    public StoreFoodDeal(Long id) {
        this.id = id;
    }

    /**
     * Parameters are positional and many share a type. Price, DiscountPrice, BuyCount,
     * IsRefundable, IsRefundExpired, IsAppointment and SourceId are Integer, and OnSaleTime,
     * OffSaleTime, ValidStartTime, ValidEndTime and CreateTime are Long. Arguments in the wrong
     * order still compile and silently swap values between fields.
     */
    public StoreFoodDeal(Long id, String DealId, String BusinessId, String Name, String ShortName, Integer Price, Integer DiscountPrice, String Photo, String PicUrl, Long OnSaleTime, Long OffSaleTime, String Summary, Integer BuyCount, Integer IsRefundable, Integer IsRefundExpired, Integer IsAppointment, String Source, Integer SourceId, Long ValidStartTime, Long ValidEndTime, String StoreId, Long CreateTime) {
        this.id = id;
        this.DealId = DealId;
        this.BusinessId = BusinessId;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Price = Price;
        this.DiscountPrice = DiscountPrice;
        this.Photo = Photo;
        this.PicUrl = PicUrl;
        this.OnSaleTime = OnSaleTime;
        this.OffSaleTime = OffSaleTime;
        this.Summary = Summary;
        this.BuyCount = BuyCount;
        this.IsRefundable = IsRefundable;
        this.IsRefundExpired = IsRefundExpired;
        this.IsAppointment = IsAppointment;
        this.Source = Source;
        this.SourceId = SourceId;
        this.ValidStartTime = ValidStartTime;
        this.ValidEndTime = ValidEndTime;
        this.StoreId = StoreId;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDealId() {
        return DealId;
    }

    public void setDealId(String DealId) {
        this.DealId = DealId;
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

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    /**
     * Unboxing a null result into int throws NullPointerException, so callers must check for null
     * first.
     */
    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public Long getOnSaleTime() {
        return OnSaleTime;
    }

    public void setOnSaleTime(Long OnSaleTime) {
        this.OnSaleTime = OnSaleTime;
    }

    public Long getOffSaleTime() {
        return OffSaleTime;
    }

    public void setOffSaleTime(Long OffSaleTime) {
        this.OffSaleTime = OffSaleTime;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public Integer getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(Integer BuyCount) {
        this.BuyCount = BuyCount;
    }

    /**
     * Returns the stored Integer as is; no mapping to true or false happens here.
     */
    public Integer getIsRefundable() {
        return IsRefundable;
    }

    public void setIsRefundable(Integer IsRefundable) {
        this.IsRefundable = IsRefundable;
    }

    public Integer getIsRefundExpired() {
        return IsRefundExpired;
    }

    public void setIsRefundExpired(Integer IsRefundExpired) {
        this.IsRefundExpired = IsRefundExpired;
    }

    public Integer getIsAppointment() {
        return IsAppointment;
    }

    public void setIsAppointment(Integer IsAppointment) {
        this.IsAppointment = IsAppointment;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public Integer getSourceId() {
        return SourceId;
    }

    public void setSourceId(Integer SourceId) {
        this.SourceId = SourceId;
    }

    public Long getValidStartTime() {
        return ValidStartTime;
    }

    public void setValidStartTime(Long ValidStartTime) {
        this.ValidStartTime = ValidStartTime;
    }

    /**
     * setValidStartTime and setValidEndTime are independent, and nothing in this class keeps the
     * two values ordered.
     */
    public Long getValidEndTime() {
        return ValidEndTime;
    }

    public void setValidEndTime(Long ValidEndTime) {
        this.ValidEndTime = ValidEndTime;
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

    /**
     * Stores the Long reference as given; a null leaves CreateTime unset.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
