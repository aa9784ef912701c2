/*
 * Statistics reporting for the online recharge flow, sent through EventRecordReporter without
 * extras. Each method checks BusCardSettings.isInShanghai() to choose a Shanghai or general event
 * id and uses that same id as the node id. It then sets the card type as business type, an API
 * path string and the given result. All methods read cardInfo getters, so cardInfo must not be
 * null. They hold no state and can be called in any order.
 */
package com.galvalio.ps.sub.onlinerecharge.helper;

import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;

/**
 * 充值统计
 */
public class RechargeEventReporter {


    /**
     * 购买金额
     * @param cardInfo
     * @param result
     */
    public static void reportBuyAmount(OnlineRechargeCardTypeInfo cardInfo, String result){
        // Shanghai uses APP_PTC_ORE_SH_BUY_AMT, elsewhere APP_PTC_ORE_BUY_AMT; both record the
        // coupons API path and the card number.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_BUY_AMT")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setApiUrl("ffan/v1/card/coupon/coupons")
                    .setNodeId("APP_PTC_ORE_SH_BUY_AMT").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_AMT")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setApiUrl("ffan/v1/card/coupon/coupons")
                    .setNodeId("APP_PTC_ORE_BUY_AMT").setResult(result));
        }
    }


    /**
     * 购买余额
     * @param cardInfo
     * @param result
     */
    public static void reportBuyBalance(OnlineRechargeCardTypeInfo cardInfo, String result){
        // Same shape as reportBuyAmount, but with balance event ids and the cardBalance path,
        // written with a space before its query string.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_BUY_BALANCE")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setApiUrl("ffan/v1/card/onlinePay ?action=cardBalance")
                    .setNodeId("APP_PTC_ORE_SH_BUY_BALANCE").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_BALANCE")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setApiUrl("ffan/v1/card/onlinePay ?action=cardBalance")
                    .setNodeId("APP_PTC_ORE_BUY_BALANCE").setResult(result));
        }
    }

    /**
     * 创建订单
     * @param cardInfo
     * @param result
     */
    public static void reportCreateOrder(OnlineRechargeCardTypeInfo cardInfo, String result,String orderNo){
        // The only report here that sets an order number; both branches record the bizOrder path.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_BUY_CREATEORDER")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setOrderNo(orderNo)
                    .setApiUrl("/ocard-xapi/v1/puc/bizOrder")
                    .setNodeId("APP_PTC_ORE_SH_BUY_CREATEORDER").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_CREATEORDER")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setOrderNo(orderNo)
                    .setApiUrl("/ocard-xapi/v1/puc/bizOrder")
                    .setNodeId("APP_PTC_ORE_BUY_CREATEORDER").setResult(result));
        }
    }



    /**
     * 网购转场
     * @param cardInfo
     * @param result
     */
    public static void reportBuySwitch(OnlineRechargeCardTypeInfo cardInfo, String result){
        // Shanghai sends APP_PTC_ORE_BUY_SH_SW, elsewhere APP_PTC_ORE_BUY_SW, with the cardBalance
        // path.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SH_SW")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo()).setApiUrl
                            ("ffan/v1/card/onlinePay ?action=cardBalance")
                    .setNodeId("APP_PTC_ORE_BUY_SH_SW").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SW")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo()).setApiUrl
                            ("ffan/v1/card/onlinePay ?action=cardBalance")
                    .setNodeId("APP_PTC_ORE_BUY_SW").setResult(result));
        }
    }



    /**
     * 订单队列
     * @param cardInfo
     * @param result
     */
    public static void reportPendingOrder(OnlineRechargeCardTypeInfo cardInfo, String result){
        // Uses the same event ids as reportBuySwitch and reportCouponCount, so only the
        // pendingOrder API path tells these events apart.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SH_SW")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo()).setApiUrl
                            ("/ffan/v1/card/pendingOrder")
                    .setNodeId("APP_PTC_ORE_BUY_SH_SW").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SW")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo())
                    .setApiUrl
                    ("/ffan/v1/card/pendingOrder")
                    .setNodeId("APP_PTC_ORE_BUY_SW").setResult(result));
        }
    }




    /**
     * 选择优惠券
     * @param cardInfo
     * @param result
     */
    public static void reportCouponCount(OnlineRechargeCardTypeInfo cardInfo, String result){
        // Also sends the shared switch event ids, told apart here by the coupon count path.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SH_SW")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo()).setApiUrl
                            ("/ffan/v1/card/coupon/count")
                    .setNodeId("APP_PTC_ORE_BUY_SH_SW").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SW")
                    .setBusinessType(cardInfo.getCardType()).setCardNo(cardInfo.getCardNo()).setApiUrl
                            ("/ffan/v1/card/coupon/count")
                    .setNodeId("APP_PTC_ORE_BUY_SW").setResult(result));
        }
    }


    /**
     * 添加卡片确认
     * @param cardInfo
     * @param result
     */
    public static void reportAddCardConfirm(OnlineRechargeCardTypeInfo cardInfo, String result){
        // Leaves out the card number, unlike the other reports, and records the bindCard path. The
        // Shanghai id has an ET segment that the general id lacks.
        if(BusCardSettings.isInShanghai()){
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ET_ORE_SH_ADDCARD_CONFIRM")
                    .setBusinessType(cardInfo.getCardType())
                    .setApiUrl("ffan/v1/card/onlinePay?action=bindCard")
                    .setNodeId("APP_PTC_ET_ORE_SH_ADDCARD_CONFIRM").setResult(result));
        }else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_ADDCARD_CONFIRM")
                    .setBusinessType(cardInfo.getCardType())
                    .setApiUrl("ffan/v1/card/onlinePay?action=bindCard")
                    .setNodeId("APP_PTC_ORE_ADDCARD_CONFIRM").setResult(result));
        }
    }

}
