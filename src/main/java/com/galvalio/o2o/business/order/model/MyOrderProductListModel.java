/*
 * One product line within an order: store and merchant references, a price, a count, an int
 * productCode and a nested productInfoObj with details specific to the product kind.
 * MyOrderDetailModel filters its product list by productCode (7056 for tickets, 7061 for
 * insurance) and reads productInfoObj, which may be null.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyOrderProductListModel implements BaseModel, Serializable {

    private String merchantId;
    private String orderNo;
    private String picture;
    /**
     * productCode is an int and reads as 0 when it was never set, which matches neither code that
     * MyOrderDetailModel checks.
     */
    private int productCode;
    private int productCount;
    private String productId;
    private String productInfo;
    /**
     * productPrice is kept as a string, so it has to be parsed before any arithmetic.
     */
    private String productPrice;
    private String storeName;
    private String storePic;
    private String title;
    private MyOrderProductInfoObjModel productInfoObj;
    
    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPicture() {
        return picture;
    }

    public int getProductCode() {
        return productCode;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public String getTitle() {
        return title;
    }

    public MyOrderProductInfoObjModel getProductInfoObj() {
        return productInfoObj;
    }
}
