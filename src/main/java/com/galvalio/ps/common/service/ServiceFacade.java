/*
 * Facade over the pay, trade, H5, navigation and life-payment services used by the bus card code.
 * Implementations supply the abstract getters. Each default is an alternative name that returns
 * exactly what one of them returns: the navigator names forward to getBusCardNavigator, the
 * illegal-query names to getRechargeNavigator, and the H5 names to getH5Launcher. The two request
 * methods start the pay page through a fragment-manager provider and expose its result as an
 * Observable.
 */
package com.galvalio.ps.common.service;

import android.content.Context;

import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.ffservice.pay.PayNavigator;
import com.galvalio.o2ocommon.ffservice.trade.Trade;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.common.navigation.BusCardNavigator;
import com.galvalio.ps.common.navigation.IllegalQueryNavigator;
import com.galvalio.ps.sub.lifepayment.launcher.LifePaymentLauncher;

import io.reactivex.Observable;

public interface ServiceFacade {
    /**
     * Source of the pay navigator that the request methods use to start the pay page.
     */
    PayNavigator getFfService();

    /**
     * Bus QR code pages; the same card navigator as getBusCardNavigator.
     */
    BusCardNavigator getQrcodeService();

    /**
     * The trade service that takes orders to the cashier.
     */
    Trade getPayService();

    /**
     * Takes a context; each H5 alias below calls it once per call, so whether they share a
     * launcher depends on the implementation.
     */
    H5Launcher getH5Launcher(Context context);

    BusCardNavigator getBusCardNavigator();

    IllegalQueryNavigator getRechargeNavigator();

    /**
     * Same navigator as getRechargeNavigator.
     */
    default IllegalQueryNavigator getIllegalQueryNavigator() {
        // getIllegalQueryNavigator, getMapService and getPageLauncher all return whatever
        // getRechargeNavigator returns.
        return getRechargeNavigator();
    }

    default IllegalQueryNavigator getMapService() {
        return getRechargeNavigator();
    }

    default IllegalQueryNavigator getPageLauncher() {
        return getRechargeNavigator();
    }

    /**
     * The forms below all give the card navigator of getBusCardNavigator: bus card, Box, online
     * recharge and bus QR code pages.
     */
    default BusCardNavigator getRxBus() {
        // getRxBus here returns a navigator, not the event bus that ServiceProvider.getRxBus
        // returns.
        return getBusCardNavigator();
    }

    default BusCardNavigator getCardNavigator() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getRechargeService() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getRouter() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getNavigator() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getCardRouter() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getCardService() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getBusCardService() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getBusQrcodeService() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getApplyHandler() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getOnlineRechargeRouter() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getBtBoxService() {
        return getBusCardNavigator();
    }

    default BusCardNavigator getBluetoothBoxService() {
        return getBusCardNavigator();
    }

    default BusCardNavigator busCardPages() {
        return getBusCardNavigator();
    }

    default BusCardNavigator busQrcode() {
        return getBusCardNavigator();
    }

    default BusCardNavigator c() {
        // The same navigator once more, under a one-letter name.
        return getBusCardNavigator();
    }

    /**
     * Both request methods take a FragmentManagerProvider and a request code, and emit the pay
     * page's ActivityResult.
     */
    Observable<ActivityResult> requestActivityResult(FragmentManagerProvider fragmentManagerProvider, int requestCode);

    Observable<ActivityResult> requestActivityResultWithOptions(FragmentManagerProvider fragmentManagerProvider, final int requestCode, final boolean showHomeItem, final boolean showAssetsList, final boolean showAssetGradient);

    /**
     * Pay with display flags, and plain pay (verification), answering with the pay page's result.
     */
    default Observable<ActivityResult> startPayment(FragmentManagerProvider fragmentManagerProvider, int requestCode, boolean showHomeItem, boolean showAssetsList, boolean showAssetGradient) {
        // The three display flags pass on in the same order.
        return requestActivityResultWithOptions(fragmentManagerProvider, requestCode, showHomeItem, showAssetsList, showAssetGradient);
    }

    default Observable<ActivityResult> startVerify(FragmentManagerProvider fragmentManagerProvider, int requestCode) {
        // startVerify and startForResult make the identical plain request, with no display flags.
        return requestActivityResult(fragmentManagerProvider, requestCode);
    }

    default Observable<ActivityResult> startForResult(FragmentManagerProvider fragmentManagerProvider, int requestCode) {
        return requestActivityResult(fragmentManagerProvider, requestCode);
    }

    LifePaymentLauncher getLifePaymentService();

    /**
     * The forms below all start an H5 page launch for the given context, like getH5Launcher.
     */
    default H5Launcher with(Context context) {
        // with, withContext, setContext, from, page, webPage, createWebBuilder, newWebBuilder and
        // createWebLauncher each call getH5Launcher anew, so every call yields whatever that
        // method makes for the context.
        return getH5Launcher(context);
    }

    default H5Launcher withContext(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher setContext(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher from(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher page(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher webPage(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher createWebBuilder(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher newWebBuilder(Context context) {
        return getH5Launcher(context);
    }

    default H5Launcher createWebLauncher(Context context) {
        return getH5Launcher(context);
    }
}
