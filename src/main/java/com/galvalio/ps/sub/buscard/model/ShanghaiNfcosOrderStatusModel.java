/*
 * Models a Shanghai recharge order status result, whose only payload, Data.type, is a
 * one-character code that sits alongside the three type constants declared here.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 上海buscard算法返回订单状态Model
 */
public class ShanghaiNfcosOrderStatusModel extends Response<ShanghaiNfcosOrderStatusModel.Data>{
    /**
     * 成功类型
     */
    public static final String SUCCESS_TYPE = "2";
    /**
     * 失败类型
     */
    public static final String FAIL_TYPE = "1";
    /**
     * 异常类型
     */
    public static final String EXCEPTION_TYPE = "3";

    /**
     * type is package-private with no setter. Compare it with SUCCESS_TYPE and the other constants
     * using equals(); a null or unlisted value matches none of them.
     */
    public static class Data implements Serializable{
        /**
         * 1：充值失败 2：充值成功 3：充值异常
         */
        String type;

        public String getType() {
            return type;
        }
    }
}
