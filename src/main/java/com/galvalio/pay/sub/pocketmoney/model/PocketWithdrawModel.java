/*
 * Response for a withdrawal request, whose Data returns the order number, balance account id and
 * requested amount, all as Strings read through getters.
 */
package com.galvalio.pay.sub.pocketmoney.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * Desc: 提现申请
 */
public class PocketWithdrawModel extends Response<PocketWithdrawModel.Data>{

    public static class Data implements Serializable {

        private String orderNo ;
        private String balanceAcctId;
        private String applyAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public String getBalanceAcctId() {
            return balanceAcctId;
        }

        public String getApplyAmount() {
            return applyAmount;
        }
    }
}
