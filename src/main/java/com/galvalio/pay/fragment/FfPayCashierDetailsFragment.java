/*
 * Detail page of the cashier, filled entirely from the inherited cashierArgs. It shows the amount
 * due with any reward, the order subject, the selected channel and, for pay type "1105", the
 * instalment plan. onInflated binds the views, fills them and wires the listeners. onCashierReady
 * may fetch the credit stage offer, and a pay cancel fetches the default channel and then runs the
 * same fill and wiring again. Taps start card binding when there is no channel online; otherwise
 * they go through the host navigator to the pay-submit, channel-list or stage-list screen. Each
 * network query writes its result back into cashierArgs, so the bundle built for the next screen
 * carries it.
 */
package com.galvalio.pay.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.helper.ActionThrottle;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.helper.CashierArgsHelper;
import com.galvalio.pay.api.CreditStageTryApi;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.model.FfpayChannelListModel;
import com.galvalio.pay.model.FfpayDefaultChannelModel;
import com.galvalio.pay.model.KuaiyiHuaCreditStageTryModel;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.mvc.view.FfpayItemView;
import com.galvalio.pay.util.AmountFormatUtils;
import com.galvalio.pay.sub.main.view.FfpayTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Cashier details with the selected payment channel.
 */
public class FfPayCashierDetailsFragment extends FfBaseCashierPayFragment {

    private FfpayTitleView titleView;
    private TextView amountText;
    private TextView totalAmountText;
    private TextView tipsText;
    private FfpayItemView detailsItem;
    private FfpayItemView channelItem;
    private FfpayItemView instalmentItem;
    private Button submitButton;

