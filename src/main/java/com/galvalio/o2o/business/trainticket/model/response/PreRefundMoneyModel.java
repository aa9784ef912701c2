package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;

/**
 * What returning a ticket costs (poundage) and pays back (refundMoney).
 */
public class PreRefundMoneyModel extends BaseErrorModel implements ResponseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String poundage;
        private String refundMoney;

        public String getPoundage() {
            return poundage;
        }

        public String getRefundMoney() {
            return refundMoney;
        }
    }
}
