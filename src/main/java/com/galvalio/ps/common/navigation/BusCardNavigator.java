/*
 * Navigation contract for bus card, online recharge, QR code and related pages. Implementations
 * provide the abstract open methods. The default methods are alternative names that forward to
 * them, sometimes putting arguments into differently named parameters, dropping some, or passing
 * null. Several defaults share a name and differ only in parameter types, so the overload the
 * compiler picks decides which screen opens. Some methods return an Observable of ActivityResult
 * instead of only starting a page.
 */
package com.galvalio.ps.common.navigation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.FragmentAdapter;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;

import io.reactivex.Observable;

import java.util.List;

public interface BusCardNavigator {

    void openBusCardHome(Context context);

    void openRechargeWithData(Context context, String busCardNO, RechargeOrderDetailModel.Data resultData);

    void openRechargeWithDataAndTag(Context context, String busCardNO, RechargeOrderDetailModel.Data resultData, String wanplus_src);

    void openBindCitizenCard(Context context, BusCard card, BoundCitizenCardListModel.Data citizenCard, String wanplus_src);

    void openBindCitizenCardWithExtra(Context context, BusCard card, BoundCitizenCardListModel.Data citizenCard, String wanplus_src, String extra);

    void openCitizenCardDetail(Context context, BoundCitizenCardListModel.Data citizenCard, String wanplus_src, String extra);

    void openRechargeOrderDetail(Context context, RechargeOrderDetailModel.Data orderDetail);

    void openRechargeOrderDetailWithSource(Context context, RechargeOrderDetailModel.Data orderDetail, String sourcePage);

    /**
     * Like openRechargeOrderDetailWithSource, plus a request code for the started page.
     */
    void openRechargeOrderDetailWithCode(Context context, RechargeOrderDetailModel.Data orderDetail, String sourcePage, int requestCode);

    default void openRechargeOrderDetailWithExtra(Context context, RechargeOrderDetailModel.Data orderDetail, String sourcePage, String extra) {
        // Positional, not by name: sourcePage becomes addressUrl and extra becomes nameUrl of
        // openRechargeFinish.
        openRechargeFinish(context, orderDetail, sourcePage, extra);
    }

    void openRechargeOrderDetailWithFlag(Context context, RechargeOrderDetailModel.Data orderDetail, boolean flag);

    void openBusCardDetail(Context context, BusCard data);

    void openBusQrcodeApply(Context context, BusQrcodeApplyModel model);

    void openOnlineRecharge(Context context, OnlineRechargeCardTypeInfo model);

    void openUrl(Context context, String url);

    void openRechargeResult(Context content, String busCardNO, float resultRechargeFee, String orderNo, String componentId, String pspOrderNo, String payChannel, RechargeOrderDetailModel.Data resultData);

    void openWebPage(Context context, String url, String wanplus_src);

    void openWebPageWithCode(Context context, String url, String wanplus_src, int requestCode);

    void openWebPageWithExtra(Context context, String url, String wanplus_src, String extra);

    void openWebPageWithTwoExtras(Context context, String url, String wanplus_src, String extra, String extra2);

    void openWebPageWithThreeExtras(Context context, String url, String wanplus_src, String extra, String extra2, String extra3);

    void openCardTypeList(Context context, List<OnlineRechargeCardTypeInfo> cardTypes);

    void openCitizenCardFromActivity(FragmentHost context, BoundCitizenCardListModel.Data citizenCard);

    /**
     * Take a FragmentManagerProvider; the defaults below build one from a Fragment with
     * FragmentAdapter.of.
     */
    Observable<ActivityResult> openRechargeForResult(final FragmentManagerProvider fragmentProvider, final OnlineRechargeCardTypeInfo model);

    Observable<ActivityResult> openRechargeInfoForResult(final FragmentManagerProvider fragmentProvider, final OnlineRechargeCardTypeInfo intentModel);

    void openBusCardSettings(Context context);

    /**
     * Unlike the other result methods, this one takes the Fragment directly, with the title,
     * maximum count, entry name, NFC-only flag and preselected count.
     */
    Observable<ActivityResult> openCardSelectionForResult(final Fragment fragment, final String pageTitle, final int maxCount, final String entryName, boolean onlyNFC, int intentSelectedSize);

    void openRechargeOrderList(Context context, RechargeOrderDetailModel.Data orderDetail);

