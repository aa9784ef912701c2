/*
 * Reports analytics events for coupon browsing and buying, the pay button, order creation and
 * recharge steps. Most methods pick the event by card kind, testing in order
 * SimCardUtil.isSpecialCardType, then BusCardValidator.isBusTypeCard, then a default branch, and
 * the first match wins. Each event is a PsEventRecordModel built with fluent setters and handed to
 * EventRecordReporter, with an extras map or without one. The overloads that take a
 * RechargeOrderDetailModel.Data convert it with RechargeOrderMapper and reuse the card-based
 * methods.
 */
package com.galvalio.ps.sub.buscard.util;

import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;

import java.util.HashMap;

public class BusCardEventTracker {

    /**
     * Only an event name is logged here, with no card fields; a card of type "8" or "9" takes the
     * first branch.
     */
    public static void recordCouponMoreClick(BoundCitizenCardListModel.Data cardData){
        if(SimCardUtil.isSpecialCardType(cardData)){
            EventRecordReporter.logEventName("PTC_SIM_CZ_COUPON_MORE");
        }
        else if(BusCardValidator.isBusTypeCard(cardData)){
            EventRecordReporter.logEventName("PTC_FFC_CZ_COUPON_MORE");
        }else{
            EventRecordReporter.logEventName("PTC_TC_CZ_COUPON_MORE");
        }
    }

    /**
     * Uses the same three-way choice as recordCouponMoreClick, with SWITCH event names.
     */
    public static  void recordCouponSwitchClick(BoundCitizenCardListModel.Data cardData){
        if(SimCardUtil.isSpecialCardType(cardData)){
            EventRecordReporter.logEventName("PTC_SIM_CZ_COUPON_SWITCH");
        }
        else if(BusCardValidator.isBusTypeCard(cardData)){
            EventRecordReporter.logEventName("PTC_FFC_CZ_COUPON_SWITCH");
        }
        else{
            EventRecordReporter.logEventName("PTC_TC_CZ_COUPON_SWITCH");
        }
    }

    /**
     * Logs the same name as the default branch of recordCouponSwitchClick, without looking at any
     * card.
     */
    public static void recordTcCouponSwitchClick(){
        EventRecordReporter.logEventName("PTC_TC_CZ_COUPON_SWITCH");
    }

    /**
     * Logs the same name as the default branch of recordCouponMoreClick, without looking at any
     * card.
     */
    public static void recordTcCouponMoreClick(){
        EventRecordReporter.logEventName("PTC_TC_CZ_COUPON_MORE");
    }
    /**
     * The amount goes into extras under the key "price". The Bluetooth branch also sets a node id
     * and the device name, the default branch sets an NFC node id, and the special-card branch
     * sets neither. cardData is read in every branch, so it must be non-null.
     */
    public static void recordCouponBuyAmount(String amount, BoundCitizenCardListModel.Data cardData){
        HashMap<String, String> extras = new HashMap<>();
        extras.put("price", amount);
        if(SimCardUtil.isSpecialCardType(cardData)){
            EventRecordReporter.reportEvent(new PsEventRecordModel(
                    "PTC_SIM_CZ")
                            .setApiUrl("/ffan/v1/card/coupon/coupons")
                            .setCardNo(cardData.getCardNo())
                            .setBusinessType(cardData.getCardType()),
                    extras
            );
        }
        else if(BusCardValidator.isBusTypeCard(cardData)) {
            EventRecordReporter.reportEvent(new PsEventRecordModel(
                    "PTC_FFC_CZ")
                            .setApiUrl("/ffan/v1/card/coupon/coupons")
                            .setCardNo(cardData.getCardNo())
                            .setBusinessType(cardData.getCardType())
                            .setNodeId("APP_PTC_BT_BUY_AMT")
                            .setBluetoothDeviceName(cardData.getDeviceName()),
                    extras
            );
        }else{
            EventRecordReporter.reportEvent(new PsEventRecordModel("PTC_TC_CZ")
                    .setApiUrl("/ffan/v1/card/coupon/coupons")
                    .setCardNo(cardData.getCardNo())
                    .setNodeId("APP_PTC_NFC_BUY_AMT")
                    .setBusinessType(cardData.getCardType()),
                    extras
                    );
        }
    }

    /**
     * Same events for a recharge order, read through its card fields.
     */
    public static void recordCouponMoreClick(RechargeOrderDetailModel.Data orderData){
        // Converts the order first, so the card-type checks run on the mapped card fields.
        recordCouponMoreClick(RechargeOrderMapper.toBoundCitizenCardListData(orderData));
    }

