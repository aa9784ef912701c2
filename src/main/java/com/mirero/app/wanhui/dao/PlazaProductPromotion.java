package com.mirero.app.wanhui.dao;

/**
 * No equals or hashCode is defined, so two entries with the same ProductId are still distinct
 * objects in sets and as map keys.
 */
public class PlazaProductPromotion {

	private Long id;
    
    private String ProductId;
    
    private String BusinessId;
    
    private String RelatedBrand;
    
    private String Name;
    
    private String ShortName;
    
    private Integer Price;
    
    private Integer DiscountPrice;
    
    private String Photo;
    
    private Integer Category;
    
    private Integer IsNew;
    
    private Integer IsPromotion;
    
    private Long CreateTime;
    
    /**
     * Every field, including id, starts null.
     */
    public PlazaProductPromotion() {
        
    }

    public PlazaProductPromotion(Long id) {
        this.id = id;
    }
    
    /**
     * Price and DiscountPrice, IsNew and IsPromotion, and the leading String ids share types. A
     * transposed argument compiles without warning, so keep this order.
     */
    public PlazaProductPromotion(Long id,String ProductId,String BusinessId,String RelatedBrand,
            String Name,String ShortName,Integer Price,Integer DiscountPrice,String Photo,
            Integer Category,Integer IsNew,Integer IsPromotion,Long CreateTime) {
    
        this.id = id;
        this.ProductId = ProductId;
        this.BusinessId = BusinessId;
        this.RelatedBrand = RelatedBrand;
        this.Name = Name;
        this.ShortName = ShortName;
        this.Price = Price;
        this.DiscountPrice = DiscountPrice;
        // Category is assigned before Photo, unlike the parameter order. Each assignment is
        // independent, so the order has no effect.
        this.Category = Category;
        this.Photo = Photo;
        this.IsNew = IsNew;
        this.IsPromotion = IsPromotion;
        this.CreateTime = CreateTime;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the productId
     */
    public String getProductId() {
        return ProductId;
    }

    /**
     * @param productId the productId to set
     */
    public void setProductId(String productId) {
        // The parameter name is lower-case, so this assigns the field. A parameter named ProductId
        // would shadow the field and assign only itself.
        ProductId = productId;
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
     * @return the relatedBrand
     */
    public String getRelatedBrand() {
        return RelatedBrand;
    }

    /**
     * @param relatedBrand the relatedBrand to set
     */
    public void setRelatedBrand(String relatedBrand) {
        RelatedBrand = relatedBrand;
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
        // Compare with equals, not ==. Two Integer objects holding 200 can differ, because only
        // -128 to 127 are guaranteed to be cached. Null unboxing throws NullPointerException.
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
     * @return the category
     */
    public Integer getCategory() {
        return Category;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(Integer category) {
        Category = category;
    }

    /**
     * @return the isNew
     */
    public Integer getIsNew() {
        return IsNew;
    }

    /**
     * @param isNew the isNew to set
     */
    public void setIsNew(Integer isNew) {
        // This is an Integer, not a boolean, so null is a third state separate from any flag
        // value.
        IsNew = isNew;
    }

    /**
     * @return the isPromotion
     */
    public Integer getIsPromotion() {
        return IsPromotion;
    }

    /**
     * @param isPromotion the isPromotion to set
     */
    public void setIsPromotion(Integer isPromotion) {
        IsPromotion = isPromotion;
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
