/*
 * Creates a recharge order and, when that succeeds, starts payment. startRecharge asks the
 * subclass's createOrder for an order with flag 1. The response decides the next step: pay, offer
 * the unpaid-coupon dialog, or toast the server message, and onRechargeFailed runs on every path
 * except success. From the coupon dialog the user can re-request with flag 0 or pay the returned
 * order. Payment runs through an activity-for-result call, and its result goes to onPaymentResult.
 * Subclasses supply createOrder and onRechargeSuccess and may override the two empty hooks.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResults;
import com.galvalio.ps.common.rxjava.activityresult.FragmentAdapter;
import com.galvalio.ps.common.rxjava.activityresult.FragmentHolder;
import com.galvalio.ps.common.rxjava.activityresult.ResultLauncher;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.util.CitizenCardDialogs;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

/**
 * 充值订单处理类
 * 说明：处理充值订单的发起、下单失败提示、支付流程等
 */
public abstract class RechargeOrderHandler {

    /**
     * The owning fragment. It provides lifecycle binding, the loading indicator, the dialogs'
     * fragment manager and activity, and the starting point of the payment screen.
     */
    private AsyncLoadFragment fragment;

    public RechargeOrderHandler(AsyncLoadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The only public entry, and final, so every new recharge asks with flag 1. Flag 0 is sent
     * only from the coupon dialog's decline path.
     */
    public final void startRecharge() {
        requestOrder(1);
    }

    private void requestPlainOrder() {
        requestOrder(0);
    }

    private void requestOrder(int forceCheckCard) {
        // A null observable ends the request silently: no loading, no hooks, no dialog.
        Observable<RechargeOrderCreateModel> observable = createOrder(forceCheckCard);
        if (observable == null)
            return;

        // The request is tied to the fragment's lifecycle with bindToLifecycle, and the loading
        // indicator is shown on the fragment while it runs.
        observable.compose(fragment.<RechargeOrderCreateModel> bindToLifecycle())
                .compose(RxLoadings.<RechargeOrderCreateModel> handleLoading(fragment))
                .subscribe(new SimpleObserver<RechargeOrderCreateModel>() {
                    @Override
                    public void onNext(@NonNull RechargeOrderCreateModel model) {
                        handleResult(model);
                    }

                    public void handleResult(@NonNull RechargeOrderCreateModel model) {
                        final RechargeOrderCreateModel.Data data = model.getData();
                        // On success, onRechargeSuccess runs before payOrder, so subclasses see
                        // the order data before the payment screen opens.
                        if (model.isSuccess()) {
                            onRechargeSuccess(data);
                            // 成功，发起支付
                            payOrder(data);
                        } else if (model.isUnpaidCouponOrder()) {
                            // 需要支付优惠券
                            onRechargeFailed();
                            // An unpaid coupon order counts as a failure for the hook, and the
                            // dialog then lets the user decide how to continue.
                            showUnpaidCouponDialog(data);
                        } else {
                            // Any other non-success response calls the hook, then toasts the
                            // server's message.
                            onRechargeFailed();
                            ToastUtils2.showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream error calls the hook and shows common dialog type 12. Its only
                        // action dismisses the dialog, so no retry is offered.
                        onRechargeFailed();
                        CitizenCardDialogs.showCommonDialog(fragment.getFragmentManager(), fragment.getActivity(), 12,
                                new CitizenCardCommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(DialogFragment fragment, int which) {
                                        // Here fragment is the clicked dialog passed in, which
                                        // shadows the field.
                                        fragment.dismiss();
                                    }
                                });
                    }
                });
    }

    /**
     * In dialog type 15, BUTTON_NEGATIVE re-requests the order with flag 0 and BUTTON_POSITIVE
     * pays the order data already returned. Any other button does nothing, and the dialog stays
     * open.
     */
    private void showUnpaidCouponDialog(@NonNull final RechargeOrderCreateModel.Data data) {
        CitizenCardDialogs.showCommonDialog(fragment.getFragmentManager(), fragment.getActivity(), 15,
                new CitizenCardCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment fragment, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // 没选择优惠券
                                requestPlainOrder();
                                fragment.dismiss();
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                // 去支付优惠券
                                payOrder(data);
                                fragment.dismiss();
                                break;
                        }
                    }
                });
    }

    private void payOrder(@NonNull final RechargeOrderCreateModel.Data data) {
        // The order data is mapped to the pay service's CreateOrderInfo before the payment screen
        // is launched.
        final CreateOrderInfo orderInfo = RechargeOrderMapper.createOrderInfo(data);
        // Request code 11 is used both for startForResult and for startPayForResult. The pay call
        // runs once onReady supplies a fragment holder, and the emitted ActivityResult is passed
        // to onPaymentResult.
        ActivityResults.startForResult(FragmentAdapter.of(fragment), 11, new ResultLauncher() {
            @Override
            public void onReady(FragmentHolder holder) {
                ServiceProvider.getCommonService().getPayService().startPayForResult(holder.getFragment(), orderInfo, 11);
            }
        }).subscribe(new BaseObserver<ActivityResult>() {
            @Override
            public void onNext(@NonNull ActivityResult result) {
                handleActivityResult(result);
            }

            public void handleActivityResult(@NonNull ActivityResult result) {
                onPaymentResult(result);
            }
        });
    }

    // ************************************************************************
    //
    // 主流程回调及UI处理
    //
    // ************************************************************************

    /**
     * 下单成功
     */
    protected abstract void onRechargeSuccess(@NonNull RechargeOrderCreateModel.Data data);

    /**
     * 下单失败
     */
    protected void onRechargeFailed() {

    }

    /**
     * 支付回调
     */
    protected void onPaymentResult(@NonNull ActivityResult result) {

    }

    /**
     * 下单
     */
    @Nullable
    protected abstract Observable<RechargeOrderCreateModel> createOrder(int isVerify);

}
