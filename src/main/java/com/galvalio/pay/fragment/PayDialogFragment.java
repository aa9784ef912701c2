/*
 * Runs a bank-card payment inside a dialog: it reads the order amount, discount and order ids from
 * the arguments, loads the user's bank cards and lets the user pick one, then takes a pay password
 * and sends the payment request. Card data comes from BankCardManager, through a one-off request
 * when the dialog is ready and through a registered listener that replaces the list on later
 * updates. Paying is a chain of steps: the confirm button opens the password screen, its result
 * starts the request, and the response leads to the finish screen, a confirm-to-continue dialog or
 * a failure screen whose result is handled back here. Outcomes other than the finish screen are
 * sent to the caller as a "com.mirero.pay.RESPONSE" local broadcast carrying a WandaPayResp.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.PayFinishActivity;
import com.galvalio.pay.activity.PayResultFailActivity;
import com.galvalio.pay.activity.SelectPayBankCardActivity;
import com.galvalio.pay.interf.BankCardListListener;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.request.BankCardPayRequest;
import com.galvalio.pay.util.BankCardUtils;
import com.galvalio.pay.util.AmountFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.pay.WandaPayResp;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.volley.TimeoutRetryPolicy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 支付弹出框碎片
 */
public class PayDialogFragment extends GalvalioPayDialogFragment implements View.OnClickListener {

    /**
     * Overlay on the dialog window's decor view; it is shown while cards load and while a payment
     * is in flight, and is hidden on the card callback's shouldStop and on each pay response.
     */
    private GalvalioLoadingView loadingView3;

    private Button payButton;
    private TextView totalPriceText;
    private TextView discountText;
    private TextView nextTipsText;
    private TextView bankCardUsageText;

    /**
     * Stays null until initLists runs in bindViews, which is why the update listener checks it for
     * null.
     */
    private List<MyBankListResultModel.MyBankCard> bankCards = null;
    private ArrayList<String> orderIds;

    /**
     * Filled from the password screen's result and cleared after each pay response; it is put back
     * only for the continue-to-pay case so the second request can reuse it.
     */
    private String payPassword;
    /**
     * Drives the pay button: refreshSelectedCard enables the button only while this is non-null.
     */
    private MyBankListResultModel.MyBankCard selectedCard;
    private String extraToken;
    private String discount;
    private String orderAmount;
    private String nextTips;
    /**
     * When this equals "ffbuscard", the card request sends cashier type "2"; it is also passed on
     * to the card picker.
     */
    private String cashierType; //收银台类型

    private String extraData;
    /**
     * Set from the pay response data, so cancel and fail broadcasts sent before any response carry
     * a null order id.
     */
    private String orderId;

    private LocalBroadcastManager broadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    protected void onDialogReady() {
        // Uses loadingView3 and the bankCards list, both created in bindViews, so this has to run
        // after setupViews; the listener registered next keeps the list current after the first
        // load.
        loadBankCards();
        BankCardManager.getInstance().registerListener(bankListCallback);
    }

    private void loadBankCards() {
        loadingView3.show();
        BankCardManager.getInstance().requestBankCards(new BankCardListCallback() {
            @Override
            public void onSuccess(List<MyBankListResultModel.MyBankCard> cardList) {
                // A null list leaves the dialog open with the pay button disabled and the add-card
                // prompt bindViews set.
                if (null != cardList) {
                    bankCards.addAll(cardList);
                    updateBankCardView();
                }
            }

            @Override
            public void onEmpty() {
                // No cards and errors both close the dialog after a delay, so a toast message has
                // time to show first.
                dismissDelayed();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDelayed();
                ToastUtils2.show(msg);
            }

            @Override
            public boolean shouldStop() {
                if (!isAdded()) {
                    return true;
                }
                // Only reached while the fragment is attached, so hiding the overlay here also
                // ends the loading state for the success, empty and error outcomes.
                loadingView3.hide();

                return false;
            }

            @Override
            public String getCashierType() {
                return "ffbuscard".equals(cashierType) ? "2" : (super.getCashierType());
            }
        });
    }

