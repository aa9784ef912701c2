/*
 * Shows the confirmation screen for a scan-code payment and submits the payment. The
 * ConfirmPayModel passed in the arguments drives everything: once a lucky-lottery request answers,
 * bindPayInfo fills in the amounts, discount rows, default pay method, red envelope, bank card and
 * the instalment-credit (KYH) container, using the views that initViews looked up. Tapping confirm
 * takes one of two paths. The KYH path opens a stage dialog; every other path opens the
 * pay-password screen with request code 1004. Both paths end in submitPay, which builds a
 * PayRequest from the model plus the chosen card, channel and red envelope, then sends the user to
 * a success or failure screen or shows a toast. The card picker (1005) and red-envelope picker
 * (1011) report back through onActivityResult and update the shared selection fields.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.CustomRadioGroup;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.MyRedEnvelopSelectActivity;
import com.galvalio.pay.activity.PayResultFromScanCodeFailActivity;
import com.galvalio.pay.activity.PayResultSuccessFromScanCodeActivity;
import com.galvalio.pay.activity.SelectPayBankCardActivity;
import com.galvalio.pay.config.PayConstants;
import com.galvalio.pay.dialog.KyhOfflinePayDialog;
import com.galvalio.pay.model.ConfirmPayModel;
import com.galvalio.pay.model.KuaiyiHuaCreditStageTryModel;
import com.galvalio.pay.model.LuckyLotteryInfoResultModel;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.galvalio.pay.model.PayFailModel;
import com.galvalio.pay.model.PayResultFromScanCodeModel;
import com.galvalio.pay.request.LuckyLotteryRequest;
import com.galvalio.pay.request.PayRequest;
import com.galvalio.pay.util.AmountFormatUtils;
import com.galvalio.pay.util.BankCardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.List;

/**
 * Loads through AsyncLoadFragment's loading view and receives clicks for the confirm button, the
 * selected-card row and the red-envelope row.
 */
public class PayDetailForScanCodeFragment extends AsyncLoadFragment implements View.OnClickListener {

    private TextView payAmountView;
    private TextView discountAmountView;
    private TextView realPayAmountView;
    private View discountContainer;
    private View realPayContainer;
    private TextView orderNumView;
    private TextView merchantNameView;
    private Button confirmPayButton;
    private CustomRadioGroup payMethodGroup;
    private TextView randomReduceHint;
    private View discountLine;
    private View realPayLine;

    /**
     * Order data taken from the fragment arguments; the amounts, trade numbers and merchant data
     * used for display and for the pay request all come from here.
     */
    private ConfirmPayModel payModel;
    /**
     * Cards converted from the model; stays null when no model was passed, and
     * selectDefaultBankCard then does nothing.
     */
    private List<MyBankListResultModel.MyBankCard> bankCards;
    /**
     * Card whose id goes into every pay request, whichever channel is chosen; set by the
     * default-card search or by the card picker result.
     */
    private MyBankListResultModel.MyBankCard selectedBankCard;

    /**
     * Stays null if the lottery request returned no data; the visibility logic treats null the
     * same as a flag other than 1.
     */
    private LuckyLotteryInfoResultModel.Data luckyLotteryData;

    private CommonItemView bankCardItem;
    private CommonItemView selectedBankCardItem;

    private CommonItemView pocketMoneyItem;

    private LinearLayout redEnvelopContainer;
    private CheckBox useRedEnvelopCheckBox;
    private TextView redEnvelopValueView;
    private CommonItemView redEnvelopItem;

    /**
     * Raw red-envelope value sent with the request; redEnvelopDisplayValue below is the same
     * amount formatted for the screen.
     */
    private String redEnvelopValue;
    private String redEnvelopDisplayValue;
    private String redEnvelopName;
    private String redEnvelopId;
    /**
     * Stage picked in the KYH dialog; it is reset before each dialog so that fillKyhPayParams only
     * sends a stage chosen in the current attempt.
     */
    private KuaiyiHuaCreditStageTryModel.StageInfo kyhStageInfo;