    default void openRechargeOrderListWithSource(Context context, RechargeOrderDetailModel.Data data, String sourcePage) {
        // Opens the bluetooth deal screen, with sourcePage passed as its type.
        openBluetoothAirOrRechargeDeal(context, data, sourcePage);
    }

    void openOnlineRechargeFlow(Context context, OnlineRechargeCardTypeInfo intentEntity);

    default void openRechargeCardTypeWeb(Context requireActivity, String cardType) {
        // Same arguments under another name; the card type passes through unchanged.
        openCardTypeIntroduce(requireActivity, cardType);
    }

    default void openWebPageWithCodeAlt(Context requireActivity, String zoomUrl, String cardRechargeWebTitle, int requestCodePageRefresh) {
        // Positional mapping: zoomUrl becomes type, the title becomes url and the request code
        // becomes id of openWebPageWithId.
        openWebPageWithId(requireActivity, zoomUrl, cardRechargeWebTitle, requestCodePageRefresh);
    }

    void openCardRecharge(Context requireActivity);

    default void openRechargeOrderStatus(Context requireActivity, RechargeOrderDetailModel.Data resultData) {
        // Forwards to openRechargeStatus with the order unchanged.
        openRechargeStatus(requireActivity, resultData);
    }

    default void openRechargeOrderStatusWithSource(Context requireActivity, RechargeOrderDetailModel.Data resultData, String sourcePage) {
        // Opens the phone deal screen, with sourcePage as its type.
        openPhoneAirOrRechargeDeal(requireActivity, resultData, sourcePage);
    }

    void openOnlineRechargeCardType(Context requireActivity, OnlineRechargeCardTypeInfo onlineRechargeCardTypeInfo);

    void openCardNotice(Context requireActivity,@Nullable String wanplus_src);


    void openBusHelp(Context requireActivity);

    default void openRechargeHistory(Context requireActivity, RechargeOrderDetailModel.Data data) {
        // Opens the error screen, not a history list, with the order unchanged.
        openRechargeError(requireActivity, data);
    }

    void openCardTypeDetail(Context requireActivity, OnlineRechargeCardTypeInfo onlineRechargeCardTypeInfo);

    void openCardHelp(Context requireActivity,@Nullable String wanplus_src);

    void openBusRoute(Context requireActivity);

    default void openRechargeReceipt(Context requireActivity, RechargeOrderDetailModel.Data data) {
        // Opens the success screen with the order unchanged.
        openRechargeSuccess(requireActivity, data);
    }

    void openOrderWeb(Context requireActivity, String link);

    void openBusScan(Context requireActivity);

    void openScanResult(Context requireActivity, String link);

    void openBusMain(Context context);

    /**
     * Screens that CardNavigatorImpl opens under these names; the methods above that share their
     * arguments delegate to them.
     */
    void openCardTypeIntroduce(Context context, String cardType);

    void openBluetoothAirOrRechargeDeal(Context context, RechargeOrderDetailModel.Data payOrderInfo, String type);

    void openPhoneAirOrRechargeDeal(Context context, RechargeOrderDetailModel.Data payOrderInfo, String type);

    void openRechargeStatus(Context context, RechargeOrderDetailModel.Data rechargeBasicInfo);

    /**
     * Its two strings are filled by openRechargeOrderDetailWithExtra with a source page and an
     * extra.
     */
    void openRechargeFinish(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo, String addressUrl, String nameUrl);

    void openRechargeSuccess(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo);

    void openRechargeError(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo);

    void openWebPageWithId(Context context, String type, String url, int id);

    /*
     * The names below are the forms callers use for the screens above, matched by arguments and
     * by the page each caller expects.
     */

    /** Bus-card home. */
    default void open(Context context) {
        // The same call as openQuery.
        openBusCardHome(context);
    }

    /** Bus QR code page of one card (BusQrcodeRouter.launchCode). */
    default void launchCard(Context context, String cardType, String cardNo, int from) {
        // cardType goes in as the url, cardNo as wanplus_src and from as the request code of
        // openWebPageWithCode; launchCode, openCardDetail with four arguments, openBusCard and
        // openQrcode make the identical call.
        openWebPageWithCode(context, cardType, cardNo, from);
    }

    default void launchCode(Context context, String cardType, String cardNo, int from) {
        openWebPageWithCode(context, cardType, cardNo, from);
    }

