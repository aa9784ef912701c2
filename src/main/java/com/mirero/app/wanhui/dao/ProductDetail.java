/*
 * Holds one product record, plus a set of Store-prefixed fields, in a single flat, mutable bean
 * that only stores values. Every field is a boxed type, so null means a value was never set or was
 * read as missing. Nothing here fills in defaults or checks ranges. Callers build an instance in
 * one of three ways: empty, with only the key, or with all thirty-five values at once. They then
 * read and change fields through paired getters and setters, which store and return the given
 * reference as is.
 */
package com.mirero.app.wanhui.dao;

public class ProductDetail {

    /**
     * The key is held as a Long rather than a long, so a new instance reports null until a caller
     * or a constructor assigns a key.
     */
    private Long id;
    /**
     * Field names start with a capital and match the constructor and setter parameters exactly, so
     * every assignment needs "this." to reach the field instead of the parameter.
     */
    private String ProductId;
    private String BusinessId;
    private String RelatedBrand;
    private String Name;
    private String ShortName;
    /**
     * Price and DiscountPrice are separate Integers, and no link between them is checked. Either
     * may be null while the other is set, and this class fixes no unit for them.
     */
    private Integer Price;
    private Integer DiscountPrice;
    private String Photo;
    private Integer Category;
    /**
     * IsNew and IsPromotion are Integer, not boolean, so any int value and null are accepted; the
     * bean does not limit them to a set of values.
     */
    private Integer IsNew;
    private Integer IsPromotion;
    private Integer ProductStatus;
    private String Description;
    /**
     * PhotoList holds whatever single String the caller supplies, and this class never splits it
     * into items; StoreBrandIdList below works the same way.
     */
    private String PhotoList;
    private String Recommend;
    /**
     * From here down, the Store-prefixed values are stored per product instance, so two products
     * of one store each carry their own values, and setting a field on one does not change the
     * other.
     */
    private String StoreId;
    private Integer StoreCategoryId;
    private String StoreBrandIdList;
    private String StorePlazaId;
    private String StoreName;
    private String StoreQuanPin;
    private String StoreAddress;
    /**
     * StoreNumber and StoreTelephone are Strings, so leading zeros or separators are kept exactly
     * as given.
     */
    private String StoreNumber;
    private String StoreTelephone;
    private String StorePhoto;
    private Integer StoreStatus;
    /**
     * StoreAverageCost is an Integer, so a fractional amount cannot be held and has to be
     * converted before it is stored.
     */
    private Integer StoreAverageCost;
    private Integer StoreBusinessCategoryId;
    private String StoreBusinessCategoryName;
    /**
     * The store position is two Doubles plus an Integer floor, and each can be null on its own. A
     * null in any one of the three leaves the position incomplete.
     */
    private Double StoreXPos;
    private Double StoreYPos;
    private Integer StoreFloor;
    /**
     * HitCount is only stored. Nothing here increments it, so the setter replaces the count
     * outright.
     */
    private Integer HitCount;
    /**
     * CreateTime is a Long, and this class fixes no unit or clock for it.
     */
    private Long CreateTime;

    /**
     * Leaves all thirty-five fields null, for code that fills the object through setters
     * afterwards.
     */
    public ProductDetail() {
    }

