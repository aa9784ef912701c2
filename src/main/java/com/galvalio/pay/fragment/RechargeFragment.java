/*
 * Runs an account top-up screen: it loads the user's bank cards, selects the first one, and checks
 * the amount typed in yuan against the card's single-payment limit, which is held in cents. A
 * valid amount opens a pay-password screen. The password comes back through onActivityResult and
 * is sent in a recharge request with the card id, the amount in cents and a device UUID. The
 * fragment then opens a result screen and finishes its host activity. A separate card-picker
 * activity can replace selectedCard, and selectedCard, bankCards and the input text are the state
 * every step reads.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.RechargeChangeCardActivity;
import com.galvalio.pay.activity.RechargedActivity;
import com.galvalio.pay.sub.pocketmoney.model.BalanceRechargeModel;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.model.MyBankListResultForRechargeModel.MyBankCard;
import com.galvalio.pay.sub.pocketmoney.request.BalanceRechargeRequest;
import com.galvalio.pay.request.BankCardListRequest;
import com.galvalio.pay.util.BankCardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.List;
import java.util.UUID;

/**
 * 账户充值
 */
public class RechargeFragment extends AsyncLoadFragment implements View.OnClickListener {

    /**
     * Container for the card and amount form; it is hidden while cards load and shown only once at
     * least one card is available.
     */
    private View rechargeView;
    private GalvalioImageView bankIcon;
    private TextView bankNameView;
    private TextView limitToastView;
    private TextView limitMoneyView;
    private Button nextStepButton;
    private EditText moneyInput;
    private ImageButton clearButton;

    /**
     * Card the top-up is charged to. It is set to the first loaded card or to the card picker's
     * result, and it is read by the limit checks, the request and the result screen.
     */
    private MyBankCard selectedCard;

    /**
     * Cards from the last successful load, in server order; null until a load succeeds.
     */
    private List<MyBankCard> bankCards;

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return super.getLayoutInflater(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {
        loadBankCards();
    }

    /**
     * Needs bindViews to have run, because rechargeView is used at once. A failing status only
     * shows a toast, so the form stays hidden and no retry view appears. A null response or an
     * empty list shows the empty view, whose retry calls this method again.
     */
    private void loadBankCards() {
        rechargeView.setVisibility(View.GONE);
        showLoadingView();
        BankCardListRequest request = new BankCardListRequest();
        request.setQueryType(2).withResponseListener(new ResponseListener<MyBankListResultForRechargeModel>() {
            @Override
            public void onDataArrived(MyBankListResultForRechargeModel data) {
                // The response may arrive after the fragment is detached, so views are touched
                // only while it is still added.
                if (RechargeFragment.this.isAdded()) {
                    dismissLoadingView();
                    if (data == null) {
                        showEmptyView();
                        return;
                    }
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        bankCards = BankCardUtils.toCardList(data.getData());
                        if (bankCards == null || bankCards.size() <= 0) {
                            showEmptyView();
                        } else {
                            // The first card becomes the selection on every load, replacing any
                            // earlier choice.
                            selectedCard = bankCards.get(0);
                            rechargeView.setVisibility(View.VISIBLE);
                            refreshSelectedCard();
                        }
                    } else {
                        ToastUtils2.show(data.getMessage());
                    }

                }
            }

        }).build().start();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews(contentView);
    }

