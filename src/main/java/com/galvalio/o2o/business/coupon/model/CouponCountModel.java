/*
 * Response model carrying a coupon total as a String, alongside whatever BaseErrorModel
 * contributes. totalCount has a getter but no setter, so Java code here can only read it.
 */
package com.galvalio.o2o.business.coupon.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 代金券个数model
 */
@SuppressWarnings("ALL")
public class CouponCountModel extends BaseErrorModel implements BaseModel, Serializable {
    
    
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }
    

}
