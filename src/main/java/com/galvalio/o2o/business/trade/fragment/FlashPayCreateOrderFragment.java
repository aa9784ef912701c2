/*
 * Runs a pay-at-store order screen: the user enters a bill total and an optional amount excluded
 * from discounts, the fragment fetches the store's discount rules for the discountable part, and
 * then shows the amount to pay after promotions and an optional coupon. Edits to the inputs
 * restart a debounce timer, and only when the timer fires does calculate request discounts, so
 * there is no request per keystroke. A three-value state (INIT, CALCULATING, CALCULATED) drives
 * the price text and the confirm button through refreshByState. The listeners and the network
 * callbacks all share the amount fields and the selected coupon, which getPayableAmount combines
 * into the shown price. Submitting builds one order request whose response either opens the order
 * view, starts payment with request code 2000, or opens an error dialog that can resubmit or
 * recalculate.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.CustomRadioGroup;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.pay.utils.RepeatingTimer;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderRequestModel;
import com.galvalio.o2o.business.trade.model.DiscountPromotionItemModel;
import com.galvalio.o2o.business.trade.model.DiscountRulesModel;
import com.galvalio.o2o.business.trade.model.FlashPayCodeData;
import com.galvalio.o2o.business.trade.model.FlashPayCouponListDataModel;
import com.galvalio.o2o.business.trade.model.FlashPayCouponListModel;
import com.galvalio.o2o.business.trade.model.FlashPayCouponModel;
import com.galvalio.o2o.business.trade.model.FlashPayDiscountResultModel;
import com.galvalio.o2o.business.trade.model.FlashPayProductInfo;
import com.galvalio.o2o.business.trade.mvc.binder.AmountListener;
import com.galvalio.o2o.business.trade.mvc.binder.CouponRulesBinder;
import com.galvalio.o2o.business.trade.mvc.binder.DiscountPromotionsBinder;
import com.galvalio.o2o.business.trade.mvc.binder.DiscountRulesBinder;
import com.galvalio.o2o.business.trade.mvc.view.CouponRulesContainerView;
import com.galvalio.o2o.business.trade.mvc.view.DiscountRulesContainerView;
import com.galvalio.o2o.business.trade.request.FlashPayCouponListRequest;
import com.galvalio.o2o.business.trade.request.FlashPayCreateOrderRequest;
import com.galvalio.o2o.business.trade.request.FlashPayDiscountRequest;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2o.business.trade.utils.FlashPayStatTracker;
import com.galvalio.o2o.business.trade.view.FlashPayCouponSelectListEntranceView;
import com.galvalio.o2o.business.trade.view.FlashPayInputEditView;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 闪付立即确认订单
 */
@NBSInstrumented
public class FlashPayCreateOrderFragment extends AsyncLoadFragment {

    /**
     * Built lazily by buildCreateOrderInfo and set back to null after every order response. The
     * success branch of the response handler needs it to still be non-null, and each submit after
     * a response starts from a new instance.
     */
    private CreateOrderInfo orderInfo;

    private FlashPayCreateOrderFailedDialog failedDialog;

    /**
     * Optional URL from the fragment arguments; when it is non-empty, its query parameters are
     * sent as the order remark through buildCodeData.
     */
    private String codeUrl;

    /**
     * INIT means there is no usable total and the confirm button is disabled; CALCULATING shows a
     * placeholder while rules are fetched; CALCULATED shows the payable amount and reloads the
     * coupon list.
     */
    private static enum FlashPayState {
        INIT, CALCULATING, CALCULATED
    }

    /**
     * Remembers which input was edited last, so restoreFocus can return focus there after a
     * discount response.
     */
    private static enum EditFocus {
        FOCUS_TOTAL_ACCOUNT_INPUT, FOCUS_NO_DISCOUNT_INPUT
    }

    private DiscountRulesContainerView discountRulesView;
    private CouponRulesContainerView couponRulesView;

    /**
     * 输入总账单金额，默认焦点在这个输入框
     */
    private FlashPayInputEditView totalMoneyInput;
    /**
     * 输入不参与优惠折扣的金额
     */
    private FlashPayInputEditView noDiscountMoneyInput;
    private CheckBox noDiscountCheck;
    private View noDiscountLayout;

    private TextView actualPayView;
    private Button commitButton;

    private DiscountRulesBinder discountRulesPresenter;
    private CouponRulesBinder couponRulesPresenter;
    private DiscountRulesModel discountRules;

    private FlashPayState state;

    String storeId;
    FlashPayCouponListDataModel couponListData;
    private FlashPayCouponSelectListEntranceView couponEntranceView;
    private FlashPayCouponModel selectedCoupon;

    /**
     * Set only by calculate, as the total minus the no-discount amount, before any promotion or
     * coupon is applied. It is reused as the cash amount when a coupon selection is cleared, so it
     * differs from getPayableAmount.
     */
    private double payableAmount;

    /**
     * Raw text of the last total edit; requestCouponList enables the coupon entrance only while
     * this is non-empty and not "0".
     */
    private String lastTotalInput;

    private double totalAmount = 0;

    private double noDiscountAmount = 0;

    /**
     * Running sum of the cash from selected promotions, kept up to date step by step by both rule
     * listeners; resetAmounts and showCalculatingState set it back to 0.
     */
    private double promotionAmount = 0;

