/*
 * Cashier screen that takes the payment options passed in under "extra_payments" and sends the
 * chosen one to a PaymentProvider. The provider depends on the caller: the default source gets
 * GalvalioFeeCalculator, the Ffpay page gets FfpayFeeCalculator, and any other source finishes the
 * activity. submitPayment routes pay sort 1103 to quick pay and 1104 to balance, logging a stat
 * event for each. For calls from the Ffpay page, failure and cancel send an intent back to the
 * caller's callback class with status "300" or "200".
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.presenter.GalvalioFeeCalculator;
import com.galvalio.pay.presenter.FfpayFeeCalculator;
import com.galvalio.pay.interf.PaymentProvider;
import com.galvalio.pay.model.GalvalioPaymentRequestModel;
import com.mirero.base.utils.ToastUtils2;

public class GalvalioPayCashierFragment extends FfpayBaseCashierFragment {

    protected void initLoadingView() {
        // Order info is refreshed only when the Ffpay page opened this screen.
        if (isFromFfpayPage()) {
            //从飞凡pay调用
            refreshOrderInfo();
        }
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // Setting up the views here only reads the payment list from the arguments.
        trackConfirmClick();
    }

    private void trackConfirmClick() {
        // With no arguments the activity is finished, and cashierItems is left as it was.
        if (getArguments() == null) {
            // 必须的参数没有
            getActivity().finish();
        } else {
            // 从飞凡pay调用
            cashierItems = getArguments().getParcelableArrayList("extra_payments");
        }
    }

    @Override
    protected PaymentProvider createPaymentProvider() {
        if (isDefaultSource()) {
            return new GalvalioFeeCalculator(this);
        } else if (isFromFfpayPage()) {
            return new FfpayFeeCalculator(this);
        } else {
            getActivity().finish();
            // For an unknown source, the activity is finished and no provider is returned.
            return null;
        }
    }

    @Override
    protected void submitPayment() {
        // selectedPosition is -1 when idle. It holds the pay sort only while this call dispatches,
        // and any other value makes a click show a loading toast instead.
        if (selectedPosition != -1) {
            ToastUtils2.show(R.string.loading);
        } else {
            GalvalioPaymentRequestModel.GalvalioCashierItem selectCashier = paymentHolder.getSelectedPayment();
            if (selectCashier == null) {
                return;
            }
            selectedPosition = selectCashier.getPaySort();
            // A pay sort other than 1103 or 1104 is not dispatched.
            if (1103 == selectedPosition) {
                paymentProvider.payByQuickPay(selectCashier.getToken(), selectCashier.getReward(), selectCashier.getNextTips());
                StatManager.onEvent("CARD_PAYCHOICE_QUICKPAY");
            } else if (1104 == selectedPosition) {
                paymentProvider.payByBalance(selectCashier.getToken());
                StatManager.onEvent("CARD_PAYCHOICE_PINMONEY");
            }
            selectedPosition = -1;
        }
    }

    @Override
    protected void refreshPaymentView() {
        super.refreshPaymentView();

        // The parent view is refreshed first, and then order info may be reloaded.
        initLoadingView();
    }

    public void showToast(int errCode, String errMessage) {
        ToastUtils2.show(errMessage);
    }

    public void finishWithFailure(String errorMessage) {
        // 回调从飞凡pay调用
        if (isFromFfpayPage()) {
            // Status "300" reports a failure to the caller, and then the activity is finished.
            setResultAndFinish("300", errorMessage);
            getActivity().finish();
        }
    }

    public void cancelRequests() {
        if (isFromFfpayPage()) {
            // Status "200" reports a cancel with the pay-cancel message; the activity is not
            // finished here.
            setResultAndFinish("200", getString(R.string.errcode_pay_cancel));
        }
    }

    /**
     * Does nothing without arguments. The callback target comes from "appPackage" and
     * "callbackSchemeId", and this method does not finish the activity itself.
     */
    private void setResultAndFinish(String resultStatus, String errorMessage) {
        Bundle extra = getArguments();
        if (extra != null) {
            Intent receiveIntent = new Intent();
            receiveIntent.putExtra("resultStatus", resultStatus);
            receiveIntent.putExtra("resultMessage", errorMessage);
            receiveIntent.putExtra("billOrderNo", extra.getString("billOrderNo"));
            receiveIntent.setClassName(extra.getString("appPackage"), extra.getString("callbackSchemeId"));
            receiveIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(receiveIntent);
        }
    }
}
