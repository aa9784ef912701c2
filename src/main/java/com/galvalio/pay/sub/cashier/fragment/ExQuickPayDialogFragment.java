/*
 * Runs a quick bank-card payment in a dialog. It shows the order amount with any discount, loads
 * the user's bank cards through the shared BankCardCache and picks a default card. The confirm
 * button opens password entry (request 1004); the returned password and the selected card's id go
 * into requestParam and are sent by the base class's presenter. Tapping the card line opens card
 * selection (request 1005), and the card that comes back replaces the selection. Clicks pass
 * through EventDispatcher.aroundClick before handleClick acts on them, and bankCardListener keeps
 * bankCards in step with later cache updates.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.SelectPayBankCardActivity;
import com.galvalio.pay.sub.bankcard.callback.BankCardListCallback;
import com.galvalio.pay.sub.bankcard.callback.base.BankCardDataCallback;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class ExQuickPayDialogFragment extends ExBasePayDialogFragment implements View.OnClickListener {

    private Button btnConfirm;
    private TextView tvOrderTotalPrice;
    private TextView tvOrderDiscount;
    private TextView tvNextTips;
    /**
     * 快捷支付使用的银行卡
     */
    private TextView tvBankCardUsage;
    /**
     * The card used for payment. While it is null, confirm stays disabled and submitPayment sends
     * nothing.
     */
    private MyBankListModel.Data selectedCard;


    /**
     * Amounts are in hundredths and are shown divided by 100 with two decimals.
     */
    private long tradeAmount;// 交易金额
    private long discountAmount;// 优惠金额
    private String nextTips;

    private LocalBroadcastManager broadcastManager;

    /**
     * Filled by the first query, replaced whenever the cache reports an update, and handed to the
     * card selection screen.
     */
    private List<MyBankListModel.Data> bankCards = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    protected void onViewReady() {
        // Cards are fetched once; the listener is then registered so that later cache updates
        // refresh the list.
        loadBankCards();
        BankCardCache.getInstance().addListener(bankCardListener);
    }

    private void loadBankCards() {
        // 获取银行卡列表
        showLoading();
        BankCardCache.getInstance().queryBankCards(new BankCardDataCallback() {
            @Override
            public void showBankCards(List<MyBankListModel.Data> data) {
                // A null list leaves bankCards as it was and selects nothing. Received cards are
                // appended rather than replacing the list.
                if(data != null){
                    bankCards.addAll(data);
                    selectDefaultCard();
                }
            }

            @Override
            public void showLoading() {
                // no answer from the server
                dismissWithDelay();
            }

            @Override
            public void showError(int code, String msg) {
                dismissWithDelay();
                ToastUtils2.show(msg);
            }

            @Override
            public boolean isEmpty() {
                // Returns true only when the fragment is no longer added; otherwise it hides the
                // spinner and returns false.
                boolean intercept = false;
                if(!isAdded()){
                    intercept = true;
                } else {
                    hideLoading();
                }
                return intercept;
            }
        });
    }

    private void dismissWithDelay() {
        // Closes the dialog 2000 ms later, and only if the fragment is still added by then.
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, 2000L);
    }

    BankCardListCallback bankCardListener = new BankCardListCallback() {

        @Override
        public void onBankCardsReceived(List<MyBankListModel.Data> list) {

            // Each update replaces the whole list but leaves selectedCard and the card line
            // unchanged.
            if(bankCards == null || list == null)
                return;
            bankCards.clear();
            bankCards.addAll(list);
        }
    };

    /**
     * 选择默认快捷支付的银行卡
     */
    private void selectDefaultCard() {
        // The first card whose default flag is 1 wins; if no card is flagged, the first card is
        // used. Example: flags [0,1,1] select the second card, and flags [0,0] select the first.
        if (!bankCards.isEmpty()) {
            for (MyBankListModel.Data data : bankCards) {
                if (1 == data.getDefaultFlag()) {
                    selectedCard = data;
                    break;
                }
            }
            if (selectedCard == null) {
                selectedCard = bankCards.get(0);
            }
            updateCardUsage();
        } else {
            // With no cards, confirm stays disabled and the card line prompts the user to add a
            // card.
            btnConfirm.setEnabled(false);
            tvBankCardUsage.setText(R.string.pay_select_bank_list_add_bank);
        }
    }

    @Override
    protected void onContentCreated(View rootView, Bundle savedInstanceState) {
        super.onContentCreated(rootView, savedInstanceState);
        // super runs first, so requestParam and the presenter exist before the views are bound.
        initViews(rootView, savedInstanceState);
    }

    @Override
    protected int getPaySort() {
        return 1103;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    private void initViews(View rootView, Bundle savedInstanceState) {
        btnConfirm = (Button) rootView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        // Confirm starts disabled and is enabled only once a card is selected.
        btnConfirm.setEnabled(false);

        tvOrderTotalPrice = (TextView) rootView.findViewById(R.id.tv_order_total_price);
        tvOrderDiscount = (TextView)rootView.findViewById(R.id.tv_order_discount);
        tvNextTips = (TextView)rootView.findViewById(R.id.tv_next_tips);
        tvBankCardUsage = (TextView) rootView.findViewById(R.id.tv_pay_bank_card_usage);
        ((ImageView) rootView.findViewById(R.id.iv_close)).setOnClickListener(this);
        tvBankCardUsage.setOnClickListener(this);
        tvBankCardUsage.setText(R.string.pay_select_bank_list_add_bank);

        readArguments();

        // Example: a trade amount of 1000 with a discount of 1500 gives -500, which is clamped to
        // 0, so the total shows 0.00 and the discount 15.00. With a discount of 0, the discount
        // line is hidden and the total shows 10.00.
        long finalPrice = tradeAmount;
        if (discountAmount <= 0) {
            tvOrderDiscount.setVisibility(View.GONE);
        } else {
            finalPrice = tradeAmount - discountAmount;
            if (finalPrice < 0) {
                finalPrice = 0;
            }
        }
        tvOrderTotalPrice.setText(getString(R.string.pay_price_amount, new DecimalFormat("0.00").format(finalPrice / 100.0)));
        tvOrderDiscount.setText(getString(R.string.pay_discount_amount, new DecimalFormat("0.00").format(discountAmount / 100.0)));

        // 有提示文案时显示提示并隐藏优惠金额
        if (TextUtils.isEmpty(nextTips)) {
            // Non-empty tips are shown in place of the discount line, even when a discount exists.
            tvNextTips.setVisibility(View.GONE);
        } else {
            tvNextTips.setVisibility(View.VISIBLE);
            tvNextTips.setText(nextTips);
            tvOrderDiscount.setVisibility(View.GONE);
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tradeAmount = arguments.getLong("tradeAmount");
            discountAmount = arguments.getLong("extra_discount");
            // Missing keys give zero amounts and an empty tip. When there are no arguments at all,
            // the fields keep 0, 0 and null.
            nextTips = arguments.getString("extra_nexttips", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1004 == requestCode) {
            // Confirm was disabled when password entry opened and is re-enabled whatever the
            // result; only RESULT_OK with an intent submits the payment.
            btnConfirm.setEnabled(true);
            if (Activity.RESULT_OK == resultCode && data != null) {
                String password = data.getStringExtra("extra_password");
                requestParam.setPayPwd(password);
                submitPayment();
            }
        } else if (1005 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // The chosen card comes back as a string that AmountFormatUtil parses; if parsing
                // yields null, the current card is kept.
                MyBankListModel.Data model = AmountFormatUtil.parseBankCard(data.getStringExtra("extra_data"));
                if (model != null) {
                    selectedCard = model;
                    updateCardUsage();
                }
            }
        }
    }

    private void updateCardUsage() {
        if (selectedCard == null) {
            btnConfirm.setEnabled(false);
            return;
        }
        btnConfirm.setEnabled(true);
        // The card line shows the bank name, "credit card" for card type 1 and "debit card" for
        // any other type, and the last four digits of the card number.
        String usage = getString(R.string.pay_bank_card_usage, selectedCard.getBankName(), 1 == selectedCard.getCardType() ? getString(R.string.credit_card) : getString(R.string.debit_card),
                BankCardFormatter.getLastFourDigits(selectedCard.getBankCardNo()));
        tvBankCardUsage.setText(usage);
    }

    @Override
    protected void submitPayment() {
        // Without a selected card nothing is sent; otherwise the card's id is added to
        // requestParam before the shared submit.
        if (selectedCard != null) {
            requestParam.setCardId(selectedCard.getCardId());
            super.submitPayment();
        }
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void handleClick(ExQuickPayDialogFragment fragment, View view, JoinPoint joinPoint) {
        // Close dismisses the dialog. Confirm disables itself before opening password entry, so it
        // cannot open password entry again until a result comes back. The card line logs a stat
        // event and opens card selection with the current list and the selected card id.
        int i = view.getId();
        if (i == R.id.iv_close) {
            fragment.dismissDialog();

        } else if (i == R.id.btn_confirm) {
            fragment.btnConfirm.setEnabled(false);
            fragment.openPasswordInput();

        } else if (i == R.id.tv_pay_bank_card_usage) {
            StatHelper.trackEvent("CARD_QUICKPAY_BANKCARD");
            SelectPayBankCardActivity.startForResult(fragment, fragment.bankCards, fragment.getSelectedCardId(), 1005);

        }
    }

    /**
     * Built once in the static block and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("ExQuickPayDialogFragment.java", ExQuickPayDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.pay.sub.cashier.fragment.ExQuickPayDialogFragment", "android.view.View", "view", "", "void"), 255);
    }

    /**
     * The click goes through the click aspect (EventDispatcher.aroundClick), which runs
     * handleClick through ExQuickPayDialogClickWrapper.
     */
    @Override
    public void onClick(View view) {
        // Each click builds a new join point from the shared static part, with this fragment as
        // both this and target and the clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        EventDispatcher.getInstance().aroundClick(
                new ExQuickPayDialogClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Returns null when no card is selected; the value is passed to the card selection screen.
     */
    String getSelectedCardId() {
        return selectedCard != null ? selectedCard.getCardId() : null;
    }
}
