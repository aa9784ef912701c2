/*
 * Describes the order that a refund belongs to: amounts and status as strings, timestamps as
 * longs, store details, and the product list that RefundsDataModel.getProductFirst takes its first
 * element from. Only getters are declared, so the shown code can read this object but never change
 * it.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RefundsOrderInfoModel implements BaseModel, Serializable {
    
    /**
     * String here, unlike RefundsDataModel.orderCode, which is an int.
     */
    private String orderCode;     //订单状态
    
    private long orderCreateTime;   //订单创建时间
    
    private String orderAmt;    //订单金额

    private String realPayAmt;  //实际支付金额
    
    private String returnPoint;    //退款给用户的乐币数
    
    private String bizId;   //业务ID
    private long createTime;   
    private long updateTime; 
    private int deleteFlag;   //数据删除标记
    
    private String adId;
    private String memberId;
    private String remark;
    private String storeId;
    private String storeName;
    /**
     * Store name and picture also appear on each RefundsProductListModel. The per-product copies
     * are the ones RefundsDataModel reads for its fallbacks.
     */
    private String storePic;
    
    private List<RefundsProductListModel> productList;


    public String getAdId() {
        return adId;
    }


    public String getBizId() {
        return bizId;
    }


    public long getCreateTime() {
        return createTime;
    }


    public int getDeleteFlag() {
        return deleteFlag;
    }


    public String getMemberId() {
        return memberId;
    }


    public String getOrderAmt() {
        return orderAmt;
    }


    public String getOrderCode() {
        return orderCode;
    }


    public long getOrderCreateTime() {
        return orderCreateTime;
    }


    public String getRealPayAmt() {
        return realPayAmt;
    }


    public String getRemark() {
        return remark;
    }


    public String getReturnPoint() {
        return returnPoint;
    }


    public String getStoreId() {
        return storeId;
    }


    public String getStoreName() {
        return storeName;
    }


    public String getStorePic() {
        return storePic;
    }


    public long getUpdateTime() {
        return updateTime;
    }


    /**
     * Returns the stored list itself, which may be null. RefundsDataModel.getProductFirst checks
     * it with CollectionUtils.isEmpty before reading index 0.
     */
    public List<RefundsProductListModel> getProductList() {
        return productList;
    }
    
    
  
}
