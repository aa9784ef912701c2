/*
 * Holds an order's payment timeout, the server's current time and the order's creation time, all
 * as millisecond longs.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/** 查询订单有效时长结果集 */
public class TradeOrderValidDurationQueryResultModel extends BaseErrorModel implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A non-static inner class; any field never assigned reads as 0.
     */
    public class Data implements Serializable {
        /** timeout : 支付超时的时间长度(ms) */
        private long timeout;

        /** systemTime : 当前系统时间(ms) */
        private long systemTime;

        /** createTime : 订单创建时间(ms) */
        private long createTime;

        public long getCreateTime() {
            return createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public long getTimeout() {
            return timeout;
        }
    }
}
