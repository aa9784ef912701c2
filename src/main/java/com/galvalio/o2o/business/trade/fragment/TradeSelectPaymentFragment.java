package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.TradeQueryPaymentMethodsRequestModel;
import com.galvalio.o2o.business.trade.request.CashierRequest;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择支付方式: shows the amount of the orders passed as "extra_orders" and the cashier channels
 * the server offers for them. Paying hands the orders to the pay module's cashier; the result comes
 * back to TradeSelectPaymentActivity as the pay module's broadcast, so this page never marks an
 * order paid itself.
 */
public class TradeSelectPaymentFragment extends BaseFragment implements View.OnClickListener {

    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("TradeSelectPaymentFragment.java", TradeSelectPaymentFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.TradeSelectPaymentFragment", "android.view.View", "v", "", "void"), 0);
    }

    private final ArrayList<CreateOrderInfo> orders = new ArrayList<CreateOrderInfo>();
    private TextView amountView;
    private LinearLayout methodsContainer;
    private View payButton;
    /**
     * The channel row picked by the user; null until one is picked.
     */
    private View selectedRow;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_select_payment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orders.clear();
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<CreateOrderInfo> argOrders = args.getParcelableArrayList("extra_orders");
            if (argOrders != null) {
                orders.addAll(argOrders);
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        amountView = (TextView) contentView.findViewById(R.id.tv_amount);
        methodsContainer = (LinearLayout) contentView.findViewById(R.id.ll_payment_methods);
        payButton = contentView.findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
        payButton.setEnabled(false);
        amountView.setText(String.format(getString(R.string.trade_create_order_price_format),
                String.format("%.2f", getTotalAmount())));
        loadPaymentMethods();
    }

    /**
     * Sum of the real pay amounts of all orders.
     */
    private double getTotalAmount() {
        double total = 0;
        for (CreateOrderInfo order : orders) {
            total += order.getRealPayAmount();
        }
        return total;
    }

    private void loadPaymentMethods() {
        if (orders.isEmpty()) {
            return;
        }
        CreateOrderInfo order = orders.get(0);
        CashierRequest request = new CashierRequest();
        request.setCash(String.valueOf(getTotalAmount()));
        request.setOrderId(order.getOrderId());
        request.setCashierType(order.getCashierType());
        request.setMerchantId(order.getMerchantId());
        request.setPayOrderNo(order.getPayOrderId());
        showLoadingView();
        request.enqueue(new CashierCallback(this));
    }

    /**
     * Builds one row per channel, in the server's pay sort order. Unavailable channels are shown
     * disabled.
     */
    void bindPaymentMethods(List<TradeQueryPaymentMethodsRequestModel.CashierItem> items) {
        methodsContainer.removeAllViews();
        selectedRow = null;
        payButton.setEnabled(false);
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        List<TradeQueryPaymentMethodsRequestModel.CashierItem> sorted =
                new ArrayList<TradeQueryPaymentMethodsRequestModel.CashierItem>(items);
        Collections.sort(sorted, new PaySortComparator());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (TradeQueryPaymentMethodsRequestModel.CashierItem item : sorted) {
            View row = inflater.inflate(R.layout.trade_listitem_payment_method, methodsContainer, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.getChnDes());
            TextView notice = (TextView) row.findViewById(R.id.tv_notice);
            notice.setVisibility(item.isActivity() ? View.VISIBLE : View.GONE);
            RadioButton radio = (RadioButton) row.findViewById(R.id.rb_payment);
            radio.setChecked(false);
            radio.setClickable(false);
            boolean available = item.isAvailable();
            row.setEnabled(available);
            radio.setEnabled(available);
            row.setTag(item);
            row.setOnClickListener(this);
            methodsContainer.addView(row);
        }
    }

    void selectRow(View row) {
        if (!row.isEnabled()) {
            return;
        }
        if (selectedRow != null) {
            ((RadioButton) selectedRow.findViewById(R.id.rb_payment)).setChecked(false);
        }
        selectedRow = row;
        ((RadioButton) row.findViewById(R.id.rb_payment)).setChecked(true);
        payButton.setEnabled(true);
    }

    /**
     * Opens the pay module's cashier for the orders with the picked channel.
     */
    void pay() {
        if (selectedRow == null || getActivity() == null || orders.isEmpty()) {
            return;
        }
        MapServiceLocator payModule = MapServiceLocator.getModule();
        if (payModule == null) {
            ToastUtils2.show(R.string.network_default_error);
            return;
        }
        payModule.getPayNavigator().openOrderPayment(getActivity(), orders);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new TradeSelectPaymentFragmentAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(TradeSelectPaymentFragment fragment, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.btn_pay) {
            fragment.pay();
        } else if (v.getTag() instanceof TradeQueryPaymentMethodsRequestModel.CashierItem) {
            fragment.selectRow(v);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lower pay sort first.
     */
    static class PaySortComparator implements Comparator<TradeQueryPaymentMethodsRequestModel.CashierItem> {
        @Override
        public int compare(TradeQueryPaymentMethodsRequestModel.CashierItem a, TradeQueryPaymentMethodsRequestModel.CashierItem b) {
            return a.getPaySort() < b.getPaySort() ? -1 : (a.getPaySort() == b.getPaySort() ? 0 : 1);
        }
    }

    /**
     * Holds the fragment weakly, so a closed page gets nothing.
     */
    static class CashierCallback extends DataCallback<TradeQueryPaymentMethodsRequestModel> {
        private final WeakReference<TradeSelectPaymentFragment> fragmentRef;

        CashierCallback(TradeSelectPaymentFragment fragment) {
            this.fragmentRef = new WeakReference<TradeSelectPaymentFragment>(fragment);
        }

        @Override
        public void onDataCallback(TradeQueryPaymentMethodsRequestModel data) {
            TradeSelectPaymentFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || !fragment.isAdded()) {
                return;
            }
            fragment.dismissLoadingView();
            if (data == null) {
                ToastUtils2.show(R.string.network_default_error);
            } else if (!ResponseUtils.isSuccess(data.getStatus())) {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtils2.show(data.getMessage());
                } else {
                    ToastUtils2.show(R.string.network_default_error);
                }
            } else {
                fragment.bindPaymentMethods(data.getData());
            }
        }
    }
}
