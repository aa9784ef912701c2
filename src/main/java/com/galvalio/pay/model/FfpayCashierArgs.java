/*
 * Bundles the arguments for a cashier screen: the request, the chosen channel, the usable and
 * unusable channel lists, order text and amount, and credit stage data. The int cashierFrom drives
 * the three from* checks, each true for one value (0, 1 or 2). Any other value makes all three
 * false, and card binding is still allowed because supportBindCard only negates fromOffline.
 */
package com.galvalio.pay.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayCashierArgs implements Serializable {
    /**
     * 标识渠道来源(0:钱包渠道,1:三方渠道,2:离线支付渠道)
     */
    public int cashierFrom;

    public FfpayBaseRequest payRequest;
    public FfpayPayChannel payChannel;
    public ArrayList<FfpayPayChannel> availablePayList;
    public ArrayList<FfpayPayChannel> unavailablePayList;
    public String orderInfos;
    public String orderSubject;
    public long orderAmount;
    /**
     * Starts as true and supportBindCreditCard returns it unchanged, so only code that assigns
     * false turns credit card binding off.
     */
    public boolean canBindCreditCard = true;//是否支持绑定信用卡且无断换首刷功能
    /**额度测算模块**/
    public KuaiyiHuaCreditStageTryModel.StageInfo stageInfo;
    public KuaiyiHuaCreditStageTryModel.CreditStageTryDataModel creditStageTry;

    public boolean supportBindCard() {
        return !fromOffline();
    }

    public boolean supportBindCreditCard() {
        return canBindCreditCard;
    }

    /**
     * 是否来自离线支付渠道
     */
    public boolean fromOffline() {
        return cashierFrom == 2;
    }

    public boolean fromFfpay() {
        return cashierFrom == 0;
    }

    public boolean fromSdk() {
        return cashierFrom == 1;
    }
}
