/*
 * Refund record with amount, creation time, id and status strings, plus two FundChnModel fields
 * that getFundChnModel merges into one value by giving fundChnModel priority.
 */
package com.galvalio.pay.sub.main.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ReturnInfo implements BaseModel,Serializable {
    private String amount;
    private String createTime;
    private String refundId;
    private String status;
    private FundChnModel refundMsg;
    private FundChnModel fundChnModel;
    
    public String getAmount() {
        return amount;
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
    public String getStatus() {
        return status;
    }
    
    public String getRefundId() {
        return refundId;
    }

    /**
     * Falls back to refundMsg when fundChnModel is null: with only refundMsg set you get
     * refundMsg, with both set you get fundChnModel, and with neither set you get null.
     */
    public FundChnModel getFundChnModel() {
        return fundChnModel != null ? fundChnModel : refundMsg;
    }
    
}
