/*
 * Implements BusCardNavigator by turning each navigation request into a screen launch, so callers
 * never name fragments or activities directly. Most methods pack their parameters into a Bundle
 * with the target fragment's own static argument builder and hand it to FFSimpleFragmentUI, which
 * hosts that fragment. Some methods delegate instead to BoxMainActivity, BusCardDetailActivity,
 * BluetoothDeviceListActivity, BusQrcodeRouter or RechargeCardHelper. Several others open H5 pages
 * through the common web service. The three ForResult methods build an Intent and return the
 * Observable<ActivityResult> from ActivityResults.startForResult for the caller to subscribe to.
 * The class holds no fields, so its methods share no state and may be called in any order.
 */
package com.galvalio.ps.common.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.util.FFActivityUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResults;
import com.galvalio.ps.common.rxjava.activityresult.FragmentAdapter;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.common.url.CardH5Urls;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.bluetoothbox.activity.BoxMainActivity;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxCodeInputFragment;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxPrepaymentSuccessFragment;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeExceptionFragment;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFailedFragment;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeRetryOptionFragment;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeSuccessFragment;
import com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargingFragment;
import com.galvalio.ps.sub.buscard.activity.BluetoothDeviceListActivity;
import com.galvalio.ps.sub.buscard.activity.BusCardDetailActivity;
import com.galvalio.ps.sub.buscard.fragment.BluetoothAirOrRechargeDealFragment;
import com.galvalio.ps.sub.buscard.fragment.BluetoothDeviceDetailFragment;
import com.galvalio.ps.sub.buscard.fragment.BluetoothDevicesListFragment;
import com.galvalio.ps.sub.buscard.fragment.BusCardCouponFragment;
import com.galvalio.ps.sub.buscard.fragment.BusCardEntryFragment;
import com.galvalio.ps.sub.buscard.fragment.BusCardRechargeFinishFragment;
import com.galvalio.ps.sub.buscard.fragment.BusCardTradeRecordFragment;
import com.galvalio.ps.sub.buscard.fragment.PhoneAirOrRechargeDealFragment;
import com.galvalio.ps.sub.buscard.fragment.PhoneBusCardSetFragment;
import com.galvalio.ps.sub.buscard.fragment.PhoneBusCardSupportAppsFragment;
import com.galvalio.ps.sub.buscard.fragment.PhoneOrBluetoothCardRechargeResultFragment;
import com.galvalio.ps.sub.buscard.fragment.TSMAppletsListFragment;
import com.galvalio.ps.sub.buscard.fragment.TSMBlueToothIssueFeeFragment;
import com.galvalio.ps.sub.buscard.manager.BusCardBindingPresenter;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineMemoNameFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineOtherCityRechargeFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineRechargeAddFailFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineRechargeAddFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineRechargeFinishFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineRechargeSetFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineRechargingFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShBalanceFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardSetFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardTypeFragment;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShanghaiRechargeFragment;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;

import io.reactivex.Observable;

import java.util.List;

public class CardNavigatorImpl implements BusCardNavigator {
    /**
     * Passes all seven values to BusCardRechargeFinishFragment.newArguments in the order they
     * arrive. Reordering them here could silently swap same-typed strings such as orderDate,
     * billNumber and cardNumber without any compile error.
     */
    @Override
    public void openRechargeResult(Context context, String source, float rechargeAmount, String orderDate, String billNumber, String cardNumber, String status, RechargeOrderDetailModel.Data payOrderInfo) {
        FFSimpleFragmentUI.launch(context, BusCardRechargeFinishFragment.class,BusCardRechargeFinishFragment.newArguments(source,rechargeAmount,orderDate,billNumber,cardNumber,status,payOrderInfo));
    }

    /**
     * This method and the next two all open PhoneOrBluetoothCardRechargeResultFragment. Only the
     * argument builder differs: buildSuccessArgs, buildFailArgs or buildExceptionArgs. That
     * builder choice is the only thing that distinguishes the three entries.
     */
    @Override
    public void openRechargeWithData(Context context, String status, RechargeOrderDetailModel.Data payOrderInfo) {
        FFSimpleFragmentUI.launch(context, PhoneOrBluetoothCardRechargeResultFragment.class,PhoneOrBluetoothCardRechargeResultFragment.buildSuccessArgs(status,payOrderInfo));
    }

