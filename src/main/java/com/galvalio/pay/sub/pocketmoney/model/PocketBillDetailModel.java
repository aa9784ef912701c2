/*
 * Response carrying a list of bill-detail records, each a payment order plus the per-account
 * postings it was split into. PocketBillDetailBinder reads one Data: its ordeNo, applyAmount,
 * transType, orderStatus and reqTime fill the summary rows, and accountOrderVos supplies the
 * amounts per account type. Amounts are ints that the binder divides by 100 before display, and
 * every field is exposed only through getters.
 */
package com.galvalio.pay.sub.pocketmoney.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PocketBillDetailModel extends Response<List<PocketBillDetailModel.Data>> {

    public static class Data implements BaseModel, Serializable {
        
        private String puid;//支付id
        private String outOrderNo;//支付渠道订单号
        private String callId;//请求id
        private String subCallId;//子请求id
        private long reqTime;//申请时间戳
        private String ordeNo;//订单号
        /**
         * Int amount that the detail binder treats as fen and divides by 100, so 2550 becomes 25.5
         * before formatting.
         */
        private int applyAmount;
        private int transType;//交易类型
        private int busiType;//交易类型，1收入2支出
        private int orderStatus;//1:成功，2：失败，3：处理中
        private String orgOrderNO;//退款订单号
        /**
         * Postings for this order, one per account touched; may be null, which the detail binder
         * tolerates by falling back to zero for the cash and shopping-voucher rows.
         */
        private List<AccountOrder> accountOrderVos;

        public String getPuid() {
            return puid;
        }

        public String getOutOrderNo() {
            return outOrderNo;
        }

        public String getCallId() {
            return callId;
        }

        public String getSubCallId() {
            return subCallId;
        }

        public long getReqTime() {
            return reqTime;
        }

        public String getOrdeNo() {
            return ordeNo;
        }

        public int getApplyAmount() {
            return applyAmount;
        }

        public int getTransType() {
            return transType;
        }

        public int getBusiType() {
            return busiType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrgOrderNO() {
            return orgOrderNO;
        }

        public List<AccountOrder> getAccountOrderVos() {
            return accountOrderVos;
        }

        /**
         * One posting against a single balance account; the detail binder keys postings by
         * accountType, so when two share a type only the later transAmount is shown.
         */
        public static class AccountOrder implements Serializable {
            private String accountOrderNo;
            private String orderNo;//支付订单号
            private String balanceAccId;//余额账户id
            private int accountType;//账户类型 1:现金 2：购物抵用券 3：奖励券
            private int transType;//交易类型
            private int busiType;//交易类型，1收入2支出
            private int transAmount;//金额
            private String expireDate;//有效期

            public String getAccountOrderNo() {
                return accountOrderNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getBalanceAccId() {
                return balanceAccId;
            }

            public int getAccountType() {
                return accountType;
            }

            public int getTransType() {
                return transType;
            }

            public int getBusiType() {
                return busiType;
            }

            public int getTransAmount() {
                return transAmount;
            }

            public String getExpireDate() {
                return expireDate;
            }
        }
    }

}
