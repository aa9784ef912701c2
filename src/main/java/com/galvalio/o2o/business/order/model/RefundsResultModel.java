/*
 * Refund list response made of the inherited error fields, a list of RefundsDataModel records and
 * a totalSize count. Unlike RefundsListResultModel, it keeps the total in a plain int rather than
 * a Metadata block.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class RefundsResultModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private int totalSize;
    
    private List<RefundsDataModel> refundInfos;

    
    /**
     * @return the refundInfos
     */
    public List<RefundsDataModel> getRefundInfos() {
        return refundInfos;
    }

    /**
     * @return the totalSize
     */
    public int getTotalSize() {
        return totalSize;
    }

    
}
