package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;

/**
 * A placed ticket order: its order id and pre-order id.
 */
public class ApplyOrderModel extends BaseErrorModel implements ResponseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderId;
        private String preOrderId;

        public String getOrderId() {
            return orderId;
        }

        public String getPreOrderId() {
            return preOrderId;
        }
    }
}