    default void openCardDetail(Context context, String cardType, String cardNo, int from) {
        openWebPageWithCode(context, cardType, cardNo, from);
    }

    default void openBusCard(Context context, String cardType, String cardNo, int from) {
        openWebPageWithCode(context, cardType, cardNo, from);
    }

    default void openQrcode(Context context, String cardType, String cardNo, int from) {
        openWebPageWithCode(context, cardType, cardNo, from);
    }

    /** Bus QR code apply introduction. */
    default void launchApplyIntro(Context context, BusQrcodeApplyModel model) {
        // launchApplyIntro, handleApply and openApply all pass the model unchanged to
        // openBusQrcodeApply.
        openBusQrcodeApply(context, model);
    }

    default void handleApply(Context context, BusQrcodeApplyModel model) {
        openBusQrcodeApply(context, model);
    }

    /** Box device-code input. */
    default void openInputCodePage(Context context) {
        // Only the context passes on; both device-code input names open openBusRoute.
        openBusRoute(context);
    }

    default void openDeviceCodeInput(Context context) {
        openBusRoute(context);
    }

    /** Box main page in recharge mode; url may be null. */
    default void launch(Context context, @Nullable String url) {
        // url, which may be null, goes in as wanplus_src, which openCardNotice accepts as
        // nullable; startScan and openRecharge with a String make the same call.
        openCardNotice(context, url);
    }

    default void startScan(Context context, @Nullable String url) {
        openCardNotice(context, url);
    }

    /** Box entry: the Box page or, when not enabled, its welcome page. */
    default void openBtBox(Context context) {
        // openBtBox and openCharging both open openCardRecharge with only the context.
        openCardRecharge(context);
    }

    default void openCharging(Context context) {
        openCardRecharge(context);
    }

    /** Result page after a card recharge. */
    default void postRechargeResult(Context context, String cardNo, float balance, String message, String eventType, String aid, String source, RechargeOrderDetailModel.Data orderData) {
        // Argument order is kept but the names shift: balance becomes resultRechargeFee, message
        // orderNo, eventType componentId, aid pspOrderNo and source payChannel.
        openRechargeResult(context, cardNo, balance, message, eventType, aid, source, orderData);
    }

    /** Recharge result page with status (and tag), or the exception page with a message. */
    default void a(Context context, String status, RechargeOrderDetailModel.Data order) {
        // status is passed as busCardNO; the four-argument a below also passes tag as wanplus_src.
        openRechargeWithData(context, status, order);
    }

    default void a(Context context, String status, RechargeOrderDetailModel.Data order, String tag) {
        openRechargeWithDataAndTag(context, status, order, tag);
    }

    default void a(Context context, RechargeOrderDetailModel.Data order, String message) {
        // message becomes sourcePage. This a differs from the three-argument a above only in
        // parameter order and types, (Data, String) against (String, Data), and
        // showRechargeException makes the same call.
        openRechargeOrderDetailWithSource(context, order, message);
    }

    default void showRechargeException(Context context, RechargeOrderDetailModel.Data order, String message) {
        openRechargeOrderDetailWithSource(context, order, message);
    }

    /** Card detail of a bound citizen card. */
    default void a(Context context, BusCard card, BoundCitizenCardListModel.Data cardData, String deviceModel, String deviceSn) {
        // deviceModel and deviceSn go in as wanplus_src and extra; openBluetoothCardDetail makes
        // the identical call.
        openBindCitizenCardWithExtra(context, card, cardData, deviceModel, deviceSn);
    }

    default void openBluetoothCardDetail(Context context, BusCard card, BoundCitizenCardListModel.Data cardData, String deviceName, String deviceId) {
        openBindCitizenCardWithExtra(context, card, cardData, deviceName, deviceId);
    }

    default void openSimCardDetail(Context context, BusCard card, BoundCitizenCardListModel.Data cardData, String simSerial) {
        // simSerial is passed as wanplus_src; bindCard is the same call.
        openBindCitizenCard(context, card, cardData, simSerial);
    }

    default void bindCard(Context context, BusCard card, BoundCitizenCardListModel.Data cardData, String simSerial) {
        openBindCitizenCard(context, card, cardData, simSerial);
    }

