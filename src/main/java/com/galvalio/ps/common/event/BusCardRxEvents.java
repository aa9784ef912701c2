/*
 * Declares typed channels on an annotation-driven RxJava event bus. Each method returns an
 * RxBusChannel whose name comes from @RxEventName, with {id} or {action} filled from the
 * @RxEventPath argument. busCardAction instead takes its name from an @RxEventAction argument.
 * Each channel has a fixed payload type, and BusCardEventFactory stands for events with no data. A
 * post made through one method reaches subscribers that got the same name through another, so
 * poster and listener may use different method names.
 */
package com.galvalio.ps.common.event;

import com.galvalio.o2o.framework.rxjava.rxbus.RxBusChannel;
import com.galvalio.o2o.framework.rxjava.rxbus.RxEventAction;
import com.galvalio.o2o.framework.rxjava.rxbus.RxEventName;
import com.galvalio.o2o.framework.rxjava.rxbus.RxEventPath;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarInfoModel;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarRecordModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyGroupBillListModel;
import com.galvalio.ps.sub.lifepayment.model.FamilyStateModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;

public interface BusCardRxEvents {

    /**
     * One fixed name for every BusCard update, while updateById below builds a separate name for
     * each card.
     */
    @RxEventName(".buscard.update.normal")
    @Deprecated
    RxBusChannel<BusCard> updateNormal();

    /**
     * cardId replaces {id}, so "123" gives .buscard.update.123, and subscribers for one card do
     * not see posts made for another.
     */
    @RxEventName(".buscard.update.{id}")
    @Deprecated
    RxBusChannel<BusCard> updateById(@RxEventPath("id") String cardId);

    /**
     * GotoBusCardRechargeV2 posts here for card type btboxprepay, carrying the page's checkbox
     * state.
     */
    @RxEventName(".btbox.welcome_of_prepayment")
    RxBusChannel<WelcomeFlag> prepaymentWelcome();

    @RxEventName
    @Deprecated
    RxBusChannel<BusCard> busCardAction(@RxEventAction String eventPath);

    /**
     * getBus, getBusCardResultSubject and busCardEvents declare this same name and payload.
     */
    @RxEventName(".buscard.recharge_result")
    RxBusChannel<BusCardResult> rechargeResult();

    /**
     * Posts reach only subscribers built with the same action string; channel and toObservable
     * declare this same pattern.
     */
    @RxEventName(".bus.qrcode.refresh_record_list.{action}")
    RxBusChannel<BusCardEventFactory> refreshRecordList(@RxEventPath("action") String action);

    /**
     * getEventBus, getFamilyStateBus and getFamilyStateEvent share this name with it.
     */
    @RxEventName(".family.update_event")
    RxBusChannel<FamilyStateModel> familyUpdate();

    /**
     * getLoginBus, getFinishEvent and openCardResult share this name, so all of them carry the
     * same Boolean values.
     */
    @RxEventName(".bus.qrcode.open_result")
    RxBusChannel<Boolean> openResult();

    @RxEventName(".bus.qrcode.close_pages")
    RxBusChannel<BusCardEventFactory> closePages();

    /**
     * getSkuEvents and getSkuHolder share this name.
     */
    @RxEventName(".bus.qrcode.sku_update")
    RxBusChannel<BusQrcodeSkuModel.Data> skuUpdate();

    /**
     * cardInfoChanged, getCardBus and cardSelectionEvents share this name.
     */
    @RxEventName(".online.recharge.card_type_info")
    RxBusChannel<OnlineRechargeCardTypeInfo> cardTypeInfo();

    /**
     * No other declaration in this interface uses this name.
     */
    @RxEventName(".online.recharge.success")
    RxBusChannel<BusCardEventFactory> rechargeSuccess();

    /**
     * getGroupBillEvents and getGroupChangeNotifier share this name.
     */
    @RxEventName(".life.payment.record_list_update_event")
    RxBusChannel<FamilyGroupBillListModel.Data> recordListUpdate();

    /**
     * getRefreshEvent shares this name.
     */
    @RxEventName(".life.payment.withhold_success_event")
    RxBusChannel<BusCardEventFactory> withholdSuccess();

    /**
     * getCarRecordEvent shares this name.
     */
    @RxEventName(".illegal.query.new_add_car")
    RxBusChannel<IllegalCarRecordModel.Data> newCarAdded();

    /**
     * carInfoDeleted shares this name.
     */
    @RxEventName(".illegal.query.delete_car")
    RxBusChannel<IllegalCarInfoModel> carDeleted();

    // The channels below are further names of the channels above (same event names).

    @RxEventName(".buscard.recharge_result")
    RxBusChannel<BusCardResult> getBus();

    @RxEventName(".buscard.recharge_result")
    RxBusChannel<BusCardResult> getBusCardResultSubject();

    @RxEventName(".btbox.welcome_of_prepayment")
    RxBusChannel<WelcomeFlag> getWelcomeFlagEvent();

    @RxEventName(".bus.qrcode.refresh_record_list.{action}")
    RxBusChannel<BusCardEventFactory> channel(@RxEventPath("action") String action);

    @RxEventName(".bus.qrcode.refresh_record_list.{action}")
    RxBusChannel<BusCardEventFactory> toObservable(@RxEventPath("action") String action);

    @RxEventName(".family.update_event")
    RxBusChannel<FamilyStateModel> getEventBus();

    @RxEventName(".family.update_event")
    RxBusChannel<FamilyStateModel> getFamilyStateBus();

    @RxEventName(".bus.qrcode.sku_update")
    RxBusChannel<BusQrcodeSkuModel.Data> getSkuEvents();

    @RxEventName(".online.recharge.card_type_info")
    RxBusChannel<OnlineRechargeCardTypeInfo> cardInfoChanged();

    @RxEventName(".online.recharge.card_type_info")
    RxBusChannel<OnlineRechargeCardTypeInfo> getCardBus();

    @RxEventName(".online.recharge.card_type_info")
    RxBusChannel<OnlineRechargeCardTypeInfo> cardSelectionEvents();

    @RxEventName(".life.payment.record_list_update_event")
    RxBusChannel<FamilyGroupBillListModel.Data> getGroupBillEvents();

    @RxEventName(".illegal.query.new_add_car")
    RxBusChannel<IllegalCarRecordModel.Data> getCarRecordEvent();

    @RxEventName(".illegal.query.delete_car")
    RxBusChannel<IllegalCarInfoModel> carInfoDeleted();

    @RxEventName(".bus.qrcode.open_result")
    RxBusChannel<Boolean> getLoginBus();

    @RxEventName(".bus.qrcode.open_result")
    RxBusChannel<Boolean> getFinishEvent();

    @RxEventName(".buscard.recharge_result")
    RxBusChannel<BusCardResult> busCardEvents();

    @RxEventName(".buscard.recharge_result")
    RxBusChannel<BusCardResult> c();

    @RxEventName(".bus.qrcode.close_pages")
    RxBusChannel<BusCardEventFactory> f();

    @RxEventName(".bus.qrcode.open_result")
    RxBusChannel<Boolean> openCardResult();

    @RxEventName(".family.update_event")
    RxBusChannel<FamilyStateModel> getFamilyStateEvent();

    @RxEventName(".life.payment.withhold_success_event")
    RxBusChannel<BusCardEventFactory> getRefreshEvent();

    @RxEventName(".life.payment.record_list_update_event")
    RxBusChannel<FamilyGroupBillListModel.Data> getGroupChangeNotifier();

    @RxEventName(".bus.qrcode.sku_update")
    RxBusChannel<BusQrcodeSkuModel.Data> getSkuHolder();
}
