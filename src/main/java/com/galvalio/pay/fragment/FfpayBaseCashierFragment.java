/*
 * Builds the shared cashier screen for paying an order. On inflate it binds the common views,
 * reads the `from_ffpay` argument, and lets the subclass add its views and create a
 * PaymentProvider, which gets this fragment as its callback. It then fills in the order amount and
 * order number. Loading starts in onStartLoading: items given through setCashierItems are redrawn,
 * and otherwise the provider is asked to load them. A confirm click disables the button and either
 * submits at once or first checks for bound bank cards, offering a bind-card dialog when there are
 * none. The button comes back on through onDismiss, a failed or errored card query, or the back
 * key while loading.
 */
package com.galvalio.pay.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.network.request.manager.NetworkRequestManager;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.interf.CashierPageCallback;
import com.galvalio.pay.interf.PaymentChangeListener;
import com.galvalio.pay.interf.PaymentProvider;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.manager.FeeCalculator;
import com.galvalio.pay.model.GalvalioPaymentRequestModel;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.util.BindCardGuideHelper;
import com.galvalio.pay.sub.main.view.GalvalioPaymentHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply setupViews, createPaymentProvider and submitPayment. View binding, the loading
 * overlay, the card check and the bind-card dialog are all handled here.
 */
public abstract class FfpayBaseCashierFragment extends AsyncLoadFragment implements DialogInterface.OnDismissListener, View.OnClickListener,
        PaymentChangeListener, CashierPageCallback, GalvalioPaymentHolder.OnPaymentSelectedListener {
    protected GalvalioPaymentHolder paymentHolder;
    protected TextView confirmButton;
    protected View contentLayout;
    protected View netErrorView;
    protected Dialog bindCardDialog;
    protected BindCardGuideHelper bindCardHelper;
    protected PaymentProvider paymentProvider;
    protected GalvalioLoadingView loadingView;
    protected int selectedIndex = -1;
    /**
     * Stays null until items are handed in. loadPaymentData uses null to decide between redrawing
     * and asking the provider.
     */
    protected ArrayList<GalvalioPaymentRequestModel.GalvalioCashierItem> cashierItems;//支付方式

    /**
     * Taken from the `from_ffpay` argument, with 0 when it is absent. Value 0 turns on
     * reward-adjusted amounts in onPaymentSelected, and value 1 turns on the confirm-click stat
     * event.
     */
    private int fromType;


    protected boolean isFromFfpayPage() {
        return fromType == 1;
    }

    protected boolean isDefaultSource() {
        return fromType == 0;
    }


    @Override
    protected void onStartLoading() {
        loadPaymentData();
    }


    /**
     * Stores the list and redraws at once. Any later loadPaymentData, such as a retry, reuses this
     * list instead of asking the provider again.
     */
    public void setCashierItems(ArrayList<GalvalioPaymentRequestModel.GalvalioCashierItem> list) {
        cashierItems = list;
        refreshPaymentView();
    }

    protected void loadPaymentData() {
        if (cashierItems != null) {
            refreshPaymentView();
        } else if (paymentProvider != null) {
            paymentProvider.loadCashierItems((ResponseListener) null);
        }
    }

    protected void refreshPaymentView() {
        if (paymentProvider != null) {
            // Needs paymentHolder, so it may run only after onInflated. With no provider it does
            // nothing.
            paymentHolder.setPaymentData(cashierItems, paymentProvider.getOrderAmount(), paymentProvider.getCashierExtras());
        }
    }

    /**
     * 支付方式选中回调
     */
    @Override
    public void onPaymentSelected(GalvalioPaymentRequestModel.GalvalioCashierItem galvalioCashierItem) {
        //支付方式选中之后，显示抵扣后的金额和提示
        if (isDefaultSource()) {
            // The reward is taken as cents, because showOrderAmount subtracts it from the order
            // amount converted to cents.
            showOrderAmount(galvalioCashierItem.getReward(), galvalioCashierItem.getNextTips());
        }
    }

    public void showNetErrorView() {
        netErrorView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public void showContentView() {
        netErrorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The retry click uses this so that neither the old error nor stale content stays visible
     * while loadPaymentData runs.
     */
    protected void hideContentAndError() {
        netErrorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isPageInvalid() {
        // Returns true once the fragment is no longer attached to its activity. Callers can use
        // this to drop responses that arrive late.
        return !this.isAdded() || this.isDetached();
    }

    @Override
    public void onShowLoading() {
        showLoadingView();

    }

    @Override
    public void onDismissLoading() {
        dismissLoadingView();
    }

    @Override
    protected final void onInflated(View contentView, Bundle savedInstanceState) {
        initLoadingView();
        contentLayout = contentView.findViewById(R.id.content_view);
        netErrorView = contentView.findViewById(R.id.net_error_view);
        netErrorView.setOnClickListener(this);
        paymentHolder = (GalvalioPaymentHolder) contentView.findViewById(R.id.galvalio_payment_holder);
        paymentHolder.setPaymentChangeListener(this);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        if (getArguments() != null) {
            fromType = getArguments().getInt("from_ffpay", 0);
        }
        setupViews(contentView, savedInstanceState);
        paymentProvider = createPaymentProvider();
        if (paymentProvider != null) {
            paymentProvider.setCallback(this);
        }
        refreshOrderInfo();
    }

    protected abstract void setupViews(View contentView, Bundle savedInstanceState);

    protected abstract PaymentProvider createPaymentProvider();

    private void initLoadingView() {
        // Walks the decor view's direct children from the last one back and keeps the first
        // GalvalioLoadingView it finds. If there is none, loadingView stays null and
        // isLoadingShowing returns false.
        ViewGroup view = (ViewGroup) getActivity().getWindow().getDecorView();

        // the loading view is a direct child of the decor view
        for (int i = view.getChildCount() - 1; i >= 0; i--) {
            if (view.getChildAt(i) instanceof GalvalioLoadingView) {
                loadingView = (GalvalioLoadingView) view.getChildAt(i);
                break;
            }
        }

        if (loadingView != null) {
            // the loading view needn't be clickable, so cancel its touch listener
            loadingView.setOnTouchListener(null);
            loadingView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back while loading dismisses the overlay, cancels this page's requests and
                    // re-enables confirm, then consumes the key. In every other case it returns
                    // false, so back is handled as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isLoadingShowing()) {
                            // interrupt loading or refreshing
                            dismissLoadingView();
                            cancelRequests();
                            confirmButton.setEnabled(true);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void cancelRequests() {
        // Cancels every pending request that carries getRequestTag(), meaning every request tagged
        // with this class name.
        NetworkRequestManager.getInstance().getClient().getDispatcher().cancel(getRequestTag());
    }

    /**
     * 请求标识，用于取消本页面发出的请求
     */
    @Override
    public String getRequestTag() {
        // Uses the runtime class name, so each subclass gets its own fully qualified name as its
        // tag.
        return getClass().getName();
    }


    protected boolean isLoadingShowing() {
        // View.isShown is true only when the overlay and all of its ancestors are visible.
        return loadingView != null && loadingView.isShown();
    }

    protected void refreshOrderInfo() {
        if (paymentProvider != null) {
            double amount = paymentProvider.getOrderAmount();
            String orderNo = paymentProvider.getOrderNo();

            TextView amountTv = (TextView) mContentView.findViewById(R.id.order_amount);
            // The "0.00" pattern always gives two decimals. For example, 12.5 is shown as "12.50".
            DecimalFormat df = new DecimalFormat("0.00");
            amountTv.setText(getString(R.string.price_float_value, df.format(amount)));

            TextView orderNoTv = (TextView) mContentView.findViewById(R.id.order_no);
            orderNoTv.setText(getString(R.string.label_txt_order_no, orderNo));
        }
    }

    /**
     * Shows the amount after a reward in cents. Example: an order of 25.00 becomes 2500 cents, a
     * reward of 300 leaves 2200, and the screen shows "22.00" with "25.00" struck through beside
     * it. With no reward it shows the full amount and hides the total line.
     */
    protected void showOrderAmount(long reward, String nextTips) {
        if (paymentProvider != null) {
            TextView amountTv = (TextView) mContentView.findViewById(R.id.order_amount);
            TextView orderTotalTv = (TextView) mContentView.findViewById(R.id.order_total_amount);
            if (reward > 0) {
                // Converting to cents lets the subtraction work on whole numbers before dividing
                // by 100 again for display.
                long orderAmount = FeeCalculator.toCent(paymentProvider.getOrderAmount());
                long payAmount = orderAmount - reward;
                DecimalFormat df = new DecimalFormat("0.00");

                amountTv.setText(getString(R.string.price_float_value, df.format(payAmount / 100d)));

                orderTotalTv.setText(getString(R.string.price_float_value, df.format(paymentProvider.getOrderAmount())));
                // setFlags replaces every paint flag with just these two: strike-through and
                // anti-aliasing.
                orderTotalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                orderTotalTv.setVisibility(View.VISIBLE);

            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                amountTv.setText(getString(R.string.price_float_value, df.format(paymentProvider.getOrderAmount())));
                orderTotalTv.setVisibility(View.GONE);
            }

            TextView orderTipsTv = (TextView) mContentView.findViewById(R.id.order_tips);
            // The tips line is hidden when nextTips is null or empty.
            if (TextUtils.isEmpty(nextTips)) {
                orderTipsTv.setVisibility(View.GONE);
            } else {
                orderTipsTv.setText(nextTips);
                orderTipsTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.galvalio_pay_cashier;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Retry hides both views and reloads the payment data.
        if (id == R.id.net_error_view) {
            hideContentAndError();
            loadPaymentData();
        } else if (id == R.id.tv_confirm) {
            trackConfirmClick();

            // Blocks repeat taps. Only onDismiss, the card-query failure and error callbacks, and
            // the back-key handler re-enable the button in this class.
            confirmButton.setEnabled(false);

            // Only a selected item whose pay sort is 1104 goes through queryBankCards. Every other
            // item, or no selection at all, submits directly.
            if (!isBankCardPayment()) {  //非银行卡支付
                submitPayment();
            } else {
                queryBankCards();
            }
        }
    }

    private void trackConfirmClick() {
        if (isFromFfpayPage()) {
            StatManager.onEvent("PUB_PAYDETAIL_PAYCONFIRM");
        }
    }

    protected abstract void submitPayment();

    @Override
    public void onDismiss(DialogInterface dialog) {
        confirmButton.setEnabled(true);
    }

    private void queryBankCards() {
        // The overlay shown here is dismissed in shouldIgnoreResult, not in the result callbacks.
        showLoadingView();
        BankCardManager.getInstance().loadMyBankCards(new BankCardListCallback() {
            @Override
            public void onSuccess(List<MyBankListResultModel.MyBankCard> myBankCards) {
                // A null or empty card list opens the bind-card dialog. Any card at all lets the
                // payment go ahead.
                if (CollectionUtils.isEmpty(myBankCards)) { //没有绑定的卡
                    showBindCardDialog();
                } else {
                    submitPayment();
                }
            }

            @Override
            public void onFailure() {
                // The confirm button is re-enabled here with no message.
                confirmButton.setEnabled(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The confirm button is re-enabled here and the server's message is shown.
                confirmButton.setEnabled(true);
                ToastUtils2.show(errorMsg);
            }

            @Override
            public String getRequestTag() {
                return FfpayBaseCashierFragment.this.getRequestTag();
            }

            @Override
            public boolean shouldIgnoreResult() {
                // Returns true when the fragment is no longer attached, so no callback touches its
                // views. Otherwise it first dismisses the loading overlay and then lets the result
                // through.
                if (!isAdded()) {
                    return true;
                }
                dismissLoadingView();
                return false;
            }
        });
    }

    private void showBindCardDialog() {
        // The dialog is built once and reused. Its dismiss listener is this fragment, so closing
        // it by either button re-enables confirm through onDismiss.
        if (bindCardDialog == null) {
            bindCardDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sure_to_bind_card)
                    .setPositiveButton(R.string.sure_to_bind_card_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (bindCardHelper == null) {
                                // The helper is created on first use and kept, so that
                                // onActivityResult can later pass results on to it.
                                bindCardHelper = new BindCardGuideHelper(FfpayBaseCashierFragment.this);
                            }
                            bindCardHelper.startBindCard();
                        }
                    })
                    .setNegativeButton(R.string.sure_to_bind_card_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();

            bindCardDialog.setOnDismissListener(this);
        }

        bindCardDialog.show();
    }

    private boolean isBankCardPayment() {
        GalvalioPaymentRequestModel.GalvalioCashierItem currentPayment = paymentHolder.getSelectedPayment();
        // The result is false when nothing is selected.
        return (currentPayment != null) && (currentPayment.getPaySort() == 1104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed on only once the user has accepted the bind-card dialog and the
        // helper exists.
        if (bindCardHelper != null) {
            bindCardHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
