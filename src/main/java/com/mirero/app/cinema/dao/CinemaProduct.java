package com.mirero.app.cinema.dao;

/**
 * A product sold by a cinema (snacks, packages), one row of table CINEMA_PRODUCT; prices are in fen.
 */
public class CinemaProduct {

    private Long id;
    private String ProductId;
    private String CityId;
    private String CinemaId;
    private Integer ProductFlag;
    private String ProductName;
    private Integer ProductPrice;
    private Integer ProductDiscountPrice;
    private Integer ProductCostPoint;
    private Boolean IsPointAvailable;
    private String ProductPhoto;
    private Integer ProductInventory;
    private String ProductDescription;
    private Long CreateTime;

    public CinemaProduct() {
    }

    public CinemaProduct(Long id) {
        this.id = id;
    }

    public CinemaProduct(Long id, String ProductId, String CityId, String CinemaId, Integer ProductFlag, String ProductName, Integer ProductPrice, Integer ProductDiscountPrice, Integer ProductCostPoint, Boolean IsPointAvailable, String ProductPhoto, Integer ProductInventory, String ProductDescription, Long CreateTime) {
        this.id = id;
        this.ProductId = ProductId;
        this.CityId = CityId;
        this.CinemaId = CinemaId;
        this.ProductFlag = ProductFlag;
        this.ProductName = ProductName;
        this.ProductPrice = ProductPrice;
        this.ProductDiscountPrice = ProductDiscountPrice;
        this.ProductCostPoint = ProductCostPoint;
        this.IsPointAvailable = IsPointAvailable;
        this.ProductPhoto = ProductPhoto;
        this.ProductInventory = ProductInventory;
        this.ProductDescription = ProductDescription;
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

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getCinemaId() {
        return CinemaId;
    }

    public void setCinemaId(String CinemaId) {
        this.CinemaId = CinemaId;
    }

    public Integer getProductFlag() {
        return ProductFlag;
    }

    public void setProductFlag(Integer ProductFlag) {
        this.ProductFlag = ProductFlag;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public Integer getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Integer ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public Integer getProductDiscountPrice() {
        return ProductDiscountPrice;
    }

    public void setProductDiscountPrice(Integer ProductDiscountPrice) {
        this.ProductDiscountPrice = ProductDiscountPrice;
    }

    public Integer getProductCostPoint() {
        return ProductCostPoint;
    }

    public void setProductCostPoint(Integer ProductCostPoint) {
        this.ProductCostPoint = ProductCostPoint;
    }

    public Boolean getIsPointAvailable() {
        return IsPointAvailable;
    }

    public void setIsPointAvailable(Boolean IsPointAvailable) {
        this.IsPointAvailable = IsPointAvailable;
    }

    public String getProductPhoto() {
        return ProductPhoto;
    }

    public void setProductPhoto(String ProductPhoto) {
        this.ProductPhoto = ProductPhoto;
    }

    public Integer getProductInventory() {
        return ProductInventory;
    }

    public void setProductInventory(Integer ProductInventory) {
        this.ProductInventory = ProductInventory;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String ProductDescription) {
        this.ProductDescription = ProductDescription;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
