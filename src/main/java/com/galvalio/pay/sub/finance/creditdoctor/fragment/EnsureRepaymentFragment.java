/*
 * Shows a repayment confirmation screen and sends the repayment once the user confirms. On
 * inflation it reads the credit request data from its arguments, then starts two requests: one for
 * the confirmation details (repayment number, total, pay modes) and one for base data that
 * supplies a contact name. The user can switch the pay mode through a bank-card screen under
 * request code 1022. Confirming opens a pay-password screen under request code 1004, and its
 * result triggers the submit request. The submit request carries the password, the three pay-type
 * codes of the selected mode and the contact name, opens a success or failure page and then
 * finishes the host activity.
 */
package com.galvalio.pay.sub.finance.creditdoctor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.finance.common.nav.CreditDoctorNavHolder;
import com.galvalio.pay.sub.kuaiyihua.helper.KuaiyiHuaApi;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaBaseDataModel;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentSubmitRequestBuilder;
import com.galvalio.pay.sub.main.util.PayModeConverter;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.view.AsyncImageView;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.List;
import org.aspectj.lang.JoinPoint;

/**
 * 支付确认页
 */

public class EnsureRepaymentFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    private RelativeLayout bankSelectView;
    private TextView bankNameView;
    private AsyncImageView bankIconView;

    private TextView repaymentNumberView;//还款单号

    private TextView amountView;

    private Button submitButton;

    private TextView payLabelView;//"支付" 文字标签

    /**
     * Set only by a successful confirmation response; submitRepayment and onRepaymentResult read
     * the repayment number and total from it.
     */
    private RepaymentConfirmModel repaymentConfirm;
    private List<RepaymentConfirmModel.PayModel> payModels;
    /**
     * Starts as the first converted pay mode and is replaced by whatever the bank-card screen
     * returns; when it is null, submitting stops at a toast.
     */
    private RepaymentConfirmModel.PayModel selectedPayModel;
    private GalvalioLoadingView loadingView;
    private PaymentCreditRequestBuilder.RequestData creditRequestData;
    private PaymentSubmitRequestBuilder.RequestData submitRequestData;
    /**
     * Filled asynchronously by the base-data request and sent as contact info on submit; it stays
     * null if that request has not returned or has failed.
     */
    private String contactName;

    /**
     * Callers use the returned bundle as the fragment's arguments, and readArguments reads the
     * same "repayment" key back.
     */
    public static Bundle createArguments(PaymentCreditRequestBuilder.RequestData requestData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("repayment", requestData);
        return bundle;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_credit_repayment_view;
    }

    @Override
    protected int getTitleResId() {
        return R.string.select_payment_mode;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before loadData runs, because the request callbacks and
        // resetPaymentView write to these fields.
        bindViews();
        readArguments();
        bindListeners();
        loadData();
    }

    @Override
    protected void onStartLoading() {
        // not used
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void handleClick(EnsureRepaymentFragment fragment, View view, JoinPoint joinPoint) {
        fragment.onClick(view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.repayment_submit) {
            // The password screen opens only when a pay mode is selected; otherwise
            // checkBankSelected shows a toast and nothing else happens.
            if (checkBankSelected()) {
                gotoPayPassword();
            }
        } else if (id == R.id.recharge_bank_select_view) {
            gotoSelectBank();
        }
    }

    private void bindViews() {
        bankSelectView = (RelativeLayout) mContentView.findViewById(R.id.recharge_bank_select_view);
        bankNameView = (TextView) mContentView.findViewById(R.id.recharge_money_bank_name);
        bankIconView = (AsyncImageView) mContentView.findViewById(R.id.recharge_bank_icon);
        payLabelView = (TextView) mContentView.findViewById(R.id.pay_label);
        amountView = (TextView) mContentView.findViewById(R.id.repayment_amount);
        repaymentNumberView = (TextView) mContentView.findViewById(R.id.repayment_number);
        submitButton = (Button) mContentView.findViewById(R.id.repayment_submit);
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
    }

    private void readArguments() {
        if (getArguments() != null) {
            creditRequestData = (PaymentCreditRequestBuilder.RequestData) getArguments()
                    .getSerializable("repayment");
        }
    }


    private void bindListeners() {
        submitButton.setOnClickListener(this);
        bankSelectView.setOnClickListener(this);
    }

    /**
     * Without arguments no request is sent and the loading view is never shown. Both requests run
     * at the same time, and each callback ignores results that arrive after the fragment is
     * detached.
     */
    private void loadData() {
        if (creditRequestData != null) {
            loadingView.showDefault();
            loadingView.setCancelable(false);
            PaymentCreditRequestBuilder builder = new PaymentCreditRequestBuilder();
            builder.setRequestData(creditRequestData).setDataCallback(new DataCallback<RepaymentConfirmModel>() {
                @Override
                public void onDataCallback(RepaymentConfirmModel result) {
                    if (!isAdded()) {
                        return;
                    }

                    // The loader is hidden even for a null result, and in that case the views keep
                    // their inflated state.
                    loadingView.hide();
                    if (null != result) {
                        if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                            // Stores the model before filling the views, because fillRepaymentInfo
                            // and refreshSelectedBank read from it and from the pay modes it
                            // yields.
                            repaymentConfirm = result;
                            fillRepaymentInfo();
                            refreshSelectedBank();
                            submitButton.setEnabled(true);
                        } else {
                            // A failed status puts the screen into its placeholder state and shows
                            // the server message.
                            resetPaymentView();
                            ToastUtils2.showToast(result.getMessage());
                        }
                    }
                }
            }).build().send();

            KuaiyiHuaApi.requestBaseData(new DataCallback<KuaiyiHuaBaseDataModel>() {

                @Override
                public void onDataCallback(KuaiyiHuaBaseDataModel result) {
                    if (!isAdded()) {
                        return;
                    }

                    // Either callback can return first, so each one hides the loading indicator
                    // itself.
                    dismissLoadingView();
                    if (null != result) {
                        if (ResponseUtils.isSuccess(result.getStatus())) {
                            if (result.getData() != null) {
                                contactName = result.getData().getContactName();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void fillRepaymentInfo() {
        // Amounts arrive in hundredths and are divided by 100 and shown with two decimals, so a
        // total of 12345 displays as 123.45 in both the amount view and the button label.
        if (repaymentConfirm != null) {

            repaymentNumberView.setText(getString(R.string.the_number_of_repayment) + ":"
                    + repaymentConfirm.getData().getRepayNo());

            amountView.setText(String.format("%.2f",
                    (Float) (Float.valueOf(repaymentConfirm.getData().getTotalAmt()).floatValue() / 100)));
            submitButton.setText(getString(R.string.confirmation_of_repayment)
                    + "  "
                    + String.format("%.2f", (Float) (Float.valueOf(repaymentConfirm.getData().getTotalAmt())
                            .floatValue() / 100)) + getString(R.string.rmb));

            payModels = repaymentConfirm.getData().getPayModeList();
            // The converted list is the one shown and chosen from. If it is empty or null,
            // selectedPayModel is left as it was, and refreshSelectedBank then falls back to the
            // placeholder state and the add-card dialog.
            payModels = PayModeConverter.convert(payModels);
            if (payModels != null && payModels.size() > 0) {
                selectedPayModel = payModels.get(0);
            }
        }
    }

    private void gotoSelectBank() {
        if (payModels != null && selectedPayModel != null) {
            // The request code 1022 is matched in onActivityResult, where the returned pay mode
            // replaces the current selection.
            PayServiceImpl.getInstance().getNavigator()
                          .launchChangeBankCard(this, 1022, selectedPayModel.getPayTypeCode3(),creditRequestData);
        }
    }

    /**
     * A single-button notice that only closes itself when tapped; refreshSelectedBank shows it
     * when no pay mode can be selected.
     */
    private void showAddDebitCardDialog() {

        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setTitle(getString(R.string.kuaiyihua_add_debit_card));
        dialog.setRightText(getString(R.string.i_know));
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    private String getBindDebitCardHint() {
        return getResources().getString(R.string.kuaiyihua_band_debit_card);
    }

    /**
     * Returns early if the views have not been bound yet. Otherwise it shows the bind-card hint
     * and the default amount text, and makes the submit button unclickable with the disabled
     * background.
     */
    private void resetPaymentView() {
        if (bankNameView == null) {
            return;
        }
        bankNameView.setText(getBindDebitCardHint());
        payLabelView.setVisibility(View.VISIBLE);
        payLabelView.setText(getResources().getString(R.string.pay_type));
        bankIconView.setVisibility(View.GONE);
        bankNameView.setVisibility(View.VISIBLE);
        amountView.setText(getString(R.string.pocket_money_remain_default));
        repaymentNumberView.setText(getString(R.string.the_number_of_repayment) + ":");
        submitButton.setText(getString(R.string.confirmation_of_repayment) + " "
                + getString(R.string.pocket_money_remain_default));
        submitButton.setBackgroundResource(R.drawable.kyf_apply_submit_unable_shape);
        submitButton.setClickable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择银行卡
        if (1022 == requestCode && resultCode == Activity.RESULT_OK) {
            // The chosen pay mode comes back as a serializable extra under "recharge_bank_info"
            // and is shown at once by refreshSelectedBank.
            selectedPayModel = (RepaymentConfirmModel.PayModel) data.getExtras().getSerializable(
                    "recharge_bank_info");
            Log.e("切换银行卡", GsonProvider.getGson().toJson(selectedPayModel));

            refreshSelectedBank();
        }
        // 输入密码
        if (1004 == requestCode
                && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("extra_password")) {
                // The string extra is passed unchanged as the password for the submit request.
                String pwd = data.getStringExtra("extra_md5_password");
                submitRepayment(pwd);
            }
        }
    }

    private void refreshSelectedBank() {
        //未选择时默认取第一个
        if (selectedPayModel == null && payModels != null
                && payModels.size() > 0) {
            selectedPayModel = payModels.get(0);
        }

        if (selectedPayModel != null) {

            payLabelView.setVisibility(View.VISIBLE);

            bankNameView.setText(getBankDisplayName(selectedPayModel));

            if (!TextUtils.isEmpty(selectedPayModel.getImgUrl()))
                bankIconView.loadImage(selectedPayModel.getImgUrl(), R.drawable.card_bank_icon_default);
            else
                bankIconView.setImageResource(R.drawable.card_bank_icon_default);
        } else {
            // With no pay mode, the screen goes back to its placeholder state and asks the user to
            // add a debit card.
            resetPaymentView();
            showAddDebitCardDialog();
        }
    }

    /**
     * The displayed name is just the pay mode's type name.
     */
    private String getBankDisplayName(RepaymentConfirmModel.PayModel payModel) {
        StringBuilder sb = new StringBuilder();
        sb.append(payModel.getPayTypeName());
        return sb.toString();
    }

    private boolean checkBankSelected() {
        if (selectedPayModel == null) {
            ToastUtils2.showToast(getString(R.string.please_first_bind_the_bank_card));
            return false;
        }
        return true;
    }



    public void gotoPayPassword() {
        InputPayPasswordActivity
                .launchForResult(this, getString(R.string.pay_input_pay_password_for_pay_title),
                        getString(R.string.pay_input_pay_password_for_pay_tip),
                        1004);
    }


    /**
     * If no confirmation has loaded, the request carries only the password, with no repayment
     * number, pay codes or contact. The selected pay mode is read only when a confirmation exists,
     * and submitting requires a selection.
     */
    private void submitRepayment(String password) {
        submitRequestData = new PaymentSubmitRequestBuilder.RequestData();
        submitRequestData.setPin(password);
        if (repaymentConfirm != null) {
            submitRequestData.setRepayNo(repaymentConfirm.getData().getRepayNo());
            submitRequestData.setPayTypeCode1(selectedPayModel.getPayTypeCode1());
            submitRequestData.setPayTypeCode2(selectedPayModel.getPayTypeCode2());
            submitRequestData.setPayTypecode3(selectedPayModel.getPayTypeCode3());
            submitRequestData.setContactInfos(contactName);
        }

        if (submitRequestData != null) {
            loadingView.showDefault();
            loadingView.setCancelable(false);
            PaymentSubmitRequestBuilder builder = new PaymentSubmitRequestBuilder();
            builder.setRequestData(submitRequestData).setDataCallback(new DataCallback<StatusModel>() {
                @Override
                public void onDataCallback(StatusModel data) {
                    if (!isAdded()) {
                        return;
                    }

                    loadingView.hide();

                    if (null != data) {
                        if (ResponseUtils.isSuccess(data.getStatus())) {
                            // Success and failure both open a result page, and the host activity
                            // is finished afterwards. A null response does neither and leaves the
                            // user on this screen with the loader hidden.
                            onRepaymentResult(true, data.getMessage());
                        } else {
                            onRepaymentResult(false, data.getMessage());
                        }

                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
            RpcRequest<StatusModel> request = builder.build();
            // The request's default retry policy is replaced with these timeout values before it
            // is sent.
            request.setRetryPolicy(new TimeoutRetryPolicy(6000,
                    15000, 0,
                    1.0F));
            request.send();
        }
    }


    private void onRepaymentResult(boolean isSuccess, String message) {
        // The success page gets the total formatted as in fillRepaymentInfo, so 12345 becomes
        // "123.45". A success status without loaded confirmation data goes to the failure page
        // with the server message.
        if (isSuccess && repaymentConfirm != null && repaymentConfirm.getData() != null) {
            String amount = String.format("%.2f",
                    Float.valueOf(repaymentConfirm.getData().getTotalAmt()) / 100);
            CreditDoctorNavHolder.nav.gotoRepaymentSuccess(getContext(), amount);
        } else {
            CreditDoctorNavHolder.nav.gotoRepaymentFail(getContext(), message);
        }
    }

}
