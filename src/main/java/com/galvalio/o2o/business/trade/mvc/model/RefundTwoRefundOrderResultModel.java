package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Response of a submitted refund: the number of the refund made.
 */
public class RefundTwoRefundOrderResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private String refundNo;

    public String getRefundNo() {
        return refundNo;
    }
}