    /**
     * Both statusV31 and the plain status go to buildFailArgs, together with the order data.
     */
    @Override
    public void openRechargeWithDataAndTag(Context context, String status, RechargeOrderDetailModel.Data payOrderInfo, String statusV31) {
        FFSimpleFragmentUI.launch(context, PhoneOrBluetoothCardRechargeResultFragment.class,PhoneOrBluetoothCardRechargeResultFragment.buildFailArgs(status,payOrderInfo,statusV31));
    }

    /**
     * No status is passed here; the bill number travels with the order data into
     * buildExceptionArgs.
     */
    @Override
    public void openRechargeOrderDetailWithSource(Context context, RechargeOrderDetailModel.Data payOrderInfo, String billNumber) {
        FFSimpleFragmentUI.launch(context, PhoneOrBluetoothCardRechargeResultFragment.class,PhoneOrBluetoothCardRechargeResultFragment.buildExceptionArgs(payOrderInfo,billNumber));
    }

    /**
     * Uses launchAfterLogin rather than launch, the only FFSimpleFragmentUI call in this class to
     * do so. Most other fragment screens here open with plain launch.
     */
    @Override
    public void openBusCardHome(Context context) {
        FFSimpleFragmentUI.launchAfterLogin(context, BusCardEntryFragment.class);
    }

    /**
     * Starts binding only for a non-null card whose type string is exactly "8" or "9", and only
     * when SimCardUtil reports a SIM card present. In every other case the method returns
     * silently, and the caller gets no signal that nothing happened.
     */
    @Override
    public void openCitizenCardFromActivity(FragmentHost activity, BoundCitizenCardListModel.Data cardInfo) {
        if (cardInfo == null || (!"8".equals(cardInfo.getCardType()) && !"9".equals(cardInfo.getCardType()))) {
            return;
        }
        if (!SimCardUtil.checkSimCardPresent(activity.getActivity())) {
            return;
        }
        // The presenter is a local variable, so once initCardLoader returns this class keeps no
        // reference to it.
        BusCardBindingPresenter busCardPresenter = new BusCardBindingPresenter(activity, cardInfo);
        busCardPresenter.initCardLoader();
    }

    @Override
    public void openCardTypeIntroduce(Context context, String cardType) {
        // cardType is appended to the query as given; for example, cardType "3" yields the API
        // host followed by "/app/onecard/introduce?cardType=3".
        String url = ApiVersionProvider.getHost() + "/app/onecard/introduce?cardType=" + cardType;
        ServiceProvider.getCommonService().with(context).setUrl(url).launch();
    }

    /**
     * The choice depends on BusCardSettings. When it is enabled, the box flow opens through
     * openCardNotice. Otherwise an H5 welcome page opens, titled with the bluetooth-box string
     * resource.
     */
    @Override
    public void openCardRecharge(Context context) {
        if (BusCardSettings.getInstance().isEnabled()) {
            // Passing null means BoxMainActivity.buildExtras gets no url, only the "recharge" mode
            // string.
            openCardNotice(context,null);
        } else {
            String url = CardH5Urls.getUrl("/oneCard/qrCode/#/welcomePage");
            ServiceProvider.getCommonService().with(context).setUrl(url).setTitle(context.getString(R.string.bus_card_bluetooth_box)).launch();
        }
    }


    /**
     * The trade record screen receives only what BusCardTradeRecordFragment.createArguments takes
     * from the BusCard, not the object itself as a separate extra.
     */
    @Override
    public void openBusCardDetail(Context context, BusCard busCard) {
        FFSimpleFragmentUI.launch(context, BusCardTradeRecordFragment.class, BusCardTradeRecordFragment.createArguments(busCard));
    }

    /**
     * Reuses cityId as the extra, so BusCardDetailActivity receives the same string in both
     * positions. Callers that need a different extra should call openBindCitizenCardWithExtra
     * directly.
     */
    @Override
    public void openBindCitizenCard(Context context, BusCard busCard, BoundCitizenCardListModel.Data cardInfo, String cityId) {
        openBindCitizenCardWithExtra(context, busCard, cardInfo, cityId, cityId);
    }

    @Override
    public void openBindCitizenCardWithExtra(Context context, BusCard busCard, BoundCitizenCardListModel.Data cardInfo, String cityId, String extra) {
        BusCardDetailActivity.launch(context, busCard, cardInfo, cityId, extra);
    }

