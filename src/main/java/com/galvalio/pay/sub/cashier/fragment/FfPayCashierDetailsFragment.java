/*
 * Renders a cashier details screen from the shared cashierArgs object: the amount to pay, the
 * order subject, the chosen channel, instalment and coupon rows, and the submit button. onInflated
 * binds the views and calls fillCouponNo, which fills the amounts, the channel rows and the click
 * listeners. onStartLoading first applies pending refresh flags, then decides the coupon row; that
 * decision always ends in queryCsbResult, which may start an instalment trial request. Network
 * callbacks write their results back into cashierArgs (couponData, creditStageTry, stageInfo, pay
 * lists, default channel) and re-render, and they drop responses once the fragment is no longer
 * added.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.result.PayResponses;
import com.galvalio.pay.sub.bankcard.callback.base.BankCardDataCallback;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.cashier.manager.CashierArgsParser;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel;
import com.galvalio.pay.sub.main.model.FfpayChannelListModel;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.galvalio.pay.sub.main.model.FfpayCsbDefaultChannelModel;
import com.galvalio.pay.sub.main.model.FfpayDefaultChannelModel;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 收银台详情
 */
public class FfPayCashierDetailsFragment extends FfBaseCashierPayFragment {

    // 页面标题
    private FfpayTitleView titleView;
    // 实际支付
    private TextView amountText;
    // 提示文案
    private TextView tipsText;
    // 总金额
    private TextView totalAmountText;
    // 商品详情
    private FfpayItemView detailsItem;
    // 支付方式
    private FfpayItemView channelItem;
    // 分期支付
    private FfpayItemView instalmentItem;
    // 优惠券
    private FfpayItemView couponItem;
    // 提交按钮
    private Button submitButton;
    // 金额面板
    private LinearLayout amountLayout;
    // 金额分隔符
    private View dividerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_cashier_details;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // Must run first: every later fill method writes through these view fields, which stay
        // null until bound.
        bindLoadingViews();

        // Renders amounts, channel rows and listeners from the current cashierArgs; the same call
        // is repeated after a default channel reload succeeds.
        fillCouponNo();

