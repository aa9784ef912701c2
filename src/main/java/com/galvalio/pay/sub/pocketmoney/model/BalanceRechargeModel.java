/*
 * Response whose payload carries one info string from a balance recharge call, read through
 * getInfo.
 */
package com.galvalio.pay.sub.pocketmoney.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class BalanceRechargeModel extends Response<BalanceRechargeModel.Data> {

    public static class Data implements Serializable {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
