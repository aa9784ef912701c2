/*
 * Holds one ticket record as a mutable bean of twenty-four fields, with three constructors and a
 * getter and setter for every field. An instance is built empty and filled by setters, built with
 * only id, or filled by the all-fields constructor in declaration order. All fields are boxed
 * types, so anything unset reads back as null. No method validates, derives or cross-checks any
 * value.
 */
package com.mirero.app.wanhui.dao;

/**
 * JavaBeans introspection takes property names from the accessors, for example ticketId from
 * getTicketId, not from the capitalized field names.
 */
public class DealTicket {

    /**
     * The Long id and the String TicketId are independent; either may be null while the other is
     * set.
     */
    private Long id;
    private String TicketId;
    /**
     * Status and UseTime are separate fields. Changing one never updates the other, so callers
     * must set both when they need to agree.
     */
    private Integer Status;
    private Long UseTime;
    /**
     * DealId and BusinessId are free-form Strings; no lookup or format check happens here.
     */
    private String DealId;
    private String BusinessId;
    private String Name;
    private String ShortName;
    /**
     * DiscountPrice is not computed from Price. Setting Price 500 and DiscountPrice 700 is stored
     * as given, with no rule that the discount is lower.
     */
    private Integer Price;
    private Integer DiscountPrice;
    /**
     * Photo and PicUrl are two independent Strings; setting one leaves the other untouched.
     */
    private String Photo;
    private String PicUrl;
    /**
     * OnSaleTime and OffSaleTime are Long values with no unit or ordering enforced. The same holds
     * for ValidStartTime and ValidEndTime below.
     */
    private Long OnSaleTime;
    private Long OffSaleTime;
    private String Summary;
    /**
     * There is no increment helper. Adding to a null BuyCount via getBuyCount() + 1 throws a
     * NullPointerException from unboxing.
     */
    private Integer BuyCount;
    /**
     * These flag fields share their names with fields in DealOrderInfo, but neither class copies
     * values to or from the other.
     */
    private Integer IsRefundable;
    private Integer IsRefundExpired;
    private Integer IsAppointment;
    /**
     * Source is a String and SourceId an Integer, and neither is checked against the other.
     */
    private String Source;
    private Integer SourceId;
    private Long ValidStartTime;
    private Long ValidEndTime;
    private Long CreateTime;

    /**
     * All twenty-four fields start as null.
     */
    public DealTicket() {
    }

    /**
     * Only id is set; everything else remains null.
     */
    public DealTicket(Long id) {
        this.id = id;
    }

    /**
     * Arguments are bound purely by position. Many neighbours share a type, such as Name and
     * ShortName or Price and DiscountPrice, so a swapped pair compiles and lands in the wrong
     * fields.
     */
    public DealTicket(Long id,String TicketId,Integer Status,Long UseTime,String DealId,
    String BusinessId,String Name,String ShortName,Integer Price,Integer DiscountPrice,
    String Photo,String PicUrl,Long OnSaleTime,Long OffSaleTime,String Summary,Integer BuyCount,
    Integer IsRefundable,Integer IsRefundExpired,Integer IsAppointment,String Source,
    Integer SourceId,Long ValidStartTime,Long ValidEndTime,Long CreateTime) {
        this.id = id;
        this.TicketId = TicketId;
        this.Status = Status;
        this.UseTime = UseTime;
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
        this.CreateTime = CreateTime;
    }

    /**
     * Each getter returns the stored reference and each setter replaces it, with null accepted.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTicketId() {
        return this.TicketId;
    }

    public void setTicketId(String TicketId) {
        this.TicketId = TicketId;
    }

    public Integer getStatus() {
        return this.Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    public Long getUseTime() {
        return this.UseTime;
    }

    public void setUseTime(Long UseTime) {
        this.UseTime = UseTime;
    }

    public String getDealId() {
        return this.DealId;
    }

    public void setDealId(String DealId) {
        this.DealId = DealId;
    }

    public String getBusinessId() {
        return this.BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortName() {
        return this.ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public Integer getPrice() {
        return this.Price;
    }

    public void setPrice(Integer Price) {
        this.Price = Price;
    }

    public Integer getDiscountPrice() {
        return this.DiscountPrice;
    }

    public void setDiscountPrice(Integer DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getPhoto() {
        return this.Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPicUrl() {
        return this.PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public Long getOnSaleTime() {
        return this.OnSaleTime;
    }

    public void setOnSaleTime(Long OnSaleTime) {
        this.OnSaleTime = OnSaleTime;
    }

    public Long getOffSaleTime() {
        return this.OffSaleTime;
    }

    public void setOffSaleTime(Long OffSaleTime) {
        this.OffSaleTime = OffSaleTime;
    }

    public String getSummary() {
        return this.Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public Integer getBuyCount() {
        return this.BuyCount;
    }

    public void setBuyCount(Integer BuyCount) {
        this.BuyCount = BuyCount;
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

    public String getSource() {
        return this.Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public Integer getSourceId() {
        return this.SourceId;
    }

    public void setSourceId(Integer SourceId) {
        this.SourceId = SourceId;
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

    public Long getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
}
