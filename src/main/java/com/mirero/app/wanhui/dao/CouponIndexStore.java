/*
 * Holds one store's listing data as a mutable bean of 16 nullable fields. They are a Long id, text
 * such as the store, business and plaza ids, a brand id list, name, QuanPin, address, telephone
 * and photo, Integer values for status, average cost and category ids, and a Long CreateTime. It
 * offers an empty constructor, an id-only constructor and an all-fields constructor, plus one
 * plain getter and setter per field, with no checks and no derived values.
 */
package com.mirero.app.wanhui.dao;

public class CouponIndexStore {

    private Long id;
    private String StoreId;
    private String BusinessId;
    /**
     * BrandIdList is one String, and this class does not split it into separate ids.
     */
    private String BrandIdList;
    private String PlazaId;
    private String Name;
    private String QuanPin;
    private String Address;
    private String Telephone;
    private String Photo;
    private Integer Status;
    private Integer AverageCost;
    private Integer CategoryId;
    /**
     * BusinessCategoryId and BusinessCategoryName are stored separately, and nothing keeps them
     * consistent with each other.
     */
    private Integer BusinessCategoryId;
    private String BusinessCategoryName;
    private Long CreateTime;

    public CouponIndexStore() {
    }

    /**
     * Sets only the id and leaves the other 15 fields null.
     */
    public CouponIndexStore(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the field order. StoreId, BusinessId, BrandIdList, PlazaId and
     * Name are consecutive Strings, so swapping two of them compiles silently.
     */
    public CouponIndexStore(Long id, String StoreId, String BusinessId, String BrandIdList, String PlazaId, String Name, String QuanPin, String Address, String Telephone, String Photo, Integer Status, Integer AverageCost, Integer CategoryId, Integer BusinessCategoryId, String BusinessCategoryName, Long CreateTime) {
        this.id = id;
        this.StoreId = StoreId;
        this.BusinessId = BusinessId;
        this.BrandIdList = BrandIdList;
        this.PlazaId = PlazaId;
        this.Name = Name;
        this.QuanPin = QuanPin;
        this.Address = Address;
        this.Telephone = Telephone;
        this.Photo = Photo;
        this.Status = Status;
        this.AverageCost = AverageCost;
        this.CategoryId = CategoryId;
        this.BusinessCategoryId = BusinessCategoryId;
        this.BusinessCategoryName = BusinessCategoryName;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getBrandIdList() {
        return BrandIdList;
    }

    public void setBrandIdList(String BrandIdList) {
        this.BrandIdList = BrandIdList;
    }

    public String getPlazaId() {
        return PlazaId;
    }

    public void setPlazaId(String PlazaId) {
        this.PlazaId = PlazaId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getQuanPin() {
        return QuanPin;
    }

    public void setQuanPin(String QuanPin) {
        this.QuanPin = QuanPin;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer Status) {
        this.Status = Status;
    }

    /**
     * AverageCost is an Integer and is returned exactly as it was set; nothing here computes it.
     */
    public Integer getAverageCost() {
        return AverageCost;
    }

    public void setAverageCost(Integer AverageCost) {
        this.AverageCost = AverageCost;
    }

    public Integer getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(Integer CategoryId) {
        this.CategoryId = CategoryId;
    }

    public Integer getBusinessCategoryId() {
        return BusinessCategoryId;
    }

    public void setBusinessCategoryId(Integer BusinessCategoryId) {
        this.BusinessCategoryId = BusinessCategoryId;
    }

    public String getBusinessCategoryName() {
        return BusinessCategoryName;
    }

    public void setBusinessCategoryName(String BusinessCategoryName) {
        this.BusinessCategoryName = BusinessCategoryName;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    /**
     * Accepts null, like every setter in this class.
     */
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
