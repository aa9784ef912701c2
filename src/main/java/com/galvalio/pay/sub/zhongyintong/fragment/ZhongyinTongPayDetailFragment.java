/*
 * Runs the recharge screen: it shows the amount, picks a bank card and submits the recharge.
 * onInflated reads recharge_amount from the arguments and loads the recharge cards, turning each
 * pay type into a MyBankListForRechargeModel.Data and selecting the first, which enables confirm.
 * Confirm opens password entry (1023); the returned password feeds submitRecharge, which sends the
 * amount in hundredths and then opens the result page and finishes. The payment-method row opens
 * the change-card page (1022), whose result replaces selectedBankCard. rechargeAmount and
 * selectedBankCard are the state shared across these steps.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.activity.ZhongyinTongRechargeChangeCardActivity;
import com.galvalio.pay.activity.ZhongyinTongRechargeResultActivity;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongCardRechargeModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayType;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongRechargeBankCardModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongCardRechargeRequest;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongRechargeBankCardListRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ZhongyinTongPayDetailFragment extends FFBaseAsyncFragment {
    private String rechargeAmount;
    private List<ZhongyinTongPayType> payTypes;
    private List<MyBankListForRechargeModel.Data> bankCards;
    private MyBankListForRechargeModel.Data selectedBankCard;

    private TextView confirmPayButton;
    private TextView rechargeAmountView;
    private CommonTextItemView paymentMethodItem;

    private CommonTextItemView paymentOwnerItem;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindClickListeners();
        loadRechargeBankCards();

    }

    private void initViews() {
        paymentOwnerItem = (CommonTextItemView) mContentView.findViewById(R.id.payment_own);
        paymentMethodItem = (CommonTextItemView) mContentView.findViewById(R.id.payment_method);
        rechargeAmountView = (TextView) mContentView.findViewById(R.id.recharge_amount);
        confirmPayButton = (TextView) mContentView.findViewById(R.id.confirm_pay);
        paymentOwnerItem.bind(getString(R.string.zyt_payment_owner), " ", getString(R.string.zyt_ffan_virtual_card),
                false, false);
        paymentMethodItem.bind(getString(R.string.zyt_recharge_method), " ", "", true, false);
        paymentOwnerItem.getmLabel().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        paymentMethodItem.getmText().setTextColor(getResources().getColor(R.color.c2));
        paymentOwnerItem.getmText().setTextColor(getResources().getColor(R.color.c2));
        // Only showSelectedBank, given a non-null card, enables it, so confirm cannot be tapped
        // before a card exists.
        confirmPayButton.setEnabled(false);
    }

    private void bindClickListeners() {
        confirmPayButton.setOnClickListener(new ZhongyinTongPayDetailFragment$1(this));

        paymentMethodItem.setOnClickListener(new ZhongyinTongPayDetailFragment$2(this));
    }

    final void openChangeCardPage() {
        if (selectedBankCard != null) {
            // Passes the selected card's cardId, or an empty string when none is selected.
            ZhongyinTongRechargeChangeCardActivity.startForResult(this, 1022, selectedBankCard.getCardId());
        } else {
            ZhongyinTongRechargeChangeCardActivity.startForResult(this, 1022, "");
        }

    }

    private void loadRechargeBankCards() {
        Bundle bundle = getArguments();
        // Without arguments the amount stays null, no cards are loaded and confirm stays disabled.
        if (bundle != null) {
            rechargeAmount = bundle.getString("recharge_amount");
            try {
                // Example: "12.5" shows as "12.50"; a null or unparsable amount throws here, is
                // caught, and loading still goes on.
                rechargeAmountView.setText(String.format("%.2f", Double.valueOf(rechargeAmount)));
            } catch (Exception e) {

            }

            showLoadingView();
            new ZhongyinTongRechargeBankCardListRequest() // 拉取银行卡
                    .setDataCallback(new DataCallback() { // 设置回调接口
                        @Override
                        public void onDataCallback(Object data) {
                            handleLoadResultResponse((ZhongyinTongRechargeBankCardModel) data);
                        }

                        public void handleLoadResultResponse(ZhongyinTongRechargeBankCardModel model) {
                            // 确保用户已经处于当前样式, 防止异步请求数据回来, 用户已经切换了.
                            if (isAdded()) {
                                dismissLoadingView();
                                if (model != null) {
                                    if (ResponseUtils.isSuccess(model.getStatus())) {
                                        // With no data or an empty list the row asks the user to
                                        // bind a card and confirm stays disabled.
                                        if (model.getData() == null
                                                || CollectionUtils.isEmpty(model.getData().getReChargelist())) {// 判空
                                            paymentMethodItem.getmText().setText(getString(R.string.zyt_please_binding_card));
                                            return;
                                        }
                                        payTypes = new ArrayList<ZhongyinTongPayType>();
                                        payTypes = model.getData().getReChargelist();
                                        bankCards = new ArrayList<MyBankListForRechargeModel.Data>();
                                        // Each pay type maps display to bankName, memberBankAcctId
                                        // to cardId and bankAcctId to bankCardNo; cardId is what
                                        // the change-card page gets, and bankCardNo is what the
                                        // recharge sends.
                                        for (ZhongyinTongPayType payType : model.getData().getReChargelist()) {
                                            MyBankListForRechargeModel.Data data = new MyBankListForRechargeModel.Data();

                                            data.bankName = payType.getDisplay();
                                            data.cardId = payType.getMemberBankAcctId();
                                            data.bankCardNo = payType.getBankAcctId();
                                            bankCards.add(data);
                                        }

                                        if (bankCards != null && bankCards.size() > 0) {
                                            // The first card in server order is selected by
                                            // default.
                                            selectedBankCard = bankCards.get(0);
                                            showSelectedBank(selectedBankCard);

                                        } else {
                                            ToastUtils2.show(model.getMessage());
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
        if (1023 == requestCode && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from password entry is expected to carry an Intent with the
            // extra_md5_password string.
            submitRecharge(data.getStringExtra("extra_md5_password"));
        }
        if (1022 == requestCode && resultCode == Activity.RESULT_OK) {
            // The change-card page returns the chosen card as a Serializable extra; a null here
            // makes showSelectedBank show the bind-card prompt.
            selectedBankCard =
                    (com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel.Data) data.getExtras().getSerializable(
                            "recharge_bank_info");
            showSelectedBank(selectedBankCard);

        }

    }

    private void showSelectedBank(MyBankListForRechargeModel.Data data) {
        if (data == null) {
            paymentMethodItem.getmText().setText(getString(R.string.zyt_please_binding_card));
        } else {
            confirmPayButton.setEnabled(true);
            paymentMethodItem.getmText().setText(data.getBankName());
        }

    }

    private void submitRecharge(String md5Password) {
        // With no card selected nothing is sent and no loading view appears.
        if (selectedBankCard != null) {
            String bankAcctId = selectedBankCard.getBankCardNo();
            showLoadingView();
            String amount = null;
            try {
                BigDecimal amountBigDecimal = new BigDecimal(rechargeAmount);
                BigDecimal times = new BigDecimal(100);
                amountBigDecimal = amountBigDecimal.multiply(times);
                // Example: "12.34" × 100 = 1234.00, sent as "1234"; "12.345" gives 1234.500 and
                // longValue truncates it to 1234. A null or unparsable amount throws, is caught,
                // and amount stays null.
                amount = String.valueOf(amountBigDecimal.longValue());// 默认单位为元
            } catch (Exception e) {

            }
            new ZhongyinTongCardRechargeRequest().setOrderAmount(amount) // 拉取充值结果
                    .setPayPwd(md5Password).setBankAcctId(bankAcctId)
                    .setDataCallback(new DataCallback() { // 设置回调接口
                        @Override
                        public void onDataCallback(Object data) {
                            handleCardRechargeResponse((ZhongyinTongCardRechargeModel) data);
                        }

                        public void handleCardRechargeResponse(ZhongyinTongCardRechargeModel model) {
                            // 确保用户已经处于当前样式, 防止异步请求数据回来, 用户已经切换了.
                            if (isAdded()) {
                                dismissLoadingView();
                                if (model != null) {
                                    if (ResponseUtils.isSuccess(model.getStatus())) {
                                        // Success with null data only clears the loading view: no
                                        // result page, no finish.
                                        if (model.getData() == null) {
                                            return;
                                        }
                                        showRechargeResult(true, "");
                                    } else {
                                        showRechargeResult(false, model.getMessage());
                                    }
                                    // Reached after both success and failure, so the caller gets
                                    // RESULT_OK either way once the result page is launched.
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            }
                        }
                    }).build().start();
        }

    }

    /**
     * recharge_msg is only set on failure; bank_card_name comes from the row's shown text, which
     * showSelectedBank set to the bank name.
     */
    private void showRechargeResult(boolean isSucceed, String errorMsg) {
        Bundle args = new Bundle();
        if (!isSucceed) {
            args.putString("recharge_msg", errorMsg);

        }
        args.putString("recharge_amount", rechargeAmount);
        if (selectedBankCard != null) {

            args.putString("bank_card_name", paymentMethodItem.getmText().getText().toString());

        }
        args.putBoolean("isSucceed", isSucceed);
        ZhongyinTongRechargeResultActivity.start(getActivity(), args);
    }

}