    private void bindViews(View anchor) {
        rechargeView = anchor.findViewById(R.id.m_recharge_view);
        bankIcon = (GalvalioImageView) anchor.findViewById(R.id.recharge_bank_icon);
        bankNameView = (TextView) anchor.findViewById(R.id.recharge_money_bank_name);
        limitMoneyView = (TextView) anchor.findViewById(R.id.recharge_limit_money);
        limitToastView = (TextView) anchor.findViewById(R.id.recharge_limit_money_toast);

        moneyInput = (EditText) anchor.findViewById(R.id.recharge_money_input);
        clearButton = (ImageButton) anchor.findViewById(R.id.ib_clear);
        nextStepButton = (Button) anchor.findViewById(R.id.recharge_money_btn_next_step);
        // Stays disabled until the watcher sees a non-zero amount within the card's limit.
        nextStepButton.setEnabled(false);
        nextStepButton.setOnClickListener(this);

        View selectbankView = anchor.findViewById(R.id.recharge_bank_select_view);
        selectbankView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        moneyInput.addTextChangedListener(moneyWatcher);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.recharge_bank_select_view) {
            openChangeCard();
        } else if (id == R.id.recharge_money_btn_next_step) {
            submitRecharge();
        } else if (id == R.id.ib_clear) {
            clearInput();
        }
    }

    /**
     * setText("") fires the watcher, which disables next step and hides the clear button.
     */
    private void clearInput() {
        moneyInput.setText("");
        moneyInput.requestFocus();
        limitToastView.setVisibility(View.GONE);//清除数据，提示隐藏
    }

    /**
     * Values below 0.01 include the -1 returned for unparseable text, so those taps start nothing.
     * Otherwise the limit is checked again before the password is asked for.
     */
    private void submitRecharge() {
        if (getAmount() < 0.01)
            return;
        if (isAmountValid()) {
            showPasswordInput();
        }
    }

    /**
     * The password screen answers under request code 1004, which onActivityResult handles.
     */
    public void showPasswordInput() {
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip),
                1004);
    }

    /**
     * 点击切换到其他银行卡支付
     */
    private void openChangeCard() {
        // Does nothing until a load has produced both a list and a selection.
        if (bankCards != null && selectedCard != null) {
            updateDefaultFlags();
            // The picker receives only the current card id and answers under 1022 with a
            // serialized card.
            RechargeChangeCardActivity.launch(this, 1022,
                    selectedCard.getCardId());
        }
    }

    /**
     * Matches cards on bankCardNo rather than object identity: the match gets defaultFlag 1 and
     * every other card gets 2. For example, with three cards and the second one selected, the
     * flags become 2, 1, 2.
     */
    private void updateDefaultFlags() {
        MyBankCard temp;
        for (int i = 0, size = bankCards.size(); i < size; i++) {
            temp = bankCards.get(i);
            if (temp.bankCardNo.equals(selectedCard.bankCardNo)) {
                temp.defaultFlag = 1;
            } else {
                temp.defaultFlag = 2;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择银行卡
        if (1022 == requestCode
                && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Only the selection and its display change here. The typed amount is not checked
            // against the new limit until the text changes or next step is tapped.
            selectedCard = (MyBankCard) bundle.getSerializable("recharge_bank_info");

            refreshSelectedCard();
        }

        //密码返回
        if (1004 == requestCode
                && resultCode == Activity.RESULT_OK) {
            // The password is passed unchanged to the recharge request.
            if (data.hasExtra("extra_password")) {
                recharge(data.getStringExtra("extra_password"));
            }
        }
    }

    /**
     * On success the result screen receives the card and the amount in cents as a double: input
     * 12.5 gives 1250.0, which the result fragment divides by 100 again. On failure it receives
     * only the server message. The amount is read from the input at call time.
     */
    private void showResult(boolean isSucceed, String msg) {
        Bundle bundle = new Bundle();
        if (isSucceed) {
            bundle.putSerializable("recharge_bank_info", selectedCard);
            bundle.putDouble("recharge_amount", getAmount() * 100);
        } else {
            bundle.putString("recharge_msg", msg);
        }
        bundle.putBoolean("isSucceed", isSucceed);
        RechargedActivity.start(getActivity(), bundle);
    }

    /**
     * Returns false when there is no card or the text is unparseable. Otherwise it compares cents
     * with singleLimit: 50.01 yuan is 5001, and against a limit of 5000 that shows the limit hint
     * and returns false.
     */
    private boolean isAmountValid() {
        if (selectedCard != null) {
            double amount = getAmount();
            if (amount != -1) {
                if (amount * 100 > selectedCard.limitBean.singleLimit) {
                    limitToastView.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    limitToastView.setVisibility(View.GONE);//保持提示为隐藏
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Runs after every edit. Empty text disables next step and hides the clear button. The literal
     * zero forms keep next step disabled and leave the clear button as it was. Other parseable
     * text sets the hint and the button using the same cents comparison as isAmountValid.
     * Unparseable text leaves the button unchanged, and getAmount shows the hint.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
            nextStepButton.setEnabled(false);
            clearButton.setVisibility(View.GONE);
        } else {
            String moneyValue = moneyInput.getText().toString().trim();
            if (!moneyValue.equals("0") && !moneyValue.equals("0.0")
                    && !moneyValue.equals("0.00") && !moneyValue.equals("0.")) {
                //判断充值金额是否超出额度
                double amount = getAmount();
                if (amount != -1) {
                    if (amount * 100 > selectedCard.limitBean.singleLimit) {
                        limitToastView.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);
                        nextStepButton.setEnabled(false);
                    } else {
                        limitToastView.setVisibility(View.GONE);
                        clearButton.setVisibility(View.VISIBLE);
                        nextStepButton.setEnabled(true);
                    }
                }
            } else {
                nextStepButton.setEnabled(false);
            }
        }

    }

    /**
     * Falls back to the first loaded card when nothing is selected. It then shows the card label,
     * the limit converted from cents to yuan, and the bank icon, using the default drawable when
     * the card has no image URL.
     */
    private void refreshSelectedCard() {
        if (selectedCard == null && bankCards.size() > 0) {
            if (bankCards == null || bankCards.size() == 0) {
                return;
            }
            selectedCard = bankCards.get(0);
        }

        bankNameView.setText(buildCardText(selectedCard));
        limitMoneyView.setText(ResourceUtils.getString(R.string.pocket_money_recharge_label_text)
                + PriceUtil.moneyDescriptionWithYuan(selectedCard.limitBean.singleLimit / 100));

        if (!TextUtils.isEmpty(selectedCard.getImgUrl())) {
            bankIcon.loadImage(selectedCard.getImgUrl(), R.drawable.card_bank_icon_default);
        } else {
            bankIcon.setImageResource(R.drawable.card_bank_icon_default);
        }
    }

    /**
     * Label order: bank name, a space, a resource label, then a resource prefix and the
     * card-number tail inside parentheses.
     */
    private String buildCardText(MyBankCard card) {
        StringBuilder builder = new StringBuilder();
        builder.append(card.bankName).append(" ")
                .append(ResourceUtils.getString(R.string.pocket_money_recharge_bank_text))
                .append("(").append(ResourceUtils.getString(R.string.pocket_money_recharge_end_bank_no))
                .append(BankCardUtils.getCardNoTail(card.bankCardNo))
                .append(")");
        return builder.toString();
    }

    /**
     * A null response only dismisses the loading view and leaves the screen open. Any other
     * response, successful or not, opens the result screen and finishes the host activity.
     */
    private void recharge(String password) {
        showLoadingView();
        // Math.round matters for the cents amount: 0.29 * 100 is 28.999999999999996 in double
        // arithmetic, and a plain int cast would cut it to 28.
        BalanceRechargeRequest request = new BalanceRechargeRequest();
        // Rounds cents to int. The device id is sent along with the card id, amount and
        // password.
        request.setCardId(String.valueOf(selectedCard.getCardId()))
                .setAmount((int) Math.round(getAmount() * 100))
                .setDeviceId(buildDeviceUuid(getActivity()))
                .setPassword(password).withResponseListener(new ResponseListener<BalanceRechargeModel>() {

            @Override
            public void onDataArrived(BalanceRechargeModel data) {
                if (RechargeFragment.this.isAdded()) {
                    dismissLoadingView();
                    if (data != null) {
                        boolean isSucceed = ResponseUtils.isSuccess(data.getStatus());
                        showResult(isSucceed, data.getMessage());

                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }
            }
        }).build().start();
    }

    /**
     * Every setText in onTextChanged fires this watcher again, so the later rules and
     * afterTextChanged also run on the corrected text.
     */
    TextWatcher moneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Handles three or more digits after the point. For 12.345, 6 - 1 - 2 = 3, so the text
            // is cut to indexOf + 3 characters, giving 12.34, and the cursor moves to the end.
            if (s.toString().contains(".") &&
                    (s.length() - 1 - s.toString().indexOf("."))
                            > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                moneyInput.setText(s);
                moneyInput.setSelection(s.length());
            }

            // For example, .5 becomes 0.5, and position 2 puts the cursor right after the point.
            if (s.toString().trim().startsWith(".")) {
                s = "0" + s;
                moneyInput.setText(s);
                moneyInput.setSelection(2);
            }

            // A leading zero followed by anything other than a point collapses the text to a
            // single 0, so 05 and 00 both become 0.
            if (s.toString().startsWith("0") &&
                    s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    moneyInput.setText(s.subSequence(0, 1));
                    moneyInput.setSelection(1);
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Button and hint state is recomputed after every edit, including the corrections made
            // in onTextChanged.
            updateNextButtonState();
        }
    };

    /**
     * Parses the trimmed input as yuan. Any parse failure, including empty text, shows the limit
     * hint and returns -1, which callers treat as no amount.
     */
    private double getAmount() {
        double amount;
        try {
            amount = Double.valueOf(moneyInput.getText().toString().trim());
        } catch (Exception e) {
            limitToastView.setVisibility(View.VISIBLE);
            amount = -1;
        }
        return amount;
    }

    private void showEmptyView() {
        TipsHelper.showEmptyTips(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadBankCards();
            }
        });
    }

    /**
     * 拼装设备号
     *
     * @param context context
     * @return 设备号
     */
    private String buildDeviceUuid(Context context) {
        // Prefixing each value with "" turns a null into the text null before hashCode is called.
        // The Android ID hash forms the UUID's high 64 bits. The device id hash, shifted up 32
        // bits and OR-ed with the SIM serial hash, forms the low 64 bits.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice = "" + tm.getDeviceId();
        final String tmSerial = "" + tm.getSimSerialNumber();

        final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

        return deviceUuid.toString();

    }


}
