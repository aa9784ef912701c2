/*
 * Response describing password-free payment status: Data gives the status code and a list of
 * PayScopeVos, each pairing a trade code with a selection status; memberId, limitAmount and
 * tradeName have no getter.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ParkingCheckNoPasswordModel extends BaseErrorModel implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String memberId; // 会员id
        private int noPwdStatus; // 免密状态
        private int limitAmount; // 限额
        private List<PayScopeVos> payScopeVos; // 支付范围

        public List<PayScopeVos> getPayScopeVos() {
            return payScopeVos;
        }

        public int getNoPwdStatus() {
            return noPwdStatus;
        }

    }

    /**
     * A non-static inner class like Data, so instances belong to an enclosing
     * ParkingCheckNoPasswordModel rather than to Data.
     */
    public class PayScopeVos implements Serializable {
        private String tradeName; // 交易名称
        private int tradeCode; // 交易代码
        private int selectStatus; // 选择状态

        public int getSelectStatus() {
            return selectStatus;
        }

        public int getTradeCode() {
            return tradeCode;
        }
    }
}
