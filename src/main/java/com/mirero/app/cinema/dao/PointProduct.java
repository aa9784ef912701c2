/*
 * Holds one row of the POINT_PRODUCT table as nullable boxed fields with a plain getter and setter
 * for each. PointProductDao builds instances either through the full constructor, passing cursor
 * columns in table order, or through the setters when refreshing an existing instance, and it
 * writes the generated key back through setId after an insert.
 */
package com.mirero.app.cinema.dao;

public class PointProduct {

    /**
     * Null until a row is inserted; PointProductDao then stores the generated row id here through
     * setId.
     */
    private Long id;

    private String ProductId;

    private String ProductType;

    private Integer ProductCostPoint;

    /**
     * Stock and sold quantities are separate values; changing one never adjusts the other, so any
     * decrement of stock on a sale is the caller's job.
     */
    private Integer ProductStockQty;

    private Integer ProductSoldQty;

    private String ProductPhoto;

    private String ProductDetailPhoto;

    private Long CreateTime;

    public PointProduct() {
    }

    public PointProduct(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order of POINT_PRODUCT, which PointProductDao.readEntity
     * relies on when it passes cursor values positionally; reordering parameters here without
     * changing readEntity would put columns into the wrong fields.
     */
    public PointProduct(Long id, String ProductId, String ProductType, Integer ProductCostPoint, Integer ProductStockQty, Integer ProductSoldQty, String ProductPhoto, String ProductDetailPhoto, Long CreateTime) {
        this.id = id;
        this.ProductId = ProductId;
        this.ProductType = ProductType;
        this.ProductCostPoint = ProductCostPoint;
        this.ProductStockQty = ProductStockQty;
        this.ProductSoldQty = ProductSoldQty;
        this.ProductPhoto = ProductPhoto;
        this.ProductDetailPhoto = ProductDetailPhoto;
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

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public Integer getProductCostPoint() {
        return ProductCostPoint;
    }

    public void setProductCostPoint(Integer ProductCostPoint) {
        this.ProductCostPoint = ProductCostPoint;
    }

    public Integer getProductStockQty() {
        return ProductStockQty;
    }

    public void setProductStockQty(Integer ProductStockQty) {
        this.ProductStockQty = ProductStockQty;
    }

    public Integer getProductSoldQty() {
        return ProductSoldQty;
    }

    public void setProductSoldQty(Integer ProductSoldQty) {
        this.ProductSoldQty = ProductSoldQty;
    }

    public String getProductPhoto() {
        return ProductPhoto;
    }

    public void setProductPhoto(String ProductPhoto) {
        this.ProductPhoto = ProductPhoto;
    }

    public String getProductDetailPhoto() {
        return ProductDetailPhoto;
    }

    public void setProductDetailPhoto(String ProductDetailPhoto) {
        this.ProductDetailPhoto = ProductDetailPhoto;
    }

    public Long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

}
