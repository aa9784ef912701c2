/*
 * Models a Shanghai balance-change notification whose only payload is the orderStatus code.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 上海充值余额变动通知Model
 */
public class ShanghaiRechargeNotifyModel extends Response<ShanghaiRechargeNotifyModel.Data> {
    /**
     * No constants exist for orderStatus, so callers compare it against literal strings, and a
     * null status matches none of the documented codes.
     */
    public static class Data implements  Serializable{

        /***
         * 状态 * 0 充值成功
         * 1 ：充值失败
         * 2 ：充值异常点击浮层进入充值结果页轮询
         */
        String orderStatus;

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
