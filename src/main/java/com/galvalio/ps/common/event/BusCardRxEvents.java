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

    @RxEventName(a = ".buscard.update.normal")
    @Deprecated
    RxBusChannel<BusCard> updateNormal();

    @RxEventName(a = ".buscard.update.{id}")
    @Deprecated
    RxBusChannel<BusCard> updateById(@RxEventPath(a = "id") String cardId);

    @RxEventName(a = ".btbox.welcome_of_prepayment")
    RxBusChannel<WelcomeFlag> prepaymentWelcome();

    @RxEventName
    @Deprecated
    RxBusChannel<BusCard> busCardAction(@RxEventAction String eventPath);

    @RxEventName(a = ".buscard.recharge_result")
    RxBusChannel<BusCardResult> rechargeResult();

    @RxEventName(a = ".bus.qrcode.refresh_record_list.{action}")
    RxBusChannel<BusCardEventFactory> refreshRecordList(@RxEventPath(a = "action") String action);

    @RxEventName(a = ".family.update_event")
    RxBusChannel<FamilyStateModel> familyUpdate();

    @RxEventName(a = ".bus.qrcode.open_result")
    RxBusChannel<Boolean> openResult();

    @RxEventName(a = ".bus.qrcode.close_pages")
    RxBusChannel<BusCardEventFactory> closePages();

    @RxEventName(a = ".bus.qrcode.sku_update")
    RxBusChannel<BusQrcodeSkuModel.Data> skuUpdate();

    @RxEventName(a = ".online.recharge.card_type_info")
    RxBusChannel<OnlineRechargeCardTypeInfo> cardTypeInfo();

    @RxEventName(a = ".online.recharge.success")
    RxBusChannel<BusCardEventFactory> rechargeSuccess();

    @RxEventName(a = ".life.payment.record_list_update_event")
    RxBusChannel<FamilyGroupBillListModel.Data> recordListUpdate();

    @RxEventName(a = ".life.payment.withhold_success_event")
    RxBusChannel<BusCardEventFactory> withholdSuccess();

    @RxEventName(a = ".illegal.query.new_add_car")
    RxBusChannel<IllegalCarRecordModel.Data> newCarAdded();

    @RxEventName(a = ".illegal.query.delete_car")
    RxBusChannel<IllegalCarInfoModel> carDeleted();
}
