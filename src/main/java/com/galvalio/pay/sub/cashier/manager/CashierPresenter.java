/*
 * Presenter behind the cashier fragment. It reads the bill order number and trade amount from the
 * host fragment's arguments, fetches the payment list for that order, and opens balance or quick
 * pay dialogs. The cashier view must be set through setRequest before requestPayment is called, or
 * no request is sent. A successful list response can replace tradeAmount with the first entry's
 * order amount. That updated value, together with a copy of the host's arguments, is what each pay
 * dialog receives.
 */
package com.galvalio.pay.sub.cashier.manager;

import android.content.DialogInterface;
import android.os.Bundle;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.fragment.ExBalancePayDialogFragment;
import com.galvalio.pay.sub.cashier.fragment.ExQuickPayDialogFragment;
import com.galvalio.pay.sub.cashier.fragment.GalvalioPayCashierFragment;
import com.galvalio.pay.sub.cashier.fragment.GalvalioPayDialogFragment;
import com.galvalio.pay.sub.main.model.GalvalioPaymentRequestModel;
import com.galvalio.pay.sub.main.request.CashiersRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;

import java.util.ArrayList;

/**
 * 收银台数据处理
 */
public class CashierPresenter extends BaseCashierPresenter<GalvalioPayCashierFragment> {

    /**
     * This is the order number from the host's arguments. It is also returned as the pay token
     * that the cashiers request is keyed by.
     */
    private String billOrderNo;
    /**
     * The amount is held in hundredths of the unit getAmount returns. It is set from the arguments
     * and may later be replaced by the first payment list entry.
     */
    private long tradeAmount;

    public CashierPresenter(FFBaseAsyncFragment fragment) {
        super(fragment);
        loadArguments();
    }

    /**
     * 加载参数
     */
    private void loadArguments() {
        // This runs from the constructor, so the host fragment must already hold its arguments.
        // With no arguments, billOrderNo stays null and tradeAmount stays 0.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            this.billOrderNo = bundle.getString("billOrderNo");
            // Bundle.getLong gives 0 when the key is absent.
            this.tradeAmount = bundle.getLong("tradeAmount");
        }
    }

    @Override
    public double getAmount() {
        // Dividing by 100.0 yields a double, so 1999 gives 19.99.
        return tradeAmount / 100.0D;
    }

    @Override
    public String getPayToken() {
        return billOrderNo;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void requestPayment(DataCallback<GalvalioPaymentRequestModel> callback) {
        // If no view was set through setRequest, nothing is shown and no request is sent.
        if (null != view) {
            view.showLoading();
            CashiersRequest request = new CashiersRequest(getPayToken());
            // The request's own error toast is turned off; handleModel shows network and server
            // messages instead.
            request.setIsNeedToastError(false);
            request.setDataCallback(new DataCallback<GalvalioPaymentRequestModel>() {
                @Override
                public void onDataCallback(GalvalioPaymentRequestModel data) {
                    handleModel(data);
                }

                public void handleModel(GalvalioPaymentRequestModel model) {
                    if (null != view && !view.isValid()) {
                        view.hideLoading();
                        if (null == model) {
                            // This calls the view's showMessage, not this presenter's override,
                            // which would open the balance dialog.
                            view.showMessage(ResourceUtils.getString(R.string.network_error));
                        } else {
                            view.showContentView();
                            // A non-success status or a null data list shows the server message
                            // and leaves the payment list unchanged.
                            if (!ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                                view.showMessage(model.getMessage());
                            } else {
                                if (model.getData().size() > 0) {
                                    // An empty list keeps the earlier tradeAmount. Otherwise the
                                    // first entry's order amount replaces it for every later pay
                                    // dialog.
                                    tradeAmount = model.getData().get(0).getOrderAmt();
                                }
                                view.setPaymentList((ArrayList) model.getData());
                            }
                        }
                    }
                }
            });
            RpcRequest<?> rpcRequest = request.build();
            rpcRequest.send();
        }
    }

    /**
     * PaymentView's call for the balance (small change) payment: opens the balance pay dialog.
     */
    @Override
    public void showMessage(String tokenData) {
        startBalancePay(tokenData);
    }

    public void startBalancePay(String tokenData) {
        ExBalancePayDialogFragment fragment = new ExBalancePayDialogFragment();
        // Balance pay passes no extra discount (0) and no tips (null).
        showPayDialog(fragment, tokenData, 0l, null);
    }

    @Override
    public void submitPayment(String tokenData, long extraDiscount, String exNextTips) {
        ExQuickPayDialogFragment fragment = new ExQuickPayDialogFragment();
        showPayDialog(fragment, tokenData, extraDiscount, exNextTips);
    }

    /**
     * 打开支付框
     *
     * @param fragment    支付框
     * @param tokenData   支付令牌
     * @param extraDiscount 额外折扣
     * @param exNextTips  额外提示语
     */
    private void showPayDialog(GalvalioPayDialogFragment fragment, String tokenData, long extraDiscount, String exNextTips) {
        // The host's arguments are copied first so that the puts below override matching keys.
        // This means tradeAmount carries the value possibly updated by the payment list, not the
        // original argument.
        Bundle bundle = new Bundle();
        Bundle args = this.fragment.getArguments();
        if (args != null) {
            bundle.putAll(args);
        }
        bundle.putLong("tradeAmount", tradeAmount);
        bundle.putString("extra_token_data", tokenData);
        bundle.putLong("extra_discount", extraDiscount);
        bundle.putString("extra_nexttips", exNextTips);
        // The host becomes the dismiss listener only when it implements OnDismissListener.
        if (this.fragment instanceof DialogInterface.OnDismissListener) {
            fragment.setDismissListener((DialogInterface.OnDismissListener) this.fragment);
        }
        fragment.setArguments(bundle);
        // The dialog is shown through the host fragment's FragmentManager.
        fragment.showD(this.fragment.getFragmentManager());
    }
}
