/*
 * Runs the steps of a bus-card recharge: reporting the chosen card, checking the phone model,
 * placing the pending order, loading the SKU list with its coupon count, and listening for the
 * final card result. Every method except onCardSelected subscribes to an observable composed with
 * bindToLifecycle(), and the request-based ones also use RxTransformers.withLoading(view). Each
 * casts the emitted item to its model and calls the matching view method. Callers build and fill
 * the order and SKU request objects; this presenter only subscribes to them.
 */
package com.galvalio.ps.sub.buscard.presenter;

import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.base.mvp.BasePresenter;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.contract.RechargeFlowContract;
import com.galvalio.ps.sub.buscard.request.MobileModelRequest;
import com.galvalio.ps.sub.buscard.request.PendingRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeCouponCountRequest;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;

import io.reactivex.annotations.NonNull;

public class RechargeOrderPresenter extends BasePresenter<RechargeFlowContract.RechargeFlowView>
    implements RechargeFlowContract.RechargeFlowPresenter {

    @Override
    public void onCardSelected(BusCard card, BoundCitizenCardListModel.Data selCardInfo, String skuId) {
        // Only forwards the physical card, the chosen bound-card entry and skuId to
        // BusCardRechargeHelper.reportCardInfo; nothing is shown on the view.
        BusCardRechargeHelper.reportCardInfo(card, selCardInfo, skuId);
    }

    @Override
    public void confirmRecharge() {
        // Here bindToLifecycle() is composed before withLoading, and
        // RxData.processDataWithPrompt() comes last, so the observer receives whatever that
        // transformer emits, cast as a StatusModel.
        new MobileModelRequest().buildObservable()
                .compose(bindToLifecycle())
                .compose(RxTransformers.withLoading(view))
                .compose(RxData.processDataWithPrompt())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleStatus((StatusModel) o);
                    }

                    public void handleStatus(@NonNull StatusModel model) {
                        // The status's success flag goes straight to setLoading: true for a
                        // successful status, false otherwise.
                        view.setLoading(model.isSuccess());
                    }
                });
    }

    @Override
    public void requestRecharge(PendingRechargeOrderRequest request) {
        request.buildObservable()
                .compose(bindToLifecycle())
                .compose(RxTransformers.withLoading(view))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleDetail((RechargeOrderDetailModel) o);
                    }

                    public void handleDetail(@NonNull RechargeOrderDetailModel model) {
                        // A failed order goes to showOrderDone with the model and then to
                        // showMessage with its text, and the return keeps showOrderDetail from
                        // running; only a successful model reaches showOrderDetail.
                        if (!model.isSuccess()) {
                            view.showOrderDone(model);
                            view.showMessage(model.getMessage());
                            return;
                        }

                        view.showOrderDetail(model);
                    }

                });
    }

    @Override
    public void requestOrderDetail(RechargeCouponCountRequest request) {
        request.buildObservable()
                .compose(RxTransformers.withLoading(view))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleCount((RechargeSKUModelWithCount) o);
                    }

                    public void handleCount(@NonNull RechargeSKUModelWithCount model) {
                        // A model that FFHttpUtil.isDataValid rejects ends in dismissDialog, the
                        // same as a stream error below, so showSkuList runs only for valid data.
                        if (!FFHttpUtil.isDataValid(model)) {
                            view.dismissDialog();
                            return;
                        }

                        view.showSkuList(model);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissDialog();
                    }
                });
    }

    @Override
    public void cancelRecharge() {
        // Subscribes to the bus-card result subject taken from the RxBus, and passes each
        // BusCardResult it emits to showRechargeResult. Each call adds its own subscription, so
        // calling this twice delivers every result twice.
        ServiceProvider.getRxBus().getBusCardResultSubject().toObservable()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BusCardResult) o);
                    }

                    public void handleResult(@NonNull BusCardResult result) {
                        view.showRechargeResult(result);
                    }
                });
    }
}
