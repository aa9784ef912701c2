package com.mirero.app.wanhui.dao;

/**
 * No equals or hashCode is defined, so two deals with the same id or DealId are still distinct
 * objects in sets and as map keys.
 */
public class PlazaDeal {

	private Long id;
    
    private String DealId;
    
    private String BusinessId;
    
    private String Name;
    
    private String ShortName;
    
    private Integer Price;
    
    private Integer DiscountPrice;
    
    private String Photo;
    
    private String PicUrl;
    
    private Long OnSaleTime;
    
    private Long OffSaleTime;
    
    private String Summary;
    
    private Integer BuyCount;
    
    private Integer IsRefundable;
    
    private Integer IsRefundExpired;
    
    private Integer IsAppointment;
    
    private String Source;
    
    private Integer SourceId;
    
    private Long ValidStartTime;
    
    private Long ValidEndTime;
    
    private Long CreateTime;
    
    /**
     * Every field, including id, starts null.
     */
    public PlazaDeal() {
        
    }

    /**
     * Only id is set here. Every other getter returns null until its setter is called.
     */
    public PlazaDeal(Long id) {
        this.id = id;
    }
    
    /**
     * Many neighbouring parameters share a type: Price and DiscountPrice, the Is flags, OnSaleTime
     * and OffSaleTime, and ValidStartTime, ValidEndTime and CreateTime. A transposed argument
     * compiles without warning, so keep call sites in this exact order.
     */
    public PlazaDeal(Long id,String DealId,String BusinessId,
            String Name,String ShortName,Integer Price,Integer DiscountPrice,
            String Photo,String PicUrl,Long OnSaleTime,Long OffSaleTime,String Summary,
            Integer BuyCount,Integer IsRefundable,Integer IsRefundExpired,Integer IsAppointment,
            String Source,Integer SourceId,Long ValidStartTime, Long ValidEndTime, Long CreateTime) {
    
        // Each parameter has the same name as its field, so this. is needed. Without it the
        // parameter is assigned to itself and the field stays null.
        this.id = id;
        this.DealId = DealId;
        this.BusinessId = BusinessId;
        this.Name = Name;
        this.ShortName = ShortName;
        // Values are stored as passed. Any ordering between Price and DiscountPrice, or between
        // start and end times, holds only if the caller keeps it.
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
    
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the dealId
     */
    public String getDealId() {
        return DealId;
    }

    /**
     * @param dealId the dealId to set
     */
    public void setDealId(String dealId) {
        // The parameter name is lower-case, so this assigns the field. A parameter named DealId
        // would shadow the field and assign only itself.
        DealId = dealId;
    }

    /**
     * @return the businessId
     */
    public String getBusinessId() {
        return BusinessId;
    }

    /**
     * @param businessId the businessId to set
     */
    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return Name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        Name = name;
    }

    /**
     * @return the shortName
     */
    public String getShortName() {
        return ShortName;
    }

    /**
     * @param shortName the shortName to set
     */
    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    /**
     * @return the price
     */
    public Integer getPrice() {
        // Compare these with equals, not ==. Two Integer objects holding 200 can be different
        // objects, because only -128 to 127 are guaranteed to be cached.
        return Price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(Integer price) {
        Price = price;
    }

    /**
     * @return the discountPrice
     */
    public Integer getDiscountPrice() {
        return DiscountPrice;
    }

    /**
     * @param discountPrice the discountPrice to set
     */
    public void setDiscountPrice(Integer discountPrice) {
        DiscountPrice = discountPrice;
    }

    /**
     * @return the photo
     */
    public String getPhoto() {
        return Photo;
    }

    /**
     * @param photo the photo to set
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    /**
     * @return the picUrl
     */
    public String getPicUrl() {
        return PicUrl;
    }

    /**
     * @param picUrl the picUrl to set
     */
    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    /**
     * @return the onSaleTime
     */
    public Long getOnSaleTime() {
        // This can be null, and unboxing it into a long throws NullPointerException.
        return OnSaleTime;
    }

    /**
     * @param onSaleTime the onSaleTime to set
     */
    public void setOnSaleTime(Long onSaleTime) {
        OnSaleTime = onSaleTime;
    }

    /**
     * @return the offSaleTime
     */
    public Long getOffSaleTime() {
        return OffSaleTime;
    }

    /**
     * @param offSaleTime the offSaleTime to set
     */
    public void setOffSaleTime(Long offSaleTime) {
        OffSaleTime = offSaleTime;
    }

    /**
     * @return the summary
     */
    public String getSummary() {
        return Summary;
    }

    /**
     * @param summary the summary to set
     */
    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * @return the buyCount
     */
    public Integer getBuyCount() {
        return BuyCount;
    }

    /**
     * @param buyCount the buyCount to set
     */
    public void setBuyCount(Integer buyCount) {
        BuyCount = buyCount;
    }

    /**
     * @return the isRefundable
     */
    public Integer getIsRefundable() {
        // This is an Integer, not a boolean, so null is a third state separate from any flag
        // value.
        return IsRefundable;
    }

    /**
     * @param isRefundable the isRefundable to set
     */
    public void setIsRefundable(Integer isRefundable) {
        IsRefundable = isRefundable;
    }

    /**
     * @return the isRefundExpired
     */
    public Integer getIsRefundExpired() {
        return IsRefundExpired;
    }

    /**
     * @param isRefundExpired the isRefundExpired to set
     */
    public void setIsRefundExpired(Integer isRefundExpired) {
        IsRefundExpired = isRefundExpired;
    }

    /**
     * @return the isAppointment
     */
    public Integer getIsAppointment() {
        return IsAppointment;
    }

    /**
     * @param isAppointment the isAppointment to set
     */
    public void setIsAppointment(Integer isAppointment) {
        IsAppointment = isAppointment;
    }

    /**
     * @return the source
     */
    public String getSource() {
        return Source;
    }

    /**
     * @param source the source to set
     */
    public void setSource(String source) {
        Source = source;
    }

    /**
     * @return the sourceId
     */
    public Integer getSourceId() {
        return SourceId;
    }

    /**
     * @param sourceId the sourceId to set
     */
    public void setSourceId(Integer sourceId) {
        SourceId = sourceId;
    }

    /**
     * @return the validStartTime
     */
    public Long getValidStartTime() {
        return ValidStartTime;
    }

    /**
     * @param validStartTime the validStartTime to set
     */
    public void setValidStartTime(Long validStartTime) {
        ValidStartTime = validStartTime;
    }

    /**
     * @return the validEndTime
     */
    public Long getValidEndTime() {
        return ValidEndTime;
    }

    /**
     * @param validEndTime the validEndTime to set
     */
    public void setValidEndTime(Long validEndTime) {
        ValidEndTime = validEndTime;
    }

    /**
     * @return the createTime
     */
    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(Long createTime) {
        CreateTime = createTime;
    }
}
