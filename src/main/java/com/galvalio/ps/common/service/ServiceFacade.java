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

/**
 * Entry point to the pay, trade, H5, card navigation and life-payment services used by this
 * module.
 */
public interface ServiceFacade {
    PayNavigator getFfService();

    Trade getQrcodeService();

    H5Launcher getH5Launcher(Context context);

    BusCardNavigator getBusCardNavigator();

    IllegalQueryNavigator getRechargeNavigator();

    /**
     * Same navigator as getRechargeNavigator.
     */
    default IllegalQueryNavigator getIllegalQueryNavigator() {
        return getRechargeNavigator();
    }

    Observable<ActivityResult> requestActivityResult(FragmentManagerProvider fragmentManagerProvider, int requestCode);

    /**
     * Same as requestActivityResult, with three display flags handed to the pay call.
     */
    Observable<ActivityResult> requestActivityResultWithOptions(FragmentManagerProvider fragmentManagerProvider, final int requestCode, final boolean showHomeItem, final boolean showAssetsList, final boolean showAssetGradient);

    LifePaymentLauncher getLifePaymentService();

    /**
     * The forms below all start an H5 page launch for the given context, like getH5Launcher.
     */
    default H5Launcher with(Context context) {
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
