/*
 * Fetches data for the SKU recharge screen: the SKU list for a goods code and the issue protocol
 * for a card aid. Both requests pass through bindToLifecycle(), RxTransformers.withLoading(view)
 * and RxData.getNonNullDataOnly(), in that order. Each observer casts the emitted item to the
 * inner Data type of its model, not to the model itself.
 */
package com.galvalio.ps.sub.buscard.presenter;

import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.ps.base.mvp.BasePresenter;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.sub.buscard.model.BusCardIssueProtocolModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;
import com.galvalio.ps.sub.buscard.contract.SkuRechargeContract;
import com.galvalio.ps.sub.buscard.request.BusCardProtocolRequest;
import com.galvalio.ps.sub.buscard.request.RechargeSkuListRequest;

import io.reactivex.annotations.NonNull;

public class RechargePresenter extends BasePresenter<SkuRechargeContract.SkuRechargeView>
    implements SkuRechargeContract.SkuRechargePresenter {

    @Override
    public void requestOrder(String goodsCode) {
        new RechargeSkuListRequest().setGoodsCode(goodsCode).buildObservable()
                .compose(bindToLifecycle())
                .compose(RxTransformers.withLoading(view))
                .compose(RxData.getNonNullDataOnly())
                .subscribe(new BaseObserver() {
                    // This observer is a BaseObserver with no onError override, while
                    // requestPayment uses a SimpleObserver and handles errors itself.
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleSkuData((RechargeSKUModel.Data) o);
                    }

                    public void handleSkuData(@NonNull RechargeSKUModel.Data data) {
                        view.showSkuData(data);
                    }
                });
    }

    @Override
    public void requestPayment(final String aid) {
        new BusCardProtocolRequest().setAid(aid).buildObservable()
                .compose(bindToLifecycle())
                .compose(RxTransformers.withLoading(view))
                .compose(RxData.getNonNullDataOnly())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleIssueData((BusCardIssueProtocolModel.Data) o);
                    }

                    public void handleIssueData(@NonNull BusCardIssueProtocolModel.Data data) {
                        // Both outcomes call showError: with the protocol data's name on success
                        // and with null on any error, so the view tells them apart only by whether
                        // the argument is null.
                        view.showError(data.getName());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.showError(null);
                    }
                });
    }
}
