/*
 * Licence-entry screen that hosts a BindParkContainer and turns its submit into one of three
 * request paths: create an order directly, bind only, or bind and then create an order when the
 * otherPay argument is set. Each bind request shows a loading state that its static callback
 * hides. The callbacks receive the fragment as a parameter and skip all work once it is null or
 * detached. Success in every path ends in notifyPaySuccess, which reports to the host activity
 * through OnBindInteractionListener. City taps are also forwarded to the host, which can write the
 * chosen city back through setCityName.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.basecore.commonUI.dialog.base.OnDialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ActivityCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.dialog.SingleBtnDialog;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.galvalio.o2o.business.parking.request.ParkRequestBuilder;
import com.galvalio.o2o.business.parking.utils.ParkOrderHelper;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.view.BindParkContainer;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.manager.OrderPayStatusManager;
import com.mirero.base.utils.ResourceUtils;

/**
 * 车牌输入页包装类
 * 
 */
public class ParkBindFragment extends ParkBaseFragment {
    // 绑定车牌时是否需要去支付
    private boolean otherPay = false;

    /**
     * 车牌输入
     */
    private BindParkContainer bindContainer;

    /**
     * Set in onAttach to the host context; a host that does not implement the interface throws
     * there, so it is not left unset.
     */
    private OnBindInteractionListener listener; // 外界回调.

    /**
     * Holds the helper of the latest createOrder call; each call replaces it.
     */
    private ParkOrderHelper orderHelper;

