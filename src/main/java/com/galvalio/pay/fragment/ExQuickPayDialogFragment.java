/*
 * Quick-pay dialog that pays an order with a saved bank card (pay sort 1103). After the base sets
 * up requestParam and the presenter, bindViews reads the trade amount, discount and tips from the
 * arguments and shows the payable price. Once the dialog is laid out, it loads the user's bank
 * cards through BankCardManager and registers a listener that keeps bankCardList in sync. The
 * default card, or else the first card, is selected, and another can be picked in
 * SelectPayBankCardActivity (request 1005). Pressing confirm opens password entry (request 1004);
 * the returned password and the selected card id go into requestParam before the base submits it.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.SelectPayBankCardActivity;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.interf.BankCardListListener;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.model.MyBankListResultModel.MyBankCard;
import com.galvalio.pay.util.AmountFormatUtils;
import com.galvalio.pay.util.BankCardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ToastUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ExQuickPayDialogFragment extends ExBasePayDialogFragment implements View.OnClickListener {

    private Button mPayButton;

    private TextView mTextViewTotalPrice;
    private TextView mTextViewDiscount;
    private TextView mTextViewNextTips;

    /**
     * Both amounts are in hundredths and are divided by 100.0 for display.
     */
    private long mTradeAmount;
    private long mDiscountAmount;

    private String mNextTips;

    private MyBankCard mSelectedCard;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * The card list is filled by the initial load, replaced by the manager listener and passed to
     * the card picker.
     */
    private List<MyBankCard> bankCardList = new ArrayList<MyBankCard>();
    private TextView mTextViewBankCardUsage;

    BankCardListListener bankListCallback = new BankCardListListener() {
        @Override
        public void onBankCardListChanged(List<MyBankCard> localBankCardList) {
            // The list is cleared and refilled in place, not reassigned. A null update from the
            // manager leaves the current cards unchanged.
            if (null != bankCardList && null != localBankCardList) {
                bankCardList.clear();
                bankCardList.addAll(localBankCardList);
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    protected void onDialogReady() {
        // Cards are requested first, and the change listener is registered afterwards.
        loadBankCards();
        BankCardManager.getInstance().addBankCardListListener(bankListCallback);
    }

    private void loadBankCards() {
        showLoading();
        BankCardManager.getInstance().requestBankCards(new BankCardListCallback() {

            @Override
            public void onSuccess(List<MyBankListResultModel.MyBankCard> bankCardItems) {
                // A null result is ignored: the pay button stays disabled from bindViews and the
                // usage text keeps the add-card prompt.
                if (null != bankCardItems) {
                    bankCardList.addAll(bankCardItems);
                    ExQuickPayDialogFragment.this.onBankCardsLoaded();
                }
            }

            @Override
            public void onError() {
                // On error the dialog closes after a delay; on failure it also shows the server
                // message.
                dismissDelayed();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                dismissDelayed();
                ToastUtils2.show(errMessage);
            }

            @Override
            public boolean shouldAbort() {
                // Aborts once the fragment is no longer added. Otherwise it hides the loading
                // overlay before returning false.
                if (!isAdded()) {
                    return true;
                }
                hideLoading();

                return false;
            }
        });
    }

    private void dismissDelayed() {
        ToastUtils2.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The dialog may already be gone when the 2000 ms delay ends, so dismissal only
                // happens while it is still added.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, 2000L);
    }

    private void onBankCardsLoaded() {
        // The first card with default flag 1 wins; if none has it, the first card in the list is
        // used. An empty list disables paying and prompts the user to add a card.
        if (!bankCardList.isEmpty()) {
            // 获取默认卡
            for (MyBankCard card : bankCardList) {
                if (1 == card.getDefaultFlag()) {
                    mSelectedCard = card;
                    break;
                }
            }
            if (null == mSelectedCard) {
                mSelectedCard = bankCardList.get(0);
            }
            refreshSelectedCard();
        } else {
            mPayButton.setEnabled(false);
            mTextViewBankCardUsage.setText(R.string.pay_select_bank_list_add_bank);
        }
    }

    // ------protected method
    @Override
    protected void onContentReady(View contentView, Bundle savedInstanceState) {
        // super runs first so that requestParam exists. bindViews still runs when the arguments
        // are missing because readArguments checks for null.
        super.onContentReady(contentView, savedInstanceState);
        bindViews(contentView, savedInstanceState);
    }


    @Override
    protected int getPaySort() {
        // This value matches the quick-pay branch that GalvalioPayCashierFragment dispatches on.
        return 1103;
    }

    // ------private method
    private void bindViews(View view, Bundle savedInstanceState) {

        // button
        mPayButton = (Button) view.findViewById(R.id.btn_confirm);
        mPayButton.setOnClickListener(this);
        // Paying stays disabled until a card has been selected.
        mPayButton.setEnabled(false);

        // amount
        mTextViewTotalPrice = (TextView) view.findViewById(R.id.tv_order_total_price);

        mTextViewDiscount = (TextView) view.findViewById(R.id.tv_order_discount);

        mTextViewNextTips = (TextView) view.findViewById(R.id.tv_next_tips);

        mTextViewBankCardUsage = (TextView) view.findViewById(R.id.tv_pay_bank_card_usage);

        // close icon
        ImageView closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);

        mTextViewBankCardUsage.setOnClickListener(this);
        mTextViewBankCardUsage.setText(R.string.pay_select_bank_list_add_bank);

        readArguments();
        // Example: a trade of 10000 with a discount of 1500 shows 8500 as "85.00". A discount
        // bigger than the trade is clamped to 0. With no discount, the discount line is hidden and
        // the full trade amount is shown.
        long actualPrice = mTradeAmount;
        if (mDiscountAmount > 0) {
            actualPrice = actualPrice - mDiscountAmount;
            if (actualPrice < 0) {
                actualPrice = 0;
            }
        } else {
            mTextViewDiscount.setVisibility(View.GONE);
        }

        mTextViewTotalPrice.setText(getString(R.string.pay_price_amount, new DecimalFormat("0.00")
                .format(actualPrice / 100.0)));

        mTextViewDiscount.setText(getString(R.string.pay_discount_amount, new DecimalFormat("0.00")
                .format(mDiscountAmount / 100.0)));

        // When next tips are present, they replace the discount line.
        if (TextUtils.isEmpty(mNextTips)) {
            mTextViewNextTips.setVisibility(View.GONE);
        } else {
            mTextViewNextTips.setVisibility(View.VISIBLE);
            mTextViewNextTips.setText(mNextTips);
            mTextViewDiscount.setVisibility(View.GONE);
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (null != args) {
            mTradeAmount = args.getLong("tradeAmount");
            mDiscountAmount = args.getLong("extra_discount");
            // The empty default means mNextTips is never null when arguments exist.
            mNextTips = args.getString("extra_nexttips", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1004 == requestCode) {
            // Confirm disabled the button, so it is re-enabled for any result here, including a
            // cancelled password entry.
            mPayButton.setEnabled(true);
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            if (null == data) {
                return;
            }
            String password = data.getStringExtra("extra_password");
            requestParam.setPayPwd(password);
            submitPayment();
        } else if (1005 == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            if (null == data) {
                return;
            }
            String bankCardResult = data.getStringExtra("extra_data");
            // If the picker result cannot be parsed, the previous selection is kept.
            MyBankCard card = AmountFormatUtils.parseBankCard(bankCardResult);
            if (null == card) {
                return;
            }
            mSelectedCard = card;
            refreshSelectedCard();
        }
    }

    private void refreshSelectedCard() {
        if (null == mSelectedCard) {
            mPayButton.setEnabled(false);
        } else {
            mPayButton.setEnabled(true);
            String cardType;
            // Card type 1 is labelled as a credit card; any other value is labelled as a debit
            // card.
            if (1 == mSelectedCard.getCardType()) {
                cardType = getString(R.string.credit_card);
            } else {
                cardType = getString(R.string.debit_card);
            }
            String showText = getString(R.string.pay_bank_card_usage, mSelectedCard.getBankName(), cardType,
                    BankCardUtils.formatCardNo(mSelectedCard.getBankCardNo()));
            mTextViewBankCardUsage.setText(showText);
        }
    }

    @Override
    protected void submitPayment() {
        // No payment is sent until a card is selected; the card id is added to requestParam just
        // before the base submits it.
        if (null == mSelectedCard) {
            return;
        }
        requestParam.setCardId(mSelectedCard.getCardId());
        super.submitPayment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to the tracking agent before it is handled.
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismissDialog();
        } else if (R.id.btn_confirm == id) {
            mPayButton.setEnabled(false);
            startPasswordInput();
        } else if (R.id.tv_pay_bank_card_usage == id) {
            StatManager.onEvent("CARD_QUICKPAY_BANKCARD");
            // The picker receives the current list and the selected card id (possibly null), and
            // returns its choice under request code 1005.
            SelectPayBankCardActivity.startPicker(this, bankCardList, getSelectedCardId(), 1005);
        }
    }

    /**
     * Returns null when no card is selected.
     */
    String getSelectedCardId() {
        return mSelectedCard != null ? mSelectedCard.getCardId() : null;
    }
}
