/*
 * Holds one refund record, mostly as strings, and derives what a list row shows from the first
 * product of its nested order info. getProductFirst returns null when the order info is missing or
 * its product list is empty. getPic and getContent build on getProductFirst: they take the product
 * picture or title, and fall back to the store picture or store name when those are empty. The
 * class declares no setters or constructor, so fields keep their Java defaults unless they are
 * filled from outside this class.
 */
package com.galvalio.o2o.business.order.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;

public class RefundsDataModel implements BaseModel, Serializable {

    private String bizId;   //业务ID
    /**
     * createTime is a long while updateTime below is a String, so the two cannot be compared
     * without converting one of them.
     */
    private long createTime;  
    private String updateTime; 
    
    private String refundNo;       //售后退款单号
    private String orderNo;        //本单号
    private String memberId;       //用户编号
    private String puid;        
    private String productCount;     //'商品数量'
    private String merchantId;   
    private String storeId;
    private String refundType;
    /**
     * Held as an int here, whereas RefundsOrderInfoModel keeps its orderCode as a String.
     */
    private int orderCode;   //订单状态
    private String refundReason;  //申请退款原因'
    private String refundDesc; 
    private String refundAmt;   //'实际退款金额'
    private String productPrice;    //'商品单价'
    private String refundUserpoint;    //退款给用户的乐币数
    private String refundStatus;
    private String recoverReturnPoint;
    private String supplyCash;
    private String refundTime;  //退款时间
    private String remark;  
    private RefundsOrderInfoModel orderInfo;
    private String couponFlag;
    private String orderCodeName;
    private String version;
    
    
    public String getBizId() {
        return bizId;
    }
    public String getCouponFlag() {
        return couponFlag;
    }
    public long getCreateTime() {
        return createTime;
    }
    public String getMemberId() {
        return memberId;
    }
    public String getMerchantId() {
        return merchantId;
    }
    public int getOrderCode() {
        return orderCode;
    }
    public RefundsOrderInfoModel getOrderInfo() {
        return orderInfo;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getProductCount() {
        return productCount;
    }
    public String getProductPrice() {
        return productPrice;
    }
    public String getPuid() {
        return puid;
    }
    public String getRecoverReturnPoint() {
        return recoverReturnPoint;
    }
    public String getRefundAmt() {
        return refundAmt;
    }
    public String getRefundDesc() {
        return refundDesc;
    }
    public String getRefundNo() {
        return refundNo;
    }
    public String getRefundReason() {
        return refundReason;
    }
    public String getRefundStatus() {
        return refundStatus;
    }
    public String getRefundTime() {
        return refundTime;
    }
    public String getRefundType() {
        return refundType;
    }
    public String getRefundUserpoint() {
        return refundUserpoint;
    }
    public String getRemark() {
        return remark;
    }
    public String getStoreId() {
        return storeId;
    }
    public String getSupplyCash() {
        return supplyCash;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    public String getVersion() {
        return version;
    }
    
    public String getOrderCodeName() {
        return orderCodeName;
    }
    
    
    /**
     * Returns index 0 only when orderInfo exists and CollectionUtils.isEmpty reports its product
     * list as non-empty, otherwise null. A null entry at index 0 is returned as is, so callers
     * must null-check the result either way.
     */
    public RefundsProductListModel getProductFirst(){
        if (orderInfo != null && !CollectionUtils.isEmpty(orderInfo.getProductList())) {
            return orderInfo.getProductList().get(0);
        }
        return null;
    }
    
    /**
     * Each getProductFirst call re-reads the same list, so all three calls see the same first
     * product. For example, a picture of "" with storePic set returns storePic, and no products at
     * all returns null. The fallback is returned even if storePic is itself empty.
     */
    public String getPic(){
        if (getProductFirst() != null) {
            if (!TextUtils.isEmpty(getProductFirst().getPicture())) {
                return getProductFirst().getPicture();
            } else {
                return getProductFirst().getStorePic();
            }
        }
        return null;
    }
    
    /**
     * A null or empty title falls back to storeName, which is returned even when it is null too.
     * No order info, or an empty product list, gives null.
     */
    public String getContent(){
        if (getProductFirst() != null) {
            if (!TextUtils.isEmpty(getProductFirst().getTitle())) {
                return getProductFirst().getTitle();
            } else {
                return getProductFirst().getStoreName();
            }
        }
        return null;
    }
}
