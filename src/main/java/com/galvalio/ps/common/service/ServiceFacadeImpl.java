/*
 * Default facade that reaches the pay navigator through MapServiceLocator, trades through
 * TradeService and H5 pages through H5Service, looking each up on every call. Its own navigators
 * and the life-payment launcher are lazy singletons in static holders, shared by every instance of
 * this class. The result requests give ActivityResults a launcher callback that starts the pay
 * page once a fragment holder is ready, and return the resulting Observable.
 */
package com.galvalio.ps.common.service;

import android.content.Context;

import com.galvalio.o2o.h5.launch.H5Launcher;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2ocommon.ffservice.pay.PayNavigator;
import com.galvalio.o2ocommon.ffservice.trade.Trade;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResults;
import com.galvalio.ps.common.rxjava.activityresult.FragmentHolder;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.common.rxjava.activityresult.ResultLauncher;
import com.galvalio.ps.common.navigation.BusCardNavigator;
import com.galvalio.ps.common.navigation.CardNavigatorImpl;
import com.galvalio.ps.common.navigation.IllegalQueryNavigator;
import com.galvalio.ps.common.navigation.IllegalQueryNavigatorImpl;
import com.galvalio.ps.sub.lifepayment.launcher.LifePaymentLauncher;
import com.galvalio.ps.sub.lifepayment.launcher.LifePaymentLauncherImpl;

import io.reactivex.Observable;

public class ServiceFacadeImpl implements ServiceFacade {
    @Override
    public PayNavigator getFfService() {
        // Looked up anew on each call; this class does not cache the pay navigator.
        return MapServiceLocator.getModule().getPayNavigator();
    }

    @Override
    public H5Launcher getH5Launcher(Context context) {
        // Asks H5Service for a web client on each call; this class keeps no launcher.
        return H5Service.getH5Service().createWebClient(context);
    }

    @Override
    public Observable<ActivityResult> requestActivityResultWithOptions(FragmentManagerProvider fragmentManagerProvider,
                                                              final int requestCode,
                                                              final boolean showHomeItem,
                                                              final boolean showAssetsList,
                                                              final boolean showAssetGradient) {
        // The same requestCode goes to ActivityResults and to the pay page, so both refer to one
        // request.
        return ActivityResults.request(fragmentManagerProvider, requestCode,
                new ResultLauncher() {
                    @Override
                    public void onReady(FragmentHolder holder) {
                        // Runs only when ActivityResults hands over a FragmentHolder, and
                        // getFfService is resolved at that moment, not when the Observable is
                        // created.
                        getFfService().startPayWithOptions(holder,
                                requestCode,
                                showHomeItem,
                                showAssetsList,
                                showAssetGradient);
                    }
                });
    }

    @Override
    public Observable<ActivityResult> requestActivityResult(FragmentManagerProvider fragmentManagerProvider, final int requestCode) {
        return ActivityResults.request(fragmentManagerProvider, requestCode,
                new ResultLauncher() {
                    @Override
                    public void onReady(FragmentHolder holder) {
                        // Plain variant without display flags; otherwise the same flow as the
                        // method above.
                        getFfService().startPayForResult(holder,
                                requestCode);
                    }
                });
    }

    @Override
    public BusCardNavigator getQrcodeService() {
        // Returns the same holder instance as getBusCardNavigator.
        return getBusCardNavigator();
    }

    @Override
    public Trade getPayService() {
        // Looked up through TradeService on each call.
        return TradeService.getInstance().getTrade();
    }

    /**
     * The holder makes the instance static, so every ServiceFacadeImpl, even one created outside
     * ServiceProvider, returns the same CardNavigatorImpl.
     */
    private static class BusCardNavigatorHolder {
        private static final BusCardNavigator instance = new CardNavigatorImpl();
    }

    @Override
    public BusCardNavigator getBusCardNavigator() {
        return BusCardNavigatorHolder.instance;
    }

    private static class RechargeNavigatorHolder {
        /**
         * getRechargeNavigator and its aliases in the interface all reach this one
         * IllegalQueryNavigatorImpl.
         */
        private static final IllegalQueryNavigator instance = new IllegalQueryNavigatorImpl();
    }

    @Override
    public IllegalQueryNavigator getRechargeNavigator() {
        return RechargeNavigatorHolder.instance;
    }

    private static class LifePaymentServiceHolder {
        /**
         * Created on the first getLifePaymentService call and shared from then on.
         */
        private static final LifePaymentLauncher instance = new LifePaymentLauncherImpl();
    }

    @Override
    public LifePaymentLauncher getLifePaymentService() {
        return LifePaymentServiceHolder.instance;
    }
}