    /** Issue fee page of a bluetooth card. */
    default void openIssueCard(Context context, BoundCitizenCardListModel.Data cardData, String deviceId, String deviceName) {
        // deviceId fills wanplus_src and deviceName fills extra of openCitizenCardDetail.
        openCitizenCardDetail(context, cardData, deviceId, deviceName);
    }

    /** Detail of one bluetooth device. */
    default void openBluetoothDeviceDetail(Context context, String deviceName) {
        // deviceName is passed as the url of openUrl.
        openUrl(context, deviceName);
    }

    /** Bluetooth device list. */
    default void openCardManage(Context context) {
        // openCardManage and navigateBack both only call openBusCardSettings.
        openBusCardSettings(context);
    }

    default void navigateBack(Context context) {
        openBusCardSettings(context);
    }

    /** Applets list of a device or SE. */
    default void openCardOperation(Context context, String mideTypeId, String manuCode, String goodsModel, String deviceId) {
        // The four strings fill url, wanplus_src, extra and extra2 in order, and extra3 is null;
        // syncBusCard passes deviceName there instead.
        openWebPageWithThreeExtras(context, mideTypeId, manuCode, goodsModel, deviceId, null);
    }

    default void openCardRecharge(Context context, String mideTypeId, String manuCode, String goodsModel, String deviceId) {
        // Overloads the abstract openCardRecharge(Context) but opens a different screen, so the
        // argument count decides the target.
        openWebPageWithThreeExtras(context, mideTypeId, manuCode, goodsModel, deviceId, null);
    }

    default void syncBusCard(Context context, String mideTypeId, String manuCode, String goodsModel, String deviceId, String deviceName) {
        openWebPageWithThreeExtras(context, mideTypeId, manuCode, goodsModel, deviceId, deviceName);
    }

    /** Recharge deal pages of a bluetooth device (category "3") and a phone card (category "4"). */
    default void openCategoryThreePage(Context context, RechargeOrderDetailModel.Data data, String amount) {
        // amount reaches the bluetooth deal screen as its type; openCategoryFourPage sends it to
        // the phone deal screen the same way.
        openBluetoothAirOrRechargeDeal(context, data, amount);
    }

    default void openCategoryFourPage(Context context, RechargeOrderDetailModel.Data data, String amount) {
        openPhoneAirOrRechargeDeal(context, data, amount);
    }

    default void openPendingOrder(Context context, RechargeOrderDetailModel.Data order, String deviceName) {
        // openPendingOrder, rechargeOnDevice and refundOnDevice make the identical bluetooth deal
        // call with deviceName as type, so that screen receives the same arguments from all three.
        openBluetoothAirOrRechargeDeal(context, order, deviceName);
    }

    default void rechargeOnDevice(Context context, RechargeOrderDetailModel.Data order, String deviceName) {
        openBluetoothAirOrRechargeDeal(context, order, deviceName);
    }

    default void refundOnDevice(Context context, RechargeOrderDetailModel.Data order, String deviceName) {
        openBluetoothAirOrRechargeDeal(context, order, deviceName);
    }

    default void startRecharge(Context context, RechargeOrderDetailModel.Data order, String seid) {
        // seid is passed as the type of the phone deal screen.
        openPhoneAirOrRechargeDeal(context, order, seid);
    }

    /** Online recharge in progress, or the Box recharging page when the order has a device. */
    default void openRecharge(Context context, RechargeOrderDetailModel.Data order) {
        // One of four openRecharge overloads. With an order it opens openRechargeStatus, whereas
        // openDeviceRecharge and openOrderRecharge open openRechargeOrderDetail.
        openRechargeStatus(context, order);
    }

    default void openDeviceRecharge(Context context, RechargeOrderDetailModel.Data order) {
        openRechargeOrderDetail(context, order);
    }

    /** Trade records of a read card. */
    default void openRechargeRecord(Context context, BusCard card) {
        // The card passes straight to openBusCardDetail.
        openBusCardDetail(context, card);
    }

    /** Default-card setting of a phone card. */
    default void setDefaultCard(Context context, String cardTypeId, String appName, String deviceId) {
        // cardTypeId, appName and deviceId fill url, wanplus_src and extra of
        // openWebPageWithExtra.
        openWebPageWithExtra(context, cardTypeId, appName, deviceId);
    }

