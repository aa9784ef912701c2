/*
 * Carries a flat record of deal values and Store-prefixed values as a mutable bean: every value is
 * a boxed number or a String in a private field with a getter and a setter. An instance starts
 * empty, with only id set, or filled by the all-fields constructor, and can then be changed one
 * property at a time in any order. No method validates, converts or derives anything, so each
 * getter returns exactly the reference last stored, or null if nothing was stored. Accessors use
 * getX/setX with the field name's own capitalisation, so bean introspection sees properties such
 * as dealId while reflection on the fields sees DealId.
 */
package com.mirero.app.wanhui.dao;

public class DealDetail {
    /**
     * Kept apart from DealId: this is a Long and the only field the one-argument constructor sets,
     * while DealId is a String; nothing in the class links the two.
     */
    private Long id;

    private String DealId;

    private String BusinessId;

    private String Name;

    private String ShortName;

    /**
     * Price and DiscountPrice are independent Integer fields; nothing here checks that one is
     * below the other or that either is non-negative.
     */
    private Integer Price;

    private Integer DiscountPrice;

    private String Photo;

    private String PicUrl;

    /**
     * OnSaleTime, OffSaleTime, ValidStartTime, ValidEndTime and CreateTime are Long with no unit
     * or ordering enforced here; being boxed, an unset time reads as null, and unboxing it into a
     * primitive long throws NullPointerException.
     */
    private Long OnSaleTime;

    private Long OffSaleTime;

    private Integer BuyCount;

    /**
     * IsRefundable, IsRefundExpired and IsAppointment are Integer, not Boolean, so any integer or
     * null can be stored; callers must handle null before comparing or unboxing them.
     */
    private Integer IsRefundable;

    private Integer IsRefundExpired;

    private Integer IsAppointment;

    private String Source;

    private String Summary;

    private Integer SourceId;

    private Long ValidStartTime;

    private Long ValidEndTime;

    private Integer TotalCount;

    private Integer DealStatus;

    private String Description;

    private String BuyNote;

    private String Content;

    /**
     * DealList and StoreBrandIdList each hold a whole list as one String; no parsing or splitting
     * happens in this class, so the format is whatever the caller stored.
     */
    private String DealList;

    /**
     * StoreId is an Integer while StorePlazaId is a String, so values cannot be moved between
     * these id-like store fields without conversion.
     */
    private Integer StoreId;

    private String StoreBrandIdList;

    private String StorePlazaId;

    private String StoreName;

    private String StoreQuanPin;

    private String StoreAddress;

    private String StoreNumber;

    private String StoreTelephone;

    private String StorePhoto;

    private Integer StoreStatus;

    private Integer StoreAverageCost;

    private Integer StoreBusinessCategoryId;

    private String StoreBusinessCategoryName;

    /**
     * StoreXPos and StoreYPos are Double; an unset coordinate is null rather than 0.0, so
     * arithmetic on the getter result needs a null check first.
     */
    private Double StoreXPos;

    private Double StoreYPos;

    private Integer StoreFloor;

    private Integer HitCount;

    private Long CreateTime;

    /**
     * Leaves every field null, including id, for code that fills the object through setters
     * afterwards.
     */
    public DealDetail() {
    }

    /**
     * Sets only id; every other field stays null until its setter is called.
     */
    public DealDetail(Long id) {
        this.id = id;
    }

    /**
     * Assigns all 44 parameters to the same-named fields by position; since many neighbouring
     * parameters share a type, swapping Name and ShortName, both String, still compiles and each
     * getter then returns the other's value.
     */
    public DealDetail(Long id, String DealId, String BusinessId, String Name,
            String ShortName, Integer Price, Integer DiscountPrice, String Photo,
            String PicUrl, Long OnSaleTime, Long OffSaleTime, Integer BuyCount,
            Integer IsRefundable, Integer IsRefundExpired, Integer IsAppointment,
            String Source, String Summary, Integer SourceId, Long ValidStartTime,
            Long ValidEndTime, Integer TotalCount, Integer DealStatus,
            String Description, String BuyNote, String Content, String DealList,
            Integer StoreId, String StoreBrandIdList, String StorePlazaId,
            String StoreName, String StoreQuanPin, String StoreAddress,
            String StoreNumber, String StoreTelephone, String StorePhoto,
            Integer StoreStatus, Integer StoreAverageCost,
            Integer StoreBusinessCategoryId, String StoreBusinessCategoryName,
            Double StoreXPos, Double StoreYPos, Integer StoreFloor, Integer HitCount,
            Long CreateTime) {
        // The this. prefix is needed on every line because each parameter shadows its field;
        // without it the parameter would be assigned to itself and the field would stay null.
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
        this.BuyCount = BuyCount;
        this.IsRefundable = IsRefundable;
        this.IsRefundExpired = IsRefundExpired;
        this.IsAppointment = IsAppointment;
        this.Source = Source;
        this.Summary = Summary;
        this.SourceId = SourceId;
        this.ValidStartTime = ValidStartTime;
        this.ValidEndTime = ValidEndTime;
        this.TotalCount = TotalCount;
        this.DealStatus = DealStatus;
        this.Description = Description;
        this.BuyNote = BuyNote;
        this.Content = Content;
        this.DealList = DealList;
        this.StoreId = StoreId;
        this.StoreBrandIdList = StoreBrandIdList;
        this.StorePlazaId = StorePlazaId;
        this.StoreName = StoreName;
        this.StoreQuanPin = StoreQuanPin;
        this.StoreAddress = StoreAddress;
        this.StoreNumber = StoreNumber;
        this.StoreTelephone = StoreTelephone;
        this.StorePhoto = StorePhoto;
        this.StoreStatus = StoreStatus;
        this.StoreAverageCost = StoreAverageCost;
        this.StoreBusinessCategoryId = StoreBusinessCategoryId;
        this.StoreBusinessCategoryName = StoreBusinessCategoryName;
        this.StoreXPos = StoreXPos;
        this.StoreYPos = StoreYPos;
        this.StoreFloor = StoreFloor;
        this.HitCount = HitCount;
        this.CreateTime = CreateTime;
    }

