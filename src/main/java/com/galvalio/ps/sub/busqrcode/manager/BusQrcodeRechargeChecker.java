/*
 * Submits a recharge for one card and order through RechargeRequest, then shows a success or
 * failure page and closes the hosting activity. onAttach must run before startCheck, which reads
 * mView for the loading text, the lifecycle binding and every launch. The reply goes to
 * handleRechargeResponse, errors go to gotoRechargeFail, and cancelCheck disposes the pending
 * request.
 */
package com.galvalio.ps.sub.busqrcode.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.precheck.ICheckManager;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeResultFragment;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeSuccessFragment;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeModel;
import com.galvalio.ps.sub.busqrcode.recharge.RechargeRequest;
import com.mirero.base.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class BusQrcodeRechargeChecker implements ICheckManager {
    private transient FragmentHost mView;
    /**
     * Card type, card number and order number come from the constructor. All three go into the
     * request, and the first two are also passed to the success page.
     */
    private String cardType;
    private String cardNo;
    private String orderNo;

    private Disposable mDisposable;

    public BusQrcodeRechargeChecker(String cardType, String cardNo, String orderNo) {
        this.cardType = cardType;
        this.cardNo = cardNo;
        this.orderNo = orderNo;
    }

    @Override
    public void onAttach(FragmentHost view) {
        mView = view;
    }

    @Override
    public void startCheck() {
        // The loading indicator shows the recharging text while the request runs, and the cast in
        // onNext assumes a BusQrcodeRechargeModel reply.
        mDisposable = new RechargeRequest().setCardType(cardType).setCardNo(cardNo).setOrderNo(orderNo)
                .buildObservable().compose(RxLoadings.handleLoading(mView, ResourceUtils.getString(R.string.bus_card_recharging)))
                .compose(mView.bindToLifecycle()).subscribeWith(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object object) {
                        handleRechargeResponse((BusQrcodeRechargeModel) object);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A request error opens the failure page with a fixed resource message
                        // rather than a server message, then closes the activity.
                        gotoRechargeFail(mView.getContext().getString(R.string.bus_qrcode_recharge_error_tips));
                        finishActivity();
                    }
                });

    }

    private void handleRechargeResponse(@NonNull BusQrcodeRechargeModel model) {
        BusQrcodeRechargeModel.Data data = model.getData();
        // A reply that is not successful, or is successful with null data, counts as a failure and
        // carries the server's message. Either way the activity closes afterwards.
        if(!model.isSuccess() || data == null) {
            gotoRechargeFail(model.getMessage());
        } else {
            FFSimpleFragmentUI.launch(mView.getContext(), BusQrcodeRechargeSuccessFragment.class,
                    BusQrcodeRechargeSuccessFragment.buildArguments(model.getData(), cardType, cardNo));
        }
        finishActivity();
    }

    private String getInnerValue(BusQrcodeRechargeModel.RechargeAcct acctData) {
        return acctData == null ? null : TextUtils.isEmpty(acctData.getBal()) ? "0" : acctData.getBal();
    }

    /**
     * Opens the result page in its failure form with the given message, which comes either from
     * the server or from resources.
     */
    private void gotoRechargeFail(String message) {
        FFSimpleFragmentUI.launch(mView.getContext(), BusQrcodeRechargeResultFragment.class,
                BusQrcodeRechargeResultFragment.createFailArguments(message));
    }

    private void finishActivity() {
        Activity activity = mView.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void cancelCheck() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
