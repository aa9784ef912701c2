/*
 * Carries a paged list of recharge orders, with Response typed with Data. Data holds page counters
 * and a list of Order entries, and each Order describes one recharge with identifiers, status,
 * card details, time, amount and pay method as strings. Callers compare Order fields against the
 * status and card-category constants on the outer class. The list is exposed as getOrderList even
 * though its field is named content.
 */
package com.galvalio.pay.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The status constants cover 00 to 03, 05 and 10 to 13. A transStatus of 04 or 06 to 09 therefore
 * matches none of them.
 */
public class RechargeRecordModel extends Response<RechargeRecordModel.Data> {

    /**
     * 未付款
     */
    public static final String TRANSSTATUS_NOT_PAY = "00";

    /**
     * 已付款
     */
    public static final String TRANSSTATUS_PAYED = "01";

    /**
     * 充值处理中
     */
    public static final String TRANSSTATUS_RECHARGING = "02";

    /**
     * 充值成功
     */
    public static final String TRANSSTATUS_RECHARGE_SUCCESS = "03";

    /**
     * 充值失败
     */
    public static final String TRANSSTATUS_RECHARGE_CANCEL = "05";

    /**
     * 退款中
     */
    public static final String TRANSSTATUS_RECHARGE_REFUNDING = "10";

    /**
     * 退款申请成功
     */
    public static final String TRANSSTATUS_RECHARGE_REFUND_SERVED = "11";

    /**
     * 退款成功
     */
    public static final String TRANSSTATUS_RECHARGE_REFUND_SUCESS = "12";

    /**
     * 退款失败
     */
    public static final String TRANSSTATUS_RECHARGE_REFUND_FAILED = "13";

    /**
     * 一卡通
     */
    public static final String CARDCATEGORY_BUS = "1";

    /**
     * sim卡
     */
    public static final String CARDCATEGORY_SIM = "2";

    /**
     * The page counters are primitive ints, so counters that are never written report 0 rather
     * than null, and an empty result reads as page 0 of 0.
     */
    public static class Data implements Serializable {

        private int currentPage;
        private int totalPage;
        private int totalCount;
        private int pageSize;
        /**
         * content can be reached only through getOrderList, which returns the stored list itself,
         * possibly null.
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

        public List<Order> getOrderList() {
            return content;
        }

        /**
         * One recharge record. Unlike RechargeOrderDetailModel.Data, it also carries cardTypeName,
         * and it implements BaseModel as well as Serializable.
         */
        public static class Order implements BaseModel, Serializable {

            private String seqNo;
            private String orderNo;
            private String paySeqNo;
            private String transStatus;
            private String cardCategory;
            private String cardType;
            private String cardTypeName;
            private String cardNo;
            private String transTime;
            private String transAmount;
            private String payMethod;

            public String getSeqNo() {
                return seqNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPaySeqNo() {
                return paySeqNo;
            }

            /**
             * Returns the raw status code, which should be compared with the outer TRANSSTATUS
             * constants using equals. For example, "03" matches TRANSSTATUS_RECHARGE_SUCCESS while
             * "3" does not.
             */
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