    /**
     * Opens the device list activity with BluetoothDevicesListFragment as its content class; no
     * card or settings data is passed along.
     */
    @Override
    public void openBusCardSettings(Context context) {
        BluetoothDeviceListActivity.launch(context, BluetoothDevicesListFragment.class);
    }

    /**
     * cardInfo, phoneNumber and cardType go in this order to
     * TSMBlueToothIssueFeeFragment.newArguments.
     */
    @Override
    public void openCitizenCardDetail(Context context, BoundCitizenCardListModel.Data cardInfo, String phoneNumber, String cardType) {
        FFSimpleFragmentUI.launch(context, TSMBlueToothIssueFeeFragment.class, TSMBlueToothIssueFeeFragment.newArguments(
                cardInfo,phoneNumber, cardType));
    }

    /**
     * The title, url and single extra are bundled by PhoneBusCardSetFragment and shown in that
     * fragment, not in a generic web page.
     */
    @Override
    public void openWebPageWithExtra(Context context, String title, String url, String extra) {
        FFSimpleFragmentUI.launch(context, PhoneBusCardSetFragment.class, PhoneBusCardSetFragment.newArguments(title, url,extra));
    }

    /**
     * An empty string fills the third createArguments slot, between url and the two extras.
     * Callers therefore cannot set that slot through this method.
     */
    @Override
    public void openWebPageWithTwoExtras(Context context, String title, String url, String extra1, String extra2) {
        FFSimpleFragmentUI.launch(context, PhoneBusCardSupportAppsFragment.class, PhoneBusCardSupportAppsFragment.createArguments(title, url,"",extra1,extra2));
    }

    /**
     * This method and the next one are twins that differ only in the fragment opened: the
     * bluetooth deal screen here, the phone deal screen below.
     */
    @Override
    public void openBluetoothAirOrRechargeDeal(Context context, RechargeOrderDetailModel.Data payOrderInfo, String type) {
        FFSimpleFragmentUI.launch(context, BluetoothAirOrRechargeDealFragment.class,BluetoothAirOrRechargeDealFragment.createArguments(payOrderInfo,type));
    }

    @Override
    public void openPhoneAirOrRechargeDeal(Context context, RechargeOrderDetailModel.Data payOrderInfo, String type) {
        FFSimpleFragmentUI.launch(context, PhoneAirOrRechargeDealFragment.class,PhoneAirOrRechargeDealFragment.createArguments(payOrderInfo,type));
    }

    /**
     * All five strings are forwarded positionally to TSMAppletsListFragment.createArguments, which
     * opens an applets list fragment rather than a web page.
     */
    @Override
    public void openWebPageWithThreeExtras(Context context, String key, String appName, String appUrl, String buttonText, String cardId) {
        FFSimpleFragmentUI.launch(context, TSMAppletsListFragment.class, TSMAppletsListFragment.createArguments(key, appName,appUrl,buttonText,cardId));
    }

    /**
     * Opens the bluetooth device detail screen keyed by deviceMac; nothing here treats the value
     * as a URL.
     */
    @Override
    public void openUrl(Context context, String deviceMac) {
        FFSimpleFragmentUI.launch(context, BluetoothDeviceDetailFragment.class, BluetoothDeviceDetailFragment.newArguments(deviceMac));
    }

    /**
     * The Intent is built from fragment.getContext(), so the fragment must be attached when this
     * is called. FragmentAdapter.of wraps the fragment so that ActivityResults can start the
     * Intent from it. The caller-chosen resultCode is handed on unchanged as the code for that
     * start.
     */
    @Override
    public Observable<ActivityResult> openCardSelectionForResult(Fragment fragment, String ticketId, int type, String cityId, boolean needFilter, int resultCode) {
        Bundle bundle = BusCardCouponFragment.newArguments(ticketId, type,cityId,needFilter);
        Intent intent = FFSimpleFragmentUI.buildIntent(fragment.getContext(),
                BusCardCouponFragment.class, bundle);

        return ActivityResults.startForResult(FragmentAdapter.of(fragment), intent, resultCode);
    }

    /**
     * The three methods from here on leave all intent building to BusQrcodeRouter, so their
     * targets are defined there.
     */
    @Override
    public void openBusQrcodeApply(Context context, BusQrcodeApplyModel busQrcodeApplyModel) {
        BusQrcodeRouter.launchApplyIntro(context,busQrcodeApplyModel);
    }

