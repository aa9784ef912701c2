/*
 * Shows the cashier's payment methods and starts the chosen one, either 1103 for quick pay or 1104
 * for balance, through the CashierPresenter that acts as orderInfoProvider. The screen works only
 * when isFromFfpay() is true; otherwise the activity is finished while the provider is being
 * created. Results and cancellations go back to the calling app through an explicit intent built
 * from the arguments.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.manager.CashierPresenter;
import com.galvalio.pay.sub.main.interf.PaymentView;
import com.galvalio.pay.sub.main.model.GalvalioPaymentRequestModel;
import com.mirero.base.utils.ToastUtils2;

public class GalvalioPayCashierFragment extends FfpayBaseCashierFragment {

    protected void initLoadingView() {
        if (isFromFfpay()) {
            updateOrderInfo();
        }
    }

    @Override
    protected void initContentView(View rootView, Bundle savedInstanceState) {
        initArguments();
    }

    private void initArguments() {
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        // The payment list is read from the "extra_payments" argument.
        this.paymentList = getArguments().getParcelableArrayList("extra_payments");
    }

    @Override
    protected PaymentView createOrderInfoProvider() {
        if (isFromFfpay()) {
            return new CashierPresenter(this);
        } else {
            // 入口错误
            getActivity().finish();
            return null;
        }
    }

    @Override
    protected void startPayment() {
        // selectedIndex is -1 while idle. Any other value means a start is in progress, so the tap
        // only shows a loading toast.
        if (selectedIndex != -1) {
            ToastUtils2.show(R.string.loading);
            return;
        }
        GalvalioPaymentRequestModel.Data data = paymentHolder.getSelectedPayment();
        if (data == null) {
            return;
        }
        // Any other sort code starts nothing. The index returns to -1 in every case once the call
        // completes.
        selectedIndex = data.getPaySort();
        if (1103 == selectedIndex) {
            // 快捷支付
            orderInfoProvider.submitPayment(data.getToken(), data.getReward(), data.getNextTips());
            StatHelper.trackEvent("CARD_PAYCHOICE_QUICKPAY");

        } else if (1104 == selectedIndex) {
            // 零钱支付
            orderInfoProvider.showMessage(data.getToken());
            StatHelper.trackEvent("CARD_PAYCHOICE_PINMONEY");

        }
        selectedIndex = -1;
    }

    @Override
    protected void refreshPaymentView() {
        super.refreshPaymentView();
        initLoadingView();
    }

    public void onPayResult(String msg) {
        if (isFromFfpay()) {
            // "300" reports a result message and finishes the activity; a cancel sends "200" and
            // leaves the activity open.
            sendResult("300", msg);
            getActivity().finish();
        }
    }

    public void onPayCancelled() {
        if (isFromFfpay()) {
            sendResult("200", getString(R.string.errcode_pay_cancel));
        }
    }

    private void sendResult(String status, String msg) {
        Bundle bundle = getArguments();
        // Without arguments, no result is sent back.
        if (bundle != null) {
            Intent data = new Intent();
            data.putExtra("resultStatus", status);
            data.putExtra("resultMessage", msg);
            data.putExtra("billOrderNo", bundle.getString("billOrderNo"));
            data.setClassName(bundle.getString("appPackage"), bundle.getString("callbackSchemeId"));
            data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(data);
        }
    }
}
