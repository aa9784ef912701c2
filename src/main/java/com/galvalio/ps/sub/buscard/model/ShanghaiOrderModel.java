/*
 * Models the backend order status for a Shanghai recharge. Data carries the order number, seid,
 * nfcos order number, an operation type and a type flag, each a package-private String read
 * through its getter.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 后台获取订单状态的Model
 */
public class ShanghaiOrderModel extends Response<ShanghaiOrderModel.Data>{
    /**
     * 充值异常时会返回的类型
     */
    public static final String OPERATETYPE = "1";
    /**
     * 充值异常时会返回的类型
     */
    public static final String TRADE_STATUE = "2";

    /**
     * The two constants hold "1" and "2", the same values used by both documented fields, so
     * either constant can match either operateType or type. The meaning of a check therefore
     * depends on which field it reads.
     */
    public static class Data implements Serializable{
        String orderNo;

        String seid;
        /**
         * 1：表示充值，2表示退款
         */
        String operateType;
        /**
         * nfcos订单号
        */
        String nfcosOrderNo;
        /**
         * 1：表示数据下发，如果有此参数，表示正在下发数据，稍后会有结果；2表示充值或者退货交易状态
         */
        String type;

        public String getSeid() {
            return seid;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getNfcosOrderNo() {
            return nfcosOrderNo;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getType() {
            return type;
        }
    }

}
