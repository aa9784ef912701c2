/*
 * Runs the withdraw-to-card screen: each load fetches the user's card list, picks a card to show,
 * and lets the user type an amount and confirm. Confirming takes one of two paths. For two banks
 * matched by name, it hands the card and the typed amount to a verify screen. For the others, it
 * asks for the pay password and, when that screen returns, submits the withdrawal and opens the
 * result screen. selectedCard, withdrawAmount and payPassword carry state between the text
 * watcher, the click handlers and onActivityResult, and a separate chooser screen can replace the
 * selected card.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.PocketWithdrawResultActivity;
import com.galvalio.pay.activity.PocketWithdrawVerifyActivity;
import com.galvalio.pay.activity.RechargeChangeCardActivity;
import com.galvalio.pay.request.BankCardListRequest;
import com.galvalio.pay.request.BalanceWithdrawRequest;
import com.galvalio.pay.model.BalanceWithDrawModel;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.model.MyBankListResultForRechargeModel.MyBankCard;
import com.galvalio.pay.util.BankCardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.List;

public class PocketWithdrawFragment extends AsyncLoadFragment {
    /**
     * Request code for the pay-password screen; onActivityResult matches on it to start the
     * submission.
     */
    private final int ACTIVITY_REQUEST_CODE_INPUT_PASSWORD = 1004;
    /**
     * Request code for the card chooser; its result replaces selectedCard in onActivityResult.
     */
    private final int ACTIVITY_REQUEST_CODE_BANK_CHANGE = 1021;

    /**
     * Cards from the last successful list response; null until then, and the bank row ignores taps
     * while it is null or empty.
     */
    private List<MyBankCard> bankCards;

    /**
     * Card shown on screen and used by both confirm paths and by submitWithdraw; set by selectCard
     * and by the chooser result.
     */
    private MyBankCard selectedCard;
    /**
     * Trimmed text of the amount field as the watcher last saw it; it is parsed only in
     * parseAmount, so it may hold text such as "0." while the button is grey.
     */
    private String withdrawAmount;
    /**
     * Filled from the password screen's result just before submitWithdraw reads it.
     */
    private String payPassword;

    private LinearLayout rootLayout;
    private LinearLayout bankLayout;
    private GalvalioImageView bankLogo;
    private TextView bankNameText;
    private EditText amountEdit;
    private Button confirmButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pocket_withdraw;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int id) {
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
        // assignment, not here.
        return (T) mContentView.findViewById(id);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void onStartLoading() {
        // Each start of loading fetches the card list again and hides the form until a card is
        // selected.
        reloadBankCards();
    }

    private void initViews() {
        rootLayout = findView(R.id.ll_withdraw_root);
        bankLayout = findView(R.id.rl_withdraw_bank);
        bankLogo = findView(R.id.iv_withdraw_bank_logo);
        bankNameText = findView(R.id.tv_withdraw_bank_name);
        amountEdit = findView(R.id.et_withdraw_amount);
        confirmButton = findView(R.id.btn_withdraw_confirm);
        // The button stays grey and disabled until the watcher sees a usable amount.
        confirmButton.setEnabled(false);
        confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
        amountEdit.setCursorVisible(true);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text first enables the button; the branches below grey it out again
                // for inputs that are not a usable amount.
                if (editable.toString().length() > 0) {
                    confirmButton.setTextColor(getResources().getColor(R.color.film_background_color));
                    confirmButton.setEnabled(true);
                    amountEdit.setCursorVisible(true);
                    confirmButton.setBackgroundResource(R.drawable.selector_btn_common_blue);

                    withdrawAmount = editable.toString().trim();
                    // A leading zero followed by a digit is cut back to "0": "05" becomes "0", and
                    // the setText call re-enters this watcher, where "0" keeps the button
                    // disabled.
                    if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1 && !editable.toString().substring(1, 2)
                            .equals(".")) {
                        amountEdit.setText(editable.subSequence(0, 1));
                        amountEdit.setSelection(1);
                        confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white));
                        confirmButton.setEnabled(false);
                        confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                    } else if (editable.toString().startsWith(".")) {
                        if (editable.toString().trim().length() > 1) {
                            amountEdit.setText(".");
                            amountEdit.setSelection(1);
                        }
                        confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white));
                        confirmButton.setEnabled(false);
                        confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                    } else if (withdrawAmount.equals("0") || withdrawAmount.equals("0.") || withdrawAmount.equals("0.0") || withdrawAmount
                            .equals("0.00")) {
                        // Any spelling of zero up to two decimals keeps the button disabled.
                        confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white));
                        confirmButton.setEnabled(false);
                        confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                    } else {// 这里处理原输入法输入两位小数，删除多余位数
                        String str = editable.toString().trim();
                        int index = str.indexOf(".");
                        // Removes the third decimal digit. Because editing the Editable here calls
                        // this watcher again, longer fractions shrink one digit per pass: "12.345"
                        // becomes "12.34", and "0.000" becomes "0.00", which then hits the zero
                        // branch.
                        if (index > 0 && str.length() - index - 1 > 2) {
                            withdrawAmount = editable.delete(index + 1 + 2, index + 1 + 3).toString().trim();
                        }
                    }
                } else {//金额为空时将确认按钮变成灰色
                    amountEdit.setCursorVisible(false);
                    confirmButton.setTextColor(getResources().getColor(R.color.parking_tips_txt_white));
                    confirmButton.setEnabled(false);
                    confirmButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
                }
            }
        });

        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Taps before the card list has loaded, or after an empty list, do nothing.
                if (bankCards != null && bankCards.size() > 0) {
                    openCardChange(v.getContext());
                }

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // With no selected card the tap does nothing. On the password path the actual
                // submission happens later, in onActivityResult.
                if (selectedCard != null) {
                    if (isSupportedBank(selectedCard.getBankName())) {
                        goToVerify(v.getContext(), selectedCard);
                    } else {
                        openPasswordInput();
                    }
                }
            }
        });
    }

    private void reloadBankCards() {
        // The form stays hidden until selectCard makes it visible, so a failed load shows only the
        // empty view.
        showLoadingView();
        rootLayout.setVisibility(View.GONE);
        requestBankList();
    }

    private void requestBankList() {
        BankCardListRequest request = new BankCardListRequest();
        request.setCardType(2);
        request.setCallback(new ResponseListener<MyBankListResultForRechargeModel>() {
            @Override
            public void onResponse(MyBankListResultForRechargeModel myBankListResultForRechargeModel) {
                // The response can arrive after the fragment is detached; in that case all view
                // updates are skipped.
                if (isAdded()) {
                    dismissLoadingView();
                    // A null response or a non-success status shows the empty view, whose retry
                    // runs this whole load again.
                    if (myBankListResultForRechargeModel == null || !ResponseUtils.isSuccess(myBankListResultForRechargeModel.getStatus())) {
                        showEmptyView();
                        return;
                    }
                    showBankCards(BankCardUtils.parseBankCards(myBankListResultForRechargeModel.getData()));
                }
            }
        }).build().start();
    }

    private void showEmptyView() {
        TipsHelper.showEmptyView(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                reloadBankCards();
            }
        });
    }

    private void showBankCards(List<MyBankCard> bankCards) {
        // An empty parsed list is treated like a failed load.
        if (bankCards == null || bankCards.size() == 0) {
            showEmptyView();
            return;
        }

        this.bankCards = bankCards;
        // Each matching card is passed to selectCard in turn, so if several match, the last one
        // ends up selected.
        for (MyBankCard bankCard : this.bankCards) {
            // 选中类型为 2 的默认卡
            if (bankCard.defaultFlag == 1
                    && bankCard.cardType == 2) {
                selectCard(bankCard);
            }
        }

        // 没有符合条件的默认卡时，选中第一张
        if (selectedCard == null) {
            // This marks the first card as default in the list object itself. The fallback runs
            // only while selectedCard is still null, so a card selected earlier is kept.
            MyBankCard bankCard = this.bankCards.get(0);
            bankCard.defaultFlag = 1;
            selectCard(bankCard);
        }
    }

    private void selectCard(MyBankCard bankCard) {
        // A null card falls back to the first loaded card, which is then marked as default.
        if (bankCard == null && bankCards.size() > 0) {
            if (bankCards == null || bankCards.size() == 0) {
                return;
            }
            bankCard = bankCards.get(0);
            bankCard.defaultFlag = 1;
        }

        // A null card with no loaded cards shows the empty view instead of the form.
        if (bankCard == null) {
            showEmptyView();
        } else {
            selectedCard = bankCard;
            rootLayout.setVisibility(View.VISIBLE);
            bankNameText.setText(buildBankText(selectedCard));
            // Loads the logo from its URL with the default icon as placeholder, or shows the
            // default icon when there is no URL.
            if (!TextUtils.isEmpty(selectedCard.getImgUrl())) {
                bankLogo.loadImage(selectedCard.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                bankLogo.setImageResource(R.drawable.card_bank_icon_default);
            }
        }
    }

    private String buildBankText(MyBankCard card) {
        StringBuilder sb = new StringBuilder();
        // Builds "<bankName> <label> (<prefix><tail>)", with the tail produced by
        // BankCardUtils.getCardNoTail from the full card number.
        sb.append(card.bankName).
                append(" ").
                append(ResourceUtils.getString(R.string.pocket_money_recharge_bank_text)).
                append(" ").
                append("(").
                append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no)).append(BankCardUtils.getCardNoTail(card.bankCardNo)).
                append(")");
        return sb.toString();
    }

    private boolean isSupportedBank(String bankName) {
        // Exact string match against two string resources, so the result follows the names as they
        // come from the server and the current resources.
        return bankName.equals(ResourceUtils.getString(R.string.bank_of_china)) || bankName.equals(ResourceUtils.getString(R.string.hua_xia_bank));
    }

    private void openPasswordInput() {
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), ACTIVITY_REQUEST_CODE_INPUT_PASSWORD);
    }

    private void openCardChange(Context context) {
        if (selectedCard != null) {
            // Passes the current card id to the chooser, which reports back under
            // ACTIVITY_REQUEST_CODE_BANK_CHANGE.
            RechargeChangeCardActivity.launch(this, ACTIVITY_REQUEST_CODE_BANK_CHANGE, selectedCard.getCardId());
        }
    }

    private void goToVerify(Context context, MyBankListResultForRechargeModel.MyBankCard card) {
        Bundle bundle = new Bundle();
        // The verify screen gets the card and the amount as typed, not in cents, and no password.
        bundle.putSerializable("withdraw_account", card);
        bundle.putString("withdraw_amount", withdrawAmount);
        PocketWithdrawVerifyActivity.launch(context, bundle);
    }

    private void goToResult(Context context, BalanceWithDrawModel model) {
        Bundle bundle = new Bundle();
        // These keys are the ones PocketWithdrawResultFragment reads; it gets the full card number
        // and shows only its tail.
        bundle.putSerializable("withdraw_result", model);
        bundle.putString("withdraw_bank_name", selectedCard.getBankName());
        bundle.putString("withdraw_bank_account", selectedCard.getBankCardNo());
        PocketWithdrawResultActivity.launch(context, bundle);
    }

    private double parseAmount() {
        // Returns -1 when withdrawAmount is null or not a number, since every exception is caught.
        double result = -1;
        try {
            result = Double.valueOf(withdrawAmount);
        } catch (Exception e) {
        }
        return result;
    }

    private void submitWithdraw() {
        if (selectedCard != null) {
            BalanceWithdrawRequest request = new BalanceWithdrawRequest();
            request.setPassword(payPassword);
            // The amount is sent in cents, rounded to the nearest cent. For example, 12.34 becomes
            // 1234 and 0.29 becomes 29. A failed parse gives -100.
            request.setAmount((int) Math.round(parseAmount() * 100));
            // The card id is sent as a string.
            request.setCardId(String.valueOf(selectedCard.getCardId()));
            request.setCallback(new ResponseListener<BalanceWithDrawModel>() {
                @Override
                public void onResponse(BalanceWithDrawModel balanceWithDrawModel) {
                    if (!isAdded()) {
                        return;
                    }
                    dismissLoadingView();
                    // Any non-null response opens the result screen, which decides success from
                    // its status, and this activity is then finished. A null response shows the
                    // empty view, whose retry reloads the card list.
                    if (balanceWithDrawModel != null) {
                        goToResult(getActivity(), balanceWithDrawModel);
                        getActivity().finish();
                    }else {
                        showEmptyView();
                    }
                }
            }).build().start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_CODE_INPUT_PASSWORD) {
            // Cancelling the password screen leaves the form as it is. The loading view shown here
            // is dismissed in the submission callback.
            if (resultCode == Activity.RESULT_OK) {
                showLoadingView();
                payPassword = data.getStringExtra("extra_password");
                submitWithdraw();
            }
        } else if (requestCode == ACTIVITY_REQUEST_CODE_BANK_CHANGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The card comes back as a serializable extra; selectCard re-renders it, and a
                // missing extra falls back to the first loaded card.
                selectedCard = (MyBankCard) data.getSerializableExtra("recharge_bank_info");
                selectCard(selectedCard);
            }
        }
    }
}
