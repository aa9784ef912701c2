/*
 * Declares the paired presenter and view for SKU recharge: the presenter requests an order for a
 * card id and a payment for a payment id, and the view shows SKU data or an error that may be
 * null.
 */
package com.galvalio.ps.sub.buscard.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;

public interface SkuRechargeContract {


    interface SkuRechargePresenter extends Presenter<SkuRechargeView> {
        void requestOrder(String cardId);

        void requestPayment(String paymentId);
    }

    interface SkuRechargeView extends MvpView<SkuRechargePresenter> {
        void showSkuData(@NonNull RechargeSKUModel.Data model);

        void showError(@Nullable String errMsg);
    }
}