    /**
     * True from the start of a discount request until its callback runs.
     */
    boolean requesting = false;

    private EditFocus editFocus = EditFocus.FOCUS_TOTAL_ACCOUNT_INPUT;

    /**
     * When true, a discount response goes through applyCouponResult and the current promotion
     * binding is kept. It is set after a coupon is picked and cleared by any input edit or
     * promotion change.
     */
    private boolean couponSelected = false;

    private Runnable calculateTask = new Runnable() {

        @Override
        public void run() {
            onDebounceFired();
        }
    };

    /**
     * Every edit restarts this timer, so calculate only runs once the inputs have been left alone
     * for the 800 interval.
     */
    private RepeatingTimer debouncer = RepeatingTimer.create(calculateTask, 800);

    /**
     * Rounds to at most two decimals and drops trailing zeros: 12.5 shows "12.5", 12.0 shows "12",
     * and 3.456 shows "3.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    @Override
    protected void onStartLoading() {
        // A negative amount loads the store's rules with the discount and coupon sections hidden,
        // because applyDiscountResult hides them and skips pricing when amount < 0.
        fetchDiscount(-1);
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        // Views must be bound before initData, which attaches listeners to them and renders the
        // INIT state.
        bindViews();
        initData();
        FlashPayStatTracker.trackFlashPay();
    }

    private void bindViews() {
        commitButton = (Button) mContentView.findViewById(R.id.btn_commit);
        discountRulesView = (DiscountRulesContainerView) mContentView.findViewById(R.id.discount_rule_group);
        couponRulesView = (CouponRulesContainerView) mContentView.findViewById(R.id.coupon_rule_group);
        actualPayView = (TextView) mContentView.findViewById(R.id.actual_pay);
        noDiscountCheck = (CheckBox) mContentView.findViewById(R.id.no_discount_check);
        noDiscountLayout = mContentView.findViewById(R.id.layout_no_discount_input);
        totalMoneyInput = (FlashPayInputEditView) mContentView.findViewById(R.id.edit_total_money);
        noDiscountMoneyInput = (FlashPayInputEditView) mContentView.findViewById(R.id.edit_no_discount_money);

        LinearLayout couponListEntranceViewContainer =
                (LinearLayout) mContentView.findViewById(R.id.coupon_list_entrance_view_container);
        couponEntranceView = FlashPayCouponSelectListEntranceView.inflate(couponListEntranceViewContainer);
        // The entrance stays disabled until requestCouponList reports at least one coupon.
        resetCouponEntrance();
        couponListEntranceViewContainer.addView(couponEntranceView);
    }

    private void resetCouponEntrance() {
        couponEntranceView.setEnabled(false);
        couponEntranceView.setStatusNotUsable();
        couponEntranceView.hideCouponsAvailableNum();
        couponEntranceView.hideEntranceIcon();
    }

    private void initData() {
        // The store id is read before any request is made; fetchDiscount, the coupon list request
        // and isStoreAvailable all key on it.
        storeId = getArguments().getString("STORE_ID_TAG");
        codeUrl = getArguments().getString("CODE_URL");
        commitButton.setOnClickListener(commitClickListener);

        noDiscountCheck.setOnCheckedChangeListener(checkChangeListener);

        totalMoneyInput.setInputChangeListener(totalInputListener);
        noDiscountMoneyInput.setInputChangeListener(noDiscountInputListener);

        discountRulesPresenter = new DiscountRulesBinder(discountChangeListener, discountGroupListener);
        couponRulesPresenter = new CouponRulesBinder();

        couponEntranceView.setOnClickListener(couponEntranceClickListener);

        FlashPayStatTracker.trackPageShow(PlazaManager.getInstance().getCurrentCityId(),
                PlazaManager.getInstance().getCurrentPlazaId(), storeId);
        // Starting in INIT with zeroed amounts shows a price of 0 and a disabled confirm button.
        state = FlashPayState.INIT;
        resetAmounts();
        refreshByState();
    }

    private void refreshByState() {
        switch (state) {
            case INIT:
                showInitState();
                break;
            case CALCULATING:
                showCalculatingState();
                break;
            case CALCULATED:
                showCalculatedState();
                break;

            default:
                break;
        }
    }

    private void resetAmounts() {
        promotionAmount = 0;
        totalAmount = 0;
        noDiscountAmount = 0;
    }

    private void showInitState() {
        resetDiscountState();

        actualPayView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.red));
        actualPayView.setText(formatPriceText(0));

        commitButton.setText(R.string.flash_pay_confirm);
        commitButton.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c1));
        commitButton.setEnabled(false);

    }

    /**
     * Promotion selections and promotionAmount are cleared because the rules are bound again from
     * the coming response. The button stays disabled, so an order can't be placed on a stale
     * price.
     */
    private void showCalculatingState() {
        resetDiscountState();
        promotionAmount = 0;

        actualPayView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c4));
        actualPayView.setText(R.string.label_txt_calculating);

        commitButton.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c1));
        commitButton.setText(R.string.label_txt_calculating);
        commitButton.setEnabled(false);
    }

    /**
     * Gives the coupon rule views the current payable amount, renders it, and reloads coupons,
     * since which coupons apply depends on the amount.
     */
    private void showCalculatedState() {
        double amount = getPayableAmount();
        if (couponRulesPresenter != null) {
            couponRulesPresenter.updatePresentState(couponRulesView, amount);
        }
        updatePriceView(amount);

        requestCouponList();
    }

    /**
     * Promotions can never cut into the no-discount part. Example: total 100, promotions 20,
     * no-discount 90 gives 80, which is raised to 90; a coupon worth 5 then gives 85.0. The coupon
     * is subtracted after the zero check, and formatPriceText clamps a negative result when it is
     * shown.
     */
    private double getPayableAmount() {
        Double totalPayable = totalAmount - promotionAmount;
        if (totalPayable < noDiscountAmount) {
            totalPayable = noDiscountAmount;
        }
        if (totalPayable.doubleValue() < 0.0) {
            return 0.0;
        }
        if (selectedCoupon != null) {
            return roundToCents(totalPayable.doubleValue() - selectedCoupon.getOrigPrice());
        }
        return totalPayable.doubleValue();
    }

    /**
     * DecimalFormat rounds half-even by default, so 85.456 becomes "85.46" and is parsed back to
     * 85.46.
     */
    private double roundToCents(double src) {
        DecimalFormat dfRealPay = new DecimalFormat(".##");
        return Double.parseDouble(dfRealPay.format(src));
    }

    /**
     * Does nothing while the total is zero or below, so toggling promotions before an amount is
     * entered keeps the screen in INIT.
     */
    private void switchToCalculated() {
        if (totalAmount <= 0) {
            return;
        }
        state = FlashPayState.CALCULATED;
        refreshByState();
    }

    private void updatePriceView(double payableAmount) {
        // An empty total field falls back to the INIT display, whatever amount is passed in.
        if (!TextUtils.isEmpty(totalMoneyInput.getText().toString())) {
            // Only an exact 0.0 disables the button; the price and the button label are still
            // updated, so the user sees the zero result.
            if ("0.0".equals(Double.toString(payableAmount))) {
                actualPayView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.red));
                actualPayView.setText(formatPriceText(payableAmount));

                commitButton.setText(buildCommitButtonText(priceFormat.format(payableAmount)));
                commitButton.setEnabled(false);
            } else {
                actualPayView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.red));
                actualPayView.setText(formatPriceText(payableAmount));

                commitButton.setText(buildCommitButtonText(priceFormat.format(payableAmount)));
                commitButton.setEnabled(true);
            }
        } else {
            showInitState();
        }
    }

    /**
     * Stops the timer before calculating; only the next edit starts it again, through
     * restartDebounce.
     */
    private void onDebounceFired() {
        debouncer.stop();
        calculate();
    }

    private void restartDebounce() {
        debouncer.stop();
        debouncer.start();
    }

    /**
     * Requests the discount rules for the given cash amount.
     *
     * @param amount can pass a negative number, meaning don't show discount rules
     */
    private void fetchDiscount(final double amount) {
        FlashPayDiscountRequest request = new FlashPayDiscountRequest();

        request.setStoreId(storeId);
        // The cash is sent with two decimals: -1 becomes "-1.00" and 70 becomes "70.00".
        request.setCash(String.format("%.2f", amount));
        // When a coupon is picked it is sent too, and the response may correct the coupon's value
        // further down.
        if (selectedCoupon != null) {
            request.setCouponId(selectedCoupon.getCouponNo());
        }

        request.setDataCallback(new DataCallback<FlashPayDiscountResultModel>() {

            @Override
            public void onDataCallback(FlashPayDiscountResultModel t) {
                onDiscountResult(t);
            }

            public void onDiscountResult(FlashPayDiscountResultModel result) {
                requesting = false;
                if (result == null || result.getData() == null) {
                    ToastUtils2.show(R.string.network_default_error);
                } else {

                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        discountRules = result.getData().getRules();
                        // Replaces the coupon's local value with the promotion cash from the
                        // server, so getPayableAmount subtracts the amount the server actually
                        // applied.
                        if (selectedCoupon != null && result.getData().getConpon() != null
                                && result.getData().getConpon().getCouponPromotionCash() != null) {
                            selectedCoupon.setOrigPrice(Double.parseDouble(result.getData().getConpon()
                                .getCouponPromotionCash()));
                        }
                        // couponSelected picks the path: a coupon pick keeps the promotion
                        // binding, while any other fetch rebinds all rules.
                        if (!couponSelected) {
                            applyDiscountResult(amount);
                        } else {
                            applyCouponResult(amount);
                        }
                    } else {
                        ToastUtils2.show(result.getMessage());
                    }
                }
                // Runs after success, an error status or no data alike, so the keyboard comes back
                // to the field being edited.
                restoreFocus();
            }
        });
        request.build().start();
        requesting = true;
    }

    /**
     * Binds both rule views again from discountRules. For a negative amount (the first load) they
     * are bound hidden and no price is shown. For a real amount the state is set to CALCULATED
     * directly, and the price and coupon list are refreshed without going through
     * showCalculatedState.
     */
    private void applyDiscountResult(double amount) {
        if (amount < 0) {
            discountRulesPresenter.setDiscountHidden(true);
            couponRulesPresenter.setHideStatus(true);
        } else {
            discountRulesPresenter.setDiscountHidden(false);
            couponRulesPresenter.setHideStatus(false);
        }
        discountRulesPresenter.bind(discountRulesView, discountRules);
        // The coupon rules judge eligibility against the payable amount, so it must be set before
        // bind.
        couponRulesPresenter.setOrderAmount(getPayableAmount());
        couponRulesPresenter.bind(couponRulesView, discountRules);
        if (amount >= 0) {
            state = FlashPayState.CALCULATED;
            updatePriceView(getPayableAmount());
            requestCouponList();
        }
    }

    /**
     * Leaves the discount rule view and the coupon list alone, so the picked coupon and the
     * promotion choices survive; it only reprices and rebinds the coupon rules.
     */
    private void applyCouponResult(double amount) {
        if (amount >= 0) {
            state = FlashPayState.CALCULATED;
            updatePriceView(getPayableAmount());
        }
        if (couponRulesPresenter != null) {
            couponRulesPresenter.setOrderAmount(getPayableAmount());
            couponRulesPresenter.bind(couponRulesView, discountRules);
        }
    }

    /**
     * Negative amounts are shown as 0.
     */
    private String formatPriceText(double payableAmount) {
        if (payableAmount < 0) {
            payableAmount = 0;
        }
        return String.format(ResourceUtils.getString(R.string.trade_create_order_price_format),
                priceFormat.format(payableAmount));
    }

    /**
     * True when either amount is non-zero beyond 0.001, or when the total field is empty, "0." or
     * "0.0". Both onAmountChanged and calculate only go on while it holds.
     */
    private boolean hasValidInput() {
        return Math.abs(totalAmount) > 1e-3 || Math.abs(noDiscountAmount) > 1e-3
                || totalMoneyInput.getText().length() == 0 || "0.".equals(totalMoneyInput.getText().toString())
                || "0.0".equals(totalMoneyInput.getText().toString());
    }

    /**
     * 总账单100，不优惠金额为100，优惠等于0，实付0元，点击确认下单，
     */
    private synchronized void calculate() {
        // Example: total 100 and no-discount 30 give 70, the state becomes CALCULATING, and
        // fetchDiscount(70) is called. Total 100 and no-discount 100 give 0: promotions are
        // cleared, CALCULATED is shown, and no request is sent.
        if (!hasValidInput()) {
            return;
        }
        payableAmount = totalAmount - noDiscountAmount;
        // 总账单和不优惠金额都是100.00元，实付0元
        if (totalAmount > 0 && payableAmount == 0) {
            state = FlashPayState.CALCULATED;
            if (discountRulesPresenter != null) {
                discountRulesPresenter.clearAllSelections();
            }
            refreshByState();
        }

        // return 00.00 if pay goto 0, don't requeset server
        if (payableAmount < 1e-3) {
            // Results below 0.001 count as zero and need no discount request.
            return;
        }
        state = FlashPayState.CALCULATING;
        refreshByState();
        fetchDiscount(payableAmount);
    }

    /**
     * Clears promotion choices and resets the coupon rule display against the current payable
     * amount; both the INIT and CALCULATING displays call it.
     */
    private void resetDiscountState() {
        if (discountRulesPresenter != null) {
            discountRulesPresenter.clearAllSelections();
        }
        if (couponRulesPresenter != null) {
            couponRulesPresenter.setOrderAmount(getPayableAmount());
            couponRulesPresenter.clearPresentState(couponRulesView);
        }
    }

    /**
     * Makes the remembered field focusable again before requesting focus, so the request is not
     * ignored.
     */
    private void restoreFocus() {
        if (editFocus == EditFocus.FOCUS_TOTAL_ACCOUNT_INPUT) {
            totalMoneyInput.setFocusable(true);
            totalMoneyInput.setFocusableInTouchMode(true);
            totalMoneyInput.requestFocus();
        } else if (editFocus == EditFocus.FOCUS_NO_DISCOUNT_INPUT) {
            noDiscountMoneyInput.setFocusable(true);
            noDiscountMoneyInput.setFocusableInTouchMode(true);
            noDiscountMoneyInput.requestFocus();
        }
    }

    /**
     * The flag is passed unchanged to setUseRemainingBudget; the confirm button of the status 5506
     * prompt resubmits with 1.
     */
    void createOrder(int flag) {
        if (!validateAmounts()) {
            return;
        }

        // With an empty total field the display is reset and nothing is submitted.
        if (org.apache.commons.lang3.StringUtils.isEmpty(totalMoneyInput.getText().toString())
                || "0".equals(totalAmount)) {
            showInitState();
            return;
        }

        // The loading view can't be cancelled, so the user can't leave while the order request
        // runs.
        showLoadingView(ResourceUtils.getString(R.string.creating_order));
        setLoadingViewCancelable(false);

        // 总账单与不优惠金额相等时，不优惠金额传0
        String nonPrefentialPrice = String.valueOf(noDiscountAmount);
        if (totalAmount > 0 && totalAmount - noDiscountAmount == 0) {
            nonPrefentialPrice = 0 + "";
        }
        Gson gson = new Gson();
        // Coupon numbers are sent as a JSON array that holds the single picked coupon, or is empty
        // when there is none.
        List<Object> couponNos = new ArrayList<Object>();
        if (selectedCoupon != null) {
            couponNos.add(selectedCoupon.getCouponNo());
        }
        String couponJson = null;
        if (gson instanceof Gson) {
            couponJson = NBSGsonInstrumentation.toJson(gson, couponNos);
        } else {
            couponJson = gson.toJson(couponNos);
        }
        // buildCreateOrderInfo also fills in the amounts on orderInfo, which the response handler
        // later completes with order and payment numbers.
        FlashPayCreateOrderRequest request = new FlashPayCreateOrderRequest(buildCreateOrderInfo());
        if (!TextUtils.isEmpty(codeUrl)) {
            request.setRemark(buildCodeData());
        }
        request.setUseRemainingBudget(flag);
        request.setPromotionInfos(buildPromotionJson()).setStoreId(storeId)
            .setNoPreferentialPrice(nonPrefentialPrice);
        request.setCoupons(couponJson);
        // The real pay comes from the same getPayableAmount the screen shows, including the
        // coupon.
        request.setRealPay(Double.toString(getPayableAmount()));
        request.setDataCallback(new DataCallback<CreateOrderRequestModel>() {

            @Override
            public void onDataCallback(CreateOrderRequestModel t) {
                onOrderResult(t);
            }

            public void onOrderResult(CreateOrderRequestModel response) {
                dismissLoadingView();
                if (response != null && orderInfo != null && ResponseUtils.isSuccess(response.getStatus())) {
                    // A real pay of 0.001 or less needs no payment step, so the order view opens
                    // directly; an unparseable value counts as 0. Otherwise payment starts with
                    // request code 2000, which onActivityResult handles.
                    if (CoordinateUtils.parseDouble(response.getRealPay(), 0) <= 1e-3) {
                        orderInfo.setOrderId(response.getOrderNo());
                        TradeService.getInstance().getTrade().getOrderView(getActivity(), orderInfo);
                    } else {
                        orderInfo.setRealPayAmount(CoordinateUtils.parseDouble(response.getRealPay(), 0));
                        orderInfo.setPayOrderId(response.getPayOrderNo());
                        orderInfo.setOrderId(response.getOrderNo());
                        TradeService.getInstance().getTrade().pay(FlashPayCreateOrderFragment.this, orderInfo, 2000);
                    }
                } else {
                    if (response != null) {
                        // Status 5506 opens a prompt that can resubmit, the listed statuses open
                        // the retry dialog, and any other status shows the server message.
                        if (response.getStatus() == 5506) {
                            showCreateOrderError(response);
                        } else if (response.getStatus() == 5004 || response.getStatus() == 5501
                                || response.getStatus() == 5502 || response.getStatus() == 5503
                                || response.getStatus() == 5504 || response.getStatus() == 5001) {
                            showRetryDialog(response);
                        } else {
                            ToastUtils2.show(response.getMessage());
                        }
                    } else {
                        ToastUtils2.show(R.string.network_default_error);
                    }
                }
                // Cleared after every response, successful or not, so the next submit builds new
                // order info.
                orderInfo = null;
            }
        });
        request.build().start();
        showLoadingView(ResourceUtils.getString(R.string.creating_order));
    }

    /**
     * Each field is read from the query parameter of the same name, and an absent parameter leaves
     * the field null; an empty codeUrl returns null.
     */
    private FlashPayCodeData buildCodeData() {
        FlashPayCodeData codeData = null;
        if (!TextUtils.isEmpty(codeUrl)) {
            FlashPayCodeData.RecommendInfo info = new FlashPayCodeData.RecommendInfo();
            Uri uri = Uri.parse(codeUrl);
            info.cityId = uri.getQueryParameter("cityId");
            info.sceneId = uri.getQueryParameter("sceneId");
            info.plazaId = uri.getQueryParameter("plazaId");
            info.promotionType = uri.getQueryParameter("promotionType");
            info.recruitingActivityId = uri.getQueryParameter("recruitingActivityId");
            info.recruitingActivityType = uri.getQueryParameter("recruitingActivityType");
            info.employeeId = uri.getQueryParameter("employeeId");
            info.employeeSource = uri.getQueryParameter("employeeSource");
            info.taskId = uri.getQueryParameter("taskId");
            info.storeId = uri.getQueryParameter("storeId");
            info.storeName = uri.getQueryParameter("storeName");
            codeData = new FlashPayCodeData();
            codeData.recommendInfo = info;
        }
        return codeData;
    }

    /**
     * The payable amount minus the no-discount part, floored at 0: a payable of 90 with
     * no-discount 30 gives 60.
     */
    private Double getCashPayAmount() {
        Double amount = getPayableAmount() - noDiscountAmount;
        if (amount < 0) {
            amount = 0D;
        }
        return amount;
    }

    /**
     * Asks for coupons that fit the current cash amount, sent as a one-entry product list plus the
     * order amount. A null response leaves the entrance as it was.
     */
    private void requestCouponList() {
        List<Object> cashs = new ArrayList<Object>();
        Gson gson = new Gson();
        FlashPayProductInfo proInfo = new FlashPayProductInfo();
        proInfo.setProductType("7030");
        proInfo.setTotalRealAmt(Double.toString(getCashPayAmount()));
        cashs.add(proInfo);
        String cashsStr = null;
        if (gson instanceof Gson) {
            cashsStr = NBSGsonInstrumentation.toJson(gson, cashs);
        } else {
            cashsStr = gson.toJson(cashs);
        }
        FlashPayCouponListRequest couponrequest = new FlashPayCouponListRequest();
        couponrequest.setProductInfos(cashsStr).setStoreId(storeId).setTradeType("7030")
            .setOrderAmt(Double.toString(getCashPayAmount()));
        couponrequest.setDataCallback(new DataCallback<FlashPayCouponListModel>() {

            @Override
            public void onDataCallback(FlashPayCouponListModel t) {
                onCouponListResult(t);
            }

            public void onCouponListResult(FlashPayCouponListModel couponResponse) {
                if (couponResponse != null) {
                    couponListData = couponResponse.getData();
                    // With no data or an empty list, the entrance is reset to the same disabled
                    // look as resetCouponEntrance.
                    if (couponListData == null || couponListData.getCoupons().size() == 0) {
                        couponEntranceView.setCouponsAvalibleNum("0");
                        couponEntranceView.setEnabled(false);
                        couponEntranceView.hideCouponsAvailableNum();
                        couponEntranceView.setStatusNotUsable();
                        couponEntranceView.hideEntranceIcon();
                    } else {
                        couponEntranceView.setCouponsAvalibleNum(Integer.toString(couponListData.getCoupons().size()));
                        // The count is always updated, but the entrance is only enabled while the
                        // total text is non-empty and not "0", so a response that arrives after
                        // the field was cleared does not enable it.
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(lastTotalInput) && !"0".equals(lastTotalInput)) {
                            couponEntranceView.setEnabled(true);
                            couponEntranceView.setStatusNotUsed();
                            couponEntranceView.showCouponsAvailableNum();
                            couponEntranceView.showEntranceIcon();
                        }
                    }
                }
            }
        });
        couponrequest.build().start();
    }

    /**
     * The store name comes from the fragment arguments when the instance is first created.
     */
    private CreateOrderInfo buildCreateOrderInfo() {
        if (orderInfo == null) {
            orderInfo =
                    new CreateOrderInfo(7030, 2010, 2, 1, WandaAccountManager.getInstance().getUserPhone());
            orderInfo.setStoreName((String) getArguments().get("STORE_NAME_TAG"));
        }
        // The amounts are refreshed on every call, so a resubmit uses the current inputs.
        orderInfo.setOrderAmount(totalAmount);
        if (discountRulesPresenter != null) {
            orderInfo.setRealPayAmount(getPayableAmount());
        } else {
            orderInfo.setRealPayAmount(totalAmount);
        }
        return orderInfo;
    }

    private void showCreateOrderError(final CreateOrderRequestModel respModel) {
        // Does nothing when the fragment is no longer attached to an activity.
        if (respModel == null || getActivity() == null) {
            return;
        }
        AlertDialog dialog =
                new AlertDialog.Builder(getActivity()).setTitle(R.string.prompt).setMessage(respModel.getMessage())
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling closes the whole screen.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming resubmits the same amounts with flag 1.
                            createOrder(1);

                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dismissing with back closes the screen, just like the cancel button.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }).create();
        dialog.show();
    }

    /**
     * Builds one JSON object for each rule group that has a selected item, with the keys
     * promotionAmount, desc and promotionId. Null binders and groups with no selection are
     * skipped, and a JSON error on one item logs it and drops only that item.
     */
    private String buildPromotionJson() {
        JSONArray jsonArray = new JSONArray();

        Map<Integer, DiscountPromotionsBinder> binders = discountRulesPresenter.getPromotionBinders();
        Iterator<Map.Entry<Integer, DiscountPromotionsBinder>> entries = binders.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, DiscountPromotionsBinder> entry = entries.next();
            DiscountPromotionsBinder binder = entry.getValue();
            if (binder == null) {
                continue;
            }
            DiscountPromotionItemModel model = binder.getSelectedItem();
            if (model != null) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("promotionAmount", model.getPromotionCash());
                    jo.put("desc", model.getPromotionName());
                    jo.put("promotionId", model.getId());
                    jsonArray.put(jo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (jsonArray instanceof JSONArray) {
            return NBSJSONArrayInstrumentation.toString(jsonArray);
        } else {
            return jsonArray.toString();
        }
    }

    /**
     * Returns true only when the map's value for storeId parses to 1. A missing key, a null map or
     * a non-numeric value all end in the catch and leave status at 0.
     */
    boolean isStoreAvailable(Map<String, String> storeStatus) {
        int status = 0;
        try {
            status = Integer.parseInt(storeStatus.get(storeId));
        } catch (Exception e) {
        }
        return status == 1;
    }

    /**
     * Negative amounts are rejected without a message; a total below the no-discount amount, such
     * as 50 against 80, shows a toast.
     */
    private boolean validateAmounts() {
        if (totalAmount < 0 || noDiscountAmount < 0) {
            return false;
        }
        if (totalAmount < noDiscountAmount) {
            ToastUtils2.show(R.string.label_txt_invalid_cash_count);
            return false;
        }
        return true;
    }

    /**
     * Called after every parsed edit; invalid amounts stop here without changing the display.
     */
    private void onAmountChanged() {
        if (!validateAmounts()) {
            return;
        }
        // A zero total returns to INIT at once, without waiting for the timer.
        if (totalAmount == 0) {
            state = FlashPayState.INIT;
            resetAmounts();
            refreshByState();
        } else if (hasValidInput()) {
            // Any other valid change only restarts the timer; calculate runs when it fires.
            restartDebounce();
        }

    }

    /**
     * Only switches the checkbox icon and the visibility of the input row; amounts are not changed
     * here.
     */
    private void toggleNoDiscount(boolean isShow) {
        if (isShow) {
            noDiscountCheck.setBackgroundResource(R.drawable.icon_checked);
            noDiscountLayout.setVisibility(View.VISIBLE);
        } else {
            noDiscountCheck.setBackgroundResource(R.drawable.icon_normal_uncheck);
            noDiscountLayout.setVisibility(View.GONE);
        }
    }

    private String buildCommitButtonText(String price) {
        return AppContextHolder.getContext().getResources()
            .getString(R.string.frash_pay_create_order_btn_format, price);
    }

    /**
     * Unchecking zeroes the amount and empties the field, so no hidden value is left in the
     * calculation.
     */
    private void clearNoDiscountInput() {
        noDiscountAmount = 0;
        noDiscountMoneyInput.setText("");
    }

    /**
     * Removes the last character when the text holds a second dot: "12.3." becomes "12.3" with the
     * cursor at 4. It assumes the extra dot was just typed at the end.
     */
    private void trimExtraDot(FlashPayInputEditView editText, String input) {
        if (input.indexOf(".") >= 0 && input.indexOf(".", input.indexOf(".") + 1) > 0) {
            editText.setText(input.substring(0, input.length() - 1));
            editText.setSelection(input.length() - 1);
        }
    }

    /**
     * Looks up the binder by group tag and then the item by id; it returns null when either is
     * missing.
     */
    private DiscountPromotionItemModel findPromotionItem(int groupId, int itemId) {
        DiscountPromotionsBinder binder =
                discountRulesPresenter.getPromotionBinders().get(Integer.valueOf(groupId));
        if (binder == null) {
            return null;
        }
        Map<Integer, DiscountPromotionItemModel> itemModes = binder.getItemModels();
        if (CollectionUtils.isEmpty(itemModes)) {
            return null;
        }
        return itemModes.get(Integer.valueOf(itemId));
    }

    private View.OnClickListener commitClickListener = new FlashPayCreateOrderFragment$4(this);

    private FlashPayInputEditView.OnInputChangeListener totalInputListener =
            new FlashPayInputEditView.OnInputChangeListener() {

                @Override
                public void onInputChanged(String str) {
                    // Any change to the total drops the picked coupon, because its eligibility
                    // depended on the old amount.
                    couponSelected = false;
                    selectedCoupon = null;
                    String textInput = str;
                    lastTotalInput = textInput;
                    // An empty or "0" total shows INIT and disables the coupon entrance, then
                    // returns before anything is parsed.
                    if (org.apache.commons.lang3.StringUtils.isEmpty(textInput) || "0".equals(textInput)) {
                        showInitState();

                        resetCouponEntrance();

                        return;
                    }
                    editFocus = EditFocus.FOCUS_TOTAL_ACCOUNT_INPUT;

                    trimExtraDot(totalMoneyInput, textInput);

                    synchronized (this) {
                        // Reads the view's text after trimExtraDot, not the raw argument;
                        // unparseable text counts as 0.
                        totalAmount =
                                CoordinateUtils.parseDouble(totalMoneyInput.getText().toString(), 0);
                        onAmountChanged();
                    }
                }
            };

    private FlashPayInputEditView.OnInputChangeListener noDiscountInputListener =
            new FlashPayInputEditView.OnInputChangeListener() {

                @Override
                public void onInputChanged(String str) {
                    // Editing the no-discount amount also drops the coupon, since it changes the
                    // cash the coupon is judged against.
                    couponSelected = false;
                    selectedCoupon = null;

                    editFocus = EditFocus.FOCUS_NO_DISCOUNT_INPUT;
                    trimExtraDot(noDiscountMoneyInput, str);

                    synchronized (this) {
                        noDiscountAmount =
                                CoordinateUtils.parseDouble(noDiscountMoneyInput.getText().toString(), 0);
                        onAmountChanged();
                    }
                }
            };

    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            toggleNoDiscount(isChecked);
            if (!isChecked) {
                clearNoDiscountInput();
            }
        }
    };

    private View.OnClickListener couponEntranceClickListener = new FlashPayCreateOrderFragment$16(this);

    private CustomRadioGroup.CheckedChangeCallback discountGroupListener =
            new CustomRadioGroup.CheckedChangeCallback() {

                @Override
                public void onCheckedChanged(CustomRadioGroup customGroup, int previousId, int checkedId) {
                    // Ignores cleared selections (negative id) and groups without an Integer tag,
                    // since the tag is the key into the promotion binders.
                    if (checkedId < 0) {
                        return;
                    }

                    if (!(customGroup.getTag() instanceof Integer)) {
                        return;
                    }

                    // A promotion change drops the coupon and hides the coupon count until coupons
                    // are reloaded.
                    couponSelected = false;
                    selectedCoupon = null;
                    couponEntranceView.hideCouponsAvailableNum();
                    DiscountPromotionItemModel item =
                            findPromotionItem(((Integer) customGroup.getTag()).intValue(), checkedId);
                    if (item != null) {
                        double promotionCash = item.getPromotionCash();
                        FlashPayStatTracker.trackDiscountSelected(PlazaManager.getInstance().getCurrentCityId(),
                                PlazaManager.getInstance().getCurrentPlazaId(), storeId);
                        // Tapping the same item again deselects it, so its cash is taken off;
                        // otherwise the previous item's cash is swapped for the new one. Example:
                        // promotionAmount is 10 from an item worth 10, and switching to an item
                        // worth 15 gives 10 − 10 + 15 = 15.
                        if (previousId == checkedId) {
                            promotionAmount = promotionAmount - promotionCash;
                        } else {
                            DiscountPromotionItemModel preItem =
                                    findPromotionItem(((Integer) customGroup.getTag()).intValue(), previousId);
                            if (preItem != null) {
                                promotionAmount = promotionAmount - preItem.getPromotionCash();
                            }
                            promotionAmount = promotionAmount + promotionCash;
                        }
                        // Only re-renders when a price is already shown, so an open calculation is
                        // not overwritten.
                        if (state == FlashPayState.CALCULATED) {
                            switchToCalculated();
                        }
                    }
                }
            };

    /**
     * Lets the rules binder adjust the promotion sum directly by adding whatever amount it
     * reports.
     */
    private AmountListener discountChangeListener = new AmountListener() {

        @Override
        public void onAmount(double amount) {
            promotionAmount = promotionAmount + amount;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2000 is the payment started in createOrder; on RESULT_OK a non-cancellable
        // loading view is shown and the screen closes after 500 ms.
        if (requestCode == 2000 && resultCode != 1000 && resultCode != 0 && requestCode == 2000
                && resultCode == Activity.RESULT_OK) {
            showLoadingView();
            setLoadingViewCancelable(false);
            ToastUtils2.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }, 500);
        }
        // Request 10000 returns the coupon list and the chosen coupons.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000 && data != null) {
            couponListData =
                    data.getParcelableExtra("extra_coupon_list");
            ArrayList<FlashPayCouponModel> selectList =
                    data.getParcelableArrayListExtra("extra_selected_coupon_list");
            // An empty selection clears the coupon and fetches discounts again with the cash
            // amount saved by the last calculate.
            if (selectList == null || selectList.size() == 0) {
                couponEntranceView.showCouponsAvailableNum();
                couponEntranceView.setStatusNotUsed();
                selectedCoupon = null;
                fetchDiscount(payableAmount);
            } else {
                // Only the first chosen coupon is used. couponSelected sends the response to
                // applyCouponResult, and the fetch uses the payable amount before the coupon, from
                // getOrderPayable.
                selectedCoupon = selectList.get(0);
                couponEntranceView.setCouponAmt(Double.toString(selectList.get(0).getOrigPrice()));
                couponEntranceView.showEntranceIcon();
                couponSelected = true;
                fetchDiscount(getOrderPayable());
            }
        }
    }

    /**
     * Same as getPayableAmount without the coupon step: total 100, promotions 20 and no-discount
     * 30 give 80.
     */
    private double getOrderPayable() {
        Double orderPayable = totalAmount - promotionAmount;
        if (orderPayable < noDiscountAmount) {
            orderPayable = noDiscountAmount;
        }
        if (orderPayable.doubleValue() < 0.0) {
            orderPayable = 0.0;
        }
        return orderPayable;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_flash_pay_create_order;
    }

    @SuppressWarnings("deprecation")
    private void showRetryDialog(final CreateOrderRequestModel model) {
        // Only one retry dialog is kept; an open one is dismissed before a new one is made.
        if (failedDialog != null) {
            failedDialog.dismiss();
        }
        failedDialog = new FlashPayCreateOrderFailedDialog();
        // For status 5001 the message is followed by a prompt to select a coupon again.
        if (model.getStatus() == 5001) {
            failedDialog.setMessage(model.getMessage() + ResourceUtils.getString(R.string.select_coupon_again));
        } else {
            failedDialog.setMessage(model.getMessage());
        }
        failedDialog.setListener(new DialogClickListener() {

            @Override
            public void onDialogButtonClick(View buttonView) {
                failedDialog.dismiss();
                // Posts the follow-up so it runs after the dialog has been dismissed.
                ToastUtils2.post(new Runnable() {

                    @Override
                    public void run() {
                        // For status 5001 the coupon is dropped, the coupon list is reloaded and
                        // the price is shown without it; for any other status the amounts are
                        // recalculated at once, skipping the timer.
                        if (model.getStatus() == 5001) {
                            selectedCoupon = null;
                            requestCouponList();
                            updatePriceView(getPayableAmount());
                        } else {
                            onDebounceFired();
                        }
                    }
                });

                failedDialog = null;
            }
        });
        failedDialog.showD(getFragmentManager());
    }

}