        // The statistics event is sent only when PayResponses.hasFfbusCard finds a matching card
        // among the order infos.
        if (cashierArgs != null && cashierArgs.orderInfos != null
                && PayResponses.hasFfbusCard(cashierArgs.orderInfos))
            StatHelper.trackEvent("PTC_CASHIER_FFTPAY_DETAILS_SW");
    }

    private void bindLoadingViews() {
        titleView = (FfpayTitleView) mContentView
                .findViewById(R.id.ffpay_cashier_title);
        amountText = (TextView) mContentView
                .findViewById(R.id.ffpay_cashier_amount_text);
        totalAmountText = (TextView) mContentView
                .findViewById(R.id.ffpay_cashier_total_amount_text);
        tipsText = (TextView) mContentView
                .findViewById(R.id.ffpay_cashier_tips_text);
        detailsItem = (FfpayItemView) mContentView
                .findViewById(R.id.ffpay_cashier_details_item);
        channelItem = (FfpayItemView) mContentView
                .findViewById(R.id.ffpay_cashier_channel_item);
        instalmentItem = (FfpayItemView) mContentView
                .findViewById(R.id.ffpay_cashier_instalment_item);
        couponItem = (FfpayItemView) mContentView
                .findViewById(R.id.ffpay_cashier_coupon_item);
        submitButton = (Button) mContentView
                .findViewById(R.id.ffpay_cashier_summit_btn);
        amountLayout = (LinearLayout) mContentView
                .findViewById(R.id.ffpay_cashier_amount_layout);
        dividerView = mContentView
                .findViewById(R.id.ffpay_cashier_divider_view);

        titleView.setOnLeftClickListener(new FfPayCashierDetailsFragment$1(this));
    }

    @Override
    protected void onStartLoading() {
        // Runs on every start of loading, not only the first one, so cached values in cashierArgs
        // decide how much is fetched again.
        super.onStartLoading();

        // Pending flags are handled before the coupon logic; any default-channel reload they start
        // returns later and repaints through fillCouponNo.
        handleRefreshFlags();

        isVerifyPhoneShowing();
    }

    /**
     * Order matters: amounts first, then channel rows and button text, then listeners that follow
     * the same null-channel and offline cases. The coupon row is not touched here;
     * isVerifyPhoneShowing handles it.
     */
    private void fillCouponNo() {
        readArguments();
        findVerifyPhoneDialog();
        queryPayResult();
    }

    /**
     * Amounts are held in hundredths of a currency unit. Without a pay channel the reward stays 0
     * and tips stay null, so the full amount is shown and the tips line is hidden.
     */
    private void readArguments() {
        long reward = 0;
        String tips = null;
        if (cashierArgs.payChannel != null) {
            reward = cashierArgs.payChannel.getReward();// 优惠金额
            tips = cashierArgs.payChannel.getNextTips();
        }

        long orderAmount = cashierArgs.orderAmount;// 待付金额

        if (reward > 0) {
            // Example: orderAmount 12345 and reward 345 give (12345 - 345) / 100 = 120.0, shown as
            // "120.00", while the struck-through total shows "123.45".
            amountText.setText(getString(R.string.price_float_value,new DecimalFormat("0.00")
                    .format((double) (orderAmount - reward) / 100)));
            totalAmountText.setText(getString(R.string.price_float_value,new DecimalFormat("0.00").format((double) cashierArgs.orderAmount / 100)));
            // setFlags replaces the whole paint flag set; because the else branch only hides the
            // view, the strike-through stays set once it has been applied.
            totalAmountText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            totalAmountText.setVisibility(View.VISIBLE);
        } else {
            amountText.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format((double) orderAmount / 100)));
            totalAmountText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tips)) {
            tipsText.setVisibility(View.GONE);
        } else {
            tipsText.setText(tips);
            tipsText.setVisibility(View.VISIBLE);
        }

        // The offline flow hides the amount panel and divider after the texts are filled, so the
        // texts are still set but not shown.
        if (cashierArgs.fromOffline()) {
            amountLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the subject, channel row, submit button and instalment row. With no channel in the
     * offline flow, the channel row and button keep whatever they showed before.
     */
    private void findVerifyPhoneDialog() {
        detailsItem.getMinorText().setText(cashierArgs.orderSubject);

        String payType = null;
        if (cashierArgs.payChannel == null) {
            if (!cashierArgs.fromOffline()) {
                channelItem.getMinorText()
                        .setText(R.string.pay_has_no_payment);
                channelItem.getRightArrow().setVisibility(View.GONE);
                submitButton.setText(R.string.pay_select_bank_list_add_bank);
                submitButton.setBackgroundResource(R.drawable.dialog_switch_confirm_selector);
            }
        } else {
            payType = cashierArgs.payChannel.getPayType();
            // For pay type "1105" in the Ffpay flow, the title is overwritten on the shared
            // channel object itself, so every later getTitle call on it also returns the replaced
            // text.
            if ("1105".equals(payType) && cashierArgs.fromFfpay()) {
                cashierArgs.payChannel.setTitle(ResourceUtils
                        .getString(R.string.xinyong_zhenliao));
            }
            channelItem.getMinorText().setText(cashierArgs.payChannel.getTitle());
            channelItem.getRightArrow().setVisibility(View.VISIBLE);
            submitButton.setText(R.string.pay_details_submit);
            submitButton.setBackgroundResource(R.drawable.std_btn_rect_pay);
        }

        // The line under the channel name is shown only when the channel has a non-empty
        // sub-activity title.
        if (cashierArgs.payChannel != null
                && !TextUtils.isEmpty(cashierArgs.payChannel.getSubActTitle())) {
            channelItem.getMinorTextBelow().setVisibility(View.VISIBLE);
            channelItem.getMinorTextBelow().setText(cashierArgs.payChannel.getSubActTitle());
        } else {
            channelItem.getMinorTextBelow().setVisibility(View.GONE);
        }

        // The instalment row appears only for pay type "1105"; dismissVerifyPhoneDialog fills it
        // only when stageInfo already exists, otherwise the trial request fills it later.
        if ("1105".equals(payType)) {
            instalmentItem.setVisibility(View.VISIBLE);
            dismissVerifyPhoneDialog();
        } else {
            instalmentItem.setVisibility(View.GONE);
        }

        // The offline flow overrides the choices above: arrow, sub-title and instalment row are
        // hidden whatever the pay type.
        if (cashierArgs.fromOffline()) {
            channelItem.getRightArrow().setVisibility(View.GONE);
            channelItem.getMinorTextBelow().setVisibility(View.GONE);
            instalmentItem.setVisibility(View.GONE);
        }
    }

    /**
     * Coupon decision. The offline and static-sub flows hide the coupon row when there is no store
     * id, no channel, or pay type "1104". Otherwise they use cached couponData or fetch coupons.
     * The Ffpay flow skips coupons. Any other flow leaves the row as the layout set it.
     */
    private void isVerifyPhoneShowing() {
        if (cashierArgs.fromOffline() || cashierArgs.subFromStatic()) {
            if (TextUtils.isEmpty(cashierArgs.storeId)
                    || cashierArgs.payChannel == null
                    || "1104".equals(cashierArgs.payChannel
                    .getPayType())) {
                updateCouponView(false);
                return;
            }

            // A coupon counts as usable only if the total count is above 0 and a max coupon
            // exists.
            if (cashierArgs.couponData != null) {
                updateCouponView(cashierArgs.couponData.getTotalCount() > 0
                        && cashierArgs.couponData.getMaxCouponInfo() != null);
            } else {
                long reward = cashierArgs.payChannel
                        .getReward();
                long orderAmount = cashierArgs.orderAmount;
                int ruleType = cashierArgs.payChannel.getRuleType();
                // Both amounts go through AmountFormatUtil.formatAmount; the rule type comes from
                // the channel, and the store id was checked as non-empty above.
                CashierRequestHelper.requestCoupons(AmountFormatUtil.formatAmount(orderAmount),
                        AmountFormatUtil.formatAmount(reward), ruleType,
                        cashierArgs.storeId, getTitle(), 
                        new DataCallback<FfpayCouponModel>() {

                    @Override
                    public void onDataCallback(FfpayCouponModel response) {
                        // A detached fragment ignores the response completely, so neither the
                        // coupon row nor the trial check runs.
                        if (isAdded()) {
                            if (response == null
                                    || !ResponseUtils.isSuccess(response
                                            .getStatus())
                                            || response.getData() == null) {
                                updateCouponView(false);
                            } else {
                                // Only a successful response is cached in cashierArgs, so the next
                                // start takes the cached branch; failures are not stored and are
                                // requested again.
                                cashierArgs.couponData = response
                                        .getData();
                                updateCouponView(cashierArgs.couponData
                                        .getTotalCount() > 0
                                        && cashierArgs.couponData
                                        .getMaxCouponInfo() != null);
                            }
                        }
                    }

                });
            }

        } else if (cashierArgs.fromFfpay()) {
            // The Ffpay flow has no coupon step and goes straight to the instalment trial check.
            queryCsbResult();
        }
    }

    /**
     * Precondition for true: couponData and its max coupon are non-null, which both callers check.
     * The notice shows the coupon count and the minor text shows the max coupon's origPrice.
     */
    private void updateCouponView(boolean isCouponEnable) {
        if (isCouponEnable) {
            couponItem.getTvNoticeRight().setText(
                    String.format(
                            getString(R.string.pay_coupon_can_used),
                            cashierArgs.couponData.getTotalCount()));
            couponItem.getTvNoticeRight().setTextColor(
                    getResources().getColor(R.color.c1));
            couponItem.getTvNoticeRight().setBackgroundResource(
                    R.drawable.ffpay_coupon_notice_bg);
            couponItem.getTvNoticeRight().setVisibility(View.VISIBLE);
            couponItem.getMinorText()
                    .setText(
                            String.format(
                                    getString(R.string.pay_result_sub_amount),
                                    cashierArgs.couponData
                                    .getMaxCouponInfo()
                                    .getOrigPrice()));
            couponItem.getMinorText().setTextColor(
                    getResources().getColor(R.color.zyt_unbunding_cloud_pay));
            // With the offline flow and isHasKYH, the row stays visible but cannot be clicked and
            // loses its notice and arrow.
            if (cashierArgs.fromOffline() && cashierArgs.isHasKYH()) {
                couponItem.setClickable(false);
                couponItem.getTvNoticeRight().setVisibility(View.GONE);
                couponItem.getRightArrow().setVisibility(View.GONE);
            }
            couponItem.setVisibility(View.VISIBLE);
        } else {
            couponItem.setVisibility(View.GONE);
        }

        // Every coupon outcome ends here, so the trial check runs after couponData is settled;
        // showLoadingAnim subtracts the coupon discount through playFailAnim.
        queryCsbResult();
    }

    /**
     * 分期支付信息
     */
    private void dismissVerifyPhoneDialog() {
        // With no stage info the instalment row keeps its previous text.
        if (cashierArgs.stageInfo == null)
            return;

        String minorText = cashierArgs.stageInfo.getStage();
        // Stage "1" uses a format with the stage, the total amount and the total fee; any other
        // stage uses the stage and the stage total amount. Amounts go through formatDisplayAmount.
        if ("1".equals(minorText)) {
            minorText = getString(R.string.kyh_pay_stage_info_1);
            instalmentItem.getMinorText()
            .setText(
                    String.format(minorText,
                            cashierArgs.stageInfo.getStage(),
                            AmountFormatUtil.formatDisplayAmount(cashierArgs.stageInfo
                                    .getTotalAmt()),
                                    AmountFormatUtil.formatDisplayAmount(cashierArgs.stageInfo
                                            .getTotalFee())));
        } else {
            minorText = getString(R.string.kyh_pay_stage_info_other);
            instalmentItem.getMinorText().setText(
                    String.format(minorText,
                            cashierArgs.stageInfo.getStage(),
                            AmountFormatUtil.formatDisplayAmount(cashierArgs.stageInfo
                                    .getStageTotalAmt())));
        }
    }

    /**
     * Listener wiring mirrors findVerifyPhoneDialog. With no channel, only the submit button gets
     * a listener, and only outside the offline flow. With a channel, submit, instalment and coupon
     * rows get listeners, and the channel row gets one except offline.
     */
    private void queryPayResult() {
        if (cashierArgs.payChannel == null) {
            if (!cashierArgs.fromOffline()) {
                submitButton.setOnClickListener(new FfPayCashierDetailsFragment$9(this));
            }
        } else {
            submitButton.setOnClickListener(new FfPayCashierDetailsFragment$10(this));

            if (!cashierArgs.fromOffline()) {
                channelItem.setOnClickListener(new FfPayCashierDetailsFragment$11(this));
            }

            instalmentItem.setOnClickListener(new FfPayCashierDetailsFragment$12(this));

            couponItem.setOnClickListener(new FfPayCashierDetailsFragment$13(this));
        }
    }

    /**
     * 检查分期试算结果，订单金额低于分期下限时提示
     */
    final boolean queryOfflineResult() {
        // Returns true only when stage data exists and orderAmount is at least the trial's
        // minimum, parsed with 0 as the fallback. Example: minLimit "60000" with orderAmount 50000
        // shows the notice dialog and returns false; 60000 returns true. The gross orderAmount is
        // compared, not the amount after discounts.
        if (cashierArgs.stageInfo != null
                && cashierArgs.creditStageTry != null) {

            long minLimit = ModelUtils.stringToLong(
                    cashierArgs.creditStageTry.getMinLimit(), 0);

            if (cashierArgs.orderAmount < minLimit) {
                queryFfpayResult();
                return false;
            }

            return true;
        } else {
            // Without trial data, a trial request is started and false is returned, so the caller
            // cannot go on until stage data arrives.
            showLoadingAnim();
        }
        return false;
    }

    private void queryFfpayResult () {
        // Needs creditStageTry to be non-null; its only caller here runs after that check.
        final String minLimit = String.format(getString(R.string.kyh_stage_not_support),
                AmountFormatUtil.formatDisplayAmount(cashierArgs.creditStageTry.getMinLimit()));

        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setDescription(minLimit).setRightText(getString(R.string.confirm))
        .setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View v) {
                // The button only closes the dialog, dismissAllowingStateLoss avoids the
                // state-saving restriction on dismissal.
                if (dialog.isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    private void queryCsbResult () {
        // Trial only in the Ffpay flow for a "1105" channel with no stored trial result; once
        // creditStageTry is stored, later starts skip the request.
        if(cashierArgs.fromFfpay() && cashierArgs.payChannel != null &&
                cashierArgs.creditStageTry == null && "1105".equals(cashierArgs.payChannel.getPayType())) {
             showLoadingAnim();
        }
    }

    /**
     * Requires a non-null payChannel, because its reward is read.
     */
    private void showLoadingAnim() {

        // Nothing is requested and no loading view is shown when CashierRequestHelper.checkNetwork
        // returns false.
        if (!CashierRequestHelper.checkNetwork()) {
            return;
        }

        // Example: orderAmount 10000, reward 1000 and a coupon origPrice "5" (500) give 8500,
        // which is sent as the string "8500".
        long payAmount = cashierArgs.orderAmount
                - cashierArgs.payChannel.getReward()
                - playFailAnim();
        if (payAmount <= 0) {
            // 无需进行分期试算
            return;
        }
        showLoadingView();

        CashierRequestHelper.requestKyhCreditStageTry(
                String.valueOf(payAmount),
                cashierArgs.fromFfpay(), new DataCallback<FfpayKyhCreditStageTryModel>() {
                    @Override
                    public void onDataCallback(FfpayKyhCreditStageTryModel response) {
                        // On success the trial is stored and the first stage becomes stageInfo; an
                        // empty or null stage list leaves the earlier stageInfo in place before
                        // the row is re-rendered.
                        if (isAdded()) {
                            dismissLoadingView();

                            if (response == null) {
                                ToastUtils2.show(R.string.overtime_network);
                            } else if (!ResponseUtils.isSuccess(response.getStatus())
                                    || response.getData() == null) {
                                ToastUtils2.show(response.getMessage());
                            } else {
                                cashierArgs.creditStageTry = response.getData();
                                if (response.getData().getStageList() != null
                                        && !response.getData().getStageList().isEmpty()) {
                                    cashierArgs.stageInfo = response
                                            .getData().getStageList().get(0);
                                }
                                dismissVerifyPhoneDialog();
                            }
                        }
                    }
                });
    }

    /**
     * 拉取支付方式列表后跳转
     */
    final void hideLoadingAnim() {

        // Fetches the enabled and disabled pay channel lists, then opens the channel list screen;
        // a null response shows the timeout toast, and a failed status shows the server message.
        if (!CashierRequestHelper.checkNetwork()) {
            return;
        }
        setDismissListener(this);

        CashierRequestHelper.requestChannelList(cashierArgs, getTitle(),
                new DataCallback<FfpayChannelListModel>() {

            @Override
            public void onDataCallback(FfpayChannelListModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        ToastUtils2.show(R.string.overtime_network);
                    } else if (!ResponseUtils.isSuccess(response.getStatus())
                            || response.getData() == null) {
                        ToastUtils2.show(response.getMessage());
                    } else {
                        // Both lists are written into cashierArgs before buildArgsBundle is called
                        // for the channel list screen.
                        cashierArgs.availablePayList = response
                                .getData().getEnableCashiers();
                        cashierArgs.unavailablePayList = response
                                .getData().getDisableCashiers();
                        getPayCallback().openPayChannelList(buildArgsBundle());
                    }

                }
            }

        });
    }

    /**
     * Returns true when a channel exists and either the flow is offline or the pay type is neither
     * "1104" nor "1105" without stageInfo. A non-offline "1104" also starts the bank-card check
     * and returns false; the local named intent is only this boolean.
     */
    final boolean playSuccessAnim() {
        boolean intent;
        if (cashierArgs.payChannel != null) {
            String payType = cashierArgs.payChannel.getPayType();
            if (!cashierArgs.fromOffline()
                    && "1104".equals(payType)) {
                releaseScanCodePayManager();
                intent = false;
            } else if (!cashierArgs.fromOffline()
                    && "1105".equals(payType)
                    && cashierArgs.stageInfo == null) {
                intent = false;
            } else {
                intent = true;
            }
        } else {
            intent = false;
        }
        return intent;
    }

    /**
     * 最大优惠券抵扣金额，单位为分
     */
    private long playFailAnim() {
        // origPrice is in whole units, so "5" becomes 500; a missing or empty price gives 0.
        // Long.valueOf accepts only integer strings, so "5.5" throws NumberFormatException.
        return (cashierArgs.couponData != null
                && cashierArgs.couponData.getMaxCouponInfo() != null && !TextUtils.isEmpty(cashierArgs.couponData
                        .getMaxCouponInfo().getOrigPrice())) ? Long.valueOf(cashierArgs.couponData
                                .getMaxCouponInfo().getOrigPrice()) * 100 : 0;
    }

    /**
     * An empty bank-card list leads to the bind-card prompt; otherwise the password screen opens
     * with the current args bundle.
     */
    private void releaseScanCodePayManager() {

        if (!CashierRequestHelper.checkNetwork()) {
            return;
        }
        setDismissListener(this);

        BankCardCache.getInstance().fetchBankList(new BankCardDataCallback() {
            @Override
            public void showBankCards(List<MyBankListModel.Data> bankList) {
                if (CollectionUtils.isEmpty(bankList)) {
                    showBindCardDialog();
                } else {
                    getPayCallback().openPayPassword(buildArgsBundle());
                }
            }

            @Override
            public void showLoading() {
                // The showLoading hook shows the timeout toast instead of a loading view.
                ToastUtils2.show(R.string.overtime_network);
            }

            @Override
            public void showError(int code, String message) {
                ToastUtils2.show(message);
            }

            @Override
            public boolean isEmpty() {
                // Reports true when the fragment is no longer added; otherwise it dismisses the
                // loading view as a side effect and reports false.
                if (!isAdded()) {
                    return true;
                }

                dismissLoadingView();
                return false;
            }

            @Override
            public String getTitle() {
                return FfPayCashierDetailsFragment.this.getTitle();
            }
        });

    }

    @Override
    public void onIntentResult(Intent data) {
        super.onIntentResult(data);
        // After the base class handles the result, the default channel is reloaded in non-silent
        // mode.
        reloadDefaultChannel();
    }

    /**
     * Each flag is cleared before it is acted on, so a later start does not repeat it. The reload
     * runs silently exactly when justDoPay was set, and startPayment runs before the reload is
     * requested.
     */
    private void handleRefreshFlags() {

        boolean justDoPay = cashierArgs.justDoPay;
        if (justDoPay) {
            cashierArgs.justDoPay = false;
            startPayment();
        }

        if (cashierArgs.refreshPayChannel) {
            cashierArgs.refreshPayChannel = false;
            requestDefaultChannel(justDoPay);
        }
    }

    private void showBindCardDialog() {
        // Created once with the current activity and reused on later calls; the positive button
        // dismisses the dialog before startBankCardBinding runs.
        if (bindCardDialog == null) {
            bindCardDialog = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.sure_to_bind_card)
            .setPositiveButton(R.string.sure_to_bind_card_sure,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                    dialog.dismiss();
                    startBankCardBinding();
                }
            })
                    .setNegativeButton(
                            R.string.sure_to_bind_card_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            }).create();
        }
        bindCardDialog.show();
    }

    /**
     * Null until showBindCardDialog first runs.
     */
    protected Dialog bindCardDialog;

    private void reloadDefaultChannel() {
        requestDefaultChannel(false);
    }

    /**
     * The Csb flow uses its own endpoint; both branches end in fillCouponNo on success, which
     * repaints amounts, channel rows and listeners but not the coupon row.
     */
    private void requestDefaultChannel(boolean silentRequest) {

        // 获取默认支付对象
        if (cashierArgs.fromCsb()) {
            requestCsbDefaultChannel(silentRequest);
        } else {
            requestFfpayDefaultChannel(silentRequest);
        }
    }


    /**
     * @param silentRequest 为 true 时不显示加载框和错误提示
     */
    private void requestFfpayDefaultChannel(final boolean silentRequest) {

        // Only a non-silent request calls setDismissListener; the silent mode also suppresses the
        // toasts below.
        if (!silentRequest) {
            setDismissListener(FfPayCashierDetailsFragment.this);
        }

        CashierRequestHelper.requestDefaultChannel(cashierArgs, getTitle(),
                new DataCallback<FfpayDefaultChannelModel>() {

            @Override
            public void onDataCallback(FfpayDefaultChannelModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        if (!silentRequest) {
                            ToastUtils2.show(R.string.overtime_network);
                        }
                    } else if (!ResponseUtils.isSuccess(response.getStatus())
                            || response.getData() == null) {
                        if (!silentRequest) {
                            ToastUtils2.show(response.getMessage());
                        }
                    } else {
                        // The parsed default channel is written into cashierArgs before the screen
                        // is refilled from it.
                        CashierArgsParser.applyDefaultChannel(response.getData(), cashierArgs);
                        fillCouponNo();
                    }
                }
            }
        });
    }

    private void requestCsbDefaultChannel(final boolean silentRequest) {

        if (!silentRequest) {
            // Same silent rule as the Ffpay path for setDismissListener.
            setDismissListener(FfPayCashierDetailsFragment.this);
        }
        
        CashierRequestHelper.requestCsbDefaultChannel(cashierArgs, getTitle(),
                new DataCallback<FfpayCsbDefaultChannelModel>() {

            @Override
            public void onDataCallback(FfpayCsbDefaultChannelModel response) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (response == null) {
                        if (!silentRequest) {
                            ToastUtils2.show(R.string.overtime_network);
                        }
                    } else if (!ResponseUtils.isSuccess(response.getStatus())
                            || response.getData() == null) {
                        ToastUtils2.show(response.getMessage());
                    } else {
                        // The Csb result is applied into cashierArgs by its own parser, then the
                        // same refill runs.
                        CashierArgsParser.applyCsbDefaultChannel(response.getData(), cashierArgs);
                        fillCouponNo();
                    }

                }
            }

        });
    }
}
