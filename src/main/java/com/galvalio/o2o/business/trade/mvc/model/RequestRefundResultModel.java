/*
 * Carries the error fields it inherits from BaseErrorModel plus a single order-info object, which
 * this class only hands out through a getter and never assigns itself.
 */
package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 受理退款结果返回模型
 */
public class RequestRefundResultModel extends BaseErrorModel implements BaseModel,Serializable {

    private RequestRefundOrderInfoModel orderInfo;

    public RequestRefundOrderInfoModel getOrderInfo() {
        return orderInfo;
    }
}
