/*
 * Base cashier screen that shows an order's amount and number, lists payment channels in a
 * GalvalioPaymentHolder, and starts payment when the confirm button is tapped. onInflated binds
 * the views, reads the from_ffpay mode, asks the subclass for a PaymentView provider and registers
 * itself as that provider's request. loadData then either binds an existing payment list or asks
 * the provider to request one. Clicks are packed with their view and join point into an invoker
 * for EventDispatcher's around advice; handleClick takes those same three values and either
 * reloads after a network error or disables confirm and starts payment. When the selected
 * channel's pay sort is 1104, it checks for bound bank cards first.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.callback.base.BankCardDataCallback;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.bankcard.manager.BindCardHelper;
import com.galvalio.pay.sub.cashier.manager.BaseCashierPresenter;
import com.galvalio.pay.sub.main.interf.Describable;
import com.galvalio.pay.sub.main.interf.PaymentView;
import com.galvalio.pay.sub.main.interf.ValidatableRequest;
import com.galvalio.pay.sub.main.model.GalvalioPaymentRequestModel;
import com.galvalio.pay.sub.main.view.GalvalioPaymentHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付集成 封装feifanPaymentHolder
 */
@NBSInstrumented
public abstract class FfpayBaseCashierFragment extends FFBaseAsyncFragment implements DialogInterface.OnDismissListener, View.OnClickListener, ValidatableRequest, Describable, GalvalioPaymentHolder.PaymentChangeListener {

    protected int selectedIndex = -1;
    /**
     * Null until a list arrives; loadData treats null as not loaded yet and asks the provider for
     * one.
     */
    protected ArrayList<GalvalioPaymentRequestModel.Data> paymentList;
    /**
     * Built by the subclass in onInflated; when it is null, refreshing the list and both order
     * info updates do nothing.
     */
    protected PaymentView orderInfoProvider;

    protected GalvalioPaymentHolder paymentHolder;

    //页面中用到的变量
    private int fromMode;
    /**
     * Created once in showBindCardDialog and reused on later taps, with this fragment as its
     * dismiss listener.
     */
    protected Dialog bindCardDialog;
    /**
     * Disabled on a confirm tap to block repeated payments; re-enabled by dialog dismiss, back-key
     * cancel and the bank card callbacks.
     */
    protected TextView confirmButton;
    protected View contentView;
    protected View netErrorView;
    protected View loadingContentView;

    /**
     * Whether or not is from ffpay.
     *
     * @return true if and only if from ffpay
     */
    protected boolean isFromFfpay() {
        // fromMode stays 0 unless the arguments carry from_ffpay, so order-page mode is the
        // default; any value other than 0 or 1 makes both this and isFromOrderPage false.
        return fromMode == 1;
    }

    /**
     * Whether or not is from order.
     *
     * @return true if and only if from order
     */
    protected boolean isFromOrderPage() {
        return fromMode == 0;
    }

    @Override
    protected void onStartLoading() {
        loadData();
    }

    /**
     * Assign data to payment holder.
     *
     * @param list Payment list data.
     */
    public void setPaymentList(ArrayList<GalvalioPaymentRequestModel.Data> list) {
        // Storing the list and rebinding at once lets a late-arriving list replace what the holder
        // shows; with no provider nothing is bound.
        this.paymentList = list;
        refreshPaymentView();
    }

    /**
     * Load data.
     */
    protected void loadData() {
        // A cached list is rebound without a network call; otherwise the provider requests
        // payments with a null callback, and with neither present nothing happens.
        if (paymentList != null) {
            refreshPaymentView();
        } else if (orderInfoProvider != null) {
            orderInfoProvider.requestPayment((DataCallback) null);
        }
    }

    /**
     * Update UI with payment list data.
     */
    protected void refreshPaymentView() {
        if (orderInfoProvider != null) {
            // The holder gets the list together with the provider's current amount and ready flag,
            // so these are read fresh on each refresh.
            paymentHolder.bindPayments(paymentList, orderInfoProvider.getAmount(), orderInfoProvider.isReady());
        }
    }

    @Override
    public void onPaymentSelected(GalvalioPaymentRequestModel.Data selectedPayment) {

        // Only order-page mode rewrites the amount area with the selected channel's reward and
        // next tips; ffpay mode keeps the plain order amount.
        if (isFromOrderPage()) {
            updateAmountDisplay(selectedPayment.getReward(), selectedPayment.getNextTips());
        }

    }

