/*
 * Response type for a paged list of recharge records. Data holds the paging counters plus a list
 * of Order entries. The static constants give the string codes that Order.getCardCategory() and
 * Order.getTransStatus() are matched against, so a list screen can pick a label per record. Order
 * implements BaseModel, which lets the records be handed to the mvc layer's BaseModel-typed code.
 */
package com.galvalio.pay.sub.card.model;

import com.galvalio.pay.sub.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The status codes are not contiguous: "04" and "06" to "09" have no constant, so a switch over
 * them needs a default branch for unlisted values.
 */
public class RechargeRecordModel extends Response<RechargeRecordModel.Data> {

    /**
     * 1-公交卡
     */
    public static final String CARDCATEGORY_BUS = "1";

    /**
     * 2-SIM卡
     */
    public static final String CARDCATEGORY_SIM = "2";

    /**
     * 00-未支付
     */
    public static final String TRANSSTATUS_NOT_PAY = "00";

    /**
     * 01-已支付
     */
    public static final String TRANSSTATUS_PAYED = "01";

    /**
     * 02-充值中(已支付)
     */
    public static final String TRANSSTATUS_RECHARGING = "02";

    /**
     * 03-充值成功
     */
    public static final String TRANSSTATUS_RECHARGE_SUCCESS = "03";

    /**
     * 05-充值取消
     */
    public static final String TRANSSTATUS_RECHARGE_CANCEL = "05";

    /**
     * 10-退款中
     */
    public static final String TRANSSTATUS_RECHARGE_REFUNDING = "10";

    /**
     * 11-已退款
     */
    public static final String TRANSSTATUS_RECHARGE_REFUND_SERVED = "11";

    /**
     * 12-退款成功
     */
    public static final String TRANSSTATUS_RECHARGE_REFUND_SUCESS = "12";

    /**
     * 13-退款失败
     */
    public static final String TRANSSTATUS_RECHARGE_REFUND_FAILED = "13";

    /**
     * The paging counters are ints and default to 0 when absent from the response, so an empty
     * page reads as totalCount 0 and totalPage 0.
     */
    public static class Data implements Serializable{

        private int currentPage;
        private int totalPage;
        private int totalCount;
        private int pageSize;
        /**
         * May be null when the response omits the list; callers iterating getOrderList() should
         * check first.
         */
        private List<Order> content;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Named getOrderList, but it returns the content field unchanged; it is the live list, not
         * a copy.
         */
        public List<Order> getOrderList() {
            return content;
        }

        /**
         * Unlike RechargeOrderDetailModel.Data, an entry also carries cardTypeName, a display name
         * sent alongside the cardType code.
         */
        public static class Order implements BaseModel, Serializable {
            private String seqNo;
            private String orderNo;
            private String paySeqNo;
            /**
             * Compare with the TRANSSTATUS_* constants using equals(); for example "10" means a
             * refund is in progress.
             */
            private String transStatus;
            /**
             * Matched against CARDCATEGORY_BUS ("1") or CARDCATEGORY_SIM ("2").
             */
            private String cardCategory;
            private String cardType;
            private String cardNo;
            private String transTime;
            private String transAmount;
            private String payMethod;
            private String cardTypeName;

            public String getSeqNo() {
                return seqNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPaySeqNo() {
                return paySeqNo;
            }

            public String getTransStatus() {
                return transStatus;
            }

            public String getCardCategory() {
                return cardCategory;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCardTypeName() {
                return cardTypeName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getTransTime() {
                return transTime;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getPayMethod() {
                return payMethod;
            }
        }

    }
}
