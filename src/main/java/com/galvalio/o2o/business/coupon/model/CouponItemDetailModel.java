/*
 * Serializable holder for one coupon's purchase details, carried as the data of
 * PurchaseCouponModel. Only buyType, productNo, salePrice and title have setters. Every other
 * field, including stock, totals, pictures and store id, can only be read. Amounts are kept as
 * text rather than numbers, so callers format or parse them themselves.
 */
package com.galvalio.o2o.business.coupon.model;

import java.io.Serializable;
import java.util.List;

/**
 * 代金券详情
 * @ClassName: CouponItemDetailModel 
 */
public class CouponItemDetailModel implements Serializable {
    private int publisherId;//发行 方id
    private String productNo;
    private String title;// 券名称
    /**
     * A String here, unlike the double salePrice in MyCouponDetailModel.
     */
    private String salePrice;// 券面额 
    private int stockNum;// 	库存量
    private int totalNum;// 	总量
    private int buyType;// 限购类型
    /**
     * The getter returns this list directly, so changes made through it change this object.
     */
    private List<String> topPics;
    private String groupCode;// 预售码组

    private String storeId;  //商家Id
    private int createCertificateType;
    
    public int getPublisherId() {
        return publisherId;
    }
    public String getProductNo() {
        return productNo;
    }
    public String getTitle() {
        return title;
    }
    public int getCreateCertificateType() {
        return createCertificateType;
    }
    public String getSalePrice() {
        return salePrice;
    }
    public int getStockNum() {
        return stockNum;
    }
    public int getTotalNum() {
        return totalNum;
    }
    public int getBuyType() {
        return buyType;
    }
    public List<String> getTopPics() {
        return topPics;
    }
    public String getGroupCode() {
        return groupCode;
    }
    public String getStoreId() {
        return storeId;
    }
    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }
    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    
}
