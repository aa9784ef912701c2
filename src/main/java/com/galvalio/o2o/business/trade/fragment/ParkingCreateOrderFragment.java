/*
 * Shows a parking order for confirmation, keeps its fee current, and turns it into a created and
 * paid order. While the fragment is resumed, a Timer task requests the fee at once and then every
 * 60 seconds. Each response updates couponIds, couponSelectMode, storeId, hasDiscount and
 * feeResult, which the coupon picker and order creation read back. Submitting creates the order
 * from the latest feeResult, then chains a no-password check, a bank card lookup and a direct
 * payment, with the cashier as the fallback on most failures. Exits go through finishWithResult,
 * which reports the order status to CreateOrderManager and closes the activity.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.request.ParkCouponPushRequest;
import com.galvalio.o2o.business.parking.model.ParkCouponPushCheckModel;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.GetParkingOrderRequestModel;
import com.galvalio.o2o.business.trade.model.ParkingCheckNoPasswordModel;
import com.galvalio.o2o.business.trade.model.ParkingFeeResultModel;
import com.galvalio.o2o.business.trade.model.ParkingGetBankCardModel;
import com.galvalio.o2o.business.trade.model.ParkingPayResultModel;
import com.galvalio.o2o.business.trade.request.ParkingBankCardRequest;
import com.galvalio.o2o.business.trade.request.ParkingCheckNoPasswordRequest;
import com.galvalio.o2o.business.trade.request.ParkingFeeRequest;
import com.galvalio.o2o.business.trade.request.ParkingPayRequest;
import com.galvalio.o2o.business.trade.request.CreateParkingOrderRequest;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2o.business.trade.view.ParkingOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.view.ParkingOrderPayDetailView;
import com.galvalio.o2o.business.trade.view.ParkingTradeDetailView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@NBSInstrumented
public class ParkingCreateOrderFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Static part of the onClick join point, created once by initJoinPoints and combined per click
     * with this fragment and the view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingCreateOrderFragment.java", ParkingCreateOrderFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.ParkingCreateOrderFragment", "android.view.View", "v", "", "void"), 170);
    }

    /**
     * Read from the arguments in onInflated; order numbers and the real pay amount are written
     * into it as the flow goes on, and clones of it go to the order callback and the cashier.
     */
    private CreateOrderInfo orderInfo;
    private ParkingTradeDetailView tradeDetailView;
    private ParkingOrderDiscountDetailView discountDetailView;
    private ParkingOrderPayDetailView payDetailView;
    private TextView payButton;

    /**
     * Passed to CreateOrderManager with each status; stays -1 when the arguments lack it.
     */
    private long createOrderId = -1;

    /**
     * Last successful fee response; createOrder requires it and reads money, shouldPay and
     * merchantId from it.
     */
    private ParkingFeeResultModel feeResult;

    /**
     * Request code for the coupon picker, matched in onActivityResult.
     */
    private final int selectCouponRequestCode = 999;
    /**
     * Request code for the cashier; onActivityResult compares against the literal 0, which equals
     * this value.
     */
    private final int tradeResultRequestCode = 0;
    // 0: no discount, 1: use activity, 2: use the selected coupons
    private int couponSelectMode = 3;

    /**
     * Sent only in mode 2. The picker leaves exactly one ID here, while each successful fee
     * response replaces the list with every non-empty ID the server returned.
     */
    private List<String> couponIds = new ArrayList<String>();

    /**
     * Taken from the last successful fee response and passed to the coupon picker; null until the
     * first one arrives.
     */
    private String storeId;

    /**
     * True when the last discount activity seen had a price above 0.001. A response without a
     * discount activity leaves it unchanged, and the picker uses it to preselect the activity.
     */
    boolean hasDiscount;

    private LinearLayout mCouponPromptLayout;
    private TextView mCouponPromptTv;

    /**
     * Only the title bar back button is handled: it goes back, then reports the order as created
     * but not paid.
     */
    static final void onClickBody(ParkingCreateOrderFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                fragment.getActivity().onBackPressed();
                fragment.finishWithResult(Activity.RESULT_CANCELED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The click is handed to the event dispatcher as a closure holding this fragment, the
            // view and the join point.
            EventDispatcher.getInstance().aroundClick(new ParkingCreateOrderFragmentClickClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows whatever the dispatcher threw, without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Order and creation id are read before the views are built, because addTradeDetailView
        // passes orderInfo to its view.
        orderInfo = (CreateOrderInfo) getArguments().get("extra_order");
        createOrderId = getArguments().getLong("extra_create_order_id", -1);

        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_order_create_container);

        addTradeDetailView(container);
        addCouponView(container);
        addPayDetailView((ViewGroup) view.findViewById(R.id.confirm_panel));
    }

    /**
     * Timer and task behind the periodic fee refresh; created on resume and cancelled on pause.
     */
    private Timer pollTimer;
    private RefreshFeeTask refreshTask;


    private void addTradeDetailView(LinearLayout container) {
        tradeDetailView = new ParkingTradeDetailView(getActivity(), orderInfo, getCarLicense(), 0);
        container.addView(tradeDetailView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void addCouponView(LinearLayout container) {
        discountDetailView = new ParkingOrderDiscountDetailView(getActivity());
        container.addView(discountDetailView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        discountDetailView.setOnSelectCouponRequest(new ParkingOrderDiscountDetailView.OnSelectCouponListener() {

            @Override
            public void onSelectCoupon() {
                // Preselects the first current coupon, else the "UseActivity" marker when a
                // discount exists, else nothing; onActivityResult parses the same marker back.
                String selectedId = "";
                if (!CollectionUtils.isEmpty(couponIds)) {
                    selectedId = couponIds.get(0);
                } else if (hasDiscount) {
                    selectedId = "UseActivity";
                }
                // Passes selectCouponRequestCode, the code onActivityResult matches for the
                // picker's answer.
                CarServiceHolder.getModule().getService().selectCoupon(ParkingCreateOrderFragment.this, selectCouponRequestCode, getCarLicense(), storeId, getParkingSource(), getParkingFee(), selectedId);
                StatHelper.trackEvent("PARK_ORDERCONFIRM_SALELIST");
            }
        });
    }




    private void addPayDetailView(ViewGroup container) {
        payDetailView = new ParkingOrderPayDetailView(getActivity());
        container.addView(payDetailView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mCouponPromptTv = (TextView) payDetailView.findViewById(R.id.park_coupon_push_prompt_tv);
        mCouponPromptLayout = (LinearLayout) payDetailView.findViewById(R.id.ll_coupon_prompt);

        // Sent once per inflation. On success, the first item's message is shown if it has one,
        // otherwise the prompt is hidden; a null response only shows a toast, and a failed status
        // leaves the prompt as it is.
        ParkCouponPushRequest request = new ParkCouponPushRequest();
        request.setDataCallback(new DataCallback<ParkCouponPushCheckModel>() {
            @Override
            public void onDataCallback(ParkCouponPushCheckModel data) {
                if (data == null) {
                    ToastUtils2.show(R.string.network_default_error);
                } else if (ResponseUtils.isSuccess(data.getStatus())) {
                    if(!CollectionUtils.isEmpty(data.getData()) && !TextUtils.isEmpty(data.getData().get(0).getmessage())) {
                        mCouponPromptLayout.setVisibility(View.VISIBLE);
                        mCouponPromptTv.setText(data.getData().get(0).getmessage());
                    } else {
                        mCouponPromptLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        request.build().execute();
        payButton = (TextView) payDetailView.findViewById(R.id.tv_confirm_in_real_pay);
        // Submit clicks go through ParkingCreateOrderFragment$3, whose advice calls
        // onSubmitClicked.
        payButton.setOnClickListener(new ParkingCreateOrderFragment$3(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_trade_create_order2;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new Timer and fires a fee request with no delay, so a coupon chosen
        // in the picker is priced once the fragment is back in front.
        startRefreshTimer();
    }



    private void showFeeResult(ParkingFeeResultModel data, int mode) {
        updateFeeDisplay(data, mode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cashier result with resultCode 1000: a blocking loading view shows for 500 ms, then the
        // screen finishes with 0, which is Activity.RESULT_CANCELED, so CREATED_NOT_PAYED is
        // reported.
        if (requestCode == 0 && resultCode == 1000) {
            showLoadingView();
            setLoadingViewCancelable(false);
            ToastUtils2.postTaskDelayed(new Runnable() {
                @Override
                public void run() {
                    finishWithResult(0);
                }

            }, 500);
        } else if (requestCode == selectCouponRequestCode) {
            // Only RESULT_OK changes the mode, so a cancelled picker keeps the current selection.
            if (resultCode == Activity.RESULT_OK) {
                String id = data.getStringExtra("extra_id");
                if (StringUtils.isEmpty(id)) {
                    // Example: an empty id sets mode 0, "useactivity" in any case sets mode 1, and
                    // "C1" sets mode 2 with couponIds [C1]; in modes 0 and 1 the old IDs stay in
                    // the list but are not sent.
                    couponSelectMode = 0;
                } else if (id.equalsIgnoreCase("UseActivity")) {
                    couponSelectMode = 1;
                } else {
                    couponSelectMode = 2;
                    couponIds.clear();
                    couponIds.add(id);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the refresh task so no fee request runs while paused; onResume schedules a new
        // one.
        stopRefreshTimer();
    }

    public String getCarLicense() {
        // Read from the fragment arguments on every call and cast to String.
        return (String) getArguments().get("extra_car_license");
    }

    public String getParkingSource() {
        return (String) getArguments().get("extra_parking_source");
    }

    public String getParkingFee() {
        return (String) getArguments().get("extra_parking_fee");
    }


    @Override
    protected void onStartLoading() {
    }


    /**
     * A TimerTask can be scheduled only once, so the old task is cancelled and a new one runs with
     * no delay and a 60 000 ms period; synchronized keeps two callers from both replacing the
     * field.
     */
    private synchronized void scheduleFeeRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = new RefreshFeeTask();
        pollTimer.scheduleAtFixedRate(refreshTask, 0, 60 * 1000);
    }

    private void startRefreshTimer() {
        pollTimer = new Timer();
        scheduleFeeRefresh();
    }

    private void stopRefreshTimer() {
        refreshTask.cancel();
    }

    public void requestParkingFee() {
        // Skipped without a logged-in user or a live activity, since the callback updates views
        // and may finish the activity.
        if (!WandaAccountManager.getInstance().isLogin() || getActivity() == null|| getActivity().isFinishing()) {
            return;
        }

        // Not cancellable, so the screen stays blocked until the callback dismisses the loading
        // view.
        showLoadingView(ResourceUtils.getString(R.string.calculating_order));
        setLoadingViewCancelable(false);

        ParkingFeeRequest request = new ParkingFeeRequest();

        // Coupon IDs go out only in mode 2; other modes send just the discount way.
        if (couponSelectMode == 2) {
            request.setCouponIds(couponIds);
        }

        request.setCarLicense(getCarLicense()).setParkingSource(getParkingSource())
                .setUseDiscountWay(couponSelectMode)
                .setDataCallback(new DataCallback<ParkingFeeResultModel>() {
                    @Override
                    public void onDataCallback(ParkingFeeResultModel data) {
                        // Dismissed before the result is checked, so every branch leaves the
                        // screen unblocked.
                        dismissLoadingView();

                        // A null or failed response ends the screen and reports the order as
                        // created but not paid.
                        if (data == null) {
                            ToastUtils2.show(R.string.network_default_error);
                            finishWithResult(Activity.RESULT_CANCELED);
                        } else if (ResponseUtils.isSuccess(data.getStatus())) {
                            storeId = data.getData().getStoreId();
                            if (data.getData().getDiscountActivity() != null) {
                                // A missing discount price counts as 0.0, so hasDiscount becomes
                                // true only for a price above 0.001.
                                if (CoordinateUtils.valueOrDefault(data.getData().getDiscountActivity().getDisPrice(), 0.0) > 0.001f) {
                                    hasDiscount = true;
                                } else {
                                    hasDiscount = false;
                                }
                            }

                            feeResult = data;
                            // The server's applied coupons replace the local list, so a coupon the
                            // server dropped is not kept.
                            couponIds.clear();

                            if(data.getData().getDiscountCoupon()!= null){
                                for (ParkingFeeResultModel.Coupon coupon : data.getData().getDiscountCoupon()) {
                                    if (!StringUtils.isEmpty(coupon.getCouponId())) {
                                        couponIds.add(coupon.getCouponId());
                                    }
                                }
                            }


                            // Any returned coupon forces mode 2; none turns mode 2 into 0 and
                            // leaves 0 and 1 as they were. Example: mode 1 with coupon C2 returned
                            // becomes mode 2 with [C2].
                            if (couponIds.isEmpty()) {
                                if (couponSelectMode == 2) {
                                    couponSelectMode = 0;
                                }
                            } else {
                                couponSelectMode = 2;
                            }

                            // The trade view is bound here and again inside updateFeeDisplay with
                            // the same data.
                            tradeDetailView.bindData(orderInfo, data);
                            showFeeResult(data, couponSelectMode);
                        } else {
                            ToastUtils2.show(data.getMessage());
                            finishWithResult(Activity.RESULT_CANCELED);
                        }
                    }
                });
        request.build().execute();
    }


    final void onSubmitClicked() {
        // Network is checked before login; without a login the login screen opens instead of an
        // order being created.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.errcode_network_unavailable);
        } else if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().openLogin(getActivity());
        } else {
            // 提交成功 or 直接进入收银台
            createOrder();
        }
    }

    /**创建订单**/
    private void createOrder() {
        // Without a fee result the tap only starts a fee request, and the user has to submit again
        // after it arrives.
        if (feeResult == null || feeResult.getData() == null) {
            requestParkingFee();
        } else {
            showLoadingView(ResourceUtils.getString(R.string.creating_order));
            setLoadingViewCancelable(false);
            // Copy taken before the request; the callback writes the new order numbers and real
            // pay amount into both this copy and orderInfo.
            final CreateOrderInfo orderCopy = orderInfo.clone();
            CreateParkingOrderRequest request = new CreateParkingOrderRequest();
            // Amounts and merchant come from the last fee response, so the order uses the price
            // last fetched.
            request.setMoney(feeResult.getData().getMoney());
            request.setShouldPay(feeResult.getData().getShouldPay());
            request.setMerchantId(feeResult.getData().getMerchantId());
            request.setCarLicense(getCarLicense());
            request.setParkingSource(getParkingSource());
            request.setUseDiscountWay(couponSelectMode);
            if (couponSelectMode == 2) {
                request.setCouponIds(couponIds);
            }
            request.setDataCallback(new DataCallback<GetParkingOrderRequestModel>() {
                        @Override
                        public void onDataCallback(GetParkingOrderRequestModel data) {
                            dismissLoadingView();

                            if (data == null) {
                                ToastUtils2.show(R.string.network_default_error);
                            } else if (ResponseUtils.isSuccess(data.getStatus())) {
                                orderInfo.setOrderId(data.getOrderNo());
                                orderInfo.setPayOrderId(data.getPayOrderNo());
                                orderCopy.setOrderId(data.getOrderNo());
                                orderCopy.setPayOrderId(data.getPayOrderNo());

                                // A null real pay or a non-zero value goes on to payment. A
                                // present real pay of exactly 0.0 skips it, and then the screen
                                // finishes as paid only when the copy's trade code is 9003;
                                // otherwise it stays open.
                                if (data.getRealPay() == null || data.getRealPayValue() != 0.0) {
                                    orderInfo.setRealPayAmount(data.getRealPayValue());
                                    orderCopy.setRealPayAmount(data.getRealPayValue());
                                    // 检测免密支付
                                    // 如果获取银行卡失败，就买单失败，直接选择其他支付方式
                                    checkNoPassword();
                                } else {
                                    if (orderCopy.getTradeCode() == 9003) {
                                        ToastUtils2.show(R.string.errcode_pay_success);
                                        finishWithResult(Activity.RESULT_OK);
                                    }
                                }
                            } else {
                                // A failed creation shows the server message and leaves the screen
                                // open for another try.
                                ToastUtils2.show(data.getMessage());
                            }
                        }
                    });

            request.build().execute();
        }
    }

    /**检测是否开启免密**/
    private void checkNoPassword() {
        // Restarts the loading view with the creating-order message for this step.
        dismissLoadingView();
        showLoadingView(ResourceUtils.getString(R.string.creating_order));
        ParkingCheckNoPasswordRequest request = new ParkingCheckNoPasswordRequest();
        request.setProfileId(WandaAccountManager.getInstance().getUserId()).setDataCallback(new DataCallback<ParkingCheckNoPasswordModel>() {
            @Override
            public void onDataCallback(ParkingCheckNoPasswordModel data) {
                if (data == null) {
                    dismissLoadingView();
                    ToastUtils2.show(R.string.network_default_error);
                } else if (ResponseUtils.isSuccess(data.getStatus())) {
                    // Code 9003 leads to the bank card lookup. Any other successful answer, or a
                    // failed status, opens the cashier. A null response clears the loading view
                    // and shows a toast.
                    if (CoordinateUtils.hasCode(data, 9003)) {
                        // 已开启
                        getBankCard();
                    } else {
                        goToCashier();
                    }
                } else {
                    // On a failed status the cashier opens first, and the server message is shown
                    // after it.
                    goToCashier();
                    ToastUtils2.show(data.getMessage());
                }
            }
        });
        request.build().execute();
    }

    /**检测是否能支付**/
    private void getBankCard() {
        dismissLoadingView();
        showLoadingView(ResourceUtils.getString(R.string.creating_order));
        ParkingBankCardRequest request = new ParkingBankCardRequest();
        request.setMemberId(WandaAccountManager.getInstance().getUserId()).setDataCallback(new DataCallback<ParkingGetBankCardModel>() {
            @Override
            public void onDataCallback(ParkingGetBankCardModel data) {
                // Every outcome except a usable card id falls back to the cashier, so the user can
                // still pay another way.
                dismissLoadingView();
                if (data == null) {
                    ToastUtils2.show(R.string.network_default_error);
                    goToCashier();
                } else if (ResponseUtils.isSuccess(data.getStatus())) {
                    String cardId =CoordinateUtils.getBankCardId(data);
                    // A null or empty card id counts as no card.
                    if (cardId == null || cardId.equals("")) {
                        // 数据获取失败
                        goToCashier();
                    } else {
                        startPay(cardId);
                    }
                } else {
                    ToastUtils2.show(data.getMessage());
                    goToCashier();
                }
            }
        });
        request.build().execute();
    }

    /**快捷购买**/
    private void startPay(String cardId) {
        showLoadingView(ResourceUtils.getString(R.string.start_paying));
        ParkingPayRequest request = new ParkingPayRequest();
        // Charges the pay order number that the creation response stored in orderInfo, using the
        // card found.
        request.setMemberId(WandaAccountManager.getInstance().getUserId()).setCardId(cardId).setPayOrderNo(orderInfo.getPayOrderId()).setDataCallback(new DataCallback<ParkingPayResultModel>() {
            @Override
            public void onDataCallback(ParkingPayResultModel data) {
                dismissLoadingView();
                // A null response or one that CoordinateUtils.isPaySuccess rejects sends the user
                // to the cashier without a message.
                if (data != null && CoordinateUtils.isPaySuccess(data)) {
                    onPaySuccess();
                } else {
                    goToCashier();
                }
            }
        });
        request.build().execute();
    }

    /**买单成功**/
    private void onPaySuccess() {
        // Reports CREATED_PAYED through finishWithResult(RESULT_OK) and closes the activity.
        dismissLoadingView();
        ToastUtils2.show(R.string.errcode_pay_success);
        finishWithResult(Activity.RESULT_OK);
    }

    /**进入收银台**/
    private void goToCashier() {
        dismissLoadingView();
        CreateOrderInfo clone = orderInfo.clone();
        // The cashier receives a clone of the order rather than orderInfo itself; its result
        // returns with tradeResultRequestCode.
        TradeService.getInstance().getTrade().openCashier(this, clone, tradeResultRequestCode);
    }


    /**
     * Runs on the Timer's thread and does not call requestParkingFee itself; it hands the call to
     * ToastUtils2.postTask.
     */
    private class RefreshFeeTask extends TimerTask {

        @Override
        public void run() {
            ToastUtils2.postTask(new Runnable() {
                @Override
                public void run() {
                    requestParkingFee();
                }
            });

        }
    }

    /**更新金额界面**/
    void updateFeeDisplay(ParkingFeeResultModel data, int couponSelectMode) {
        if (data != null) {
            // A missing money value counts as 0.0. Example: money -2.0 is clamped to 0.0 below,
            // while 15.0 stays 15.0.
            this.orderInfo.setRealPayAmount(CoordinateUtils.valueOrDefault(data.getData().getMoney(), 0.0));
        } else {
            orderInfo.setRealPayAmount(0.0);
        }

        if (orderInfo.getRealPayAmount() <= 0) {
            orderInfo.setRealPayAmount(0.0);
        }

        String s = ResourceUtils.getString(R.string.trade_create_order_price_format);

        if (data != null) {
            discountDetailView.bindData(data, couponSelectMode);
            tradeDetailView.bindData(orderInfo, data);
        }
        // The format receives the raw money value, not the clamped real pay amount.
        payDetailView.setRealPay(String.format(s, data.getData().getMoney()));
    }

    private void finishWithResult(int code) {
        // RESULT_OK maps to CREATED_PAYED, and every other code, including 0 from the cashier
        // path, maps to CREATED_NOT_PAYED; nothing is reported or closed when detached.
        if (getActivity() != null) {
            Intent intent = new Intent();
            if (Activity.RESULT_OK == code) {
                CreateOrderManager.getInstance().dispatchStatus(createOrderId, CreateOrderManager.CreateOrderStatus.CREATED_PAYED, String.valueOf(orderInfo.getOrderId()));
            } else {
                CreateOrderManager.getInstance().dispatchStatus(createOrderId, CreateOrderManager.CreateOrderStatus.CREATED_NOT_PAYED, String.valueOf(orderInfo.getOrderId()));
            }
            getActivity().finish();
        }
    }

    public String getOrderId() {

        // Returns the id held in orderInfo, which a successful creation overwrites with the new
        // order number.
        return this.orderInfo.getOrderId();
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass through
     * unwrapped; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
