package com.galvalio.o2o.business.parking.utils;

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
 * Parking fee payment of one car: opens the trade module's parking order page (which prices the
 * fee, creates the order and pays it) and reports the created order and its pay status back to
 * the fragment through a ParkOrderCallback.
 */
public class ParkOrderHelper {

    /**
     * Trade code of parking fee orders.
     */
    private static final int TRADE_CODE_PARKING = 9003;
    /**
     * Order id the trade page reports when no order was created.
     */
    private static final String INVALID_ORDER_ID = "INVALID_ORDER_ID";

    /**
     * CreateOrderManager and OrderPayStatusManager hold the callback weakly, so this helper keeps
     * the strong reference; the fragment keeps the helper.
     */
    private final ParkOrderCallback callback;

    public ParkOrderHelper(ParkOrderCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the parking order page for the car. parkingSource may be empty; the fee is priced by
     * the order page itself.
     */
    public void createOrder(ParkBaseFragment fragment, String licenceNumber, String parkingSource) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || TextUtils.isEmpty(licenceNumber)) {
            return;
        }
        TradeService tradeService = TradeService.getInstance();
        if (tradeService == null) {
            callback.onError(fragment, INVALID_ORDER_ID);
            return;
        }
        CreateOrderInfo orderInfo = new CreateOrderInfo(TRADE_CODE_PARKING, 2010, 0, 0,
                WandaAccountManager.getInstance().getUserPhone());
        tradeService.getTrade().submitOrder(activity, licenceNumber,
                TextUtils.isEmpty(parkingSource) ? null : parkingSource, null, orderInfo, null, false, callback);
    }

    /**
     * Receives the order page's result and, for an order left unpaid, its later pay status. The
     * fragment is held weakly, so a closed fragment gets nothing.
     */
    public abstract static class ParkOrderCallback
            implements CreateOrderManager.OrderCallback, OrderPayStatusManager.PayStatusCallback {

        private final WeakReference<ParkBaseFragment> fragmentRef;

        protected ParkOrderCallback(ParkBaseFragment fragment) {
            this.fragmentRef = new WeakReference<ParkBaseFragment>(fragment);
        }

        @Override
        public void onStatusChanged(CreateOrderManager.CreateOrderStatus status, String orderId) {
            ParkBaseFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            if (status == CreateOrderManager.CreateOrderStatus.CANCELLED) {
                onError(fragment, orderId);
                return;
            }
            // An unpaid order can still be paid later, e.g. from the payment page.
            if (status == CreateOrderManager.CreateOrderStatus.CREATED_NOT_PAYED
                    && !TextUtils.isEmpty(orderId) && !INVALID_ORDER_ID.equals(orderId)) {
                OrderPayStatusManager.getInstance().addCallback(orderId, this);
            }
            onCreateOrderStatus(fragment, status, orderId);
        }

        @Override
        public void onPayStatusChanged(OrderPayStatusManager.OrderPayStatus status, String orderId) {
            ParkBaseFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            onOrderPayStatus(fragment, status, orderId);
        }

        protected abstract void onCreateOrderStatus(ParkBaseFragment fragment, CreateOrderManager.CreateOrderStatus status, String orderId);

        protected abstract void onError(ParkBaseFragment fragment, String orderId);

        protected abstract void onOrderPayStatus(ParkBaseFragment fragment, OrderPayStatusManager.OrderPayStatus status, String orderId);
    }
}
