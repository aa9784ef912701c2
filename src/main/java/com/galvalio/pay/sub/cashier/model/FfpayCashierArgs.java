/*
 * Serializable state for one cashier session, so CashierArgsParser can store the whole object in a
 * Bundle. cashierFrom selects the entry mode read by the from* checks (0 online, 1 SDK, 2 offline,
 * 4 scan code), and the other fields hold the order, its request and the current channel and stage
 * choices.
 */
package com.galvalio.pay.sub.cashier.model;

import com.galvalio.pay.sub.main.model.FfpayBaseRequest;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.galvalio.pay.sub.main.model.FfpayPayChannel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收银台arguments参数对象
 */
public class FfpayCashierArgs implements Serializable {

    // 从哪里进入收银台
    public int cashierFrom;
    // 从哪里进入的收银台的二级细分入口
    public int cashierSubFrom;
    // 选中的支付方式
    public FfpayPayChannel payChannel;
    /**
     * Filled from the offline model's enabled cashiers, and scanned by isHasKYH.
     */
    public ArrayList<FfpayPayChannel> availablePayList;
    public ArrayList<FfpayPayChannel> unavailablePayList;
    // 请求参数（线上订单、二维码订单、线下订单）
    public FfpayBaseRequest payRequest;
    // 支付金额（单位：分）
    public long orderAmount;
    // 订单名称
    public String orderSubject;
    // 创建订单的订单信息
    public String orderInfos;
    // 是否只执行支付功能
    public boolean justDoPay;
    // 是否可以绑定信用卡
    public boolean canBindCreditCard = true;
    // 是否刷新支付方式
    public boolean refreshPayChannel = true;
    // 优惠券信息
    public FfpayCouponModel.Data couponData;
    // 分阶 试算结果
    public FfpayKyhCreditStageTryModel.Data creditStageTry;
    // 分阶 选中的阶
    public FfpayKyhCreditStageTryModel.StageInfo stageInfo;
    /**
     * Set only for the static online order-list entry, from the first non-empty store name.
     */
    public String storeId;

    // 是否可以绑定银行卡（离线收银台不能绑卡）
    public boolean supportBindCard() {
        // Binding a bank card is refused only for cashierFrom 2.
        return !fromOffline();
    }

    // 是否可以绑定信用卡
    public boolean supportBindCreditCard() {
        // True unless applyDefaultChannel found a non-empty sort list without "1".
        return canBindCreditCard;
    }

    // 离线二维码收银台进入
    public boolean fromOffline() {
        return cashierFrom == 2;
    }

    // 线上收银台进入
    public boolean fromFfpay() {
        return cashierFrom == 0;
    }

    // SDK调用进入
    public boolean fromSdk() {
        return cashierFrom == 1;
    }

    // 扫码收银台进入
    public boolean fromCsb() {
        return cashierFrom == 4;
    }

    /**
     * True only when cashierFrom is 0 and cashierSubFrom is 1, the case in which the parser fills
     * storeId.
     */
    public boolean subFromStatic() {
        return cashierFrom == 0 && cashierSubFrom == 1;
    }

    /**
     * A null list counts as size 0 and null entries are skipped, so neither throws. The method
     * returns true at the first channel whose pay type equals "1105".
     */
    public boolean isHasKYH() {
        boolean hasKYH = false;
        for(int i = 0 ; i< (null == availablePayList ? 0 : availablePayList.size()) ; i++){
            if (null == availablePayList.get(i)) {
                continue;
            }
            if("1105".equals(availablePayList.get(i).getPayType())){
                hasKYH = true;
                break;
            }
        }
        return hasKYH;
    }
}