    /** H5 guide page of one card kind ("yctOnline", "sim", "ffcard", "citizen", "phonecard", "onLine"). */
    default void openH5Page(Context context, String cardType) {
        // cardType goes in as the link of openScanResult; openAddCard with a String does the same,
        // while openAddCard with only a context opens openBusScan.
        openScanResult(context, cardType);
    }

    default void openAddCard(Context context, String cardType) {
        openScanResult(context, cardType);
    }

    /** Online recharge entry ("yctOnline"). */
    default void openOnlineRecharge(Context context) {
        // openOnlineRecharge and openCardDetail with only a context open openBusHelp, whereas
        // openOnlineRecharge with card-type info opens the abstract online recharge screen.
        openBusHelp(context);
    }

    default void openCardDetail(Context context) {
        openBusHelp(context);
    }

    /** Card-type choice of the Shanghai online recharge ("onLine"). */
    default void openCardSettings(Context context) {
        // openCardSettings, openRechargeHome and openAddCard with only a context all open
        // openBusScan.
        openBusScan(context);
    }

    default void openRechargeHome(Context context) {
        openBusScan(context);
    }

    default void openAddCard(Context context) {
        openBusScan(context);
    }

    /** One online card: its detail, its recharge, the card list. */
    default void openCardDetail(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        // With card-type info, openCardDetail opens openOnlineRechargeCardType, while openCardType
        // opens openCardTypeDetail, a different abstract screen.
        openOnlineRechargeCardType(context, cardTypeInfo);
    }

    default void openCardType(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        openCardTypeDetail(context, cardTypeInfo);
    }

    default void openRecharge(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        // openRecharge and openBuyCard with card-type info both start openOnlineRechargeFlow.
        openOnlineRechargeFlow(context, cardTypeInfo);
    }

    default void openBuyCard(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        openOnlineRechargeFlow(context, cardTypeInfo);
    }

    default void openCardList(Context context, List<OnlineRechargeCardTypeInfo> cardTypes) {
        // The list passes unchanged to openCardTypeList.
        openCardTypeList(context, cardTypes);
    }

    /** Memo-name editor and balance query, answering with the page's result. */
    default Observable<ActivityResult> openMemoNameEditor(Fragment fragment, OnlineRechargeCardTypeInfo cardTypeInfo) {
        // FragmentAdapter.of lets the fragment serve as the FragmentManagerProvider;
        // openMemoNameEditor uses the info result screen and requestBalance the recharge one.
        return openRechargeInfoForResult(FragmentAdapter.of(fragment), cardTypeInfo);
    }

    default Observable<ActivityResult> requestBalance(Fragment fragment, OnlineRechargeCardTypeInfo cardTypeInfo) {
        return openRechargeForResult(FragmentAdapter.of(fragment), cardTypeInfo);
    }

    /** Box recharging page of an order on a device; Box main page in recharge mode. */
    default void openOrderRecharge(Context context, RechargeOrderDetailModel.Data order) {
        // The same call as openDeviceRecharge.
        openRechargeOrderDetail(context, order);
    }

    default void openRecharge(Context context, @Nullable String url) {
        // Because openRecharge also takes an order or card-type info as its second argument, a
        // literal null matches all three overloads and needs a cast to select this one.
        openCardNotice(context, url);
    }

    /** Bus card query: the bus-card home, where a card is read. */
    default void openQuery(Context context) {
        // The same call as open.
        openBusCardHome(context);
    }

    /** Recharge entry of the public service; the recharge page chooses count, balance and price itself. */
    default void openRecharge(Context context, String addRechargeCount, String chargeBalance, int price) {
        // addRechargeCount, chargeBalance and price are not passed on; only the context reaches
        // openCardRecharge.
        openCardRecharge(context);
    }

    default void openApply(Context context, BusQrcodeApplyModel model) {
        openBusQrcodeApply(context, model);
    }

    /** Bus QR code card detail of a card number and its card type. */
    default void openCard(Context context, String cardNo, String cardType) {
        // cardNo becomes the url and cardType the wanplus_src of openWebPage.
        openWebPage(context, cardNo, cardType);
    }

    /** Box page for a scanned device code (prepayment mode). */
    default void openCardDetail(Context context, String deviceId) {
        // deviceId is passed as wanplus_src of openCardHelp; this is the fourth openCardDetail
        // overload, and each one has its own parameter list and target.
        openCardHelp(context, deviceId);
    }
}