    /**
     * Converts the order into card data and delegates, so the branch rules of the card-based
     * overload apply unchanged.
     */
    public static void recordCouponBuyResult(RechargeOrderDetailModel.Data orderData,String result){
        recordCouponBuyResult(RechargeOrderMapper.toBoundCitizenCardListData(orderData), result);
    }

    /**
     * Unlike recordCouponBuyAmount, this sends no extras and carries the result string. Special
     * cards send nothing at all.
     */
    public static void recordCouponBuyResult(BoundCitizenCardListModel.Data cardData,String result){
        if(SimCardUtil.isSpecialCardType(cardData)){
            //sim
        }
        else if(BusCardValidator.isBusTypeCard(cardData)) {
            //蓝牙
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("PTC_FFC_CZ")
                    .setApiUrl("/ffan/v1/card/coupon/coupons")
                    .setCardNo(cardData.getCardNo())
                    .setBusinessType(cardData.getCardType())
                    .setNodeId("APP_PTC_BT_BUY_AMT")
                    .setBluetoothDeviceName(cardData.getDeviceName())
                    .setResult(result));
        }
        else{
            //NFC
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel
                    (
                            "PTC_TC_CZ"
                    ).setApiUrl("/ffan/v1/card/coupon/coupons")
                            .setCardNo(cardData.getCardNo())
                            .setNodeId("APP_PTC_NFC_BUY_AMT")
                            .setBusinessType(cardData.getCardType())
                            .setResult(result));
        }
    }

    /**
     * A null cardData sends nothing. After the Bluetooth check, cards that match
     * BusCardValidator.isMideTypeFour are skipped, so only the remaining cards reach the NFC
     * event.
     */
    public static void recordPayButtonClick(BoundCitizenCardListModel.Data cardData,String result){
        if(cardData != null){
            if(SimCardUtil.isSpecialCardType(cardData)){
                //sim
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                        "PTC_SIM_CZ_PAYBUTTON")
                        .setApiUrl("/ffan/v1/card/pendingOrder")
                        .setCardNo(cardData.getCardNo())
                        .setBusinessType(cardData.getCardType())
                        .setResult(result));
            }
            else if (BusCardValidator.isBusTypeCard(cardData)){
                //蓝牙
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel
                        ("PTC_FFC_CZ_PAYBUTTON")
                                .setApiUrl("/ffan/v1/card/pendingOrder")
                                .setCardNo(cardData.getCardNo())
                                .setBusinessType(cardData.getCardType())
                                .setBluetoothDeviceName(cardData.getDeviceName())
                                .setNodeId("APP_PTC_BT_BUY_PENGDING")
                                .setResult(result));
            }
            else if(BusCardValidator.isMideTypeFour(cardData)){
                //此类卡不上报
            }
            else{
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel
                        ("PTC_TC_CZ_PAYBUTTON")
                                .setApiUrl("/ffan/v1/card/pendingOrder")
                                .setCardNo(cardData.getCardNo())
                                .setBusinessType(cardData.getCardType())
                                .setNodeId("APP_PTC_NFC_BUY_PENDING")
                                .setResult(result));
            }
        }
    }

    /**
     * Uses the same branches and event names as recordPayButtonClick. It differs in the
     * order-creation API path, the added order number and its own node ids, which are what tell
     * the two apart downstream.
     */
    public static void recordCreateOrderClick(BoundCitizenCardListModel.Data cardData,String result,String orderNo){
        if(cardData != null){
            if(SimCardUtil.isSpecialCardType(cardData)){//sim
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                        "PTC_SIM_CZ_PAYBUTTON")
                        .setApiUrl("/ocard-xapi/v1/puc/bizOrder")
                        .setCardNo(cardData.getCardNo())
                        .setOrderNo(orderNo)
                        .setBusinessType(cardData.getCardType())
                        .setResult(result));
            }else if (BusCardValidator.isBusTypeCard(cardData)){//蓝牙
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel
                        ("PTC_FFC_CZ_PAYBUTTON")
                                .setApiUrl("/ocard-xapi/v1/puc/bizOrder")
                                .setCardNo(cardData.getCardNo())
                                .setBusinessType(cardData.getCardType())
                                .setOrderNo(orderNo)
                                .setBluetoothDeviceName(cardData.getDeviceName())
                                .setNodeId("APP_PTC_BT_BUY_CREATEORDER")
                                .setResult(result));
            }else if(BusCardValidator.isMideTypeFour(cardData)){
                //此类卡不上报
            }
            else{
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel
                        ("PTC_TC_CZ_PAYBUTTON")
                                .setApiUrl("/ocard-xapi/v1/puc/bizOrder")
                                .setCardNo(cardData.getCardNo())
                                .setBusinessType(cardData.getCardType())
                                .setOrderNo(orderNo)
                                .setNodeId("APP_PTC_NFC_BUY_CREATEORDER")
                                .setResult(result));
            }
        }
    }

    /**
     * Chooses the event from the card category string. If getCardCategory returns null, the String
     * switch throws NullPointerException. Categories with no case here send nothing.
     */
    static void recordRechargePreClick(RechargeOrderDetailModel.Data rechargeData){
        switch (rechargeData.getCardCategory()) {
            case "1":
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                        "APP_PTC_NFC_RECHARGE_PRE")
                        .setCardNo(rechargeData.getCardNo())
                        .setOrderNo(rechargeData.getOrderNo())
                        .setBusinessType(rechargeData.getCardType())
                        .setApiUrl("/ffan/v1/card/order")
                        .setNodeId("APP_PTC_NFC_RECHARGE_PRE"));

                break;
            case "3":
                // Category "3" reports only for trans type "10"; any other trans type sends
                // nothing.
                if ("10".equals(rechargeData.getTransType())) {
                    EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                            "APP_PTC_BT_RECHARGE_PRE")
                            .setCardNo(rechargeData.getCardNo())
                            .setOrderNo(rechargeData.getOrderNo())
                            .setBusinessType(rechargeData.getCardType())
                            .setBluetoothDeviceName(rechargeData.getDeviceName())
                            .setApiUrl("/ffan/v1/card/order")
                            .setNodeId("APP_PTC_BT_RECHARGE_PRE"));
                }
                break;
            // This branch stores the device name through setBtboxDeviceName, not
            // setBluetoothDeviceName.
            case "6":
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                        "APP_PTC_BTBOX_RECHARGE_PRE")
                        .setCardNo(rechargeData.getCardNo())
                        .setOrderNo(rechargeData.getOrderNo())
                        .setBusinessType(rechargeData.getCardType())
                        .setBtboxDeviceName(rechargeData.getDeviceName())
                        .setApiUrl("/ffan/v1/card/order")
                        .setNodeId("APP_PTC_BTBOX_RECHARGE_PRE"));

                break;

            case "7":
                // Declared ahead of the branch so that both location variants below get the same
                // common setters.
                PsEventRecordModel model;
                // BusCardSettings.isInShanghai() picks the event name and node id. For example,
                // inside Shanghai the event becomes APP_PTC_ORE_SH_RECHARGE_PRE.
                if(BusCardSettings.isInShanghai()){
                    model = new PsEventRecordModel("APP_PTC_ORE_SH_RECHARGE_PRE").
                            setNodeId("APP_PTC_ORE_SH_RECHARGE_PRE");
                }else{
                    model = new PsEventRecordModel("APP_PTC_ORE_RECHARGE_PRE").
                            setNodeId("APP_PTC_ORE_RECHARGE_PRE");
                }

                EventRecordReporter.reportEventWithoutExtras(model
                        .setCardNo(rechargeData.getCardNo())
                        .setOrderNo(rechargeData.getOrderNo())
                        .setBusinessType(rechargeData.getCardType())
                        .setApiUrl("/ffan/v1/card/order")
                );

                break;
            // These categories are listed on purpose as no-ops.
            case "2":
            case "4":
            case "5":
                break;
        }
    }

    /**
     * Reports only when BusCardValidator.isMideTypeOne holds for the card; every other card sends
     * nothing.
     */
    public static void recordNfcBuyCount(BoundCitizenCardListModel.Data cardData,String result){
        if(BusCardValidator.isMideTypeOne(cardData)) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_NFC_BUY")
                    .setApiUrl("/ffan/v1/card/coupon/count")
                    .setCardNo(cardData.getCardNo())
                    .setBusinessType(cardData.getCardType())
                    .setNodeId("APP_PTC_NFC_BUY")
                    .setResult(result));
        }
    }


    /**
     * Uses the NFC event name and node id whatever the card category, unlike
     * recordRechargePreClick.
     */
    public static void recordRechargeResult(RechargeOrderDetailModel.Data rechargeData,String result){
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel(
                "APP_PTC_NFC_RECHARGE_RESULT")
                .setCardNo(rechargeData.getCardNo())
                .setOrderNo(rechargeData.getOrderNo())
                .setBusinessType(rechargeData.getCardType())
                .setNodeId("APP_PTC_NFC_RECHARGE_RESULT")
                .setResult(result));
    }

}
