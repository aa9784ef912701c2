/*
 * Builds the order payment panel where a member can spend points, pick coupons or pick exchange
 * codes, and passes changes to the mode callback so the order total can be recalculated. The
 * constructor inflates the layout, wires the point input and starts two requests: one fills
 * couponList and exchangeCodeList, the other decides whether the point panel shows. The two click
 * listeners open the pickers through onModeChanged, and the chosen items come back through
 * handleActivityResult. Coupons and exchange codes exclude each other, and exchange codes also
 * exclude points; a confirm dialog appears before one choice replaces another.
 */
package com.galvalio.o2o.business.trade.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.commonUI.dialog.CustomAlertDialog;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.trade.base.BaseOrderPayModeView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.GetCouponListModel;
import com.galvalio.o2o.business.trade.model.QueryPayPasswordResultModel;
import com.galvalio.o2o.business.trade.request.GetCouponListRequest;
import com.galvalio.o2o.business.trade.request.QueryPointStatusRequest;
import com.galvalio.o2o.business.trade.utils.OrderCouponConverter;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.widget.swithbutton.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommonOrderPayModeView extends BaseOrderPayModeView {
    /**
     * The four lists are package-visible so the click listeners can pass them on. They are created
     * once in the constructor and afterwards only cleared and refilled, so references handed out,
     * such as the view tags, keep seeing current contents.
     */
    List<OrderRelatedCoupon> selectedExchangeCodes;
    List<OrderRelatedCoupon> exchangeCodeList;
    List<OrderRelatedCoupon> selectedCoupons;
    List<OrderRelatedCoupon> couponList;
    /**
     * Read by both click listeners and used as the cap when a default point amount is filled in.
     */
    final CreateOrderInfo orderInfo;
    private TextView availablePointText;
    private EditText pointEdit;
    private TextView pointUsageTailText;
    private SwitchButton pointSwitch;
    private TextView couponValueText;
    private TextView couponTitleText;
    private LinearLayout couponPanel;
    private LinearLayout exchangeCodeContainer;
    private TextView exchangeValueText;
    private TextView exchangeCountText;
    private TextView pointDiscountText;
    private LinearLayout pointPanel;
    private LinearLayout pointContainer;

    private LinearLayout exchangeTab;
    private LinearLayout cashTab;


    /// <summary>
    /// 获取可用积分，并刷新可用积分显示
    /// </summary>
    final double getAvailablePoint() {
        // Reads the member model from GalvalioAccountManager2 and returns its available points, or
        // 0 when the model or its value is null. Each call made while the model is null shows a
        // network-error toast. As a side effect it also rewrites availablePointText, so the text
        // watcher, the switch listener and both click listeners all refresh that label when they
        // call it.
        GalvalioAccountManager2 lGalvalioAccount = GalvalioAccountManager2.getInstance();
        GalvalioMemberModel lGalvalioMemberModel = lGalvalioAccount.getMemberModel();
        double ret = 0.0;
        if (lGalvalioMemberModel == null) {
            ToastUtils2.show(R.string.network_default_error);
        } else {
            Double point = lGalvalioMemberModel.getAvlPoint();
            // Two fixed decimals and no grouping: 1234.5 shows as "1234.50" and 0 shows as "0.00".
            DecimalFormat decimalFormat = new DecimalFormat("###0.00");
            if (availablePointText != null) {
                if (point != null) {
                    availablePointText.setText("" + decimalFormat.format(point));
                } else {
                    availablePointText.setText("0");
                }
            }
            ret = point != null ? point : 0.0;
        }
        return ret;
    }

    /**
     * canUsePoint is set through setCanUsePoint and decides whether the point panel is visible.
     */
    private boolean canUsePoint;
    /**
     * The point amount most recently reported by the text watcher; it is seeded on focus, and the
     * watcher uses it to skip recalculating when the value has not changed.
     */
    private int lastUsingPoint;
    /**
     * Set through setPayEnabled; while true, the point input and switch are disabled and both
     * click listeners ignore taps.
     */
    boolean pointDisabled = false;

    /// <summary>
    /// 初始化
    /// @param context
    /// @param orderInfo
    /// @param callback
    /// </summary>
    public CommonOrderPayModeView(Context context, final CreateOrderInfo orderInfo, ModeCallback callback) {
        super(context, callback);

        this.orderInfo = orderInfo;
        // The lists must exist before the views are wired, because the coupon text views take them
        // as tags and the requests started by initProducts fill them.
        couponList = new ArrayList<OrderRelatedCoupon>();
        exchangeCodeList = new ArrayList<OrderRelatedCoupon>();
        selectedCoupons = new ArrayList<OrderRelatedCoupon>();
        selectedExchangeCodes = new ArrayList<OrderRelatedCoupon>();
        // Inflates into this view, so the findViewById calls below resolve against the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_trade_create_order_pay_method, this);


        pointEdit = (EditText) findViewById(R.id.et_point_consumed);
        pointEdit.setOnFocusChangeListener(pointFocusListener);
        pointEdit.addTextChangedListener(pointTextWatcher);

        exchangeTab = (LinearLayout) findViewById(R.id.ll_exchange_tab);
        cashTab = (LinearLayout) findViewById(R.id.ll_cash_tab);
        exchangeCodeContainer = (LinearLayout) findViewById(R.id.ll_exchange_code);
        exchangeTab.setVisibility(View.VISIBLE);
        cashTab.setVisibility(View.VISIBLE);
        exchangeCodeContainer = (LinearLayout) findViewById(R.id.ll_exchange_code);
        exchangeValueText = (TextView) exchangeCodeContainer.findViewById(R.id.tv_exchange_value);
        exchangeCountText = (TextView) exchangeCodeContainer.findViewById(R.id.tv_exchange_count);

        couponPanel = (LinearLayout) findViewById(R.id.ll_coupon_panel);
        couponTitleText = (TextView) couponPanel.findViewById(R.id.tv_coupon_title);
        couponTitleText.setTag(couponList);
        couponValueText = (TextView) couponPanel.findViewById(R.id.tv_coupon_value);
        couponValueText.setTag(selectedCoupons);

        pointPanel = (LinearLayout)findViewById(R.id.ll_point_panel);
        pointContainer = (LinearLayout)pointPanel.findViewById(R.id.ll_point);
        pointDiscountText = (TextView) findViewById(R.id.tvPointDiscount);
        pointSwitch = (SwitchButton) pointPanel.findViewById(R.id.sb_enable_point);
        // The switch starts off and the edit starts at "0" before the checked listener is
        // attached, so this setup does not trigger the switch listener. The text watcher is
        // already attached, but it sees 0 equal to lastUsingPoint and returns without
        // recalculating.
        pointSwitch.setChecked(false);
        pointContainer.setVisibility(View.GONE);
        pointEdit.setText("0");
        pointSwitch.setOnCheckedChangeListener(pointCheckedListener);

        pointUsageTailText = (TextView) findViewById(R.id.tv_point_usage_tail_itp);
        availablePointText = (TextView) findViewById(R.id.tvAvailPoint);

        pointUsageTailText.setText(R.string.create_order_used_point_tail_short_tip);
        updateAvailablePointText();

        // Runs last because it calls setCanUsePoint, which touches pointPanel, and it starts
        // requests whose callbacks use the views found above.
        initProducts();
    }

    /// <summary>
    /// 更新余额
    /// </summary>
    private void updateAvailablePointText() {
        // getAvailablePoint returns a primitive that is boxed here and has already written the
        // label itself. When the member model is missing it returns 0.0, so the label ends up
        // "0.00".
        Double availablePoint = getAvailablePoint();
        DecimalFormat df1 = new DecimalFormat("###0.00");
        if(availablePoint != null){
            availablePointText.setText("" + df1.format(availablePoint));
        } else {
            availablePointText.setText("0");
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Point and Coupon
    ///////////////////////////////////////////////////////////////////////////

    /// <summary>
    /// 设置使用的积分
    /// @param point_
    /// </summary>
    @Override
    public void setUsingPoint(double point_) {
        // The watcher is detached so that writing the value here neither updates lastUsingPoint
        // nor fires a recalculation. The caller drives the recalculation.
        pointEdit.removeTextChangedListener(pointTextWatcher);
        if (pointSwitch.isChecked() == false) {
            // The switch is only ever turned on here. Turning it on fires pointCheckedListener,
            // which may write its own default amount or open the exchange-code conflict dialog;
            // the setText below then overwrites that amount.
            pointSwitch.setChecked(point_ > 0.0);
        }
        if (point_ > 0.0) {
            // The fraction is truncated: 12.9 is shown as "12".
            pointEdit.setText("" + (int) point_);
        } else {
            // An empty field reads back as 0 in getUsingPoint, because the parse fails and the
            // exception is swallowed.
            pointEdit.setText("");
        }
        pointEdit.addTextChangedListener(pointTextWatcher);
        updatePointDiscountText();
    }

    private void updatePointDiscountText() {
        // The int point count is widened to double, so 50 points are formatted as "50.0" in the
        // discount text.
        double usePointDiscount = getUsingPoint();
        if (usePointDiscount > 0.0) {
            pointDiscountText.setText(getContext().getString(R.string.trade_create_order_point_discount_using,  String.valueOf(usePointDiscount)));
        } else {
            pointDiscountText.setText("");
        }
    }

    /// <summary>
    /// 获取输入的积分
    /// </summary>
    @Override
    public int getUsingPoint() {
        int pin = 0;
        try {
            // The text is parsed as a double and then truncated, so "12.7" gives 12, while an
            // empty or non-numeric field gives 0. The text watcher parses with Integer.valueOf
            // instead, so for "12.7" it sees 0.
            pin = (int) Double.valueOf(pointEdit.getText().toString()).doubleValue();
        } catch (Exception ignored) {
        }
        return pin;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Pay Button
    ///////////////////////////////////////////////////////////////////////////
    /// <summary>
    /// 禁用或启用积分输入
    /// @param disabled
    /// </summary>
    @Override
    public void setPayEnabled(boolean disabled) {
        // The parameter means disabled: true locks the point input, the switch and both picker
        // rows.
        this.pointDisabled = disabled;
        pointEdit.setEnabled(!pointDisabled);
        pointSwitch.setEnabled(!pointDisabled);
        // If updatePointPanel dropped points while input was locked, the recalculation it deferred
        // is sent once here when input is unlocked, and the flag is cleared so it is not sent
        // again.
        if (!disabled && pendingPointReset) {
            if (getModeCallbackInterface() != null) {
                getModeCallbackInterface().onOrderCalculated(null);
            }
            pendingPointReset = false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Coupons
    ///////////////////////////////////////////////////////////////////////////

    /// <summary>
    /// 获取被选中的优惠券
    /// </summary>
    @Override
    public List<OrderRelatedCoupon> getSelectedCoupons() {
        // Coupons win when both lists are non-empty, though setCoupons and setExchanges each clear
        // the other list. Returns null, not an empty list, when nothing is selected.
        if (selectedCoupons.isEmpty() == false) {
            return selectedCoupons;
        }
        if (!selectedExchangeCodes.isEmpty()) {
            return selectedExchangeCodes;
        }
        return null;
    }

    /// <summary>
    /// 设置积分是否可用
    /// @param canUsePoint
    /// </summary>
    @Override
    public void setCanUsePoint(boolean canUsePoint) {
        this.canUsePoint = canUsePoint;
        updatePointPanel();
    }

    /// <summary>
    /// 商品计算回调
    /// @param result
    /// </summary>
    private void notifyCalculateResult(CalculateOrderResult result) {
        if (getModeCallbackInterface() != null) {
            getModeCallbackInterface().onOrderCalculated(result);
        }
    }

    /// <summary>
    /// 刷新优惠券和兑换码的显示
    /// @param requirePointReset 是否清空已选的优惠券和兑换码
    /// </summary>
    private void updateCouponLabels(boolean requirePointReset) {
        // A selection is cleared only when requirePointReset is true and its source list is
        // non-empty. If the reloaded list is empty, the old selection stays.
        Resources resources = getResources();
        if (exchangeCodeList.size() != 0) {
            exchangeCountText.setText(String.format(resources.getString(R.string.create_order_exchange_code_label), exchangeCodeList.size()));
            if (requirePointReset) {
                selectedExchangeCodes.clear();
            }
        } else {
            exchangeCountText.setText("");
        }

        if (couponList.size() != 0) {
            couponTitleText.setText(String.format(resources.getString(R.string.create_order_coupon_code_label), couponList.size()));
            if (requirePointReset) {
                selectedCoupons.clear();
            }
        } else {
            couponTitleText.setText("");
        }

        // New listeners are attached on every call and replace the previous ones. Each holds this
        // view as its owner.
        exchangeValueText.setOnClickListener(new ExchangeCodeClickListener(this));
        couponValueText.setOnClickListener(new CouponClickListener(this));

        if (selectedExchangeCodes.size() != 0) {
            exchangeValueText.setText(getContext().getString(R.string.create_order_selected_code_label, selectedExchangeCodes.size()));
        } else {
            exchangeValueText.setText(R.string.trade_create_order_coupon_not_using);
        }

        if (selectedExchangeCodes.size() != 0) {
            exchangeValueText.setText(getContext().getString(R.string.create_order_selected_code_label, selectedExchangeCodes.size()));
        } else {
            exchangeValueText.setText(R.string.trade_create_order_coupon_not_using);
        }

        // Each value row shows either a count of the chosen items or the "not using" text, e.g.
        // two selected coupons give the selected-count label with 2.
        if (selectedCoupons.size() != 0) {
            couponValueText.setText(getContext().getString(R.string.create_order_selected_code_label, selectedCoupons.size()));
        } else {
            couponValueText.setText(R.string.trade_create_order_coupon_not_using);
        }
    }

    /// <summary>
    /// 根据商品加载优惠券和积分状态
    /// </summary>
    private void initProducts() {
        // With no products nothing is requested, and the point panel keeps the visibility it had
        // in the layout.
        CreateOrderInfo createOrderInfo = orderInfo;
        List<CreateOrderProductInfo> list = createOrderInfo.getProducts();
        if ((list == null) || list.isEmpty()) {
            return;
        }
        // The point panel is shown straight away; loadPointStatus may hide it again once the
        // store's status arrives.
        setCanUsePoint(true);
        // The first product's productId is passed as the shopId parameter.
        loadCoupons(createOrderInfo.getProducts().get(0).getProductId());
        loadPointStatus();
    }

    private void updatePointPanel() {
        if (canUsePoint) {
            pointPanel.setVisibility(View.VISIBLE);
        } else {
            // The current amount is read before it is cleared, so the checks below still see what
            // the user had entered.
            int usingPoint = getUsingPoint();
            pointPanel.setVisibility(View.GONE);
            if (usingPoint != 0) {
                setUsingPoint(0);
            }
            // While input is locked, the recalculation is deferred to setPayEnabled(false) through
            // pendingPointReset. Otherwise, dropping a non-zero amount recalculates at once; for
            // example, 50 points become 0 and onOrderCalculated(null) is called.
            if (pointDisabled && usingPoint > 0) {
                pendingPointReset = true;
            } else if (usingPoint != 0) {
                notifyCalculateResult(null);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Activity Result Handler
    ///////////////////////////////////////////////////////////////////////////
    private boolean pendingPointReset = false;
    /**
     * At most one conflict dialog is kept; each show method dismisses the previous one before
     * building its own.
     */
    private Dialog conflictDialog = null;

    /// <summary>
    /// 关闭优惠券冲突弹框
    /// </summary>
    private void dismissConflictDialog() {
        // The reference is nulled so that calls from both buttons and from the next show method
        // are harmless.
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    /// <summary>
    /// 显示优惠券冲突弹框
    /// @param data
    /// </summary>
    private void showCouponConflictDialog(final Intent data) {
        // Cancel keeps the current exchange codes and drops the picker result. Continue applies it
        // through setCoupons, which clears the exchange codes.
        dismissConflictDialog();
        conflictDialog = new CustomAlertDialog.AlertBuilder(getContext())
                .setTitle(R.string.trade_create_order_title_notice)
                .setMessageResId(R.string.trade_create_order_coupons_conflict)
                .setNegativeButton(R.string.action_cancel, new CustomAlertDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        dismissConflictDialog();
                    }
                })
                .setPositiveButton(R.string.trade_continue, new CustomAlertDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        dismissConflictDialog();
                        setCoupons(data);
                    }
                })
                .create();
        conflictDialog.show();
    }

    /// <summary>
    /// 显示兑换券冲突弹框
    /// @param data
    /// </summary>
    private void showExchangeConflictDialog(final Intent data) {
        // Cancel keeps the current selection. Continue applies the picked exchange codes through
        // setExchanges, which drops any coupons and turns points off.
        dismissConflictDialog();
        conflictDialog = new CustomAlertDialog.AlertBuilder(getContext())
                .setTitle(R.string.trade_create_order_title_notice)
                .setMessageResId(R.string.trade_create_order_coupons_conflict)
                .setNegativeButton(R.string.action_cancel, new CustomAlertDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        dismissConflictDialog();
                    }
                })
                .setPositiveButton(R.string.trade_continue, new CustomAlertDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        dismissConflictDialog();
                        setExchanges(data);
                    }
                })
                .create();
        conflictDialog.show();
    }

    /// <summary>
    /// 显示积分与兑换券冲突弹框
    /// </summary>
    private void showPointConflictDialog() {
        // Shown when points are switched on while exchange codes are selected.
        dismissConflictDialog();
        conflictDialog = new CustomAlertDialog.AlertBuilder(getContext())
                .setTitle(R.string.trade_create_order_title_notice)
                .setMessageResId(R.string.trade_create_order_coupons_conflict)
                .setNegativeButton(R.string.action_cancel, new CustomAlertDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        dismissConflictDialog();
                        // Unchecking the switch fires pointCheckedListener, which hides the point
                        // input and resets it to "0".
                        pointSwitch.setChecked(false);
                    }
                })
                .setPositiveButton(R.string.trade_continue, new CustomAlertDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        dismissConflictDialog();
                        // The listener is detached while the switch is forced on, so forcing it on
                        // cannot reopen this dialog through pointCheckedListener.
                        pointSwitch.setOnCheckedChangeListener(null);
                        pointSwitch.setChecked(true);
                        pointSwitch.setOnCheckedChangeListener(pointCheckedListener);
                        selectedExchangeCodes.clear();
                        updateCouponLabels(false);
                        pointContainer.setVisibility(View.VISIBLE);
                        // The default is the smaller of the order amount and the available points,
                        // truncated: 80 and 50.7 give "50". Unlike the switch listener, this uses
                        // getOrderAmount rather than getRealPayAmount. The watcher is attached, so
                        // this write may also report a recalculation.
                        pointEdit.setText(String.valueOf((int) Math.min(orderInfo.getOrderAmount(), getAvailablePoint())));
                        if (getModeCallbackInterface() != null) {
                            getModeCallbackInterface().onOrderCalculated(null);
                        }
                    }
                })
                .create();
        conflictDialog.show();
    }

    /// <summary>
    /// 设置优惠券
    /// @param data
    /// </summary>
    private void setCoupons(Intent data) {
        // Both the selection and the server's calculation result come from the picker's intent
        // extras. A null list leaves the selection empty.
        List<OrderRelatedCoupon> intentList = OrderRelatedCoupon.unBoxingCouponList(data.getStringExtra("extra_selected_coupon_list"));
        selectedCoupons.clear();
        if (intentList != null) {
            selectedCoupons.addAll(intentList);
        }
        selectedExchangeCodes.clear();
        updateCouponLabels(false);
        CalculateOrderResult result = CalculateOrderResult.unBoxing(data.getStringExtra("extra_calculate_result"));
        // The watcher is still attached, so this write may first report onOrderCalculated(null).
        // The call below then delivers the actual result last.
        pointEdit.setText("" + (int) result.getUsePointDiscount());
        notifyCalculateResult(result);
    }

    /// <summary>
    /// 设置兑换券
    /// @param data
    /// </summary>
    private void setExchanges(Intent data) {
        List<OrderRelatedCoupon> intentList = OrderRelatedCoupon.unBoxingCouponList(data.getStringExtra("extra_selected_coupon_list"));
        selectedExchangeCodes.clear();
        if (intentList != null) {
            selectedExchangeCodes.addAll(intentList);
        }
        selectedCoupons.clear();
        updateCouponLabels(false);
        CalculateOrderResult result = CalculateOrderResult.unBoxing(data.getStringExtra("extra_calculate_result"));
        pointEdit.setText("" + (int) result.getUsePointDiscount());
        // If the switch was on, unchecking it makes pointCheckedListener reset the text written
        // above to "0" and hide the input. Points are therefore dropped before the result is
        // reported.
        pointSwitch.setChecked(false);
        notifyCalculateResult(result);
    }

    /// <summary>
    /// activitycallback
    /// @param requestCode
    /// @param resultCode
    /// @param data
    /// </summary>
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for a cancelled result or a missing intent, so the caller can handle it.
        // Otherwise it returns true, including for request codes this view does not handle.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return false;
        }
        List<OrderRelatedCoupon> intentList = OrderRelatedCoupon.unBoxingCouponList(data.getStringExtra("extra_selected_coupon_list"));
        if (intentList == null) {
            intentList = new ArrayList<OrderRelatedCoupon>();
        }
        // 1005 is the code CouponClickListener sends. An empty pick only matters when coupons were
        // already selected, and it then clears them. A non-empty pick asks for confirmation when
        // exchange codes are already selected.
        if (1005 == requestCode) {
            if (intentList.isEmpty()) {
                if (!selectedCoupons.isEmpty()) {
                    setCoupons(data);
                }
            } else {
                if (selectedExchangeCodes.isEmpty()) {
                    setCoupons(data);
                } else {
                    showCouponConflictDialog(data);
                }
            }
        } else if (1004 == requestCode) {
            // 1004 is the code ExchangeCodeClickListener sends. A non-empty pick conflicts with
            // selected coupons or with any points in use.
            if (intentList.isEmpty()) {
                if (!selectedExchangeCodes.isEmpty()) {
                    setExchanges(data);
                }
            } else {
                if (selectedCoupons.isEmpty() && getUsingPoint() <= 0) {
                    setExchanges(data);
                } else {
                    showExchangeConflictDialog(data);
                }
            }
        }
        return true;
    }

    private TextWatcher pointTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int point = 0;
            try {
                // Integer.valueOf rejects decimals and empty text, so "12.5" and "" both count as
                // 0 here.
                point = Integer.valueOf(pointEdit.getText().toString());
            } catch (Exception e) {
                point = 0;
            }
            double availablePoint = getAvailablePoint();
            // 点数过大
            if (point > availablePoint) {
                // A value above the available points is flagged but not reported. For example,
                // with 50 available, typing 60 shows the error, skips the recalculation and leaves
                // lastUsingPoint unchanged.
                pointEdit.setError(ResourceUtils.getString(R.string.trade_create_order_input_point_illegal));
            }
            // 勿重复计算
            if (point == lastUsingPoint) {
                return;
            }
            if (point <= availablePoint) {
                // The stored value is updated before the recalculation is reported, so a repeated
                // edit to the same value returns early.
                lastUsingPoint = getUsingPoint();
                updatePointDiscountText();
                notifyCalculateResult(null);
            }
        }
    };


    private View.OnFocusChangeListener pointFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Seeds the last value on focus, so re-entering the same number without a real change
            // does not trigger a recalculation.
            if (hasFocus) {
                lastUsingPoint = getUsingPoint();
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener pointCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Turning points on while exchange codes are selected opens the conflict dialog
                // instead of filling the input.
                if (selectedExchangeCodes.size() != 0) {
                    showPointConflictDialog();
                } else {
                    pointContainer.setVisibility(View.VISIBLE);
                    // The default is the smaller of the real pay amount and the available points,
                    // truncated; the write goes through the text watcher, which reports the
                    // change.
                    pointEdit.setText(String.valueOf((int) Math.min(orderInfo.getRealPayAmount(), getAvailablePoint())));
                }
            } else {
                pointContainer.setVisibility(View.GONE);
                // Resetting to "0" goes through the text watcher, which recalculates when the
                // previous value was not 0.
                pointEdit.setText("0");
                pointDiscountText.setText("");
            }
        }
    };

    /// <summary>
    /// 加载优惠券
    /// @param shopId
    /// </summary>
    private void loadCoupons(String shopId) {
        // The member id comes from WandaAccountManager, while the points come from
        // GalvalioAccountManager2. storeId stays "" when there are no products.
        String userId = WandaAccountManager.getInstance().getUserId();
        List<CreateOrderProductInfo> products = orderInfo.getProducts();
        String storeId = "";
        if ((products != null) && !products.isEmpty()) {
            storeId = products.get(0).getStoreId();
        }
        List<GetCouponListRequest.CouponParam> couponParams = new ArrayList<GetCouponListRequest.CouponParam>();
        couponParams.add(new GetCouponListRequest.CouponParam(shopId, 3000));
        GetCouponListRequest request = new GetCouponListRequest();
        request.setMemberId(userId)
                .setOrderAmount(orderInfo.getOrderAmount())
                .setProducts(couponParams)
                .setStoreId(storeId)
                .setProductType(orderInfo.getTradeCode())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object o) {
                        handleCouponList((GetCouponListModel) o);
                    }

                    public void handleCouponList(GetCouponListModel result) {
                        // A null response and a failed status each show a toast and keep the lists
                        // as they were.
                        if (result == null) {
                            ToastUtils2.show(R.string.trade_create_order_coupon_failed);
                            return;
                        }
                        if (ResponseUtils.isSuccess(result.getStatus()) == false) {
                            ToastUtils2.show(result.getMessage());
                            return;
                        }

                        // 1001 为优惠券，1002 为兑换码
                        couponList.clear();
                        couponList.addAll(OrderCouponConverter.toOrderRelatedCoupons(result, 1001));
                        exchangeCodeList.clear();
                        exchangeCodeList.addAll(OrderCouponConverter.toOrderRelatedCoupons(result, 1002));
                        // Both lists are rebuilt from the same response and then the labels are
                        // refreshed with true, which clears earlier selections in each non-empty
                        // list.
                        updateCouponLabels(true);
                    }
                });
        request.build().execute();
    }

    /// <summary>
    /// 加载积分可用状态
    /// </summary>
    private void loadPointStatus() {
        // Assumes at least one product, which initProducts checks before calling this method.
        final String storeId = orderInfo.getProducts().get(0).getStoreId();
        if (TextUtils.isEmpty(storeId)) {
            setCanUsePoint(false);
            return;
        }
        QueryPointStatusRequest request = new QueryPointStatusRequest(storeId);
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object o) {
                handlePointStatus((QueryPayPasswordResultModel) o);
            }

            public void handlePointStatus(QueryPayPasswordResultModel result) {
                // A null or failed response leaves the panel as it was and still refreshes the
                // member. Only a successful answer with the value 1 for this store enables points;
                // any other value hides the panel.
                boolean usePoint = true;
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    long inUse = result.getData().get(storeId);
                    usePoint = (inUse == 1L);
                    setCanUsePoint(usePoint);
                }
                if (usePoint) {
                    // A new listener is added on each call. When the refreshed member arrives, a
                    // null member hides the panel with a toast, and a loaded member shows the
                    // panel and updates the label.
                    GalvalioAccountManager2.getInstance().addAccountListener(new AccountListener() {
                        @Override
                        public void onMemberLoaded(GalvalioMemberModel result) {
                            if (result == null) {
                                setCanUsePoint(false);
                                ToastUtils2.show(R.string.point_fail);
                            } else {
                                setCanUsePoint(true);
                                updateAvailablePointText();
                            }
                        }

                    });
                    GalvalioAccountManager2.getInstance().refresh();
                }
            }
        });
        request.build().execute();
    }

    public View getExchangeContainer() {
        return exchangeCodeContainer;
    }

}
