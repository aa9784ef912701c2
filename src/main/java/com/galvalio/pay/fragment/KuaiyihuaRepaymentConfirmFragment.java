/*
 * Drives the repayment confirmation screen. It sends the repayment arguments to the server and
 * shows the returned repayment number, total and payment cards. It lets the user switch card, then
 * asks for the pay password and submits the repayment. Control runs from onInflated into
 * requestConfirm, then fillConfirmInfo and refreshBankCard; the submit button opens the password
 * screen, whose result returns through onActivityResult into submitRepayment. The confirm result,
 * the converted pay-mode list and the selected pay mode are the state the submit step reads, so a
 * submission carries a repayment number and pay codes only after the confirm call has succeeded.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.KuaiyihuaChangeBankCardActivity;
import com.galvalio.pay.activity.KuaiyihuaRepaymentResultActivity;
import com.galvalio.pay.request.ConfirmRepaymentRequest;
import com.galvalio.pay.request.SubmitRepaymentRequest;
import com.galvalio.pay.model.RepayMentConfirmRequestModel;
import com.galvalio.pay.model.RepayMentConfirmResultModel;
import com.galvalio.pay.model.RepayMentSubmitRequestModel;
import com.galvalio.pay.util.PayModeConverter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.view.AsyncImageView;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.List;

/**
 * Implements the click listener itself, so one onClick handles both the submit button and the card
 * selector row.
 */
