/*
 * Plain pay-success screen. It reads the orders from the fragment arguments, sets the tip text and
 * button styling from the first order, lists each order's items, and handles the stroll and
 * order-list buttons itself. Clicks reach onClick, which wraps the fragment, the view and a join
 * point from clickJoinPoint into a closure for EventDispatcher.aroundClick; handleClick holds the
 * branching by view id. Most decisions use the first order's trade code or order type, so orders
 * must not be empty, and onInflated finishes the activity when it is. Legacy statistics events are
 * sent on creation and on some clicks.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class PaySuccessFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Static join-point description for onClick, filled once by the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * Orders from the extra_orders argument. The first entry drives the tip, the button targets
     * and the list filtering.
     */
    private ArrayList<CreateOrderInfo> orders;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("PaySuccessFragment.java", PaySuccessFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.PaySuccessFragment", "android.view.View", "v", "", "void"), 114);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.trade_pay_success_fragment_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked in onCreate regardless of whether any orders arrive later.
        trackEvent("ORDER_PAYSUCCESS_INDEX");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        Bundle arg = getArguments();
        orders = arg.getParcelableArrayList("extra_orders");
        // Returning right after finish keeps setupTipText and the click code from calling
        // orders.get(0) on an empty list.
        if (CollectionUtils.isEmpty(orders)) {
            getActivity().finish();
            return;
        }
        setupTipText(view);
        // 7056 与 7013 订单不展示订单列表
        if(!isTradeCode7056Order() && !isTradeCode7013Order()){
            populateOrderList(view);
        }
        view.findViewById(R.id.btn_stroll).setOnClickListener(this);
        view.findViewById(R.id.btn_order_list).setOnClickListener(this);
        if (arg.getSerializable("EXTRA_TAG") == TradeParams.EXTRA.SCRATCH) {
            View scratch = view.findViewById(R.id.scratch);
            scratch.setVisibility(View.GONE);
            scratch.setOnClickListener(this);
        }
    }

    /**
     * Returns false when there is no first order.
     */
    private boolean isTradeCode7056Order() {
        CreateOrderInfo order = getFirstOrder();
        if(order != null){
            return order.getTradeCode() == 7056;
        }
        return false;
    }

    /**
     * Returns false when there is no first order.
     */
    private boolean isTradeCode7013Order() {
        CreateOrderInfo order = getFirstOrder();
        if(order != null){
            return order.getTradeCode() == 7013;
        }

        return false;
    }

    /**
     * Returns null for a null or empty list. handleClick dereferences the result directly, relying
     * on onInflated having finished the activity in that case.
     */
    private CreateOrderInfo getFirstOrder() {
        if (!CollectionUtils.isEmpty(orders)) {
            return orders.get(0);
        }
        return null;
    }

    /**
     * Does nothing when the fragment is detached and getActivity() returns null. Both handled
     * buttons finish the activity after navigating.
     */
    static final void handleClick(PaySuccessFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (fragment.getActivity() != null) {
            switch (id) {
                case R.id.btn_stroll:
                    if(fragment.getActivity() != null){
                        // The coupon list is the target for trade code 7010, order type 0 or order
                        // type 2. Every other order goes home and is tracked as a browse.
                        if(7010 == fragment.orders.get(0).getTradeCode() || 0 == fragment.orders.get(0).getOrderType() || 2 == fragment.orders.get(0).getOrderType()){
                            CouponService.getInstance().getService().openCouponList(fragment.getActivity());
                        }else{
                            fragment.trackEvent("ORDER_PAYSUCCESS_BROWSE");
                            HomeService.getHomeService().getService().openHome(fragment.getActivity());
                        }
                        fragment.getActivity().finish();
                    }
                    break;
                case R.id.btn_order_list:
                    // The list opens for several orders, or for a single trade code 7013 order
                    // that is not a flash sale. For example, one 7013 flash-sale order opens its
                    // detail, while one ordinary 7013 order opens the list. Only the list branch
                    // tracks the review event.
                    if (fragment.orders.size() > 1 || (fragment.getFirstOrder() != null && fragment.getFirstOrder().getTradeCode() == 7013 && !fragment.getFirstOrder().getIsFlashSale())) {
                        fragment.trackEvent("ORDER_PAYSUCCESS_ORDERREVIEW");
                        OrderModule.getModule().getService().openOrderList(fragment.getActivity(), true);
                    } else {
                        // Opens the detail using the first order's id and trade code.
                        OrderModule.getModule().getService().openOrderDetail(v.getContext(), fragment.getFirstOrder().getOrderId(), fragment.getFirstOrder().getTradeCode());
                    }
                    fragment.getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The closure carries this fragment, the clicked view and a join point for this call.
            EventDispatcher.getInstance().aroundClick(new PaySuccessFragmentClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables propagate unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Uses the context from AppContextHolder instead of getActivity().
     */
    private void trackEvent(String eventName) {
        StatHelper.trackLegacy(AppContextHolder.getContext(), eventName);
    }

    /**
     * Skips null orders. It also skips orders with no products, except trade code 7030, whose row
     * is built from the store name and paid amount instead.
     */
    private void populateOrderList(View parent) {
        LinearLayout orderList = (LinearLayout) parent.findViewById(R.id.order_list);
        List<CreateOrderInfo> orders = this.orders;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (CreateOrderInfo order : orders) {
            if (order == null) {
                continue;
            }
            if(CollectionUtils.isEmpty(order.getProducts()) && order.getTradeCode() != 7030){
                continue;
            }
            orderList.addView(createOrderView(inflater, order));
        }
        // getChildAt returns null when no row was added, so the separator of the last row is
        // hidden only when one exists.
        View last = orderList.getChildAt(orderList.getChildCount() - 1);
        if (last != null) {
            last.findViewById(R.id.seperator).setVisibility(View.GONE);
        }
    }

    private void setupTipText(View parent) {
        TextView tipText = (TextView) parent.findViewById(R.id.tv_tip);
        // The checks run in order and the first match wins. A 7016 order with order type 0 gets
        // the 7016 tip and keeps the default buttons. The coupon test (trade code 7010 or order
        // type 0 or 2) is the same one handleClick uses to send btn_stroll to the coupon list.
        if(7016 == orders.get(0).getTradeCode()){
            tipText.setText(R.string.order_success_tip);
        }else if (7010 == orders.get(0).getTradeCode() || 0 == orders.get(0).getOrderType() || 2 == orders.get(0).getOrderType()) {
            tipText.setText(R.string.order_success_coupon);
            TextView couponTv = (TextView)parent.findViewById(R.id.coupon_tip);
            couponTv.setVisibility(View.VISIBLE);
            parent.findViewById(R.id.iv_free_coupon_success).setVisibility(View.VISIBLE);
            tipText.setCompoundDrawables(null, null,null, null);
            // btn_stroll is relabelled here, matching handleClick, which opens the coupon list
            // under the same condition.
            Button btnCoupon = (Button)parent.findViewById(R.id.btn_stroll);
            btnCoupon.setBackgroundResource(R.drawable.std_btn_rect_blue_pay);
            btnCoupon.setText(R.string.order_success_coupon_see);
            Button btnOrderList = (Button)parent.findViewById(R.id.btn_order_list);
            btnOrderList.setBackgroundResource(R.drawable.std_btn_rect_negative);
            btnOrderList.setTextColor(parent.getResources().getColor(R.color.btn_light_blue));
            parent.findViewById(R.id.mid_line).setBackgroundColor(parent.getResources().getColor(R.color.c1));
            // With an empty order id, a single order would open a detail with that empty id, so
            // the order-list button is hidden instead.
            if(TextUtils.isEmpty(orders.get(0).getOrderId())){
                parent.findViewById(R.id.btn_order_list).setVisibility(View.GONE);
            }
        } else if (7058 == orders.get(0).getTradeCode() ) {
            tipText.setText(R.string.order_scheduled_tip);
        } else {
            tipText.setText(R.string.pay_success_tip);
        }
    }

    /**
     * Builds one order block. The order-number line is hidden for order type 0, and otherwise
     * shows the id formatted into trade_create_order_no. The item rows depend on the trade code:
     * 7009 gets one summary row, 7030 one store-and-amount row, 7060 merged rows, and every other
     * code one row per product.
     */
    private View createOrderView(LayoutInflater inflater, CreateOrderInfo orderInfo) {
        List<CreateOrderProductInfo> products = orderInfo.getProducts();
        View view = inflater.inflate(R.layout.trade_pay_success_single_order_layout, null);
        TextView textViewOrderNo = (TextView) view.findViewById(R.id.tv_order_no);

        String orderNo = ResourceUtils.getString(R.string.trade_create_order_no);

        if (orderInfo.getOrderType() == 0) {
            textViewOrderNo.setVisibility(View.GONE);
        } else {
            textViewOrderNo.setText(String.format(orderNo, orderInfo.getOrderId()));
        }
        LinearLayout orderItems = (LinearLayout) view.findViewById(R.id.order_items);
        if (orderInfo.getTradeCode() == 7009) {
            orderItems.addView(createFlashOrderView(inflater, orderInfo));
        } else if (orderInfo.getTradeCode() == 7030) {
            orderItems.addView(createAmountItemView(inflater, orderInfo.getStoreName(), orderInfo.getRealPayAmount()));
        } else if(7060 == orderInfo.getTradeCode()){
            // Products with product code 7009 collapse into the first of them, whose count is
            // overwritten with how many there were. The list is then reversed so the merged row
            // comes first. For example, [X, F1, F2] with F1 and F2 coded 7009 gives [X, F1 with
            // count 2], shown as F1 with count 2, then X.
            int sum = 0;
            List<CreateOrderProductInfo> flashlist = new ArrayList<CreateOrderProductInfo>();
            List<CreateOrderProductInfo> models = new ArrayList<CreateOrderProductInfo>();
            for (CreateOrderProductInfo child : products) {
                if(7009 == child.getProductCode()){
                    sum++;
                    flashlist.add(child);
                }else{
                    models.add(child);
                }
            }
            if(!CollectionUtils.isEmpty(flashlist)){
                flashlist.get(0).setCount(sum);
                models.add(flashlist.get(0));
                Collections.reverse(models);
                for(CreateOrderProductInfo child : models){
                    orderItems.addView(createProductItemView(inflater, child));
                }
            }
        }else{
            for (CreateOrderProductInfo product : products) {
                View item = null;
                // Order type 0 combined with trade code 7010 uses the coupon row builder.
                if (orderInfo.getOrderType() == 0 && 7010 == orderInfo.getTradeCode()) {
                    item = createCouponItemView(inflater, product, orderInfo.getCouponNo());
                } else {
                    item = createProductItemView(inflater, product);
                }
                orderItems.addView(item);
            }
        }

        return view;
    }

    /**
     * Shows the first product's name with the product count, so three products show the first name
     * and 3. populateOrderList only passes 7009 orders that have products, so get(0) has an
     * element.
     */
    private View createFlashOrderView(LayoutInflater inflater, CreateOrderInfo orderInfo) {
        String productName = orderInfo.getProducts().get(0).getProductName();
        int  count = orderInfo.getProducts().size();
        return createCountItemView(inflater, productName, count);
    }

    /**
     * Formats the amount with two decimals using the default locale, so 12.5 becomes "12.50"
     * before it is inserted into flash_pay_success_actual.
     */
    private View createAmountItemView(LayoutInflater inflater, String superName, double realPayAmount) {
        return createItemView(inflater, superName, getString(R.string.flash_pay_success_actual, String.format("%.2f", realPayAmount)));
    }

    private View createProductItemView(LayoutInflater inflater, CreateOrderProductInfo product) {
        return createCountItemView(inflater, product.getProductName(), product.getCount());
    }

    private View createCountItemView(LayoutInflater inflater, String productName, int count) {
        return createItemView(inflater, productName, getString(R.string.order_success_count, count));
    }

    /**
     * Inflates with a null parent, so the root's layout params from the XML are not applied; the
     * caller adds the row to orderItems.
     */
    private View createItemView(LayoutInflater inflater, String itemName, String itemCount) {
        View view = inflater.inflate(R.layout.trade_pay_success_single_order_item_layout, null);

        TextView name = (TextView) view.findViewById(R.id.tv_name);
        name.setText(itemName);

        TextView count = (TextView) view.findViewById(R.id.tv_count);
        count.setText(itemCount);

        return view;
    }

    /**
     * Uses the same row layout as createItemView, filled with the product name and its count.
     */
    private View createCouponItemView(LayoutInflater inflater, CreateOrderProductInfo product, String couponNo) {
        View view = inflater.inflate(R.layout.trade_pay_success_single_order_item_layout, null);

        TextView name = (TextView) view.findViewById(R.id.tv_name);
        name.setText(product.getProductName());

        TextView count = (TextView) view.findViewById(R.id.tv_count);
        count.setText(getString(R.string.order_success_count, product.getCount()));
        return view;
    }

    /**
     * Throws t unchanged. The generic cast lets checked throwables escape, and the return type
     * allows "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
