package com.galvalio.ps.common.navigation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Navigation entry points for bus card, citizen card, recharge and web pages, obtained through
 * ServiceFacade.getBusCardNavigator.
 */
public interface BusCardNavigator {

    void openBusCardHome(Context context);

    void openRechargeWithData(Context context, String busCardNO, RechargeOrderDetailModel.Data resultData);

    void openRechargeWithDataAndTag(Context context, String busCardNO, RechargeOrderDetailModel.Data resultData, String wanplus_src);

    /**
     * openBindCitizenCardWithExtra takes the same arguments plus one extra string.
     */
    void openBindCitizenCard(Context context, BusCard card, BoundCitizenCardListModel.Data citizenCard, String wanplus_src);

    void openBindCitizenCardWithExtra(Context context, BusCard card, BoundCitizenCardListModel.Data citizenCard, String wanplus_src, String extra);

    void openCitizenCardDetail(Context context, BoundCitizenCardListModel.Data citizenCard, String wanplus_src, String extra);

    /**
     * The WithSource, WithCode, WithExtra and WithFlag variants take the same order detail plus
     * one or more further arguments.
     */
    void openRechargeOrderDetail(Context context, RechargeOrderDetailModel.Data orderDetail);

    void openRechargeOrderDetailWithSource(Context context, RechargeOrderDetailModel.Data orderDetail, String sourcePage);

    void openRechargeOrderDetailWithCode(Context context, RechargeOrderDetailModel.Data orderDetail, String sourcePage, int requestCode);

    void openRechargeOrderDetailWithExtra(Context context, RechargeOrderDetailModel.Data orderDetail, String sourcePage, String extra);

    void openRechargeOrderDetailWithFlag(Context context, RechargeOrderDetailModel.Data orderDetail, boolean flag);

    void openBusCardDetail(Context context, BusCard data);

    void openBusQrcodeApply(Context context, BusQrcodeApplyModel model);

    void openOnlineRecharge(Context context, OnlineRechargeCardTypeInfo model);

    void openUrl(Context context, String url);

    void openRechargeResult(Context content, String busCardNO, float resultRechargeFee, String orderNo, String componentId, String pspOrderNo, String payChannel, RechargeOrderDetailModel.Data resultData);

    /**
     * Takes wanplus_src alongside the URL. The Extra variants add one, two or three more strings.
     */
    void openWebPage(Context context, String url, String wanplus_src);

    void openWebPageWithCode(Context context, String url, String wanplus_src, int requestCode);

    void openWebPageWithExtra(Context context, String url, String wanplus_src, String extra);

    void openWebPageWithTwoExtras(Context context, String url, String wanplus_src, String extra, String extra2);

    void openWebPageWithThreeExtras(Context context, String url, String wanplus_src, String extra, String extra2, String extra3);

    void openCardTypeList(Context context, List<OnlineRechargeCardTypeInfo> cardTypes);

    /**
     * Takes a FragmentHost rather than a Context.
     */
    void openCitizenCardFromActivity(FragmentHost context, BoundCitizenCardListModel.Data citizenCard);

    /**
     * The for-result methods return an ActivityResult stream instead of void.
     */
    Observable<ActivityResult> openRechargeForResult(final FragmentManagerProvider fragmentProvider, final OnlineRechargeCardTypeInfo model);

    Observable<ActivityResult> openRechargeInfoForResult(final FragmentManagerProvider fragmentProvider, final OnlineRechargeCardTypeInfo intentModel);

    void openBusCardSettings(Context context);

    /**
     * Works from a Fragment, not from a FragmentManagerProvider like the other for-result methods.
     */
    Observable<ActivityResult> openCardSelectionForResult(final Fragment fragment, final String pageTitle, final int maxCount, final String entryName, boolean onlyNFC, int intentSelectedSize);

    void openRechargeOrderList(Context context, RechargeOrderDetailModel.Data orderDetail);

    void openRechargeOrderListWithSource(Context context, RechargeOrderDetailModel.Data data, String sourcePage);

    void openOnlineRechargeFlow(Context context, OnlineRechargeCardTypeInfo intentEntity);

    void openRechargeCardTypeWeb(Context requireActivity, String cardType);

    void openWebPageWithCodeAlt(Context requireActivity, String zoomUrl, String cardRechargeWebTitle, int requestCodePageRefresh);

    void openCardRecharge(Context requireActivity);

    void openRechargeOrderStatus(Context requireActivity, RechargeOrderDetailModel.Data resultData);

    void openRechargeOrderStatusWithSource(Context requireActivity, RechargeOrderDetailModel.Data resultData, String sourcePage);

    void openOnlineRechargeCardType(Context requireActivity, OnlineRechargeCardTypeInfo onlineRechargeCardTypeInfo);

    /**
     * wanplus_src may be null here.
     */
    void openCardNotice(Context requireActivity,@Nullable String wanplus_src);


    void openBusHelp(Context requireActivity);

    void openRechargeHistory(Context requireActivity, RechargeOrderDetailModel.Data data);

    void openCardTypeDetail(Context requireActivity, OnlineRechargeCardTypeInfo onlineRechargeCardTypeInfo);

    /**
     * wanplus_src may be null here, as in openCardNotice.
     */
    void openCardHelp(Context requireActivity,@Nullable String wanplus_src);

    void openBusRoute(Context requireActivity);

    void openRechargeReceipt(Context requireActivity, RechargeOrderDetailModel.Data data);

    void openOrderWeb(Context requireActivity, String link);

    void openBusScan(Context requireActivity);

    void openScanResult(Context requireActivity, String link);

    void openBusMain(Context context);
}
