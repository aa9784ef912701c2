/*
 * Base for parking-state screens that find a car's parking order and confirm its payment with the
 * server. Subclasses implement refreshState, which setCarInfo calls after storing the car in the
 * arguments. createOrder asks ParkOrderChecker for an existing or new order. PayOrderCallback
 * saves the order number and, once the order is reported created and paid, starts status queries
 * through bindPayButton. OrderStatusLoadCallback reads each status: status 1 is queried again, up
 * to three replies; statuses 3 and 5 report a successful leave; anything else shows a toast and
 * finishes the activity. The host activity or parent fragment gets these outcomes through
 * PayStateListener.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.common.ParkOrderChecker;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.dialog.MessageDialog;
import com.galvalio.o2o.business.parking.dialog.ParkCouponPushDialog;
import com.galvalio.o2o.business.parking.model.MemberCarInfoDataModel;
import com.galvalio.o2o.business.parking.model.ParkingInfo;
import com.galvalio.o2o.business.parking.model.ParkingOrderStatusModel;
import com.galvalio.o2o.business.parking.request.ParkOrderStatusRequestBuilder;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.manager.OrderPayStatusManager;
import com.mirero.base.utils.ResponseUtils;

public abstract class ParkStateBasePayFragment extends ParkBaseFragment {
    /**
     * Order number supplied by the checker callbacks. It is empty until one of them sets it, and
     * status queries are skipped while it is empty.
     */
    private String orderNo;
    protected PayStateListener listener;
    protected MemberCarInfoDataModel carInfo;
    ParkCouponPushDialog couponDialog;
    private ParkOrderChecker orderCreator;
    private MessageDialog loadingDialog;
    /**
     * Counts replies with order status 1 since the last bindPayButton, which caps how often the
     * status is queried.
     */
    private int retryCount = 0;
    /**
     * Set when the checker reports PAYED for the current order. It makes onResume query the status
     * again.
     */
    private boolean orderPaid = false;

    //弹窗点击事件
    public DialogClickListener couponDialogClickListener = new DialogClickListener() {
        @Override
        public void onDialogButtonClick(View v) {
            if (v.getId() == R.id.turnOffBT) {
                if (couponDialog.isShown()) {
                    couponDialog.dismiss();
                }
            }
        }
    };

    public ParkStateBasePayFragment() {
    }

    public void updateCarInfo(MemberCarInfoDataModel carInfo) {
        setCarInfo(carInfo);
    }

    public void setCarInfo(MemberCarInfoDataModel carInfo) {
        // Needs an arguments bundle already set. Storing the car there lets onCreate restore it if
        // the fragment is recreated. The loading dialog is created lazily on first use and needs
        // an attached activity.
        getArguments().putParcelable("carInfo", carInfo);
        this.carInfo = carInfo;

        if(loadingDialog == null) {
            loadingDialog = new MessageDialog(getActivity());
        }

        refreshState();
    }

    protected void createOrder(MemberCarInfoDataModel carInfo) {
        // Needs a licence plate and parking info. Without them nothing is requested and no
        // callback ever runs.
        if (carInfo == null || TextUtils.isEmpty(carInfo.getCarLicense()) || carInfo.getParkingInfo() == null) {
            return;
        }

        orderCreator = new ParkOrderChecker(new PayOrderCallback(this));
        orderCreator.checkExistingOrder(this,
                carInfo.getCarLicense(),
                carInfo.getParkingSource(),
                carInfo.getParkingInfo().getMerchantId());
    }

    /**
     * Called by setCarInfo after carInfo is replaced, so the subclass can redraw for the new car.
     */
    protected abstract void refreshState();

    private void bindPayButton() {
        if(getActivity() == null) {
            return;
        }

        if(TextUtils.isEmpty(orderNo)) {
            return;
        }
        // Reset so each newly created order gets the full three status replies.
        retryCount = 0;
        bindPositionView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries the status again on return only after payment was reported as paid. retryCount
        // is not reset on this path.
        if(orderPaid) {
            if(TextUtils.isEmpty(orderNo)) {
                return;
            }
            bindPositionView();
        }
    }

    private void bindPositionView() {
        showLoadingView();
        ParkOrderStatusRequestBuilder request = new ParkOrderStatusRequestBuilder();
        request.setOrderNo(orderNo);
        request.setCallback(new OrderStatusLoadCallback(this));
        request.build().execute();
    }

    private void startPayment() {
        if(listener != null) {
            listener.onPayClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carInfo = getArguments().getParcelable("carInfo");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PayStateListener) {
            listener = (PayStateListener) context;
        } else if (getParentFragment() instanceof PayStateListener) {
            listener = (PayStateListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that results arriving after detach do not reach the old host. startPayment
        // and notifyPaySuccess check for null.
        listener = null;
    }

    public interface PayStateListener {
        void onPayClicked();
        // The car's parking state changed on the server; the host loads it again.
        void onCarStatusChanged();
        void onLeaveResult(boolean success, String orderId, String plazaId, String storeId, String merchantId);
        public void showNoCarCard();
    }
    
    private void notifyPaySuccess() {
        String plazaId = "";
        String storeId = "";
        String merchantId = "";
        // Without parking info, empty strings are passed as the plaza, store and merchant ids.
        if(carInfo != null && carInfo.getParkingInfo() != null) {
        final ParkingInfo parkingInfo = carInfo.getParkingInfo();
        plazaId = parkingInfo.getPlazaId();
        storeId = parkingInfo.getStoreId();
        merchantId = parkingInfo.getMerchantId();
        }
        if (listener != null) {
            listener.onLeaveResult(true, orderNo, plazaId, storeId, merchantId);
        }
    }

    static class PayOrderCallback extends ParkOrderChecker.OrderStatusCallback {

        private PayOrderCallback(ParkBaseFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onCreateOrderStatus(ParkBaseFragment fragment, CreateOrderManager.CreateOrderStatus status, String orderId) {
            if(!(fragment instanceof ParkStateBasePayFragment)) {
                return;
            }

            // Only a created-and-paid status with a real order id goes on to query the status. All
            // other create statuses are ignored.
            if (status.equals(CreateOrderManager.CreateOrderStatus.CREATED_PAYED) && !orderId.equals("INVALID_ORDER_ID")) {
                ParkStateBasePayFragment targetFragment = (ParkStateBasePayFragment)fragment;
                targetFragment.orderNo = orderId;
                targetFragment.bindPayButton();
                return;
            }
        }

        @Override
        protected void onPayStatus(ParkBaseFragment fragment, OrderPayStatusManager.OrderPayStatus status, String orderNo) {
            if(!(fragment instanceof ParkStateBasePayFragment)) {
                return;
            }
            // Ignores pay updates for any order other than the one this fragment holds.
            if(!((ParkStateBasePayFragment)fragment).orderNo.equals(orderNo)) {
                return;
            }
            if(status.equals(OrderPayStatusManager.OrderPayStatus.PAYED)) {
                ParkStateBasePayFragment targetFragment = (ParkStateBasePayFragment)fragment;
                targetFragment.orderPaid = true;
            }
        }

        @Override
        protected void onOrderExists(ParkBaseFragment fragment, String orderNo) {
            if(!(fragment instanceof ParkStateBasePayFragment)) {
                return;
            }
            ParkStateBasePayFragment targetFragment = (ParkStateBasePayFragment)fragment;
            // Only records the existing order number. No status query starts from here.
            targetFragment.orderNo = orderNo;
        }
    }

    static class OrderStatusLoadCallback extends ParkBaseCallback<ParkingOrderStatusModel, ParkStateBasePayFragment> {
        private OrderStatusLoadCallback(ParkStateBasePayFragment fragment) {
            super(fragment);
        }

        @Override
        public void onResult(ParkingOrderStatusModel statusResult, ParkStateBasePayFragment fragment) {
            if (fragment == null || fragment.isDetached()) {
                return;
            }
            // The loading view is hidden before branching, so every outcome below starts with it
            // closed.
            fragment.hideLoadingView();

            if (statusResult == null) {
                ParkToast.showToastRes(R.string.network_default_error);
                if(fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }

                return;
            }
            if(ResponseUtils.isSuccess(statusResult.getStatus())) {

                // The server's order status picks the outcome: 1 is queried again, 3 and 5 count
                // as left and paid, and any other value ends the screen.
                switch (statusResult.getOrderStatus()) {
                    case 1:
                        // 最多查询3次订单状态
                        fragment.retryCount++;
                        // Trace: the first and second status-1 replies raise the count to 1 and 2
                        // and query again. The third reply raises it to 3 and stops, so three
                        // status-1 replies in a row mean three queries in total.
                        if(fragment.retryCount < 3) {
                            fragment.bindPositionView();
                        }
                        else {
                            ParkToast.showToastRes(R.string.parking_sync_error);
                            if(fragment.getActivity() != null) {
                                fragment.getActivity().finish();
                            }
                            // After the sync-error toast and finishing the activity, the listener
                            // is still told that payment was clicked.
                            fragment.startPayment();
                        }
                        break;
                    case 3:
                    case 5:
                        // Reports a successful leave with the order and parking ids first, then
                        // the pay click.
                        fragment.notifyPaySuccess();
                        fragment.startPayment();
                        break;
                    default:
                        ParkToast.showToast(statusResult.getMessage());

                        if(fragment.getActivity() != null) {
                            fragment.getActivity().finish();
                        }

                        break;
                }
            }
            else {
                // A non-success response is handled the same way as a null one: a toast, then the
                // activity is finished.
                ParkToast.showToastRes(R.string.network_default_error);
                if(fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        }
    }
}