    @Override
    public void openWebPageWithCode(Context context, String tag, String cardType, int id) {
        BusQrcodeRouter.launchCode(context,tag,cardType,id);
    }

    /**
     * Passes null as the router's fourth argument. openWebPageWithId at the end of this class does
     * the same through launchCardDetailAt, adding an id.
     */
    @Override
    public void openWebPage(Context context, String type, String url) {
        BusQrcodeRouter.launchCardDetail(context,type,url, null);
    }

    /**
     * Opens OnlineRechargeSetFragment without arguments.
     */
    @Override
    public void openBusHelp(Context context) {
        FFSimpleFragmentUI.launch(context, OnlineRechargeSetFragment.class);
    }

    @Override
    public void openOrderWeb(Context context, String url) {
        // The url is passed only to OnlineRechargeAddFailFragment.newArguments; no web service is
        // involved.
        FFSimpleFragmentUI.launch(context, OnlineRechargeAddFailFragment.class,OnlineRechargeAddFailFragment.newArguments(url));
    }

    @Override
    public void openOnlineRecharge(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        // This screen builds its bundle with its own newArguments. The flow, card-detail, balance,
        // memo and add screens below share RechargeCardHelper.buildCardBundle instead, so their
        // bundle layout is defined in one place.
        FFSimpleFragmentUI.launch(context,  OnlineOtherCityRechargeFragment.class,OnlineOtherCityRechargeFragment.newArguments(cardTypeInfo));
    }

    @Override
    public void openRechargeStatus(Context context, RechargeOrderDetailModel.Data rechargeBasicInfo) {
        // The order data goes to OnlineRechargingFragment.createArguments as its only argument.
        FFSimpleFragmentUI.launch(context, OnlineRechargingFragment.class, OnlineRechargingFragment.createArguments(rechargeBasicInfo));
    }

    @Override
    public void openOnlineRechargeFlow(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        FFSimpleFragmentUI.launch(context,  OnlineShanghaiRechargeFragment.class,RechargeCardHelper.buildCardBundle(cardTypeInfo));
    }

    @Override
    public void openOnlineRechargeCardType(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        // Navigation is left to RechargeCardHelper.openCardDetail; this class picks no screen
        // here.
        RechargeCardHelper.openCardDetail(context,cardTypeInfo);
    }

    @Override
    public void openCardTypeList(Context context, List<OnlineRechargeCardTypeInfo> cardTypeInfoList) {
        // The whole list is handed to OnlineShCardSetFragment.newArguments; an empty list is
        // passed through the same way.
        FFSimpleFragmentUI.launch(context, OnlineShCardSetFragment.class,OnlineShCardSetFragment.newArguments(cardTypeInfoList));
    }

    @Override
    public void openBusScan(Context context) {
        // A null Bundle is passed, so OnlineShCardTypeFragment starts with no arguments.
        FFSimpleFragmentUI.launch(context,  OnlineShCardTypeFragment.class,null);
    }

    /**
     * The request code is fixed at 1001 here and at 1000 in openRechargeInfoForResult. Callers
     * cannot choose it, unlike in openCardSelectionForResult.
     */
    @Override
    public Observable<ActivityResult> openRechargeForResult(FragmentManagerProvider fragmentManagerProvider, OnlineRechargeCardTypeInfo cardTypeInfo) {
        Bundle bundle = RechargeCardHelper.buildCardBundle(cardTypeInfo);

            return ActivityResults.startForResult(fragmentManagerProvider,
                    FFSimpleFragmentUI.buildIntent(fragmentManagerProvider.getContext(),
                            OnlineShBalanceFragment.class, bundle),
                    1001);
    }

    @Override
    public void openScanResult(Context context, String cardType) {
        // The base comes from CardH5Urls.getBaseUrl, not the API host used by
        // openCardTypeIntroduce; cardType "A" gives that base followed by
        // "/app/h5/onlineDes.html?cardType=A".
        String url = CardH5Urls.getBaseUrl() + "/app/h5/onlineDes.html?cardType=" + cardType;
        ServiceProvider.getCommonService().with(context).setUrl(url).launch();
    }

    /**
     * Same pattern as openRechargeForResult, but it targets OnlineMemoNameFragment and uses
     * request code 1000.
     */
    @Override
    public Observable<ActivityResult> openRechargeInfoForResult(FragmentManagerProvider fragmentManagerProvider, OnlineRechargeCardTypeInfo cardTypeInfo) {
        Bundle bundle = RechargeCardHelper.buildCardBundle(cardTypeInfo);

            return ActivityResults.startForResult(fragmentManagerProvider,
                    FFSimpleFragmentUI.buildIntent(fragmentManagerProvider.getContext(),
                            OnlineMemoNameFragment.class, bundle),
                    1000);
    }