public class KuaiyihuaRepaymentConfirmFragment extends AsyncLoadFragment implements View.OnClickListener {
    /**
     * Read from the "repayment" argument; sent as the confirm request and handed on to the card
     * selector.
     */
    private RepayMentConfirmRequestModel confirmRequest;
    /**
     * Set only when the confirm call succeeds with data; the shown number and amount, the
     * submitted repayment number and the result amount all come from it.
     */
    private RepayMentConfirmResultModel confirmResult;
    /**
     * Read from the "contactname" argument and sent as the contact info of the submission.
     */
    private String contactName;
    private RepayMentSubmitRequestModel submitRequest;
    /**
     * Pay modes from the confirm result after PayModeConverter; its first entry is the default
     * card.
     */
    private List<RepayMentConfirmResultModel.PayModel> payModeList;
    private TextView repaymentNumber;
    private TextView repaymentAmount;
    private RelativeLayout bankSelectView;
    private TextView payLabel;
    private TextView bankNameText;
    private Button submitButton;
    private ImageView nextArrow;
    private AsyncImageView bankIcon;
    private GalvalioLoadingView loadingView;
    /**
     * Card used for the submission; while it is null, checkBankCardSelected blocks the password
     * step.
     */
    private RepayMentConfirmResultModel.PayModel selectedPayMode;

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views are looked up first because the confirm callback started last writes into them.
        initViews();
        readArguments();
        bindListeners();
        requestConfirm();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_credit_repayment_view;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Submit goes on only with a selected card; the password typed there comes back under
        // request code 1004.
        if (id == R.id.repayment_submit) {
            if (checkBankCardSelected()) {
                openPasswordInput();
            }
        } else if (id == R.id.recharge_bank_select_view) {
            openBankCardSelect();
        }
    }

    private void initViews() {
        bankSelectView = (RelativeLayout) mContentView.findViewById(R.id.recharge_bank_select_view);
        bankNameText = (TextView) mContentView.findViewById(R.id.recharge_money_bank_name);
        bankIcon = (AsyncImageView) mContentView.findViewById(R.id.recharge_bank_icon);
        payLabel = (TextView) mContentView.findViewById(R.id.pay_label);
        repaymentAmount = (TextView) mContentView.findViewById(R.id.repayment_amount);
        repaymentNumber = (TextView) mContentView.findViewById(R.id.repayment_number);
        submitButton = (Button) mContentView.findViewById(R.id.repayment_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        nextArrow = (ImageView) mContentView.findViewById(R.id.recharge_gray_next);
    }

    private void readArguments() {
        Bundle buldle = getArguments();
        // Without arguments confirmRequest stays null, so requestConfirm sends nothing.
        if (buldle != null) {
            confirmRequest = (RepayMentConfirmRequestModel) buldle.getSerializable("repayment");
            contactName = buldle.getString("contactname");
        }
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        bankSelectView.setOnClickListener(this);
    }

    private void requestConfirm() {
        if (confirmRequest != null) {
            loadingView.showLoading();
            // The loading view cannot be cancelled while the confirmation is pending.
            loadingView.setCancelable(false);
            new ConfirmRepaymentRequest().setRequestModel(confirmRequest).setResponseListener(new ResponseListener<RepayMentConfirmResultModel>() {
                @Override
                public void onResponse(RepayMentConfirmResultModel result) {
                    // The response can arrive after the fragment is detached; this check keeps the
                    // callback from touching views or resources then.
                    if (KuaiyihuaRepaymentConfirmFragment.this.isAdded()) {
                        loadingView.hideLoading();
                        // A null result only hides the loading view.
                        if (result != null) {
                            if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                                confirmResult = result;
                                fillConfirmInfo();
                                refreshBankCard();
                                // The submit button is enabled only once a valid confirmation is
                                // loaded.
                                submitButton.setEnabled(true);
                            } else {
                                // A failed status or missing data switches to the no-card
                                // placeholder and shows the server message.
                                showNoBankCardState();
                                ToastUtils2.show(result.getMessage());
                            }
                        }
                    }
                }
            }).buildRequest().execute();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void fillConfirmInfo() {
        if (confirmResult != null) {
            repaymentNumber.setText(getString(R.string.the_number_of_repayment) + ":" + confirmResult.getData().getRepayNo());
            // The total is divided by 100 and shown with two decimals, so a total of 12345 is
            // shown as 123.45.
            repaymentAmount.setText(String.format("%.2f", Float.valueOf(confirmResult.getData().getTotalAmt())/100));
            submitButton.setText(getString(R.string.confirmation_of_repayment) + "  " + String.format("%.2f", Float.valueOf(confirmResult.getData().getTotalAmt())/100) + getString(R.string.rmb));
            payModeList = confirmResult.getData().getPayModeList();
            // The converted list replaces the raw one. Its first entry becomes the selection,
            // which refreshBankCard then displays.
            payModeList = PayModeConverter.convert(payModeList);
            if (payModeList != null && payModeList.size() > 0) {
                selectedPayMode = payModeList.get(0);
            }
        }
    }

    private void openBankCardSelect() {
        // Does nothing until a confirmation has produced a list and a selected pay mode.
        if (payModeList != null && selectedPayMode != null) {
            // Request code 1022 matches the branch in onActivityResult. The current card's third
            // pay code and the original confirm request go to the selector.
            KuaiyihuaChangeBankCardActivity.start(this, 1022, selectedPayMode.getPayTypeCode3(), confirmRequest);
        }
    }

    private void showAddDebitCardDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setTitle(getString(R.string.kuaiyihua_add_debit_card));
        dialog.setButtonText(getString(R.string.i_know));
        dialog.setOnButtonClickListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View view) {
                dialog.dismiss();
            }
        });
        // Shown through the host activity's support fragment manager, so it needs the fragment to
        // be attached.
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    private String getBindDebitCardText() {
        return getResources().getString(R.string.kuaiyihua_band_debit_card);
    }

    private void showNoBankCardState() {
        // bind debit card
        if (bankNameText != null) {
            bankNameText.setText(getBindDebitCardText());

            payLabel.setVisibility(View.VISIBLE);
            payLabel.setText(getResources().getString(R.string.pay_type));

            // Hides the card icon and puts the bind-card prompt and default amounts in place of
            // the confirmation values.
            bankIcon.setVisibility(View.GONE);
            bankNameText.setVisibility(View.VISIBLE);
            repaymentAmount.setText(getString(R.string.pocket_money_remain_default));
            repaymentNumber.setText(getString(R.string.the_number_of_repayment) + ":");
            submitButton.setText(getString(R.string.confirmation_of_repayment) + " " +
                    getString(R.string.pocket_money_remain_default));
            // Greys the button and makes it unclickable, so no submission can start from this
            // state.
            submitButton.setBackgroundResource(R.drawable.kyf_apply_submit_unable_shape);
            submitButton.setClickable(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1022: bank card selection, 1004: pay password input
        if ((1022 == requestCode) && (resultCode == Activity.RESULT_OK)) {
            // If the selector returns no "recharge_bank_info", selectedPayMode becomes null and
            // refreshBankCard falls back to the first list entry.
            Bundle bundle = data.getExtras();
            selectedPayMode = (RepayMentConfirmResultModel.PayModel) bundle.getSerializable("recharge_bank_info");
            refreshBankCard();
        }
        if (1004 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("extra_password")) {
                // The returned password string becomes the pin of the submit request.
                submitRepayment(data.getStringExtra("extra_md5_password"));
            }
        }
    }

    private void refreshBankCard() {
        // Restores the default first card when nothing is selected, for example after an empty
        // selector result.
        if (selectedPayMode == null) {
            if (payModeList != null && payModeList.size() > 0) {
                selectedPayMode = payModeList.get(0);
            }
        }
        if (selectedPayMode != null) {
            payLabel.setVisibility(View.VISIBLE);
            bankNameText.setText(getBankDisplayText(selectedPayMode));
            if (!TextUtils.isEmpty(selectedPayMode.getImgUrl())) {
                bankIcon.loadImage(selectedPayMode.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                bankIcon.setImageResource(R.drawable.card_bank_icon_default);
            }
        } else {
            // With no card in the list, the screen shows the placeholder and a dialog asking the
            // user to add a debit card.
            showNoBankCardState();
            showAddDebitCardDialog();
        }
    }

    private String getBankDisplayText(RepayMentConfirmResultModel.PayModel payModel) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        return "" + payModel.getPayTypeName();
    }

    private boolean checkBankCardSelected() {
        if (selectedPayMode == null) {
            ToastUtils2.show(getString(R.string.please_first_bind_the_bank_card));
            return false;
        }
        return true;
    }

    public void openPasswordInput() {
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    private void submitRepayment(String password) {
        // A fresh model per submission keeps nothing from an earlier attempt.
        submitRequest = new RepayMentSubmitRequestModel();
        submitRequest.setPin(password);

        // Without a confirmation only the pin is set; with one, the repayment number, the selected
        // card's three pay codes and the contact name are added.
        if (confirmResult != null) {
            submitRequest.setRepayNo(confirmResult.getData().getRepayNo());
            // The pay type codes come from the card currently picked in the selector
            // (the first converted entry by default).
            if (selectedPayMode != null) {
                submitRequest.setPayTypeCode1(selectedPayMode.getPayTypeCode1());
                submitRequest.setPayTypeCode2(selectedPayMode.getPayTypeCode2());
                submitRequest.setPayTypecode3(selectedPayMode.getPayTypeCode3());
            }
            submitRequest.setContactInfos(contactName);
        }
        if (submitRequest != null) {
            // Loading stays non-cancellable until the submit response arrives.
            loadingView.showLoading();
            loadingView.setCancelable(false);
            SubmitRepaymentRequest submitRepaymentRequest = new SubmitRepaymentRequest();
            submitRepaymentRequest.setRequestModel(submitRequest).setResponseListener(new ResponseListener<BaseErrorModel>() {
                @Override
                public void onResponse(BaseErrorModel result) {
                    if (KuaiyihuaRepaymentConfirmFragment.this.isAdded()) {
                        loadingView.hideLoading();
                        if (result != null) {
                            if (ResponseUtils.isSuccess(result.getStatus())) {
                                // go to success
                                showRepaymentResult(true, result.getMessage());
                            } else {
                                // go to fail
                                showRepaymentResult(false, result.getMessage());
                            }
                            // The host activity is closed after the result screen starts, so Back
                            // does not return to an already submitted confirmation.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                }
            });
            // This local holds the built RPC request and is separate from the submitRequest field
            // filled above.
            RpcRequest<BaseErrorModel> submitRequest = submitRepaymentRequest.buildRequest();
            // The retry policy is set on the built request before execute so it applies to this
            // submission.
            submitRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
            submitRequest.execute();
        }
    }

    private void showRepaymentResult(boolean isSucceed, String message) {
        Bundle bundle = new Bundle();
        // On success the bundle carries the formatted amount, otherwise the server message. These
        // keys are the ones the result success and fail fragments read.
        if (isSucceed && confirmResult != null) {
            bundle.putString("recharge_amount", String.format("%.2f", Float.valueOf(confirmResult.getData().getTotalAmt())/100));
        } else {
            bundle.putString("recharge_msg", message);
        }
        bundle.putBoolean("isSucceed", isSucceed);
        KuaiyihuaRepaymentResultActivity.start(getActivity(), bundle);
    }
}