    /**
     * Sets only the key and leaves the other thirty-four fields null.
     */
    public ProductDetail(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order, with no checks. Many neighbouring parameters share a
     * type, for example Price then DiscountPrice, both Integer. Swapping two such arguments still
     * compiles and quietly stores each value in the wrong field.
     */
    public ProductDetail(Long id, String ProductId, String BusinessId, String RelatedBrand, String Name, String ShortName, Integer Price, Integer DiscountPrice, String Photo, Integer Category, Integer IsNew, Integer IsPromotion, Integer ProductStatus, String Description, String PhotoList, String Recommend, String StoreId, Integer StoreCategoryId, String StoreBrandIdList, String StorePlazaId, String StoreName, String StoreQuanPin, String StoreAddress, String StoreNumber, String StoreTelephone, String StorePhoto, Integer StoreStatus, Integer StoreAverageCost, Integer StoreBusinessCategoryId, String StoreBusinessCategoryName, Double StoreXPos, Double StoreYPos, Integer StoreFloor, Integer HitCount, Long CreateTime) {
        this.id = id;
        this.ProductId = ProductId;
        this.BusinessId = BusinessId;
        this.RelatedBrand = RelatedBrand;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Price = Price;
        this.DiscountPrice = DiscountPrice;
        this.Photo = Photo;
        this.Category = Category;
        this.IsNew = IsNew;
        this.IsPromotion = IsPromotion;
        this.ProductStatus = ProductStatus;
        this.Description = Description;
        this.PhotoList = PhotoList;
        this.Recommend = Recommend;
        this.StoreId = StoreId;
        this.StoreCategoryId = StoreCategoryId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getRelatedBrand() {
        return RelatedBrand;
    }

    public void setRelatedBrand(String RelatedBrand) {
        this.RelatedBrand = RelatedBrand;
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

    /**
     * Returns null when no price was given. Unboxing that result into an int throws
     * NullPointerException, so callers doing arithmetic need a null check first.
     */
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

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public Integer getCategory() {
        return Category;
    }

    public void setCategory(Integer Category) {
        this.Category = Category;
    }

    public Integer getIsNew() {
        return IsNew;
    }

    public void setIsNew(Integer IsNew) {
        this.IsNew = IsNew;
    }

    public Integer getIsPromotion() {
        return IsPromotion;
    }

    public void setIsPromotion(Integer IsPromotion) {
        this.IsPromotion = IsPromotion;
    }

    public Integer getProductStatus() {
        return ProductStatus;
    }

    public void setProductStatus(Integer ProductStatus) {
        this.ProductStatus = ProductStatus;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(String PhotoList) {
        this.PhotoList = PhotoList;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String Recommend) {
        this.Recommend = Recommend;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public Integer getStoreCategoryId() {
        return StoreCategoryId;
    }

    public void setStoreCategoryId(Integer StoreCategoryId) {
        this.StoreCategoryId = StoreCategoryId;
    }

    public String getStoreBrandIdList() {
        return StoreBrandIdList;
    }

    public void setStoreBrandIdList(String StoreBrandIdList) {
        this.StoreBrandIdList = StoreBrandIdList;
    }

    public String getStorePlazaId() {
        return StorePlazaId;
    }

    public void setStorePlazaId(String StorePlazaId) {
        this.StorePlazaId = StorePlazaId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getStoreQuanPin() {
        return StoreQuanPin;
    }

    public void setStoreQuanPin(String StoreQuanPin) {
        this.StoreQuanPin = StoreQuanPin;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String StoreAddress) {
        this.StoreAddress = StoreAddress;
    }

    public String getStoreNumber() {
        return StoreNumber;
    }

    public void setStoreNumber(String StoreNumber) {
        this.StoreNumber = StoreNumber;
    }

    public String getStoreTelephone() {
        return StoreTelephone;
    }

    public void setStoreTelephone(String StoreTelephone) {
        this.StoreTelephone = StoreTelephone;
    }

    public String getStorePhoto() {
        return StorePhoto;
    }

    public void setStorePhoto(String StorePhoto) {
        this.StorePhoto = StorePhoto;
    }

    public Integer getStoreStatus() {
        return StoreStatus;
    }

    public void setStoreStatus(Integer StoreStatus) {
        this.StoreStatus = StoreStatus;
    }

    public Integer getStoreAverageCost() {
        return StoreAverageCost;
    }

    public void setStoreAverageCost(Integer StoreAverageCost) {
        this.StoreAverageCost = StoreAverageCost;
    }

    public Integer getStoreBusinessCategoryId() {
        return StoreBusinessCategoryId;
    }

    public void setStoreBusinessCategoryId(Integer StoreBusinessCategoryId) {
        this.StoreBusinessCategoryId = StoreBusinessCategoryId;
    }

    public String getStoreBusinessCategoryName() {
        return StoreBusinessCategoryName;
    }

    public void setStoreBusinessCategoryName(String StoreBusinessCategoryName) {
        this.StoreBusinessCategoryName = StoreBusinessCategoryName;
    }

    /**
     * Returns null when no X position was set. Unboxing it into a double then throws
     * NullPointerException.
     */
    public Double getStoreXPos() {
        return StoreXPos;
    }

    public void setStoreXPos(Double StoreXPos) {
        this.StoreXPos = StoreXPos;
    }

    public Double getStoreYPos() {
        return StoreYPos;
    }

    public void setStoreYPos(Double StoreYPos) {
        this.StoreYPos = StoreYPos;
    }

    public Integer getStoreFloor() {
        return StoreFloor;
    }

    public void setStoreFloor(Integer StoreFloor) {
        this.StoreFloor = StoreFloor;
    }

    public Integer getHitCount() {
        return HitCount;
    }

    /**
     * A null argument clears the stored count rather than leaving it unchanged.
     */
    public void setHitCount(Integer HitCount) {
        this.HitCount = HitCount;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