    /**
     * 显示content view
     */
    public void showContentView() {
        netErrorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide all contents including neterror view and the bottom content view.
     */
    protected void hideContentAndError() {
        netErrorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public boolean isValid() {
        return !isAdded() || isDetached();
    }

    /**
     * Show loading view.
     */
    public void showLoading() {
        showLoadingView();
    }

    /**
     * Hide loading view.
     */
    public void hideLoading() {
        dismissLoadingView();
    }

    /**
     * Shows a message of the payment request as a toast.
     */
    public void showMessage(String message) {
        ToastUtils2.show(message);
    }

    @Override
    protected final void onInflated(View contentView, Bundle savedInstanceState) {
        initLoadingView();

        // The field gets the inner content_view child, while the parameter of the same name is the
        // inflated root that the remaining lookups search.
        this.contentView = contentView.findViewById(R.id.content_view);
        netErrorView = contentView.findViewById(R.id.net_error_view);
        netErrorView.setOnClickListener(this);
        paymentHolder = (GalvalioPaymentHolder) contentView.findViewById(R.id.galvalio_payment_holder);
        paymentHolder.setPaymentChangeListener(this);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);

        // The mode is read before initContentView, so subclasses can already rely on isFromFfpay
        // and isFromOrderPage there.
        if (getArguments() != null) {
            fromMode = getArguments().getInt("from_ffpay", 0);
        }

        initContentView(contentView, savedInstanceState);

        // Created after initContentView, so a subclass can build the provider from views it has
        // just set up; updateOrderInfo then needs this provider to show anything.
        orderInfoProvider = createOrderInfoProvider();
        if (orderInfoProvider != null) {
            orderInfoProvider.setRequest(this);
        }
        updateOrderInfo();
    }

    /**
     * Init loading view.
     */
    private void initLoadingView() {
        loadingContentView = getLoadingView().getView();
        //点击加载框外面免退出
        if (loadingContentView != null) {
            loadingContentView.setOnTouchListener(null);
            loadingContentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean isHandled = false;
                    // Back while loading is shown dismisses the loader, cancels this fragment's
                    // requests and re-enables confirm, consuming the key; in every other case it
                    // returns false so back is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isLoadingViewShowing()) {
                            dismissLoadingView();
                            onPayCancelled();
                            confirmButton.setEnabled(true);

                            isHandled = true;
                        }
                    }
                    return isHandled;
                }
            });
        }
    }

    /**
     * Cancel current network request.
     */
    private void onPayCancelled() {
        // Requests are cancelled by tag, and the tag used is getTitle, the runtime class name, so
        // only requests queued under that name are dropped.
        HttpClientManager.getInstance().getDefaultConfig().getRequestQueue().cancelRequest(this.getTitle());
    }

    @Override
    public String getTitle() {
        // Using the runtime class name gives each subclass its own tag; the bank card callback
        // returns the same value.
        return this.getClass().getName();
    }

    @Override
    public boolean isLoadingViewShowing() {
        // True only when the view exists and isShown reports it on screen.
        return !(loadingContentView == null || !loadingContentView.isShown());

    }

    /**
     * Update the order information.
     */
    protected void updateOrderInfo() {
        if (orderInfoProvider != null) {
            double totalAmount = orderInfoProvider.getAmount();
            String orderNumber = orderInfoProvider.getPayToken();
            TextView textView = (TextView) mContentView.findViewById(R.id.order_amount);
            // Formatted with "0.00", so an amount of 12.5 is shown as 12.50 inside the price
            // string.
            textView.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format(totalAmount)));
            textView = (TextView) mContentView.findViewById(R.id.order_no);
            textView.setText(getString(R.string.label_txt_order_no, (orderNumber)));
        }
    }


    /**
     * display order's total amount, discount amount and tips.
     *
     * @param discount discount amount in unit of fen.
     * @param nextTips tips message of next payment channel.
     */
    protected void updateAmountDisplay(long discount, String nextTips) {
        if (orderInfoProvider != null) {
            TextView amountTextView = (TextView) mContentView.findViewById(R.id.order_amount);
            TextView totalTextView = (TextView) mContentView.findViewById(R.id.order_total_amount);
            // A positive discount (in fen) is subtracted from the cent total; for example, if
            // toCents gives 5000 and discount is 500, the amount shows 45.00 and the
            // struck-through total shows the original amount.
            if (discount > 0) {
                long total = BaseCashierPresenter.toCents(orderInfoProvider.getAmount());
                discount = total - discount;

                amountTextView.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format(discount / 100d)));
                totalTextView.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format(orderInfoProvider.getAmount())));
                // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing
                // on the total text.
                totalTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                totalTextView.setVisibility(View.VISIBLE);
            } else {
                // With no discount, the full amount is shown and the struck-through total is
                // hidden.
                amountTextView.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format(orderInfoProvider.getAmount())));
                totalTextView.setVisibility(View.GONE);
            }

            TextView tipsTv = (TextView) mContentView.findViewById(R.id.order_tips);
            // Null or empty tips hide the tips line instead of showing a blank row.
            if (TextUtils.isEmpty(nextTips)) {
                tipsTv.setVisibility(View.GONE);
            } else {
                tipsTv.setText(nextTips);
                tipsTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.galvalio_pay_cashier;
    }

    /**
     * 初始化内容布局
     */
    protected abstract void initContentView(View contentView, Bundle savedInstanceState);

    /**
     * 创建orderInfoProvider
     */
    protected abstract PaymentView createOrderInfoProvider();

    /**
     * 开始支付
     */
    protected abstract void startPayment();

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // Handling the click is not done here directly: this fragment, the view and the join
            // point are handed as closure state to EventDispatcher's around advice, with network
            // tracing entered before and exited after.
            EventDispatcher.aspectOf().aroundClick(new BaseCashierClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 上报支付确认点击统计
     */
    private void initArguments() {
        if (isFromFfpay()) {
            StatHelper.trackEvent("PUB_PAYDETAIL_PAYCONFIRM");
        }
    }

    /**
     * A tap on the network error view hides both areas and reloads. A confirm tap reports the
     * stat, disables confirm and then pays, directly or after a bank card check. Taps on any other
     * view id are ignored.
     */
    static final void handleClick(FfpayBaseCashierFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.net_error_view) {
            fragment.hideContentAndError();
            fragment.loadData();
        } else if (id == R.id.tv_confirm) {
            fragment.initArguments();
            fragment.confirmButton.setEnabled(false);
            if (!fragment.isSpecialPaymentSelected()) {
                fragment.startPayment();
            } else {
                fragment.checkBankCardsThenPay();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Registered only on the bind card dialog, so closing it by either button, or any other
        // way, re-enables confirm.
        confirmButton.setEnabled(true);
    }

    /**
     * 检查银行卡是否已绑定后支付
     */
    private void checkBankCardsThenPay() {

        // Loading is shown before the query; the callback's isEmpty dismisses it when the fragment
        // is still added.
        showLoadingView();
        BankCardCache.getInstance().queryBankCards(new BankCardDataCallback() {
            @Override
            public void showBankCards(List<MyBankListModel.Data> data) {
                // A null or empty card list opens the bind card dialog and leaves confirm disabled
                // until that dialog is dismissed; otherwise payment starts.
                if (CollectionUtils.isEmpty(data)) {
                    showBindCardDialog();
                } else {
                    startPayment();
                }
            }

            @Override
            public void showError(int error, String message) {
                // On failure, confirm is enabled again so the user can retry, and the server
                // message is shown.
                confirmButton.setEnabled(true);
                ToastUtils2.show(message);
            }

            @Override
            public String getTitle() {
                return FfpayBaseCashierFragment.this.getTitle();
            }

            @Override
            public boolean isEmpty() {
                // Returns true when the fragment is no longer added; otherwise it dismisses the
                // loading view and returns false.
                if (!isAdded()) {
                    return true;
                }
                dismissLoadingView();
                return false;
            }

            @Override
            public void showLoading() {
                // This callback re-enables confirm rather than showing any loading UI.
                confirmButton.setEnabled(true);
            }
        });
    }

    /**
     * 显示绑定银行卡弹框
     */
    private void showBindCardDialog() {
        if (bindCardDialog == null) {
            bindCardDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.sure_to_bind_card).setPositiveButton(R.string.sure_to_bind_card_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The helper is created lazily and kept in a field so onActivityResult can
                    // forward results to it later.
                    if (bankCardManager == null) {
                        bankCardManager = new BindCardHelper(FfpayBaseCashierFragment.this);
                    }
                    bankCardManager.startCheck();
                }
            }).setNegativeButton(R.string.sure_to_bind_card_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            bindCardDialog.setOnDismissListener(this);
        }
        bindCardDialog.show();
    }

    /**
     * Stays null until the first positive tap in the bind card dialog; onActivityResult skips
     * forwarding while it is null.
     */
    protected BindCardHelper bankCardManager;

    /**
     * 特殊支付方式是指绑卡返回才能支付的支付方式
     *
     * @return boolean  true是  false不是
     */
    private boolean isSpecialPaymentSelected() {
        GalvalioPaymentRequestModel.Data selectedData = paymentHolder.getSelectedPayment();
        // No selection counts as not special, so payment starts without a bank card check.
        return selectedData != null && selectedData.getPaySort() == 1104;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after the superclass has handled them, and only if a bind
        // card flow was started.
        if (bankCardManager != null) {
            bankCardManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Built once by the static initializer below and combined with each click's target and view in
     * onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FfpayBaseCashierFragment.java", FfpayBaseCashierFragment.class);
        // The signature describes the public onClick(View v) method of this class, returning void.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfpayBaseCashierFragment", "android.view.View", "v", "", "void"), 245);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast is unchecked and the
     * original throwable escapes without being declared; the return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