    @Override
    protected void onStartLoading() {
        // The model must be stored under the "extra_data" key; the bank card list is derived from
        // it straight away.
        payModel = (ConfirmPayModel) getArguments().getSerializable("extra_data");

        if (payModel != null) {
            bankCards = BankCardUtils.toBankCardList(payModel.getBankCards());
        }
        // The content stays invisible behind the loading view until the lottery answer arrives and
        // bindPayInfo has filled it.
        mContentView.setVisibility(View.INVISIBLE);

        showLoadingView();

        // Binding waits on this response and is reached only through onDataReceived; the isAdded
        // check skips view work if the fragment was detached while the request was in flight.
        new LuckyLotteryRequest().setCallback(new ResponseListener<LuckyLotteryInfoResultModel>() {
            @Override
            public void onDataReceived(LuckyLotteryInfoResultModel data) {
                if (isAdded()) {
                    dismissLoadingView();

                    if (data != null) {
                        luckyLotteryData = data.getData();
                    }

                    mContentView.setVisibility(View.VISIBLE);

                    bindPayInfo();
                }
            }
        }).build().start();
    }

    private void bindPayInfo() {
        // Amounts are parsed as longs, and text that cannot be parsed counts as 0. The amount due
        // is clamped at zero: total 1000 with discount 300 gives 700, while discount 1200 gives 0.
        long totalAmount = ModelUtils.stringToLong(payModel.getTotalAmount(), 0);
        long discountAmount = ModelUtils.stringToLong(payModel.getDiscountAmount(), 0);
        long realAmount;
        if ((totalAmount - discountAmount) > 0) {
            realAmount = totalAmount - discountAmount;
        } else {
            realAmount = 0;
        }
        payAmountView.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount(payModel.getTotalAmount())));

        if (discountAmount <= 0) {// 如果不存在优惠的情况
            // 隐藏优惠
            discountContainer.setVisibility(View.GONE);
            // 隐藏实付
            realPayContainer.setVisibility(View.GONE);
        } else {// 如果存在优惠的情况
            // 显示优惠
            discountContainer.setVisibility(View.VISIBLE);
            // 显示实付
            realPayContainer.setVisibility(View.VISIBLE);

            // 填充优惠
            discountAmountView.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount(payModel.getDiscountAmount())));
            // 填充实付
            realPayAmountView.setText(String.format(getString(R.string.pay_amount), AmountFormatUtils.formatAmount(String.valueOf(realAmount))));
        }

        // The amount due is compared against the balance (change amount). With 700 due and a
        // balance of 500, bank card is checked and the balance option is disabled and greyed. With
        // a balance of 700 the amounts are equal, so the balance option is checked.
        if (realAmount > ModelUtils.stringToLong(payModel.getChangeAmount(), 0)) {
            payMethodGroup.check(R.id.rb_bank_card);
            payMethodGroup.findViewById(R.id.rb_pocket_money).setEnabled(false);
            pocketMoneyItem.getMajorText().setTextColor(getResources().getColor(R.color.c4));
        } else {
            payMethodGroup.check(R.id.rb_pocket_money);// 余额足够则选中余额付款
            payMethodGroup.findViewById(R.id.rb_pocket_money).setEnabled(true);
        }
        String prefix = ResourceUtils.getString(R.string.galvalio_metrocard_balance_pay);
        String suffix = ResourceUtils.getFormattedString(R.string.pay_amount2, new Object[]{AmountFormatUtils.formatAmount(String.valueOf(payModel.getChangeAmount()))});
        pocketMoneyItem.getMajorText().setText(prefix + suffix);
        orderNumView.setText(payModel.getTradeNo());
        merchantNameView.setText(payModel.getMerchantName());

        // Only the first gift account is shown and used. Integer.valueOf throws
        // NumberFormatException if its total count is not numeric, and the arrow to pick another
        // envelope appears only when that count is above 1.
        if(!CollectionUtils.isEmpty(payModel.getGiftAccounts())) {
            redEnvelopContainer.setVisibility(View.VISIBLE);
            setRedEnvelop(payModel.getGiftAccounts().get(0).getValue(), payModel.getGiftAccounts().get(0).getName(), payModel.getGiftAccounts().get(0).getId());
            redEnvelopItem.getMajorText().setText(redEnvelopName);
            redEnvelopItem.getRightArrow().setVisibility(Integer.valueOf(payModel.getGiftAccounts().get(0).getTotalCount()) > 1 ?
                    View.VISIBLE:View.GONE);
            // setChecked fires the checkbox listener only when the state actually changes, so the
            // explicit updateRedEnvelopValue call also covers a box that was already checked.
            useRedEnvelopCheckBox.setChecked(true);
            updateRedEnvelopValue(true);
        } else {
            useRedEnvelopCheckBox.setChecked(false);
            updateRedEnvelopValue(false);
            redEnvelopContainer.setVisibility(View.GONE);
        }

        // A lottery flag of 1 replaces the discount and real-pay rows, and their divider lines,
        // with the random-reduction hint, even if the discount branch above had shown those rows.
        if (luckyLotteryData != null && luckyLotteryData.getFlag() == 1) {
            randomReduceHint.setVisibility(View.VISIBLE);
            realPayContainer.setVisibility(View.GONE);
            discountContainer.setVisibility(View.GONE);
            discountLine.setVisibility(View.GONE);
            realPayLine.setVisibility(View.GONE);
        } else {
            randomReduceHint.setVisibility(View.GONE);
        }

        // This block runs after the lucky-lottery block and sets randomReduceHint again, but it
        // keeps the hint that a lottery flag of 1 has shown. A discount type of "1" hides
        // the discount and real-pay rows even when a discount exists.
        if (payModel.getDiscountType().equals("1")) {
            realPayContainer.setVisibility(View.GONE);
            discountContainer.setVisibility(View.GONE);
            discountLine.setVisibility(View.GONE);
            realPayLine.setVisibility(View.GONE);
            randomReduceHint.setVisibility(View.VISIBLE);
        } else if (luckyLotteryData == null || luckyLotteryData.getFlag() != 1) {
            randomReduceHint.setVisibility(View.GONE);
        }

        // These three steps run last because they only touch the notice texts, the selected-card
        // row and the KYH container, none of which the visibility logic above uses.
        updateDiscountReason();
        selectDefaultBankCard();
        updateKyhVisibility();
    }

    private void updateKyhVisibility() {
        View kyhContainer = findContentView(R.id.kyh_container);
        // A literal-first comparison, so a null flag simply hides the KYH container.
        if ("1".equals(payModel.getOpenKuaiYiHua())) {
            kyhContainer.setVisibility(View.VISIBLE);
        } else {
            kyhContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the amount due exactly as bindPayInfo does (clamped at zero) and passes it to the
     * dialog as a string.
     */
    private void showKyhOfflinePayDialog() {
        long totalAmount = ModelUtils.stringToLong(payModel.getTotalAmount(), 0);
        long discountAmount = ModelUtils.stringToLong(payModel.getDiscountAmount(), 0);
        long realAmount;
        if ((totalAmount - discountAmount) > 0) {
            realAmount = totalAmount - discountAmount;
        } else {
            realAmount = 0;
        }
        kyhStageInfo = null;
        // The dialog hands back a password together with a stage; the stage is stored before
        // submitPay so that fillKyhPayParams can read it while the request is built.
        KyhOfflinePayDialog.show(this, String.valueOf(realAmount), new KyhOfflinePayDialog.OnStageSelectListener() {
            @Override
            public void onStageSelected(String payPassword, KuaiyiHuaCreditStageTryModel.StageInfo stageInfo) {
                kyhStageInfo = stageInfo;
                PayDetailForScanCodeFragment.this.submitPay(payPassword);
            }
        });
    }

    /**
     * Adds instalment fields only when a stage was chosen. The stage mode is always "standard",
     * the KYH flag is always "0", and the merchant name comes from the model.
     */
    private void fillKyhPayParams(PayRequest request) {
        if (request != null && kyhStageInfo != null) {
            request.setFeeRate(kyhStageInfo.getFeeRate());
            request.setStageMode("standard");
            request.setStage(kyhStageInfo.getStage());
            request.setMerchantName(payModel.getMerchantName());
            request.setKyhFlag("0");
        }
    }

    private boolean isKyhChecked() {
        return payMethodGroup.getCheckedRadioButtonId() == R.id.rb_kyh;
    }

    /**
     * Keeps the raw value for the pay request and a formatted copy for the value label; the id is
     * also passed to the picker so it can mark the current envelope.
     */
    private void setRedEnvelop(String value, String name, String id) {
        redEnvelopValue = value;
        redEnvelopDisplayValue = AmountFormatUtils.formatAmount(value);
        redEnvelopName = name;
        redEnvelopId = id;
    }


    /**
     * The first card with a default flag of 1 wins; if none is flagged, the first card in the list
     * is used. An empty or null list leaves the selection and the row unchanged.
     */
    private void selectDefaultBankCard() {
        if (bankCards == null || bankCards.isEmpty()) {
            return;
        }

        for (MyBankListResultModel.MyBankCard card : bankCards) {
            if (1 == card.getDefaultFlag()) {
                selectedBankCard = card;
                break;
            }
        }

        if (selectedBankCard == null) {
            selectedBankCard = bankCards.get(0);
        }

        refreshSelectedBankCard();
    }

    /**
     * A null selection disables the row so it cannot open the picker. Otherwise it shows bank name
     * and formatted card number; the bank icon is set but then hidden.
     */
    private void refreshSelectedBankCard() {
        if (selectedBankCard == null) {
            selectedBankCardItem.setEnabled(false);
        } else {
            selectedBankCardItem.setEnabled(true);
            selectedBankCardItem.getImageItem().setImageResource(selectedBankCard.getType().getBankCardIcon());
            selectedBankCardItem.getImageItem().setVisibility(View.GONE);
            selectedBankCardItem.getMajorText().setText(String.format(getString(R.string.pay_select_bank_card_info), selectedBankCard.getBankName(),
                    BankCardUtils.formatCardNo(selectedBankCard.getBankCardNo())));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Request codes match the launchers below: 1005 is the card picker, 1004 the password screen
     * and 1011 the red-envelope picker. Results that are cancelled or carry no data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1005 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                // The picker returns the card as a string that AmountFormatUtils parses; a null
                // parse result keeps the previous selection.
                MyBankListResultModel.MyBankCard card = AmountFormatUtils.parseBankCard(data.getStringExtra("extra_data"));
                if (card != null) {
                    selectedBankCard = card;
                    refreshSelectedBankCard();
                }
            }
        } else if (1004 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                String payPassword = data.getStringExtra("extra_password");
                // The password entered on the non-KYH confirm path is submitted straight away.
                submitPay(payPassword);
            }

        } else if (1011 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                MyRedEnvelopModel.ItemModel i = (MyRedEnvelopModel.ItemModel) data.getSerializableExtra("extra_data");
                // A newly picked envelope replaces the stored id and value and its amount is shown
                // as applied; this path does not change the checkbox state.
                setRedEnvelop(i.getValue(), i.getName(), i.getId());
                redEnvelopItem.getMajorText().setText(redEnvelopName);
                updateRedEnvelopValue(true);
            }
        }

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Only valid once mContentView has been inflated; every view lookup in initViews goes through
     * here.
     */
    private View findContentView(int id) {
        return mContentView.findViewById(id);
    }

    private void initViews() {

        payAmountView = (TextView) findContentView(R.id.tv_pay_money);
        discountContainer = findContentView(R.id.discount_container);
        realPayContainer = findContentView(R.id.real_pay_container);
        discountAmountView = (TextView) findContentView(R.id.tv_discount_money);
        realPayAmountView = (TextView) findContentView(R.id.tv_real_pay_money);
        orderNumView = (TextView) findContentView(R.id.tv_pay_order_num);
        merchantNameView = (TextView) findContentView(R.id.tv_pay_store_name);
        confirmPayButton = (Button) findContentView(R.id.confirm_pay);
        confirmPayButton.setOnClickListener(this);

        redEnvelopContainer = (LinearLayout) findContentView(R.id.red_envelop_container);
        redEnvelopValueView = (TextView) findContentView(R.id.red_envelop_value);

        redEnvelopItem = (CommonItemView) findContentView(R.id.tv_select_red_envelop);

        redEnvelopItem.setOnClickListener(this);

        useRedEnvelopCheckBox = (CheckBox) findContentView(R.id.cb_use_red_envelop);
        randomReduceHint = (TextView) findContentView(R.id.tv_random_reduce_hint);
        discountLine = findContentView(R.id.discount_line);
        realPayLine = findContentView(R.id.real_pay_line);
        // The envelope row is clickable only while the box is checked and the first gift account
        // reports more than one envelope; the value label follows the box.
        useRedEnvelopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                redEnvelopItem.setClickable(isChecked &&
                        Integer.valueOf(payModel.getGiftAccounts().get(0).getTotalCount()) > 1);
                updateRedEnvelopValue(isChecked);
            }

        });

        bankCardItem = (CommonItemView) findContentView(R.id.pay_with_bank_card);
        // The bank card option's divider is hidden.
        bankCardItem.getDivider().setVisibility(View.GONE);
        pocketMoneyItem = (CommonItemView) findContentView(R.id.pay_with_pocket_money);
        selectedBankCardItem = (CommonItemView) findContentView(R.id.pay_with_selected_bank_card);
        selectedBankCardItem.setOnClickListener(this);
        payMethodGroup = (CustomRadioGroup) findContentView(R.id.pay_selection);
    }

    /**
     * Checked shows the formatted envelope amount; unchecked shows the same amount template filled
     * with "0".
     */
    private void updateRedEnvelopValue(boolean isChecked) {
        if(isChecked) {
            redEnvelopValueView.setText(ResourceUtils.getFormattedString(R.string.pay_amount, new Object[]{redEnvelopDisplayValue}));
        } else {
            redEnvelopValueView.setText(String.format(ResourceUtils.getString(R.string.pay_amount), "0"));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_detail_for_scan_code_fragment;
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the NBSEventTrace instrumentation before it is dispatched by view
        // id.
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        if (id == R.id.confirm_pay) {
            // KYH goes through its own dialog, which gathers both the password and a stage; every
            // other method uses the shared password screen.
            if (isKyhChecked()) {
                StatManager.onEvent("PUB_OFFLINEPAYDETAIL_PAY");
                showKyhOfflinePayDialog();
            } else {
                gotoPayPassword();
            }
        } else if (id == R.id.pay_with_selected_bank_card) {
            // Tapping the selected-card row also switches the pay method to bank card before the
            // picker opens.
            payMethodGroup.check(R.id.rb_bank_card);
            gotoSelectBankCard();

        } else if (id == R.id.tv_select_red_envelop) {
            gotoRedEnvelopSelect();

        }
    }

    private void gotoPayPassword() {
        InputPayPasswordActivity.launchForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    private void gotoSelectBankCard() {
        SelectPayBankCardActivity.launchForResult(this, bankCards, getSelectedCardId(), 1005);
    }

    private void gotoRedEnvelopSelect() {
        MyRedEnvelopSelectActivity.launchForResult(this, 1011, payModel.getTotalAmount(), redEnvelopId);
    }

    private String getSelectedCardId() {
        return selectedBankCard != null ? selectedBankCard.getCardId() : null;
    }

    private void submitPay(String payPassword) {
        // The loading view cannot be dismissed while the payment is in flight; it is dismissed
        // only when a response arrives and the fragment is still added.
        setLoadingViewCancelable(false);
        showLoadingView();

        PayRequest r = new PayRequest();
        r.setPayPassword(payPassword);
        // The selected card id is sent on every channel, not only for bank card payments.
        r.setCardId(getSelectedCardId());
        r.setOutTradeNo(payModel.getOutTradeNo());
        r.setTotalAmount(payModel.getTotalAmount());
        r.setMerchantId(payModel.getMerchantId());
        r.setTradeNo(payModel.getTradeNo());

        // Bank card is the fallback channel. The balance radio selects balance; KYH adds its stage
        // fields. Any other checked id still pays by bank card.
        PayConstants.PayChannel payChannel = PayConstants.PayChannel.BANK_CARD;
        if (payMethodGroup.getCheckedRadioButtonId() == R.id.rb_pocket_money) {
            payChannel = PayConstants.PayChannel.POCKET_MONEY;
        } else if (isKyhChecked()) {
            payChannel = PayConstants.PayChannel.KYH;
            fillKyhPayParams(r);
        }
        trackPayChannel(payChannel);
        r.setPayChannel(payChannel);

        // Envelope fields are sent only while the checkbox is checked, so unchecking it pays
        // without the envelope even though its id stays stored.
        if (useRedEnvelopCheckBox.isChecked()) {
                r.setRedEnvelopId(redEnvelopId);
                r.setRedEnvelopAmount(redEnvelopValue);
        }
        r.setCallback(new ResponseListener<PayResultFromScanCodeModel>() {
            @Override
            public void onDataReceived(PayResultFromScanCodeModel data) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (data != null) {
                        // Success opens the result screen with the success data and closes the
                        // host activity. A failure with no data only shows the server message as a
                        // toast.
                        if (ResponseUtils.isSuccess(data.getStatus())) {// success
                            //跳转到支付成功页面
                            PayResultSuccessFromScanCodeActivity.launch(getActivity(), data.getData().getSuccess());
                            getActivity().finish();
                        } else {//fail
                            if (data.getData() == null) {
                                ToastUtils2.show(data.getMessage());
                            } else {
                                PayFailModel fail = data.getData().getFail();
                                // A failure without a fail object is wrapped in a PayFailModel
                                // built from the top-level error message, so the failure screen
                                // always receives a model.
                                if (fail == null) {
                                    PayResultFromScanCodeFailActivity.launch(getActivity(), buildFailModel(data.getData().getErrMsg()), isKyhChecked());
                                    getActivity().finish();
                                } else if ("PAY_PWD_INVALID".equals(fail.getErrCode())) {
                                    ToastUtils2.show(fail.getErrMsg());
                                } else {
                                    PayResultFromScanCodeFailActivity.launch(getActivity(), fail, isKyhChecked());
                                    getActivity().finish();
                                }
                            }
                        }
                    }
                }
            }
        });
        r.build().start();
    }

    /**
     * Only the error message is set; every other field of the fail model keeps its default.
     */
    private PayFailModel buildFailModel(String errMsg) {
        PayFailModel failModel = new PayFailModel();
        failModel.setErrMsg(errMsg);
        return failModel;
    }

    /**
     * Only bank card payments record a statistics event; balance and KYH are not tracked here.
     */
    private void trackPayChannel(PayConstants.PayChannel payChannel) {
        if (payChannel == PayConstants.PayChannel.BANK_CARD) {// 银行卡支付
            StatManager.onEvent("CARD_PAYDETAIL_QUICKPAY");
        }
    }

    private void updateDiscountReason() {
        // The same discount reason goes into the notice of both the bank card and balance options;
        // a null reason leaves both notices as they are.
        if (payModel != null && payModel.getDiscountReason() !=null) {
            bankCardItem.getmTvNotice().setText(payModel.getDiscountReason());
            pocketMoneyItem.getmTvNotice().setText(payModel.getDiscountReason());
        }
    }
}