    /**
     * Built on first need and reused for later shows.
     */
    protected Dialog bindCardDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_cashier_details;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before initContent writes into them.
        bindViews();
        initContent();
    }

    private void bindViews() {
        titleView = (FfpayTitleView) mContentView.findViewById(R.id.ffpay_cashier_title);
        amountText = (TextView) mContentView.findViewById(R.id.ffpay_cashier_amount_text);
        totalAmountText = (TextView) mContentView.findViewById(R.id.ffpay_cashier_total_amount_text);
        tipsText = (TextView) mContentView.findViewById(R.id.ffpay_cashier_tips_text);
        detailsItem = (FfpayItemView) mContentView.findViewById(R.id.ffpay_cashier_details_item);
        channelItem = (FfpayItemView) mContentView.findViewById(R.id.ffpay_cashier_channel_item);
        instalmentItem = (FfpayItemView) mContentView.findViewById(R.id.ffpay_cashier_instalment_item);
        submitButton = (Button) mContentView.findViewById(R.id.ffpay_cashier_summit_btn);

        // The title bar's left button finishes the whole host activity.
        titleView.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler here first reports the click to NBSEventTrace before doing
                // its own work.
                NBSEventTrace.onClickEvent(v);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onCashierReady() {
        super.onCashierReady();
        // Runs from the base class's post on the content view, after the views are filled.
        autoQueryStage();
    }

    private void initContent() {
        // Also called again from queryDefaultChannel after a new default channel has been applied.
        fillAmounts();

        fillChannelItems();

        bindClickListeners();
    }

    private void fillAmounts() {
        // Amounts are in cents. With orderAmount 10000 and a reward of 1500, amountText shows
        // 85.00 through price_float_value and the struck-through total shows 100.00. Without a
        // channel, the reduction stays 0 and only the full amount shows.
        long reduction = 0;
        String nextTips = null;
        if (cashierArgs.payChannel != null) {
            reduction = cashierArgs.payChannel.getReward();
            nextTips = cashierArgs.payChannel.getNextTips();
        }

        long requiredAmount = cashierArgs.orderAmount;
        if (reduction > 0) {
            amountText.setText(getString(R.string.price_float_value,
                    new DecimalFormat("0.00").format((requiredAmount - reduction) / 100.0)));
            totalAmountText.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format(cashierArgs.orderAmount / 100.0)));
            // Paint.setFlags replaces all existing paint flags with strike-through plus
            // anti-aliasing.
            totalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            totalAmountText.setVisibility(View.VISIBLE);
        } else {
            amountText.setText(getString(R.string.price_float_value, new DecimalFormat("0.00").format(requiredAmount / 100.0)));
            totalAmountText.setVisibility(View.GONE);
        }

        // The tips row is hidden when the channel's next tips are null or empty.
        if (TextUtils.isEmpty(nextTips)) {
            tipsText.setVisibility(View.GONE);
        } else {
            tipsText.setText(nextTips);
            tipsText.setVisibility(View.VISIBLE);
        }
    }

    private void fillChannelItems() {
        detailsItem.getMinorText().setText(cashierArgs.orderSubject);

        // Stays null when there is no channel, which keeps the instalment row hidden further down.
        String payType = null;
        if (cashierArgs.payChannel == null) {
            // With no channel and not offline, the page becomes an entry for adding a new card,
            // with its own button text and style. Offline with no channel, the channel row and
            // button are left unchanged.
            if (!cashierArgs.fromOffline()) {
                channelItem.getMinorText().setText(R.string.pay_use_new_card);
                submitButton.setText(R.string.pay_select_bank_list_add_bank);
                submitButton.setBackgroundResource(R.drawable.dialog_switch_confirm_selector);
            }
        } else {
            payType = cashierArgs.payChannel.getPayType();

            channelItem.getMinorText().setText(cashierArgs.payChannel.getTitle());
            submitButton.setText(R.string.pay_details_submit);
            submitButton.setBackgroundResource(R.drawable.std_btn_rect_pay);
        }

        // The line under the channel title appears only for a channel whose getSubActTitle is
        // non-empty.
        if (cashierArgs.payChannel == null || TextUtils.isEmpty(cashierArgs.payChannel.getSubActTitle())) {
            channelItem.getMinorTextBelow().setVisibility(View.GONE);
        } else {
            channelItem.getMinorTextBelow().setVisibility(View.VISIBLE);
            channelItem.getMinorTextBelow().setText(cashierArgs.payChannel.getSubActTitle());
        }

        // re-calculate kyh pay
        if ("1105".equals(payType)) {
            // Only pay type "1105" shows the instalment row, and it is refreshed from any stage
            // already held.
            instalmentItem.setVisibility(View.VISIBLE);
            refreshInstalment();
        } else {
            instalmentItem.setVisibility(View.GONE);
        }
    }

    private void refreshInstalment() {
        // Nothing is written until stageInfo exists, so the row keeps its earlier text until
        // queryCreditStage fills it. Stage "1" shows the stage, total amount and total fee. Any
        // other stage shows the stage and its getStageTotalAmt.
        if (cashierArgs.stageInfo != null) {
            if("1".equals(cashierArgs.stageInfo.getStage())) {
                String info = getString(R.string.kyh_pay_stage_info_1);
                instalmentItem.getMinorText()
                        .setText(String.format(info,
                                cashierArgs.stageInfo.getStage(),
                                AmountFormatUtils.formatAmount(cashierArgs.stageInfo.getTotalAmt()),
                                AmountFormatUtils.formatAmount(cashierArgs.stageInfo.getTotalFee())));
            } else {
                String info = getString(R.string.kyh_pay_stage_info_other);
                instalmentItem.getMinorText().setText(String.format(
                        info,
                        cashierArgs.stageInfo.getStage(),
                        AmountFormatUtils.formatAmount(cashierArgs.stageInfo.getStageTotalAmt())));
            }
        }
    }

    private void bindClickListeners() {
        // Follows the same cases as fillChannelItems. With no channel online, only the submit
        // button is wired, to card binding. With no channel offline, nothing is wired. With a
        // channel, the submit button and the channel and instalment rows are all wired.
        if (cashierArgs.payChannel == null) {
            if (!cashierArgs.fromOffline()) {
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        bindCreditCard();
                    }
                });
            }
        } else {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // canPayWithChannel can start an asynchronous bank-card check and return
                    // false; in that case checkBankCards opens the pay-submit screen itself.
                    if (canPayWithChannel()) {
                        getNavigator().openPaySubmit(buildArgsBundle());
                    }
                }
            });

            channelItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // The channel list is fetched only while availablePayList is null. After
                    // queryAvailablePayList stores it, later taps open the list straight away.
                    if (cashierArgs.availablePayList == null) {
                        queryAvailablePayList();
                    } else { // Pay list already loaded
                        getNavigator().openChannelList(buildArgsBundle());
                    }
                }
            });

            instalmentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // checkStageAvailable returns false both for a too-small amount and when it
                    // had to start a stage query, so a first tap may only load data.
                    if (checkStageAvailable()) {
                        getNavigator().openStageList(buildArgsBundle());
                    }
                }
            });
        }
    }

    private boolean checkStageAvailable() {
        boolean result = false;
        // Needs both a chosen stage and the stage offer; if either is missing, it starts
        // queryCreditStage and returns false. The minimum limit is parsed with 0 as the fallback,
        // and a limit of 0 lets every amount pass. Example: orderAmount 5000 with a limit of
        // "10000" shows the not-supported dialog. The check uses the full order amount, while
        // queryCreditStage sends the amount after the reward.
        if (cashierArgs.stageInfo != null && cashierArgs.creditStageTry != null) {
            long limit = ModelUtils.stringToLong(cashierArgs.creditStageTry.getMinLimit(), 0);
            if (cashierArgs.orderAmount < limit) {
                showStageNotSupported();
            } else {
                result = true;
            }
        } else {
            queryCreditStage();
        }
        return result;
    }

    private void showStageNotSupported() {
        // The message quotes the minimum limit, formatted by AmountFormatUtils.
        String content = String.format(getString(R.string.kyh_stage_not_support),
                AmountFormatUtils.formatAmount(cashierArgs.creditStageTry.getMinLimit()));

        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setContent(content).setButtonText(getString(R.string.confirm))
                .setButtonListener(new DialogButtonListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing with state loss allowed avoids an exception when the tap
                        // comes after the activity has saved its state.
                        if (dialog.isDialogShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    private void autoQueryStage() {
        // Queries automatically only for offline payments with a "1105" channel and no stage offer
        // yet, so reopening the page with an offer already loaded skips the request.
        if (cashierArgs.fromOffline() && cashierArgs.payChannel != null &&
                cashierArgs.creditStageTry == null && "1105".equals(cashierArgs.payChannel.getPayType())) {
            queryCreditStage();
        }
    }

    private void queryCreditStage() {
        if (ActionThrottle.canProceed()) {
            // resetPayState clears the view callback and shows loading, and the response hides it
            // again.
            resetPayState();
            // Sends the order amount minus the channel reward as a decimal string, so 10000 and
            // 1500 give "8500". A non-null payChannel is required here.
            CreditStageTryApi.queryStageTry("" + (cashierArgs.orderAmount - cashierArgs.payChannel.getReward()),
                    new ResponseListener<KuaiyiHuaCreditStageTryModel>() {
                        @Override
                        public void onResponse(KuaiyiHuaCreditStageTryModel response) {
                            // The response may arrive after the fragment is removed; it then
                            // leaves both the views and cashierArgs untouched.
                            if (!isAdded()) { // Removed
                                return;
                            }

                            hideLoading();

                            // A null response is treated as a network timeout.
                            if (response == null) {
                                ToastUtils2.show(R.string.overtime_network);
                            } else if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                                cashierArgs.creditStageTry = response.getData();
                                // The first stage in the list becomes the selection; an empty or
                                // null list keeps the previous stageInfo.
                                if (response.getData().getStageList() != null && !response.getData().getStageList().isEmpty()) {
                                    cashierArgs.stageInfo = response.getData().getStageList().get(0);
                                }
                                refreshInstalment();
                            } else {
                                ToastUtils2.show(response.getMessage());
                            }
                        }
                    });
        }
    }

    private void queryAvailablePayList() {
        if (ActionThrottle.canProceed()) {
            // Registers this fragment with the host as its cancel callback for the duration of the
            // query.
            setViewCallback(this);
            ActionThrottle.queryChannelList(cashierArgs, getPayTag(), new ResponseListener<FfpayChannelListModel>() {
                @Override
                public void onResponse(FfpayChannelListModel response) {
                    if (!isAdded()) {
                        return;
                    }

                    hideLoading();

                    if (response == null) {
                        ToastUtils2.show(R.string.overtime_network);
                    } else if (ResponseUtils.isSuccess(response.getStatus())
                            && response.getData() != null) {
                        // Both lists are cached on cashierArgs. Later channel taps check only
                        // whether availablePayList is non-null, so a null enabled list makes the
                        // next tap fetch again.
                        cashierArgs.availablePayList = response.getData().getEnableCashiers();
                        cashierArgs.unavailablePayList = response.getData().getDisableCashiers();
                        getNavigator().openChannelList(buildArgsBundle());
                    } else {
                        ToastUtils2.show(response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Checks whether the selected channel can be paid directly; for bind-card pay the user's bank cards are loaded first.
     */
    private boolean canPayWithChannel() {
        boolean result = false;
        // Returns true only when the page can move on at once. Online pay type "1104" always
        // returns false and starts the asynchronous card check if the throttle allows it. Pay type
        // "1105" needs a chosen stage. Every other type, including offline "1104", passes.
        if (cashierArgs.payChannel != null) {
            String payType = cashierArgs.payChannel.getPayType();
            if (!cashierArgs.fromOffline() && "1104".equals(payType)) {
                if (ActionThrottle.canProceed()) {
                    checkBankCards();
                }
            } else if (!"1105".equals(payType) || cashierArgs.stageInfo != null) {
                result = true;
            }
        }
        return result;
    }

    private void checkBankCards() {
        setViewCallback(this);
        // With no cards, the bind-card dialog is offered. With at least one card, the pay-submit
        // screen opens with the current args.
        BankCardManager.getInstance().loadBankCards(new BankCardListCallback() {

            @Override
            public void onBankCardsLoaded(List<MyBankListResultModel.MyBankCard> cards) {
                if (CollectionUtils.isEmpty(cards)) {
                    showBindCardDialog();
                } else {
                    getNavigator().openPaySubmit(buildArgsBundle());
                }
            }

            @Override
            public void onNetworkTimeout() {
                ToastUtils2.show(R.string.overtime_network);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils2.show(errorMsg);
            }

            @Override
            public boolean shouldStop() {
                // Returns true once the fragment is removed. Otherwise it hides the loading view
                // and returns false.
                if (!isAdded()) {
                    return true;
                }

                hideLoading();

                return false;
            }

            @Override
            public String getPayTag() {
                // Passes the fragment's own pay tag through to the bank card manager.
                return FfPayCashierDetailsFragment.this.getPayTag();
            }
        });

    }

    private void showBindCardDialog() {
        // The dialog is created once and reused. Yes dismisses it and starts card binding, and No
        // only dismisses it.
        if (bindCardDialog == null) {
            bindCardDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sure_to_bind_card)
                    .setPositiveButton(R.string.sure_to_bind_card_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            bindCreditCard();
                        }
                    })
                    .setNegativeButton(R.string.sure_to_bind_card_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        bindCardDialog.show();
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        // After a cancel, the default channel is fetched again and the whole page is refilled from
        // it.
        queryDefaultChannel();
    }

    private void queryDefaultChannel() {
        setViewCallback(this);
        ActionThrottle.queryDefaultChannel(cashierArgs, getPayTag(), new ResponseListener<FfpayDefaultChannelModel>() {
            @Override
            public void onResponse(FfpayDefaultChannelModel response) {
                if (!isAdded()) {
                    return;
                }

                hideLoading();

                if (response == null) {
                    ToastUtils2.show(R.string.overtime_network);
                } else if (ResponseUtils.isSuccess(response.getStatus())
                        && response.getData() != null) {
                    // applyDefaultChannel writes the response into cashierArgs before initContent
                    // redraws and rewires the page.
                    CashierArgsHelper.applyDefaultChannel(response.getData(), cashierArgs);
                    initContent();
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
    }

}
