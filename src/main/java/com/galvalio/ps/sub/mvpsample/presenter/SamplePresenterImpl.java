/*
 * Presenter for the sample that listens on three bus channels and forwards each BusCard to the
 * matching view callback. The channel with no name feeds onCardAdded, channel "1" feeds
 * onCardRemoved, and the named action channel feeds onCardUpdated. loadCards subscribes first and
 * then posts one new card on each channel. Every subscription is tied to the presenter's lifecycle
 * through bindToLifecycle.
 */
package com.galvalio.ps.sub.mvpsample.presenter;

import com.galvalio.ps.base.mvp.BasePresenter;
import com.galvalio.ps.common.provider.RxBusProvider;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.mvpsample.contract.SampleContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class SamplePresenterImpl extends BasePresenter<SampleContract.SampleView> implements SampleContract.SamplePresenter {

    @Override
    public void loadCards() {
        // Each call to loadCards adds three more subscriptions, so while earlier ones are still
        // bound, a later post reaches the view once per live subscription.
        RxBusProvider.getBus().channel().stream().compose(bindToLifecycle()).subscribe(new Consumer<BusCard>() {
            @Override
            public void accept(@NonNull BusCard card) throws Exception {
                view.onCardAdded(card);
            }
        });
        RxBusProvider.getBus().channel("1").stream().compose(bindToLifecycle()).subscribe(new Consumer<BusCard>() {
            @Override
            public void accept(@NonNull BusCard card) throws Exception {
                view.onCardRemoved(card);
            }
        });
        RxBusProvider.getBus().actionChannel("com.galvalio.ps.rxbus.action.dynamic").stream().compose(bindToLifecycle()).subscribe(new Consumer<BusCard>() {
            @Override
            public void accept(@NonNull BusCard card) throws Exception {
                view.onCardUpdated(card);
            }
        });
        // Runs after all three subscriptions exist, so the cards posted here can reach the
        // subscribers registered just above.
        postCards();
    }

    /**
     * Posts one fresh, empty BusCard to each channel, in the same order the subscriptions were
     * made.
     */
    private void postCards() {
        RxBusProvider.getBus().channel().post(new BusCard());
        RxBusProvider.getBus().channel("1").post(new BusCard());
        RxBusProvider.getBus().actionChannel("com.galvalio.ps.rxbus.action.dynamic").post(new BusCard());
    }

    @Override
    public void showMessage(String message) {
        view.onError("success");
    }
}
