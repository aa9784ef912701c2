package com.galvalio.o2o.business.parking.common;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.manager.OrderPayStatusManager;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;

import java.lang.ref.WeakReference;

/**
 * Parking order of a car at a merchant: hands the car to the trade module's parking order page,
 * which finds the open order or creates one, and reports the order and its pay status back to the
 * fragment through an OrderStatusCallback. An order counts as paid only when the trade module
 * says so.
 */
public class ParkOrderChecker {

    /**
     * Trade code of parking fee orders.
     */
    private static final int TRADE_CODE_PARKING = 9003;
    /**
     * Order id the trade page reports when no order was created.
     */
    private static final String INVALID_ORDER_ID = "INVALID_ORDER_ID";

    /**
     * The trade managers hold the callback weakly, so this checker keeps the strong reference;
     * the fragment keeps the checker.
     */
    private final OrderStatusCallback callback;

    public ParkOrderChecker(OrderStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the parking order page for the car at merchantId. parkingSource may be empty.
     */
    public void checkExistingOrder(ParkBaseFragment fragment, String licence, String parkingSource, String merchantId) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || TextUtils.isEmpty(licence)) {
            return;
        }
        TradeService tradeService = TradeService.getInstance();
        if (tradeService == null) {
            return;
        }
        CreateOrderInfo orderInfo = new CreateOrderInfo(TRADE_CODE_PARKING, 2010, 0, 0,
                WandaAccountManager.getInstance().getUserPhone());
        tradeService.getTrade().submitOrder(activity, licence,
                TextUtils.isEmpty(parkingSource) ? null : parkingSource, null, orderInfo,
                TextUtils.isEmpty(merchantId) ? null : merchantId, false, callback);
    }

    /**
     * Receives the order page's result and, for an open unpaid order, its later pay status. The
     * fragment is held weakly, so a closed fragment gets nothing.
     */
    public abstract static class OrderStatusCallback
            implements CreateOrderManager.OrderCallback, OrderPayStatusManager.PayStatusCallback {

        private final WeakReference<ParkBaseFragment> fragmentRef;

        protected OrderStatusCallback(ParkBaseFragment fragment) {
            this.fragmentRef = new WeakReference<ParkBaseFragment>(fragment);
        }

        @Override
        public void onStatusChanged(CreateOrderManager.CreateOrderStatus status, String orderId) {
            ParkBaseFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            // An open order left unpaid is followed until the trade module reports it paid.
            if (status == CreateOrderManager.CreateOrderStatus.CREATED_NOT_PAYED
                    && !TextUtils.isEmpty(orderId) && !INVALID_ORDER_ID.equals(orderId)) {
                OrderPayStatusManager.getInstance().addCallback(orderId, this);
                onOrderExists(fragment, orderId);
            }
            onCreateOrderStatus(fragment, status, orderId);
        }

        @Override
        public void onPayStatusChanged(OrderPayStatusManager.OrderPayStatus status, String orderId) {
            ParkBaseFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            onPayStatus(fragment, status, orderId);
        }

        protected abstract void onCreateOrderStatus(ParkBaseFragment fragment, CreateOrderManager.CreateOrderStatus status, String orderId);

        protected abstract void onPayStatus(ParkBaseFragment fragment, OrderPayStatusManager.OrderPayStatus status, String orderNo);

        protected abstract void onOrderExists(ParkBaseFragment fragment, String orderNo);
    }
}