    private void dismissDelayed(){
        // Posted with a 2000 ms delay; the isAdded check skips the dismiss if the fragment was
        // removed in the meantime.
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, 2000l);
    }

    private void updateBankCardView() {
        // An empty list keeps the pay button off and turns the usage text into the add-card
        // prompt, which opens the picker when tapped.
        if (bankCards.isEmpty()) {
            payButton.setEnabled(false);
            // 添加银行卡
            bankCardUsageText.setText(R.string.pay_select_bank_list_add_bank);
        } else {
            // 卡列表不为空
            chooseDefaultCard();
            refreshSelectedCard();
        }
    }

    // 优先上次选好的卡，其次是有默认对勾的卡，否则是第一张卡
    private void chooseDefaultCard() {
        // A card the user picked earlier survives a list refresh only when a card with the same id
        // is still present.
        MyBankListResultModel.MyBankCard lastSucceedCard = null;
        // If several cards carry the default flag, the loop keeps overwriting this, so the last
        // flagged card before any break wins.
        MyBankListResultModel.MyBankCard markedCard = null;
        // Example: list [A, B(flag), C] with no earlier pick ends with markedCard B and selects B;
        // if C was picked before, the loop breaks at C and C is kept.
        for (MyBankListResultModel.MyBankCard card : bankCards) {
            if (isSelectedCard(card)) {
                lastSucceedCard = card;
                break;
            }
            if (isDefaultCard(card)) {
                markedCard = card;
            }
        }
        selectedCard = lastSucceedCard;
        if (null == selectedCard) {
            // Reached when the previous pick is not in the list, so the default-flagged card, or else
            // the first card, is used; callers must ensure the list is non-empty.
            selectedCard = null != markedCard ? markedCard : bankCards.get(0);
        }
    }

    boolean isSelectedCard(MyBankListResultModel.MyBankCard card) {
        // Cards are matched by card id rather than by reference, because a refreshed list holds
        // new objects.
        return null != selectedCard && card.getCardId().equals(selectedCard.getCardId());
    }

    boolean isDefaultCard(MyBankListResultModel.MyBankCard card) {
        // Only a flag value of exactly 1 counts as the default card.
        return 1 == card.getDefaultFlag();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        bindViews(view, savedInstanceState);
    }

    private void bindViews(View view, Bundle savedInstanceState) {
        // Attached to the dialog window's decor view so the overlay covers the whole dialog, not
        // just the fragment's layout.
        loadingView3 = GalvalioLoadingView.create((ViewGroup) getDialog().getWindow().getDecorView());

        payButton = (Button) view.findViewById(R.id.btn_confirm);
        payButton.setOnClickListener(this);
        // Off until a card is selected; refreshSelectedCard turns it on.
        payButton.setEnabled(false);

        totalPriceText = (TextView) view.findViewById(R.id.tv_order_total_price);

        discountText = (TextView) view.findViewById(R.id.tv_order_discount);

        nextTipsText = (TextView) view.findViewById(R.id.tv_next_tips);

        bankCardUsageText = (TextView) view.findViewById(R.id.tv_pay_bank_card_usage);

        ImageView closeImage = (ImageView) view.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);

        bankCardUsageText.setOnClickListener(this);
        bankCardUsageText.setText(R.string.pay_select_bank_list_add_bank);

        // Lists must exist before readArguments copies the order ids into them.
        initLists();
        readArguments();

        // A missing or unparsable amount counts as 0.0, as does the discount on the next line.
        double price = ModelUtils.stringToDouble(orderAmount, 0.0);

        double discount_price = ModelUtils.stringToDouble(discount, 0.0);

        // Example: amount "100.00" and discount "15.5" show a total of 84.50 and a discount of
        // 15.50; a discount of 120 clamps the total to 0.00; a discount of 0 hides the discount
        // line and shows the full amount.
        if(discount_price > 0) {
            price = ModelUtils.stringToDouble(orderAmount, 0.0) - discount_price;
            if(price < 0) {
                price = 0;
            }
        } else {
            discountText.setVisibility(View.GONE);
        }

        DecimalFormat df = new DecimalFormat("0.00");

        totalPriceText.setText(getString(R.string.pay_price_amount, df.format(price)));

        discountText.setText(getString(R.string.pay_discount_amount, df.format(discount_price)));

        // Non-empty tips take the discount line's place: the tip is shown and the discount text is
        // hidden even when a discount exists.
        if(TextUtils.isEmpty(nextTips)) {
            nextTipsText.setVisibility(View.GONE);
        } else {
            nextTipsText.setVisibility(View.VISIBLE);
            nextTipsText.setText(nextTips);
            discountText.setVisibility(View.GONE);
        }
    }

    private void initLists() {
        bankCards = new ArrayList<MyBankListResultModel.MyBankCard>();
        orderIds = new ArrayList<String>();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (null == args) {
            return;
        }
        // The order ids are copied rather than kept, so the argument list is not changed by later
        // clears.
        ArrayList<String> orderIdlist = args.getStringArrayList("order_id");
        if(null != orderIdlist) {
            orderIds.clear();
            orderIds.addAll(orderIdlist);
        }

        extraToken = args.getString("extra_token_data", null);
        // The discount defaults to "0" when absent, which leads to the discount line being hidden.
        discount = args.getString("extra_discount", "0");
        extraData = args.getString("extra_string_data");
        orderAmount = args.getString("extra_order_amount");
        nextTips = args.getString("extra_nexttips", "");
        cashierType = args.getString("cashier_type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Password screen result: the pay button, disabled on click, is re-enabled whether the
        // user entered a password or backed out; only a returned password starts the verified
        // payment.
        if (1004 == requestCode) {
            payButton.setEnabled(true);
            if (Activity.RESULT_OK == resultCode && null != data) {
                payPassword = data.getStringExtra("extra_password");

                startPay(true);
            }
        } else if (1005 == requestCode) {
            // Card picker result: a parsable card replaces the current pick and refreshes the
            // usage text; a cancel or an unparsable card keeps the previous pick.
            if (Activity.RESULT_OK == resultCode && null != data) {
                MyBankListResultModel.MyBankCard card = AmountFormatUtils.parseBankCard(data
                        .getStringExtra("extra_data"));
                if (null != card) {
                    selectedCard = card;
                    refreshSelectedCard();
                }
            }
        } else if (1008 == requestCode) {
            // Failure screen result: 0 cancels, 1 asks for the password again to retry, and 2
            // sends a result broadcast and finishes the host activity; other values do nothing.
            if (Activity.RESULT_OK == resultCode  && null != data) {
                int action = data.getIntExtra("extra_data", 0);
                switch (action) {
                    case 0:
                        cancelPay();
                        break;
                    case 1:
                        retryPay();
                        break;
                    case 2:
                        returnResult("");
                        break;
                    default:
                        break;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void returnResult(String price) {
        // The given string is parsed to a long and narrowed to int before going into the response.
        int discountPrice = (int)ModelUtils.stringToLong(price, 0);
        WandaPayResp resp = new WandaPayResp(orderId, 7, 9999, 0, extraData, discountPrice);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", resp);
        // The broadcast, dismiss and finish are all skipped when the fragment is already detached,
        // since getActivity would then have nothing to finish.
        if(isAdded()) {
            broadcastManager.sendBroadcast(intent);
            dismissAllowingStateLoss();
            getActivity().finish();
        }
    }


    /**
     * 显示支付完成结果
     */
    private void showPayFinish(PayResultModel payResultModel) {
        // The finish screen is started before this dialog and its host activity close, so it takes
        // over the foreground.
        PayFinishActivity.start(getActivity(), payResultModel, 0, extraData);
        dismissAllowingStateLoss();
        getActivity().finish();
    }


    private void retryPay() {
        requestPayPassword();
    }

    private void cancelPay() {
        sendCancelResult();
    }

    public void sendCancelResult() {
        // Sent by the close button, the failure screen's cancel choice and the confirm dialog's
        // "no"; unlike returnResult it dismisses only the dialog and leaves the host activity
        // open.
        WandaPayResp resp = new WandaPayResp(orderId, 7, 10000, 0, extraData);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", resp);
        broadcastManager.sendBroadcast(intent);
        dismissAllowingStateLoss();
    }

    private void refreshSelectedCard() {
        if (null == selectedCard) {
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(true);
            String bankName = selectedCard.getBankName();
            String no = BankCardUtils.formatCardNo(selectedCard.getBankCardNo());

            int cardType = selectedCard.getCardType();
            // A card type of 1 is labelled credit; any other value is labelled debit.
            String cardTypeText = (1 == cardType) ? getString(R.string.credit_card)
                    : getString(R.string.debit_card);

            String usage = getString(R.string.pay_bank_card_usage, bankName, cardTypeText, no);
            bankCardUsageText.setText(usage);
        }
    }

    private void startPay(boolean verify) {
        // Without a selected card the request is not built, so the loading overlay never appears.
        if (null == selectedCard) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        // The order ids are sent as a single JSON array string, e.g. ids 11 and 12 become
        // ["11","12"].
        for (String str : orderIds) {
            jsonArray.put(str);
        }
        String orderIds = NBSJSONArrayInstrumentation.toString(jsonArray);

        // The overlay cannot be cancelled while paying, so the user cannot leave while the request
        // is in flight.
        loadingView3.setCancelable(false);
        loadingView3.show(ResourceUtils.getString(R.string.paying));

        BankCardPayRequest bankPayRequest = new BankCardPayRequest();
        bankPayRequest.setPayPassword(payPassword);
        bankPayRequest.setCardId(selectedCard.getCardId());
        bankPayRequest.setOrderIds(orderIds);
        bankPayRequest.setResultListener(payResultListener);
        // The extra token goes only on the first, verified attempt; the continue-to-pay retry from
        // the confirm dialog passes false and omits it.
        if (verify && !TextUtils.isEmpty(extraToken)) {
            bankPayRequest.setExtraToken(extraToken);
        }

        com.mirero.rpc.http.request.RpcRequest<PayResultModel> httpRequest = bankPayRequest.build();
        httpRequest.setRetryPolicy(new TimeoutRetryPolicy(30 * 1000, 3 * 10 * 1000, 0, 1.0F));
        httpRequest.execute();
    }

    private void requestPayPassword() {
        // Request code 1004 routes the password back to onActivityResult, which starts the
        // payment.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title), getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        int id = view.getId();
        if (R.id.iv_close == id) {
            // 退到支付界面
            sendCancelResult();
        } else if (R.id.btn_confirm == id) {
            // Disabled here so a second tap cannot open another password screen; onActivityResult
            // enables it again.
            payButton.setEnabled(false);
            requestPayPassword();
        } else if (R.id.tv_pay_bank_card_usage == id) {
            StatManager.onEvent("CARD_QUICKPAY_BANKCARD");

            // The picker gets the current list and selected id; its result comes back through
            // request code 1005.
            SelectPayBankCardActivity.startPickerWithCashierType(this, bankCards, getSelectedCardId(), cashierType, 1005);
        }
    }

    String getSelectedCardId() {
        return null != selectedCard ? selectedCard.getCardId() : null;
    }

    private void showConfirmDialog(final String msg) {
        final CommonTwoBtnDialog dlg = new CommonTwoBtnDialog();
        // The message may contain HTML; converting it to plain text drops the markup so only the
        // words are shown.
        dlg.setContent(Html.fromHtml(msg).toString())
                .setLeftText(ResourceUtils.getString(R.string.dialog_no))
                .setRightText(ResourceUtils.getString(R.string.dialog_yes))
                .setOnButtonClickListener(new DialogButtonListener() {

                    @Override
                    public void onButtonClick(View v) {
                        int id = v.getId();
                        if (id == R.id.tv_left_common_dialog) {
                            // "No" cancels the payment and "yes" resends it without the extra
                            // token; the dialog is dismissed after either button.
                            sendCancelResult();
                        } else if (id == R.id.tv_right_common_dialog) {

                            startPay(false);

                        }
                        if (dlg.isShowing()) {
                            dlg.dismissAllowingStateLoss();
                        }
                    }
                });
        dlg.show(getActivity().getSupportFragmentManager());
    }

    BankCardListListener bankListCallback = new BankCardListListener() {
        @Override
        public void onBankCardsUpdated(List<MyBankListResultModel.MyBankCard> list) {
            // Updates arriving after detach, before the list exists or with no list are ignored.
            if (!isAdded() || null == bankCards
                    || null == list) {
                return;
            }
            // The whole list is replaced, and chooseDefaultCard keeps the earlier pick only if its
            // id is still present.
            bankCards.clear();
            bankCards.addAll(list);
            updateBankCardView();
        }
    };

    private ResponseListener<PayResultModel> payResultListener = new ResponseListener<PayResultModel>() {

        @Override
        public void onResponse(PayResultModel response) {
            // A response arriving after detach returns before touching any views, the overlay
            // included.
            if (!isAdded()) {
                return;
            }

            loadingView3.hide();

            // The password is cleared after every response but kept in tmp, so the "30" branch can
            // restore it for the retry without asking again.
            String tmp = payPassword;
            payPassword = "";
            if (null == response) {
                return;
            }
            // A non-null response that succeeds but has no data does nothing further, leaving the
            // dialog open with the pay button still disabled.
            if (ResponseUtils.isSuccess(response.getStatus())) {
                if(null != response.getData()){
                    orderId = response.getData().getOrderId();
                    // 成功
                    if ("10".equals(response.getData().getPayResult())) {
                        ToastUtils2.show(R.string.pay_pay_success_tip);
                        showPayFinish(response);
                    } else if ("30".equals(response.getData().getPayResult())) {
                        payPassword = tmp;
                        // 继续支付
                        String warning = response.getData().getPayResultFailMessage();
                        if (TextUtils.isEmpty(warning)) {
                            warning = "本次优惠资格已抢光，是否继续支付？";
                        }
                        showConfirmDialog(warning);
                    } else {
                        // 失败
                        ToastUtils2.show(R.string.pay_pay_result_fail);
                        PayResultFailActivity.startForResult(PayDialogFragment.this, response.getMessage(), 1008);
                    }
                }
            } else {
                // 失败
                ToastUtils2.show(response.getMessage());
            }
        }
    };


}