    /**
     * The flag is stored under the same key that onCreate reads, so it survives the framework
     * recreating the fragment through the empty constructor.
     */
    public static ParkBindFragment newInstance(boolean otherPay) {
        ParkBindFragment fragment = new ParkBindFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGoToInputLicenceAndPay", otherPay);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ParkBindFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, otherPay stays false, so a submit that needs binding takes the
        // bind-only path.
        if (getArguments() != null) {
            otherPay = getArguments().getBoolean("isGoToInputLicenceAndPay");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, and any other context fails here rather than on
        // the first callback.
        if (context instanceof OnBindInteractionListener) {
            listener = (OnBindInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_bind, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContainer = (BindParkContainer) view.findViewById(R.id.bpc_bind_park);
        bindContainer.setOtherPay(otherPay);
        bindEvents();
    }

    private void bindEvents() {
        bindContainer.setOnClickListener(new BindParkContainer.OnNextItemClickListener() {

            @Override
            public void onSubmit(String licenceNumber, boolean isNeedBind) {
                // Routing works as follows: when isNeedBind is false, the licence goes straight to
                // createOrder. Otherwise otherPay chooses bindAndPay (true) or bindLicence
                // (false). For example, a licence needing binding with otherPay true runs
                // bindAndPay, whose success then calls createOrder.
                if (!isNeedBind) {
                    createOrder(licenceNumber);
                } else if (otherPay) {
                    bindAndPay(licenceNumber);
                } else {
                    bindLicence(licenceNumber);
                }
            }
        });
        bindContainer.getCityTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != listener) {
                    // The soft keyboard is hidden before the host handles the tap, so it is not
                    // left open over what the host shows next.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

                    listener.onCityClick();
                }
            }
        });
    }

    /**
     * 查询车辆信息,如果已经绑定则创建订单
     * 
     * 
     */
    private void createOrder(String licenceNumber) {
        // A new helper is made for each call. Its callback holds this fragment and gets it back
        // with each result. The empty third argument is passed as is.
        orderHelper = new ParkOrderHelper(new ParkBindOrderCallback(this));
        orderHelper.createOrder(this, licenceNumber, "");
    }

    /**
     * Reports success only for a created-and-paid order with a real id, or for a pay status of
     * PAYED. Other statuses and errors are ignored and leave the screen as it is.
     */
    static class ParkBindOrderCallback extends ParkOrderHelper.ParkOrderCallback {
        private ParkBindOrderCallback(ParkBaseFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onCreateOrderStatus(ParkBaseFragment fragment, CreateOrderManager.CreateOrderStatus status, String orderId) {
            // Both conditions must hold, so a CREATED_PAYED status paired with the
            // INVALID_ORDER_ID marker is not treated as success.
            if (status.equals(CreateOrderManager.CreateOrderStatus.CREATED_PAYED) && !orderId.equals("INVALID_ORDER_ID")) {
                // 支付成功
                if (fragment instanceof ParkBindFragment) {
                    ((ParkBindFragment) fragment).notifyPaySuccess();
                }
            }
        }

        @Override
        protected void onError(ParkBaseFragment fragment, String orderId) {
        }

        @Override
        protected void onOrderPayStatus(ParkBaseFragment fragment, OrderPayStatusManager.OrderPayStatus status, String orderId) {
            // 支付成功
            if (fragment instanceof ParkBindFragment && status.equals(OrderPayStatusManager.OrderPayStatus.PAYED)) {
                ((ParkBindFragment) fragment).notifyPaySuccess();
            }
        }
    }

    /**
     * 绑定车牌
     *
     */
    private void bindLicence(final String licenceNumber) {
        // The loading state stays visible until BindAndPayCallback.onResult hides it.
        showLoading();
        ParkRequestBuilder<ParkBaseModel> builder = new ParkRequestBuilder<>();
        // The request is sent with type 1 and answered by BindAndPayCallback, which notifies the
        // host directly on success without creating an order.
        builder.setLicenceNumber(licenceNumber).setType(1).setCallback(new BindAndPayCallback(this))
                .build().start();
    }

    /**
     * Result handler for bindLicence; it works on the fragment passed in and does nothing if that
     * is null or detached.
     */
    static class BindAndPayCallback extends ActivityCallback<ParkBaseModel, ParkBindFragment> {
        private BindAndPayCallback(ParkBindFragment fragment) {
            super(fragment);
        }

        @Override
        public void onResult(ParkBaseModel result, ParkBindFragment fragment) {
            if (fragment != null && !fragment.isDetached()) {
                fragment.hideLoading();
                // A null result is reported as a network error, and the host activity is closed
                // unless it is already finishing.
                if (null == result) {
                    ParkToast.show(R.string.net_error);
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        fragment.getActivity().finish();
                    }
                } else {
                    // A passing status code shows a success toast and notifies the host. Status
                    // 2010, or any non-empty message, opens the customer-service dialog. A failing
                    // status with an empty message does nothing beyond hiding the loading state.
                    if (result.checkStatusCode()) {
                        ParkToast.showWithIcon(R.drawable.park_right_icon,
                                R.string.parking_binding_success);

                        fragment.notifyPaySuccess();
                    } else if (result.getStatus() == 2010) {
                        fragment.showCustomerServiceDialog();
                    } else if (!TextUtils.isEmpty(result.getMessage())) {

                        fragment.showCustomerServiceDialog();
                    }
                }
            }
        }
    }

    /**
     * Sends the type-3 request; BindLicenceCallback keeps the licence number so a successful bind
     * can continue to order creation.
     */
    private void bindAndPay(final String licenceNumber) {
        showLoading();
        new ParkRequestBuilder<ParkBaseModel>().setLicenceNumber(licenceNumber)
                .setType(3).setCallback(new BindLicenceCallback(this, licenceNumber))
                .build().start();
    }

    /**
     * 绑定车牌并支付回调
     *
     */
    static class BindLicenceCallback extends ActivityCallback<ParkBaseModel, ParkBindFragment> {
        /**
         * Captured when the request is sent and handed to createOrder after a successful bind.
         */
        private final String licenceNumber;

        private BindLicenceCallback(ParkBindFragment fragment, String licenceNumber) {
            super(fragment);
            this.licenceNumber = licenceNumber;
        }

        @Override
        public void onResult(ParkBaseModel result, ParkBindFragment fragment) {
            if (fragment != null && !fragment.isDetached()) {
                fragment.hideLoading();
                if (null == result) {
                    ParkToast.show(R.string.net_error);
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        fragment.getActivity().finish();
                    }
                } else {
                    // Outcomes are handled as in BindAndPayCallback, except that success goes on
                    // to createOrder instead of notifying the host. The host is told only when
                    // ParkBindOrderCallback sees a paid order.
                    if (result.checkStatusCode()) {
                        ParkToast.showWithIcon(R.drawable.park_right_icon,
                                R.string.parking_binding_success);
                        fragment.createOrder(licenceNumber);
                    } else if (result.getStatus() == 2010) {
                        fragment.showCustomerServiceDialog();
                    } else if (!TextUtils.isEmpty(result.getMessage())) {

                        fragment.showCustomerServiceDialog();
                    }
                }
            }
        }
    }

    /**
     * 绑定失败时提示拨打客服电话
     */
    private void showCustomerServiceDialog() {
        // Skipped when the activity is gone or finishing.
        if (null != getActivity() && !getActivity().isFinishing()) {
            final SingleBtnDialog dialog = new SingleBtnDialog();
            dialog.setContent(ResourceUtils.getString(R.string.parking_bind_licence_binded)).setRightText(ResourceUtils.getString(R.string.customer_service_number)).setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_right_common_dialog:
                            // Opens the dialer with the service number filled in; ACTION_DIAL does
                            // not place the call itself.
                            Uri uri = Uri.parse("tel:" + ResourceUtils.getString(R.string.customer_service_number));
                            Intent it = new Intent(Intent.ACTION_DIAL, uri);
                            v.getContext().startActivity(it);
                            break;
                        default:
                            break;
                    }
                    // Any click, on the number or elsewhere, dismisses the dialog, and the
                    // state-loss-tolerant dismissal also works after the activity has saved its
                    // state.
                    if (dialog.isShowing())
                        dialog.dismissAllowingStateLoss();
                }
            });
            dialog.show(getActivity().getSupportFragmentManager());

        }
    }

    /**
     * Contract the host activity must implement, as onAttach checks.
     */
    public interface OnBindInteractionListener {
        void onBindSuccess();

        void onCityClick();
    }

    /**
     * 绑定或支付成功
     */
    public void notifyPaySuccess() {
        // Guards against a call before onAttach has set the listener.
        if (null != listener) {
            listener.onBindSuccess();
        }
    }

    public void setCityName(CharSequence s) {
        // Ignored until onViewCreated has found the container.
        if (bindContainer != null) {
            bindContainer.getCityTextView().setText(s);
        }
    }
}
