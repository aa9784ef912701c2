/*
 * Holds one product record: its identifiers, names, price and discounted price, image, category,
 * two Integer indicators, StoreId and a creation time. It is a plain mutable container. Values
 * enter through a constructor or the setters and come back unchanged from the getters.
 */
package com.mirero.app.wanhui.dao;

public class StoreProduct {

    private Long id;
    private String ProductId;
    private String BusinessId;
    private String RelatedBrand;
    private String Name;
    private String ShortName;
    /**
     * Price and DiscountPrice are independent Integers. No rule ties one to the other, and either
     * may be null.
     */
    private Integer Price;
    private Integer DiscountPrice;
    private String Photo;
    private Integer Category;
    private Integer IsNew;
    private Integer IsPromotion;
    private String StoreId;
    private Long CreateTime;

    public StoreProduct() {
    }

    public StoreProduct(Long id) {
        this.id = id;
    }

    /**
     * Sets each field from its same-named parameter in declared order. Name and ShortName are
     * adjacent Strings, and Price and DiscountPrice are adjacent Integers, so swapping either pair
     * compiles silently.
     */
    public StoreProduct(Long id, String ProductId, String BusinessId, String RelatedBrand, String Name, String ShortName, Integer Price, Integer DiscountPrice, String Photo, Integer Category, Integer IsNew, Integer IsPromotion, String StoreId, Long CreateTime) {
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
        this.StoreId = StoreId;
        this.CreateTime = CreateTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    public String getProductId() {
        return this.ProductId;
    }
    
    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getBusinessId() {
        return this.BusinessId;
    }
    
    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getRelatedBrand() {
        return this.RelatedBrand;
    }
    
    public void setRelatedBrand(String RelatedBrand) {
        this.RelatedBrand = RelatedBrand;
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

    /**
     * Returns the stored Integer, which may be null. For an object made with new StoreProduct(5L),
     * getId() is 5, but int p = getPrice() throws NullPointerException on unboxing.
     */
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

    public Integer getCategory() {
        return this.Category;
    }
    
    public void setCategory(Integer Category) {
        this.Category = Category;
    }

    public Integer getIsNew() {
        return this.IsNew;
    }
    
    public void setIsNew(Integer IsNew) {
        this.IsNew = IsNew;
    }

    public Integer getIsPromotion() {
        return this.IsPromotion;
    }
    
    public void setIsPromotion(Integer IsPromotion) {
        this.IsPromotion = IsPromotion;
    }

    /**
     * StoreId is stored as any String, empty or null included; this class does not check it
     * against anything.
     */
    public String getStoreId() {
        return this.StoreId;
    }
    
    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }
    
    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }
    

}
