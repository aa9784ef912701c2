/*
 * Response holding the wallet's account summary: the hasKqAccount flag, a list of per-account
 * balances, activity details and a bind-debit-card value. Values are read through getters, and
 * bindDebitCard is the only field that callers can also write. AccountInfo keeps every value,
 * including amount and status, as a String.
 */
package com.galvalio.pay.sub.pocketmoney.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包的各个账户信息
 * <p/>
 */
public class PocketInfoModel extends Response<PocketInfoModel.Data> {

    public static class Data implements BaseModel, Serializable {

        private boolean hasKqAccount;
        private List<AccountInfo> presentAccountInfo;
        private String activityId;
        private String activitiDesc;
        private String activityDesc;
        /**
         * Stored as an int, not a boolean; setBindDebitCard lets a caller change the value this
         * Data holds after it is received.
         */
        private int bindDebitCard;


        public boolean getHasKqAccount() {
            return hasKqAccount;
        }

        public List<AccountInfo> getPresentAccountInfo() {
            return presentAccountInfo;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivitiDesc() {
            return activitiDesc;
        }

        public int getBindDebitCard() {
            return bindDebitCard;
        }

        public void setBindDebitCard(int bindDebitCard) {
            this.bindDebitCard = bindDebitCard;
        }

        /**
         * Balance of one wallet account; accountType and amount are Strings, so callers must parse
         * them before comparing or doing arithmetic.
         */
        public static class AccountInfo implements Serializable {
            private String uid;//用户id
            private String balanceAccId;//余额账户id
            private String accountType;//账户类型 1:现金 2：购物抵用券 3：奖励券
            private String amount;//账户金额
            private String expireDate;//有效期
            private String status;//账户状态

            public String getUid() {
                return uid;
            }

            public String getBalanceAccId() {
                return balanceAccId;
            }

            public String getAccountType() {
                return accountType;
            }

            public String getAmount() {
                return amount;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public String getStatus() {
                return status;
            }
        }

    }
}
