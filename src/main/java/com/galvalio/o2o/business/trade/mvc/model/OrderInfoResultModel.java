package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Response of the order info asked before a refund.
 */
public class OrderInfoResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private RequestRefundOrderInfoModel orderInfo;

    /** Null when the response has no order. */
    public RequestRefundOrderInfoModel getOrderInfo() {
        return orderInfo;
    }
}
