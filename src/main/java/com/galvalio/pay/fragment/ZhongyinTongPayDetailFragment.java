/*
 * Shows the payment screen for a recharge: the amount from the fragment arguments, the cards
 * available for recharging, and a confirm button. On inflation it fetches the card list, converts
 * each entry into a MyBankCard and preselects the first one, which enables confirm. Tapping the
 * method row opens a card picker (request 1022), and confirm opens a password screen (request
 * 1023). Both results come back through onActivityResult, where the password result triggers
 * submitRecharge. Unless the server reports success without data, the submission opens a result
 * page and finishes the hosting activity with RESULT_OK.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.ZhongyinTongRechargeChangeCardActivity;
import com.galvalio.pay.activity.ZhongyinTongRechargeResultActivity;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.model.ZhongyinTongCardRechargeModel;
import com.galvalio.pay.model.ZhongyinTongRechargeBankCardModel;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.galvalio.pay.request.RechargeBankCardListRequest;
import com.galvalio.pay.request.RechargeSubmitRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ZhongyinTongPayDetailFragment extends AsyncLoadFragment {

    private CommonTextItemView paymentOwnerItem;
    private CommonTextItemView paymentMethodItem;
    private TextView rechargeAmountView;
    private TextView confirmPayButton;

    //获取银行卡组
    private List<MyBankListResultForRechargeModel.MyBankCard> bankCards;
    /**
     * The card used for submission. It is set to the first loaded card or to the picker's choice,
     * and stays null until one is available.
     */
    private MyBankListResultForRechargeModel.MyBankCard selectedCard;

    //服务端返回的充值卡片组
    private List<ZhongyinTongRechargeBankCardModel.ZhongyinTongPayTypeData> rechargeBankCards;

    /**
     * Decimal amount string read from the "recharge_amount" argument. It is converted to cents
     * only at submission.
     */
    private String rechargeAmount;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
        // The card list loads here because onStartLoading is empty.
        loadRechargeBankCards();
    }

    private void initViews() {
        paymentOwnerItem = (CommonTextItemView) mContentView.findViewById(R.id.payment_own);
        paymentMethodItem = (CommonTextItemView) mContentView.findViewById(R.id.payment_method);
        rechargeAmountView = (TextView) mContentView.findViewById(R.id.recharge_amount);
        confirmPayButton = (TextView) mContentView.findViewById(R.id.confirm_pay);

        paymentOwnerItem.bindData(getString(R.string.zyt_payment_owner),"",getString(R.string.zyt_ffan_virtual_card),false,false);
        paymentMethodItem.bindData(getString(R.string.zyt_recharge_method)," ", ""
                , true, false);

        paymentOwnerItem.getmLabel().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        paymentMethodItem.getmText().setTextColor(getResources().getColor(R.color.c2));
        paymentOwnerItem.getmText().setTextColor(getResources().getColor(R.color.c2));

        // Stays disabled until showSelectedCard receives a non-null card, so confirm cannot start
        // without a selection.
        confirmPayButton.setEnabled(false);
    }

    private void bindListeners() {

        confirmPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // 1023 marks the password request. onActivityResult submits only when that request
                // returns RESULT_OK.
                InputPayPasswordActivity.startForResult(ZhongyinTongPayDetailFragment.this,
                        ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_title),
                        ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip),
                        1023);

            }
        });

        paymentMethodItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                chooseCard();
            }
        });

    }

    private void chooseCard() {
        if (selectedCard != null) {
            // The picker gets the current card id, or an empty id when none is selected. It
            // returns its choice under request 1022.
            ZhongyinTongRechargeChangeCardActivity.start(this, 1022, selectedCard.getCardId());
        } else {
            ZhongyinTongRechargeChangeCardActivity.start(this, 1022, "");
        }
    }


    private void loadRechargeBankCards(){
        Bundle bundle = getArguments();

        // Without arguments, neither the amount nor the card list is loaded, and confirm stays
        // disabled.
        if(bundle != null){
            rechargeAmount = bundle.getString("recharge_amount");

            // A missing or non-numeric amount makes Double.valueOf throw. The exception is
            // swallowed and the amount view is left as it is.
            try {
                rechargeAmountView.setText(String.format("",Double.valueOf(rechargeAmount)));
            }catch (Exception e){

            }

            showLoadingView();
            new RechargeBankCardListRequest().setListener(new ResponseListener<ZhongyinTongRechargeBankCardModel>() {
                @Override
                public void onResponse(ZhongyinTongRechargeBankCardModel model) {
                    if (isAdded()) {
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // Only a non-empty recharge list fills the cards. An empty list or
                                // missing data shows the bind-card prompt. A failed status or null
                                // model only dismisses the loading view.
                                if (model.getData() != null && !CollectionUtils.isEmpty(model.getData().getReChargelist())) {

                                    rechargeBankCards =new ArrayList<>();
                                    rechargeBankCards = model.getData().getReChargelist();

                                    bankCards =new ArrayList<>();

                                    // Maps each server entry to the MyBankCard shape: display
                                    // becomes the bank name, memberBankAcctId the card id passed
                                    // to the picker, and bankAcctId the card number sent on
                                    // submission.
                                    for(ZhongyinTongRechargeBankCardModel.ZhongyinTongPayTypeData rechargeBankCard:model.getData().getReChargelist()){

                                        MyBankListResultForRechargeModel.MyBankCard bankCard = new MyBankListResultForRechargeModel().new MyBankCard();
                                        bankCard.bankName = rechargeBankCard.getDisplay();
                                        bankCard.cardId = rechargeBankCard.getMemberBankAcctId();
                                        bankCard.bankCardNo = rechargeBankCard.getBankAcctId();

                                        bankCards.add(bankCard);
                                    }


                                    if (bankCards != null && bankCards.size() > 0) {
                                        // The first entry is preselected, which also enables
                                        // confirm.
                                        selectedCard = bankCards.get(0);
                                        showSelectedCard(selectedCard);
                                    } else {
                                        ToastUtils2.show(model.getMessage());
                                        paymentMethodItem.getmText().setText(getString(R.string.zyt_please_binding_card));
                                    }
                                }else{
                                    paymentMethodItem.getmText().setText(getString(R.string.zyt_please_binding_card));
                                }

                            }
                        }
                    }
                }
            }).build().start();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_pay_detail;
    }

    @Override
    protected void onStartLoading() {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both requests need RESULT_OK, so a cancelled screen changes nothing.
        if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            //process with the result
            String passwordString = data.getStringExtra("extra_md5_password");
            submitRecharge(passwordString);
        }


        if (requestCode == 1022 && resultCode == Activity.RESULT_OK) {
            // The picker returns a serialized MyBankCard. A null card here shows the bind-card
            // prompt but leaves the confirm button as it was.
            selectedCard = (MyBankListResultForRechargeModel.MyBankCard) data.getExtras().getSerializable("recharge_bank_info");
            showSelectedCard(selectedCard);
        }
    }

    private void showSelectedCard(MyBankListResultForRechargeModel.MyBankCard bankCard) {
        if (bankCard != null) {
            confirmPayButton.setEnabled(true);
            // The bank name shown here is what openResultPage later passes on as the card name.
            paymentMethodItem.getmText().setText(bankCard.getBankName());
        } else{
            paymentMethodItem.getmText().setText(getString(R.string.zyt_please_binding_card));
        }
    }

    /**
     * 提交充值
     */
    private void submitRecharge(String password) {
        // Without a selected card, nothing is submitted and no loading view appears.
        if (selectedCard != null) {
            String bankCardNo = selectedCard.getBankCardNo();

            showLoadingView();

            String amountInCents = null;
            try {
                // Converted to cents by exact decimal multiplication, then truncated. "12.34"
                // gives 1234, and "12.345" gives 1234.5, which is sent as 1234. A null or
                // unparsable amount is sent as null.
                amountInCents = String.valueOf(new BigDecimal(rechargeAmount).multiply(new BigDecimal(100)).longValue());
            }catch (Exception e){
                amountInCents = null;
            }

            new RechargeSubmitRequest().setAmount(amountInCents).setPassword(password).setBankCardNo(bankCardNo).setListener(new ResponseListener<ZhongyinTongCardRechargeModel>() {
                @Override
                public void onResponse(ZhongyinTongCardRechargeModel model) {
                    if (isAdded()) {
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // A success status without data returns early: no result page
                                // opens and the activity stays open.
                                if (model.getData() == null) {
                                    return;
                                }
                                openResultPage(true, "");
                            } else {
                                openResultPage(false, model.getMessage());
                            }

                            // Once the result page has started, the hosting activity finishes with
                            // RESULT_OK whether the recharge succeeded or failed.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                }
            }).build().start();
        }
    }


    private void openResultPage(boolean isSucceed, String rechargeMessage) {
        Bundle bundle = new Bundle();
        // The message is added only for failures. A success carries just the amount, the card name
        // and the flag.
        if (!isSucceed) {
            bundle.putString("recharge_msg", rechargeMessage);
        }
        bundle.putString("recharge_amount", rechargeAmount);

        if (selectedCard != null) {
            // The card name comes from the method row's text, which is whatever showSelectedCard
            // last displayed, not from the card object.
            bundle.putString("bank_card_name", paymentMethodItem.getmText().getText().toString());
        }

        bundle.putBoolean("isSucceed", isSucceed);

        ZhongyinTongRechargeResultActivity.start(getActivity(), bundle);
    }
}
