/*
 * Pay-success screen with a discount area. onInflated takes the orders from the fragment
 * arguments, treats the first one as the main order, wires the buttons and starts the order-form
 * request. Up to three requests run. Coupons are started from setupButtons and the order form from
 * onInflated. Recommendations start only after the order form yields a product. Each callback
 * fills fields or views when it fires. orderDetailUrl and scheme are package-visible so the two
 * click-listener classes can read them at click time, and both stay null until the order-form
 * response is handled.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartListRecommendItemModel;
import com.galvalio.o2o.business.trade.model.CartListRecommendResponseModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.OrderCouponModel;
import com.galvalio.o2o.business.trade.model.OrderCouponRulesModel;
import com.galvalio.o2o.business.trade.model.OrderCouponsResultModel;
import com.galvalio.o2o.business.trade.model.TradeOrderFormModel;
import com.galvalio.o2o.business.trade.mvc.adapter.CartRecommendAdapter;
import com.galvalio.o2o.business.trade.mvc.view.CartMessureGridView;
import com.galvalio.o2o.business.trade.request.GoodsRecommendRequest;
import com.galvalio.o2o.business.trade.request.OrderCouponsRequest;
import com.galvalio.o2o.business.trade.request.TradeOrderFormRequest;
import com.galvalio.o2o.business.trade.utils.PriceSpanUtils;
import com.galvalio.o2o.business.trade.utils.TradeStatsTracker;
import com.galvalio.o2o.business.trade.view.PaySuccessDiscountContentView;
import com.galvalio.o2o.business.trade.view.PaySuccessDiscountItemView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PaySuccessDiscountFragment extends BaseFragment {
    private PaySuccessDiscountContentView orderContentView;
    private View lookOrderButton;
    private View buyTicketButton;
    private View discountContentView;
    private LinearLayout discountList;
    /**
     * First element of orders. Every later step relies on it, and it stays null when onInflated
     * finishes early on an empty list.
     */
    CreateOrderInfo order;
    /**
     * Every order passed as extra_orders. Their ids all go into the order-form request, and the
     * look-order listener opens the list when there is more than one.
     */
    ArrayList<CreateOrderInfo> orders;
    /**
     * orderDetailUrl and scheme both come from the first order-form entry.
     */
    String orderDetailUrl;
    String scheme;
    private String prePage;

    private CartMessureGridView recommendGridView;
    private CartRecommendAdapter recommendAdapter;
    /**
     * Last non-empty recommendation list received, read by the posted runnable in
     * showRecommendations.
     */
    private List<CartListRecommendItemModel> recommendItems;

    @Override
    protected int getLayoutResId() {
        return R.layout.trade_pay_success_discount_fragment;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // A null or empty list finishes the activity and returns, so nothing below ever calls
        // orders.get(0) on an empty list.
        orders = getArguments().getParcelableArrayList("extra_orders");
        if (CollectionUtils.isEmpty(orders)) {
            getActivity().finish();
            return;
        }
        orderContentView = (PaySuccessDiscountContentView) view.findViewById(R.id.ll_order_content);;
        lookOrderButton = view.findViewById(R.id.btn_look_order);
        buyTicketButton = view.findViewById(R.id.btn_buy_ticket);
        discountContentView = view.findViewById(R.id.ll_discount_content);
        discountList = (LinearLayout) view.findViewById(R.id.ll_discount_list);
        order = orders.get(0);
        prePage = order.getPrePage();

        recommendGridView = (CartMessureGridView)view.findViewById(R.id.gv_cart_recommend);
        recommendAdapter = new CartRecommendAdapter();
        recommendGridView.setAdapter(recommendAdapter);

        // setupButtons must run after order and orderContentView are set, because it reads both
        // and starts the coupon request.
        setupButtons();

        fetchOrderForm();
    }

    private void fetchOrderForm() {
        // Collects the id of every order, serialized as a JSON array. For example, ids A and B
        // give ["A","B"].
        List<String> orderIds = new ArrayList<String>();
        for (CreateOrderInfo info : orders) {
            orderIds.add(info.getOrderId());
        }
        Gson gson = GsonProvider.getGson();
        new TradeOrderFormRequest().
                setOrderNos(!(gson instanceof Gson) ? gson.toJson(orderIds) : NBSGsonInstrumentation.toJson(gson, orderIds)).
                setDataCallback(new DataCallback<TradeOrderFormModel>(){
                    @Override
                    public void onDataCallback(TradeOrderFormModel result) {
                        handleOrderForm(result);
                    }

                    // Only the first form entry is used. A null result, empty data or null first
                    // entry leaves orderDetailUrl and scheme untouched. Recommendations are
                    // requested only when that entry has at least one product, and only the first
                    // product is bound.
                    private void handleOrderForm(TradeOrderFormModel result) {
                        if (result == null || CollectionUtils.isEmpty(result.getData()) || result.getData().get(0) == null) {
                            return;
                        }
                        orderDetailUrl = result.getData().get(0).getOrderDetailUrl();
                        scheme = result.getData().get(0).getScheme();
                        if (!CollectionUtils.isEmpty(result.getData().get(0).getProductList()))
                        {
                            TradeOrderFormModel.FormData.ProductOrderInfo productOrder =  result.getData().get(0).getProductList().get(0);
                            orderContentView.bindProductOrder(productOrder);
                            loadRecommendations();
                        }
                    }
                }).build().start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // order is null when onInflated returned early, so the pay-success event is skipped then.
        if (order != null) {
            TradeStatsTracker.trackPaySuccess(order, prePage);
        }
    }

    private void setupButtons() {
        // True for an empty or one-element product list, and false for a null list or more than
        // one product. For example, three products give false. Only when it is true is the content
        // view filled from order.
        boolean singleProduct =  order.getProducts() != null && order.getProducts().size() <= 1;
        PriceSpanUtils.setVisible(singleProduct, orderContentView);
        if (singleProduct) {
            orderContentView.setData(order);
        }

        // The null checks allow layouts without these buttons.
        if (lookOrderButton != null) {
            lookOrderButton.setOnClickListener(new PaySuccessDiscountFragment$2(this, order));
        }

        // The buy-ticket button becomes visible and clickable only for trade code 7160. Otherwise
        // its layout visibility is left as it is.
        if (this.buyTicketButton != null && 7160 == this.order.getTradeCode()) {
            this.buyTicketButton.setVisibility(View.VISIBLE);
            this.buyTicketButton.setOnClickListener(new PaySuccessDiscountFragment$3(this));
        }

        // Coupons are requested for the first order only.
        loadCoupons(order);
    }

    private void loadRecommendations() {
        // The trade code is sent as a string, so 7160 becomes "7160", together with recommend type
        // 3.
        new GoodsRecommendRequest()
                .setTradeCode("" + order.getTradeCode())
                .setRecommendType(3)
                .setDataCallback(new DataCallback<CartListRecommendResponseModel>() {
                    @Override
                    public void onDataCallback(CartListRecommendResponseModel result) {
                        handleRecommendResponse(result);
                    }

                    // A null result or empty list leaves the grid and recommendItems as they were.
                    private void handleRecommendResponse(CartListRecommendResponseModel result) {
                        if (result != null) {
                            List<CartListRecommendItemModel> items = result.getData();
                            if (!CollectionUtils.isEmpty(items)) {
                                recommendItems = items;
                                showRecommendations();
                            }
                        }
                    }
                }).build().start();
    }

    private void showRecommendations() {
        // View.post runs the visibility change and adapter update on the UI thread, reading
        // recommendItems when the runnable executes.
        recommendGridView.post(new Runnable() {

            @Override
            public void run() {
                recommendGridView.setVisibility(View.VISIBLE);
                recommendAdapter.setData(recommendItems);
            }
        });
    }

    private void loadCoupons(final CreateOrderInfo orderInfo) {
        new OrderCouponsRequest()
                .setOrderId(orderInfo.getOrderId())
                .withDataCallback(new DataCallback<OrderCouponsResultModel>() {
                    @Override
                    public void onDataCallback(OrderCouponsResultModel result) {
                        handleCouponsResponse(result);
                    }

                    // Only the first business rule and its coupons are used. A null or empty value
                    // at any level stops quietly. The load event is tracked only when at least one
                    // coupon will be shown.
                    private void handleCouponsResponse(OrderCouponsResultModel result) {
                        if (result == null
                                || result.getData() == null) {
                            return;
                        }
                        List<OrderCouponRulesModel> buRules = result.getData().getBuRules();
                        if (CollectionUtils.isEmpty(buRules)) {
                            return;
                        }
                        OrderCouponRulesModel rule = buRules.get(0);

                        List<OrderCouponModel> coupons = rule.getCoupons();
                        if (CollectionUtils.isEmpty(coupons)) {
                            return;
                        }
                        TradeStatsTracker.trackPaySuccessCouponLoad(order);
                        showCoupons(coupons,rule);
                    }
                }).build().start();
    }

    private void showCoupons(List<OrderCouponModel> coupons, OrderCouponRulesModel rule) {
        // Reached only with a non-empty list, so the discount area is passed true. Rows are
        // cleared first so a repeated response does not duplicate them.
        PriceSpanUtils.setVisible(coupons.size() > 0,discountContentView);
        discountList.removeAllViews();
        // Zero-based position passed to tracking: three coupons are tracked as 0, 1 and 2.
        int couponIndex = 0;
        for (OrderCouponModel coupon : coupons) {
            PaySuccessDiscountItemView discountView = PaySuccessDiscountItemView.inflate(getContext());
            discountView.bindCoupon(order, coupon, rule);
            TradeStatsTracker.trackPaySuccessCouponByIndex(couponIndex, order, coupon);
            discountList.addView(discountView);
            couponIndex++;
        }
    }
}
