/*
 * Reads one bus card, identified by its aid, through the bus-card service and shows it on the
 * recharge view. The read result passes through RxTransformers.unwrapResult() before the loading
 * and lifecycle transformers, and the observer casts each item to BusCard.
 */
package com.galvalio.ps.sub.buscard.presenter;

import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.ps.base.mvp.BasePresenter;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.contract.BusCardRechargeContract;

import io.reactivex.annotations.NonNull;

public class BusCardLoadPresenter extends BasePresenter<BusCardRechargeContract.BusCardRechargeView>
    implements BusCardRechargeContract.BusCardRechargePresenter {

    @Override
    public void queryBalance(String aid) {
        // Passes false for the card read, so the loading view is set as not cancelable.
        view.setLoadingViewCancelable(false);
        ServiceProvider.getBusCardService().readCard(aid)
                .compose(RxTransformers.unwrapResult())
                .compose(RxTransformers.withLoading(view))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleCard((BusCard) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On any read error the view is sent to showLoading, not to a method that
                        // shows the card or an error.
                        view.showLoading();
                    }

                    public void handleCard(@NonNull BusCard card) {
                        view.showBusCard(card);
                    }
                });
    }
}