    @Override
    public void openCardTypeDetail(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        // Same card bundle as openOnlineRechargeFlow, shown in OnlineRechargeAddFragment.
        FFSimpleFragmentUI.launch(context,  OnlineRechargeAddFragment.class,RechargeCardHelper.buildCardBundle(cardTypeInfo));
    }

    @Override
    public void openRechargeFinish(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo, String addressUrl, String nameUrl) {
        // Both URLs go with the order data to OnlineRechargeFinishFragment.buildArguments.
        FFSimpleFragmentUI.launch(context, OnlineRechargeFinishFragment.class,OnlineRechargeFinishFragment.buildArguments(rechargeOrderInfo,addressUrl,nameUrl));
    }

    @Override
    public void openRechargeSuccess(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo) {
        // This method and the next are the box flow's success and failure screens, and each takes
        // only the order data.
        FFSimpleFragmentUI.launch(context, BoxRechargeSuccessFragment.class,BoxRechargeSuccessFragment.createArguments(rechargeOrderInfo));
    }

    @Override
    public void openRechargeError(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo) {
        FFSimpleFragmentUI.launch(context, BoxRechargeFailedFragment.class,BoxRechargeFailedFragment.createArguments(rechargeOrderInfo));
    }

    @Override
    public void openBusRoute(Context context) {
        // Opens the box code input screen without arguments.
        FFSimpleFragmentUI.launch(context, BoxCodeInputFragment.class);
    }

    @Override
    public void openRechargeOrderDetail(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo) {
        // rechargeOrderInfo must be non-null, because its device name is read here. That name is
        // passed as a second argument alongside the whole object.
        FFSimpleFragmentUI.launch(context, BoxRechargingFragment.class,BoxRechargingFragment.newArguments(rechargeOrderInfo,rechargeOrderInfo.getDeviceName()));
    }

    @Override
    public void openRechargeOrderList(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo) {
        // The order data is the only argument given to BoxPrepaymentSuccessFragment.
        FFSimpleFragmentUI.launch(context, BoxPrepaymentSuccessFragment.class,BoxPrepaymentSuccessFragment.newArguments(rechargeOrderInfo));
    }

    @Override
    public void openCardNotice(Context context, String url) {
        // This method and openCardHelp both open BoxMainActivity after login and differ only in
        // the mode string, "recharge" or "prepayment". openCardHelp puts its nullable deviceId in
        // the slot that this method fills with url.
        FFActivityUtil.launchAfterLogin(context, BoxMainActivity.class,BoxMainActivity.buildExtras(url,"recharge"));
    }

    @Override
    public void openCardHelp(Context context, @Nullable String deviceId) {
        FFActivityUtil.launchAfterLogin(context, BoxMainActivity.class,BoxMainActivity.buildExtras(deviceId,"prepayment"));
    }

    @Override
    public void openBusMain(Context context) {
        // Opens a fixed H5 page under the CardH5Urls base, with no title and no parameters.
        String url = CardH5Urls.getBaseUrl() + "/app/h5/latticePoint.html";
        ServiceProvider.getCommonService().with(context).setUrl(url).launch();
    }

    @Override
    public void openRechargeOrderDetailWithFlag(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo,boolean successFlag) {
        // successFlag is passed to BoxRechargeExceptionFragment unchanged along with the order
        // data.
        FFSimpleFragmentUI.launch(context, BoxRechargeExceptionFragment.class,BoxRechargeExceptionFragment.newArguments(rechargeOrderInfo,successFlag));
    }

    @Override
    public void openRechargeOrderDetailWithCode(Context context, RechargeOrderDetailModel.Data rechargeOrderInfo, String deviceId, int amount) {
        // amount is an int that goes straight to createArguments; no unit conversion happens here.
        FFSimpleFragmentUI.launch(context, BoxRechargeRetryOptionFragment.class,BoxRechargeRetryOptionFragment.createArguments(rechargeOrderInfo,deviceId,amount));
    }

    @Override
    public void openWebPageWithId(Context context, String type, String url, int id) {
        BusQrcodeRouter.launchCardDetailAt(context,type,url,null,id);
    }
}
