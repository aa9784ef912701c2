/*
 * Drives an order confirmation screen whose sections come from subclass factory methods.
 * onInflated reads the order from the "extra_order" argument and stacks the sections in a
 * container. onStartLoading runs calculateOrder, whose answer is kept in calculateResult and
 * passed to onCalculated or used by refreshPayAmount. A submit from the pay detail panel goes
 * through startOrderSubmit, then checkPreconditions (network, phone, pay password), then
 * submitIfCalculated, then submitOrder. The pay password check is asynchronous: it queries the
 * status, and the query's callback calls startOrderSubmit again once the status is known.
 */
package com.galvalio.o2o.business.trade.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CustomAlertDialog;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.PayPasswordManageActivity;
import com.galvalio.o2o.business.profile.activity.PayPasswordSettingActivity;
import com.galvalio.o2o.business.profile.model.PayPwdDataMode;
import com.galvalio.o2o.business.profile.request.PayPwdRequest;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddressReqResult;
import com.galvalio.o2o.business.receiveaddress.request.ReceiveAddressListRequest;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderRequestModel;
import com.galvalio.o2o.business.trade.model.InvoiceModel;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2o.business.trade.utils.TradeStatsTracker;
import com.galvalio.o2o.business.trade.view.DispatchLinearLayout;
import com.galvalio.o2o.business.trade.view.PasswordTwoButtonDialog;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCreateOrderFragment extends AsyncLoadFragment {
    /**
     * Section views from the create* factories; the mobile, pay mode, discount and address views
     * may be null, and each use checks for that.
     */
    private BaseOrderDetailView detailView;
    /**
     * Package-private so AddressClickListener can read the current address from it.
     */
    BaseOrderReceiveAddressView addressView;
    private BaseOrderMobileView mobileView;
    private BaseOrderPayModeView payModeView;
    private BaseOrderDiscountDetailView discountDetailView;
    private BaseOrderNewDiscountDetailView newDiscountDetailView;
    private BaseOrderPayDetailView payDetailView;

    /**
     * Set from the arguments in onInflated; it is later changed in place by address changes,
     * refreshPayAmount and the submit callback.
     */
    private CreateOrderInfo orderInfo;
    /**
     * Last successful calculation; a later failed calculation keeps it, which makes failures after
     * the first success show a toast instead of the error dialog.
     */
    private CalculateOrderResult calculateResult;

    /**
     * Gates the pay password flow; hasPayPassword only means something while this is true.
     */
    private boolean payPwdStatusKnown;
    private boolean hasPayPassword;
    public InvoiceModel invoiceModel;


    /**
     * A value of -1 means no baseline has been measured yet; the first global layout pass records
     * one.
     */
    private int keyboardBaseHeight = -1;//如果底部弹出了键盘，折叠后，高度
    private boolean keyboardOpened = false;//是否开启了键盘


    /**
     * The right-button handler casts this to PasswordTwoButtonDialog, so it must hold the password
     * dialog while that dialog is showing.
     */
    private Dialog activeDialog = null;

    /**
     * Blocks duplicate submits: set before the create request, cleared in its callback, and set
     * again after success so no further submit runs while the activity finishes.
     */
    private boolean orderCreating = false;

    private BaseOrderPayDetailView.PayDetailListener payDetailListener = new BaseOrderPayDetailView.PayDetailListener() {
        @Override
        public void onAction() {
            // Flash-sale orders and trade code 7010 are tracked before the submit starts; every
            // other order goes straight to submit.
            if (orderInfo != null && (orderInfo.getIsFlashSale() ||  7010 == orderInfo.getTradeCode())) {
                TradeStatsTracker.trackSubmit(orderInfo, "");
            }
            startOrderSubmit();
        }
    };

    private BaseOrderPayModeView.ModeCallback payModeListener = new BaseOrderPayModeView.ModeCallback() {
        @Override
        public void onOrderCalculated(CalculateOrderResult result) {
            // A null result asks for a server recalculation, but only when one has already
            // succeeded; a non-null result is adopted directly without a network call.
            if (result == null) {
                if (null != calculateResult) {
                    calculateOrder();
                }
            } else {
                calculateResult = result;
                refreshPayAmount();
            }
        }

        @Override
        public void onModeChanged(int payWay, TradeParams.FragmentCallback chooseCashCouponCallback) {
            TradeService.getInstance().getProvider().choosePayMode(BaseCreateOrderFragment.this, payWay, chooseCashCouponCallback);
        }
    };

    /**
     * 下单的商品信息
     */
    protected CreateOrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * 获取已选择的订单相关卡券
     */
    protected List<OrderRelatedCoupon> getSelectedCoupons() {
        // Null when there is no pay mode view; calculateOrder and submitOrder both handle the
        // null.
        return payModeView != null ? payModeView.getSelectedCoupons() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatHelper.onEvent(AppContextHolder.getContext(), "ORDER_AFFIRM_INDEX");
    }

    /**
     * 获取使用的积分数量
     */
    protected int getUsingPoint() {
        // Returns 0 without a pay mode view, so no points are sent to the calculation.
        return null == payModeView ? 0 : payModeView.getUsingPoint();
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        // The add* steps below dereference this order, for example for the merchant id and the
        // special notice, so the argument must be present.
        orderInfo = (CreateOrderInfo) getArguments().get("extra_order");

        DispatchLinearLayout container = (DispatchLinearLayout) v.findViewById(R.id.ll_order_create_container);

        //把容器的触屏事件转给 onDispatchTouch
        setDispatchListener(container);
        //用于监听键盘弹出收回
        addKeyboardListener(container);

        // The add order sets the vertical order of the sections; addAddressView also starts the
        // address list request.
        addMobileView(container);
        addAddressView(container);
        addDetailView(container);
        addPayModeView(container);

        addDiscountDetailView(container);
        addSpecialNoticeView(container);
        addExtraView(container);
        addNewDiscountDetailView(container);

        // Added last and into the separate confirm panel, so addressView is already known when
        // addPayDetailView decides whether to refresh.
        addPayDetailView((ViewGroup) v.findViewById(R.id.confirm_panel));

        setLoadingViewCancelable(false);
    }

    private void addKeyboardListener(final DispatchLinearLayout container) {
        if (null != container) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    container.getWindowVisibleDisplayFrame(r);

                    // Example: the first pass measures 1800 and stores it; a keyboard shrinking
                    // the frame to 1100 marks it opened; a return to exactly 1800 marks it closed
                    // and calls onKeyboardClosed.
                    if (keyboardBaseHeight < 0) {
                        keyboardBaseHeight = r.height();
                    } else if (keyboardBaseHeight > r.height()) {
                        keyboardOpened = true;
                    } else if (keyboardOpened && keyboardBaseHeight == r.height()) {
                        keyboardOpened = false;
                        onKeyboardClosed();
                    }
                }
            });
        }
    }

    private void setDispatchListener(DispatchLinearLayout container) {
        if (null != container) {
            container.setDispatchTouchEventListener(new DispatchLinearLayout.OnDispatchTouchEventListener() {
                @Override
                public void onDispatchTouch(MotionEvent event) {
                    BaseCreateOrderFragment.this.onDispatchTouch(event);
                }
            });
        }
    }

    /**
     * Empty hook that receives every touch dispatched through the container.
     */
    public void onDispatchTouch(MotionEvent event) {
    }

    /**
     * Empty hook, called once each time the visible height returns to the baseline after the
     * keyboard opened.
     */
    public void onKeyboardClosed() {
    }

    private void addDetailView(LinearLayout container) {
        detailView = createProductDetailView();
        // Not null-checked, so createProductDetailView must return a view.
        container.addView(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailView.setProductData(getOrderInfo());
    }

    private void addAddressView(final LinearLayout container) {
        addressView = createReceiveAddressView();
        // Without an address view there is no address request, no click listener and no pay detail
        // refresh at startup.
        if (null != addressView) {
            addressView.setMerchantNo(getOrderInfo().getMerchantId());
            addressView.setFragment(this);

            ReceiveAddressListRequest request = new ReceiveAddressListRequest();
            request.setDataCallback(new DataCallback<ReceiveAddressReqResult>() {
                @Override
                public void onDataCallback(ReceiveAddressReqResult result) {
                    // Only status "200" with a non-empty list selects an address, always the first
                    // entry; any other response shows the same hint.
                    if (result != null && "200".equals(result.getStatus())) {
                        List<ReceiveAddress> receiveAddressList = result.getData();
                        if (receiveAddressList != null && receiveAddressList.size() > 0) {
                            addressView.setAddress(receiveAddressList.get(0));
                            addressView.showAddress();
                        } else {
                            showOrderHint(true, "\u8bf7\u5148\u6dfb\u52a0\u60a8\u7684\u6536\u8d27\u5730\u5740");
                        }
                    } else {
                        showOrderHint(true, "\u8bf7\u5148\u6dfb\u52a0\u60a8\u7684\u6536\u8d27\u5730\u5740");
                    }
                }
            });
            request.build().start();

            container.addView(addressView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addressView.setOnClickListener(new AddressClickListener(BaseCreateOrderFragment.this));//订单选择地址事件监听
        }
    }

    /**
     * Called by the address view and by calculateOrder on status 5005. The valid path
     * recalculates, while the invalid path does not, so the two calls cannot loop.
     */
    public void onReceiveAddressChanged(boolean addressValid, ReceiveAddress address, String storeId) {
        if (addressValid) {
            payDetailView.reset();
            List<CreateOrderProductInfo> products = orderInfo.getProducts();
            // Stamps the chosen address and store id onto every product before recalculating, so
            // the request carries them.
            for (CreateOrderProductInfo info : products) {
                info.setContactInfo(address);
                info.setStoreId(storeId);
            }
            calculateOrder();
            showOrderHint(false, "");
        } else {
            payDetailView.refresh();
            showOrderHint(true, "\u6536\u8d27\u5730\u5740\u4e0d\u652f\u6301\u914d\u9001\uff0c\u53ef\u914d\u9001\u8303\u56f4\u8bf7\u67e5\u770b\u5546\u54c1\u8be6\u60c5");
        }
    }

    /**
     * Looks up the hint view on each call; when show is false the text is ignored and the view is
     * hidden.
     */
    private void showOrderHint(boolean show, String hint) {
        TextView tvHint = (TextView) mContentView.findViewById(R.id.order_hint);
        if (show) {
            tvHint.setText(hint);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    /**
     * Default of null leaves the screen without an address section.
     */
    protected BaseOrderReceiveAddressView createReceiveAddressView() {
        return null;
    }

    private void addMobileView(LinearLayout container) {
        mobileView = createMobileView();
        if (null != mobileView) {
            container.addView(mobileView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addPayModeView(LinearLayout container) {
        payModeView = createPayModeView();
        if (null != payModeView) {
            container.addView(payModeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addDiscountDetailView(LinearLayout container) {
        discountDetailView = createDiscountDetailView();

        if (discountDetailView != null) {
            container.addView(discountDetailView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addNewDiscountDetailView(LinearLayout container) {
        newDiscountDetailView = createNewDiscountDetailView();
        if (null != newDiscountDetailView) {
            container.addView(newDiscountDetailView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addExtraView(LinearLayout container) {
        View view = createInvoiceView();
        if (null != view) {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected BaseOrderNewDiscountDetailView createNewDiscountDetailView() {
        return null;
    }

    private void addSpecialNoticeView(LinearLayout container) {
        BaseSpecialNoticeView specialNoticeView = createSpecialNoticeView();
        if (null != specialNoticeView) {
            container.addView(specialNoticeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            specialNoticeView.setupSpecialNotice(orderInfo.getSpecialNotice());
        }
    }

    protected BaseSpecialNoticeView createSpecialNoticeView() {
        return null;
    }

    private void addPayDetailView(ViewGroup container) {
        payDetailView = createPayDetailView();
        // Not null-checked, so createPayDetailView must return a view; its action is the route
        // into startOrderSubmit.
        payDetailView.setListener(payDetailListener);
        container.addView(payDetailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(null != addressView) {
            payDetailView.refresh();
        }
    }

    @Override
    protected void onStartLoading() {
        // Trade code 7113 skips the initial calculation, and so does a null order.
        if (orderInfo != null && orderInfo.getTradeCode() != 7113) {
            calculateOrder();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_trade_create_order;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onBackPressed() {
        // Sets RESULT_CANCELED and finishes the activity before the base class handles the press.
        finishWithResult(Activity.RESULT_CANCELED);
        return super.onBackPressed();
    }

    /**
     * The checks run in order and the first failure stops the submit; only the network failure
     * shows a toast here.
     */
    private boolean checkPreconditions() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.errcode_network_unavailable);
            return false;
        } else if (mobileView != null && !mobileView.isMobileValid()) {
            return false;
        } else if (!checkPayPassword()) {
            return false;
        }
        return true;
    }

    /**
     * Every branch that needs real pay returns false; submission goes on only from the password
     * dialog's confirm button or after the status query calls startOrderSubmit again.
     */
    private boolean checkPayPassword() {
        if (needsRealPay()) {
            // 先检测支付密码状态
            if (!payPwdStatusKnown) {
                queryPayPwdStatus();
                return false;
            }

            // 后提交支付密码
            if (hasPayPassword) {
                showPayPasswordDialog();
                return false;
            } else {
                //跳转支付密码设置页
                payPwdStatusKnown = false;
                PayPasswordSettingActivity.start(getActivity());
                return false;
            }
        }
        return true;
    }

    private void showPayPasswordDialog() {
        // Dismisses any previous dialog first, so activeDialog refers to this one.
        dismissActiveDialog();
        PasswordTwoButtonDialog.Builder builder = new PasswordTwoButtonDialog.Builder(getActivity());
        builder.setLeftListener(new PasswordTwoButtonDialog.LeftClickListener() {
            @Override
            public void onClick() {
                BaseCreateOrderFragment.this.dismissActiveDialog();
            }
        });

        builder.setRightListener(new PasswordTwoButtonDialog.RightClickListener() {
            @Override
            public void onClick() {
                PasswordTwoButtonDialog d = (PasswordTwoButtonDialog) activeDialog;
                // An empty password keeps the dialog open and shows the input prompt; a non-empty
                // one submits with that password and then closes the dialog.
                if (d.getEncryptedPassword().isEmpty()) {
                    d.setContent(ResourceUtils.getString(R.string.trade_create_order_input_pay_pwd));
                } else {
                    submitIfCalculated(d.getEncryptedPassword());
                    dismissActiveDialog();
                }
            }
        });

        builder.setForgetPasswordListener(new PasswordTwoButtonDialog.ForgetPasswordListener() {
            @Override
            public void onClick() {
                //跳转修改支付密码
                PayPasswordManageActivity.start(getActivity());
            }
        });

        activeDialog = builder.create();
        activeDialog.show();
    }

    private void dismissActiveDialog() {
        if (activeDialog != null) {
            activeDialog.dismiss();
            activeDialog = null;
        }
    }

    private void showCalculateErrorDialog(String error) {
        CustomAlertDialog.AlertBuilder builder = new CustomAlertDialog.AlertBuilder(getActivity());

        // An empty or null message falls back to the default network error.
        if (TextUtils.isEmpty(error)) {
            error = ResourceUtils.getString(R.string.network_default_error);
        }

        activeDialog = builder
                .setTitle(R.string.trade_create_order_title_notice)
                .setMessage(error)
                .setNegativeButton(R.string.back, new CustomAlertDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        dismissActiveDialog();
                        finishWithResult(Activity.RESULT_CANCELED);
                    }
                })
                .setPositiveButton(R.string.try_again, new CustomAlertDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        dismissActiveDialog();
                        calculateOrder();
                    }
                }).create();

        // Not cancelable, so the user must choose between back (which finishes with
        // RESULT_CANCELED) and retry (which calls calculateOrder again).
        activeDialog.setCancelable(false);
        activeDialog.show();
    }

    //计算订单金额，需产品子类实现
    protected abstract CalculateOrderRequest createCalculateRequest();

    protected abstract void onCalculated(CalculateOrderResult result);

    /**
     * A null request from the subclass means no server calculation; the amounts are then refreshed
     * from the order's own total.
     */
    private void calculateOrder() {
        CalculateOrderRequest request = createCalculateRequest();
        if (request != null) {
            showLoadingView(getString(R.string.calculating_order));
            if (payModeView != null) {
                payModeView.setPayEnabled(true);
            }
            List<OrderRelatedCoupon> selectedCoupons = getSelectedCoupons();
            List<String> couponIdList = new ArrayList<String>();
            if (!CollectionUtils.isEmpty(selectedCoupons)) {
                for (OrderRelatedCoupon coupon : selectedCoupons) {
                    couponIdList.add(coupon.getCouponId());
                }
            }
            // The integer point count is widened to a double for the request.
            double pointAmount = getUsingPoint();
            request.setOrderInfo(orderInfo)
                    .setInvoiceInfo(invoiceModel)
                    .setCouponIds(couponIdList)
                    .setPointAmount(pointAmount)
                    .setDataCallback(new DataCallback<CalculateOrderResultModel>() {
                        @Override
                        public void onDataCallback(CalculateOrderResultModel model) {
                            CalculateOrderResult result = null;
                            // If the fragment has detached, the callback returns before it
                            // dismisses the loading view or touches any state.
                            if (getActivity() == null) return;
                            dismissLoadingView();
                            if (payModeView != null) {
                                payModeView.setPayEnabled(false);
                            }
                            // Status 5005 is handled as an undeliverable address, not as a
                            // calculation error.
                            if (model != null && model.getStatus() == 5005) {
                                onReceiveAddressChanged(false, null, "");
                            } else {
                                if (model != null) {
                                    if (ResponseUtils.isSuccess(model.getStatus())) {
                                        CalculateOrderResultModel.CalculateOrderResultInnerModel innerModel = model.getInnerModel();
                                        if (innerModel != null) {
                                            result = new CalculateOrderResult(innerModel);
                                        }
                                    } else if (calculateResult != null) {
                                        ToastUtils2.show(model.getMessage());
                                    }
                                }
                                if (result != null) {
                                    calculateResult = result;
                                }
                                // The error dialog appears only when no calculation has ever
                                // succeeded.
                                if (calculateResult == null) {
                                    showCalculateErrorDialog(model == null ? "" : model.getMessage());
                                } else {
                                    onCalculated(calculateResult);
                                }
                            }
                        }
                    });
            request.build().start();
        } else {
            refreshPayAmount();
        }
    }

    protected void refreshPayAmount() {
        // Example: a result paying 12.5 sets the real pay to 12.5; without a result the order
        // amount is used; a value of -3 or 0 is stored as 0.
        if (calculateResult != null) {
            orderInfo.setRealPayAmount(calculateResult.getRealPayAmount());
            // A freight value above 0 sets the flag to "1", and any other value sets it to "0".
            if (calculateResult.getFreight() > 0) {
                orderInfo.setFreeDelivery("1");
            } else {
                orderInfo.setFreeDelivery("0");
            }
        } else {
            orderInfo.setRealPayAmount(orderInfo.getOrderAmount());
        }
        if (orderInfo.getRealPayAmount() <= 0) {
            orderInfo.setRealPayAmount(0);
        }
        if (discountDetailView != null) {
            discountDetailView.refresh(orderInfo, calculateResult);
        }
        if (null != newDiscountDetailView){
            newDiscountDetailView.bindOrderInfo(orderInfo, calculateResult);
        }

        TradeViewHelper.getInstance().bindOrderAmounts(getActivity(), detailView, orderInfo, calculateResult);

        double realPay = orderInfo.getRealPayAmount();
        // Order type 2 uses the points format string; the amount is first rendered with two
        // decimals, so 12.5 becomes "12.50".
        String format = orderInfo.getOrderType() == 2 ? ResourceUtils.getString(R.string.trade_create_order_point_price)
                : ResourceUtils.getString(R.string.trade_create_order_price_format);
        String realPayString = String.format(format, String.format("%.2f", realPay));
        payDetailView.setRealPay(realPayString);
        if (payModeView != null && calculateResult != null) {
            payModeView.setUsingPoint(calculateResult.getUsePointDiscount());
        }
    }

    /**
     * Subclasses hand this callback to their pay mode view, so its results update calculateResult
     * and the displayed amounts.
     */
    protected BaseOrderPayModeView.ModeCallback getPayModeListener() {
        return payModeListener;
    }

    protected View createInvoiceView() {
        return null;
    }

    /**
     * The product detail view, pay detail view and submit request are dereferenced without checks
     * and must not be null; the mobile, pay mode and discount views may be null.
     */
    protected abstract BaseOrderDetailView createProductDetailView();

    protected abstract BaseOrderMobileView createMobileView();

    protected abstract BaseOrderPayModeView createPayModeView();

    protected abstract BaseOrderDiscountDetailView createDiscountDetailView();

    protected abstract BaseOrderPayDetailView createPayDetailView();

    protected abstract CreateOrderRequest createSubmitRequest();

    /**
     * Decides whether a pay password is required and whether it is attached to the submit request.
     */
    protected abstract boolean needsRealPay();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both views receive every result and filter by request code themselves, so the address
        // list result (code 1001) reaches the address view.
        if (payModeView != null) {
            payModeView.handleActivityResult(requestCode, resultCode, data);
        }
        if (addressView != null) {
            addressView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private void submitOrder(String encryptedPwd) {
        // A repeated call only shows the loading view again and sends nothing.
        if (orderCreating) {
            showLoadingView(getString(R.string.creating_order));
            return;
        } else {
            showLoadingView(getString(R.string.creating_order));
            orderCreating = true;
        }

        CreateOrderRequest request = createSubmitRequest();

        List<String> couponIdList = new ArrayList<String>();
        List<OrderRelatedCoupon> selectedCoupons = getSelectedCoupons();
        // Coupons are set only when a pay mode view exists; the list may still be empty.
        if (selectedCoupons != null) {
            for (OrderRelatedCoupon coupon : selectedCoupons) {
                couponIdList.add(coupon.getCouponId());
            }
            request.setCoupons(couponIdList);
        }
        // The phone comes from the mobile view when there is one, and from the order otherwise.
        request.setPhoneNo(mobileView == null ? getOrderInfo().getMobile() : mobileView
                .getReceiveMobileNumber());
        if (needsRealPay()) {
            request.setPayPwd(encryptedPwd);
        }

        //设置发票信息
        request.setInvoiceInfo(invoiceModel);

        request.setDataCallback(new DataCallback<CreateOrderRequestModel>() {
            @Override
            public void onDataCallback(CreateOrderRequestModel model) {
                dismissLoadingView();
                orderCreating = false;

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (model == null) {
                    ToastUtils2.show(R.string.network_default_error);
                } else if (ResponseUtils.isSuccess(model.getStatus()) && model != null) {

                    // For trade codes 7113 and 7160 the useful fields sit in the nested data
                    // model.
                    if (orderInfo.getTradeCode() == 7113 ||
                            orderInfo.getTradeCode() == 7160) {
                        model = model.getData();
                    }
                    // An unparsable amount counts as 0.0; for example "0.00" goes straight to the
                    // order result page, while "12.30" opens the pay center with request code
                    // 2000.
                    if (CoordinateUtils.parseDouble(model.getRealPay(), 0.0) <= 0.001) {
                        getOrderInfo().setOrderId(model.getOrderNo());
                        TradeService.getInstance().getProvider().openOrderResult(getActivity(), getOrderInfo());
                        finishWithResult(Activity.RESULT_OK);
                    } else {
                        getOrderInfo().setRealPayAmount(CoordinateUtils.parseDouble(model.getRealPay(), 0.0));
                        getOrderInfo().setPayOrderId(model.getPayOrderNo());
                        getOrderInfo().setOrderId(model.getOrderNo());
                        TradeService.getInstance().getProvider().openPayCenter(BaseCreateOrderFragment.this, getOrderInfo(), 2000);
                    }
                    // Success leaves orderCreating set while the activity finishes with RESULT_OK.
                    orderCreating = true;
                    finishWithResult(Activity.RESULT_OK);
                } else {
                    ToastUtils2.show(model.getMessage());
                }
            }
        });
        request.build().start();
    }

    private void queryPayPwdStatus() {
        PayPwdRequest payPwdRequest = new PayPwdRequest().withDataCallback(new DataCallback<PayPwdDataMode>() {
            @Override
            public void onDataCallback(PayPwdDataMode payPwdDataMode) {
                // Returns before dismissing the loading view when the activity is gone or
                // finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingView();
                if (payPwdDataMode != null) {
                    int status = payPwdDataMode.getStatus();
                    // A success status records that no pay password is set, which leads to the
                    // setting page; status 2006 records that one is set, which leads to the
                    // password dialog. Both re-enter startOrderSubmit.
                    if (ResponseUtils.isSuccess(status)) {
                        hasPayPassword = false;
                        payPwdStatusKnown = true;
                        BaseCreateOrderFragment.this.startOrderSubmit();
                    } else if (status == 2006) {
                        hasPayPassword = true;
                        payPwdStatusKnown = true;
                        BaseCreateOrderFragment.this.startOrderSubmit();
                    } else {
                        // Any other status leaves the flag unknown, so the next submit queries
                        // again.
                        ToastUtils2.show(payPwdDataMode.getMessage());
                    }
                } else {
                    ToastUtils2.show(R.string.network_default_error);
                }
            }
        });
        showLoadingView(getString(R.string.trade_query_pwd_pay_status));
        payPwdRequest.build().start();
    }

    private void submitIfCalculated(String encryptedPwd) {
        // Submits when a calculation has succeeded, or when the subclass does no calculation
        // because createCalculateRequest returns null.
        if (calculateResult != null || createCalculateRequest() == null) {
            submitOrder(encryptedPwd);
        } else {
            ToastUtils2.show(R.string.trade_create_order_fail);
        }
    }

    /**
     * Public entry point, also re-entered from the pay password query callback; the empty password
     * is only sent when needsRealPay is false.
     */
    public void startOrderSubmit() {
        if (isSubmitDisabled() || !checkPreconditions()) {
            return;
        }
        submitIfCalculated("");
    }

    /**
     * 子类适用
     */
    public boolean isSubmitDisabled() {
        return false;
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    private void finishWithResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }

    /**
     * Returns 0 until a calculation has succeeded.
     */
    protected double getUsedPointDiscount() {
        if (calculateResult != null) {
            return calculateResult.getUsePointDiscount();
        }
        return 0;
    }

}