    /**
     * Returns null on an instance made by the no-argument constructor until setId is called.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The field is DealId but the accessor pair is getDealId/setDealId, so anything binding by
     * bean property uses the name dealId; renaming only the field does not change that name.
     */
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

    /**
     * Stores the value with no range check, so null or a negative Price is kept as given.
     */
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

    public String getSummary() {
        return this.Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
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

    public Integer getTotalCount() {
        return this.TotalCount;
    }

    public void setTotalCount(Integer TotalCount) {
        this.TotalCount = TotalCount;
    }

    public Integer getDealStatus() {
        return this.DealStatus;
    }

    public void setDealStatus(Integer DealStatus) {
        this.DealStatus = DealStatus;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getBuyNote() {
        return this.BuyNote;
    }

    public void setBuyNote(String BuyNote) {
        this.BuyNote = BuyNote;
    }

    public String getContent() {
        return this.Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDealList() {
        return this.DealList;
    }

    public void setDealList(String DealList) {
        this.DealList = DealList;
    }

    public Integer getStoreId() {
        return this.StoreId;
    }

    public void setStoreId(Integer StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreBrandIdList() {
        return this.StoreBrandIdList;
    }

    public void setStoreBrandIdList(String StoreBrandIdList) {
        this.StoreBrandIdList = StoreBrandIdList;
    }

    public String getStorePlazaId() {
        return this.StorePlazaId;
    }

    public void setStorePlazaId(String StorePlazaId) {
        this.StorePlazaId = StorePlazaId;
    }

    public String getStoreName() {
        return this.StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    /**
     * Returns StoreQuanPin unchanged; the accessor keeps the field's capitalisation, so the bean
     * property is storeQuanPin.
     */
    public String getStoreQuanPin() {
        return this.StoreQuanPin;
    }

    public void setStoreQuanPin(String StoreQuanPin) {
        this.StoreQuanPin = StoreQuanPin;
    }

    public String getStoreAddress() {
        return this.StoreAddress;
    }

    public void setStoreAddress(String StoreAddress) {
        this.StoreAddress = StoreAddress;
    }

    public String getStoreNumber() {
        return this.StoreNumber;
    }

    public void setStoreNumber(String StoreNumber) {
        this.StoreNumber = StoreNumber;
    }

    public String getStoreTelephone() {
        return this.StoreTelephone;
    }

    public void setStoreTelephone(String StoreTelephone) {
        this.StoreTelephone = StoreTelephone;
    }

    public String getStorePhoto() {
        return this.StorePhoto;
    }

    public void setStorePhoto(String StorePhoto) {
        this.StorePhoto = StorePhoto;
    }

    public Integer getStoreStatus() {
        return this.StoreStatus;
    }

    public void setStoreStatus(Integer StoreStatus) {
        this.StoreStatus = StoreStatus;
    }

    public Integer getStoreAverageCost() {
        return this.StoreAverageCost;
    }

    public void setStoreAverageCost(Integer StoreAverageCost) {
        this.StoreAverageCost = StoreAverageCost;
    }

    public Integer getStoreBusinessCategoryId() {
        return this.StoreBusinessCategoryId;
    }

    public void setStoreBusinessCategoryId(Integer StoreBusinessCategoryId) {
        this.StoreBusinessCategoryId = StoreBusinessCategoryId;
    }

    public String getStoreBusinessCategoryName() {
        return this.StoreBusinessCategoryName;
    }

    public void setStoreBusinessCategoryName(String StoreBusinessCategoryName) {
        this.StoreBusinessCategoryName = StoreBusinessCategoryName;
    }

    public Double getStoreXPos() {
        return this.StoreXPos;
    }

    public void setStoreXPos(Double StoreXPos) {
        this.StoreXPos = StoreXPos;
    }

    public Double getStoreYPos() {
        return this.StoreYPos;
    }

    public void setStoreYPos(Double StoreYPos) {
        this.StoreYPos = StoreYPos;
    }

    public Integer getStoreFloor() {
        return this.StoreFloor;
    }

    public void setStoreFloor(Integer StoreFloor) {
        this.StoreFloor = StoreFloor;
    }

    public Integer getHitCount() {
        return this.HitCount;
    }

    /**
     * Replaces HitCount instead of incrementing it: counting means reading getHitCount, adding and
     * calling this setter, and nothing here makes that read-then-write atomic across threads.
     */
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }

    /**
     * Apart from the full constructor this is the only way CreateTime gets a value; nothing fills
     * it automatically, so it stays null unless a caller supplies it.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
}
