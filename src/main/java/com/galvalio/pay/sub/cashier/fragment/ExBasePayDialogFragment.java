/*
 * Base class for the cashier payment dialogs. It turns the launch arguments into an
 * ExFfpayRequestParam, creates a presenter and registers itself as the view that receives the
 * presenter's results. Subclasses add the password, card or code to the request and then call
 * submitPayment, which hands that same requestParam object to the presenter. The presenter answers
 * through showError, showStatus, showResult, closeView and the loading methods. On success, an
 * explicit intent built from the arguments appPackage and callbackSchemeId returns control to the
 * calling app, and the host activity is finished.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.cashier.activity.PaySdkFinishActivity;
import com.galvalio.pay.sub.main.interf.PayCallback;
import com.galvalio.pay.sub.main.interf.PayResultView;
import com.galvalio.pay.sub.main.model.ExFfpayRequestParam;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.payflow.PayPresenterImpl;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * 支付弹窗基类
 */
public abstract class ExBasePayDialogFragment extends GalvalioPayDialogFragment implements PayResultView {

    /**
     * Set in attachPresenter; while it is still null, submitPayment sends nothing.
     */
    protected PayCallback presenter;
    /**
     * One instance per dialog. Subclasses change its fields before each submit, so a resend
     * carries whatever was set earlier.
     */
    protected ExFfpayRequestParam requestParam;

    @Override
    protected void onContentCreated(View rootView, Bundle savedInstanceState) {
        // Without arguments there is no order to pay, so the host activity is finished and neither
        // requestParam nor the presenter is created.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        initRequestParam();
        attachPresenter();
    }

    protected PayCallback createPresenter() {
        return new PayPresenterImpl();
    }

    protected void attachPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            // Registers this fragment as the view that the presenter reports results to.
            presenter.onResponse(this);
        }
    }

    protected void initRequestParam() {
        requestParam = new ExFfpayRequestParam();
        Bundle arguments = getArguments();
        String merchantId = arguments.getString("merchantId");
        requestParam.setMerchantId(merchantId);
        String billOrderNo = arguments.getString("billOrderNo");
        requestParam.setBillOrderNo(billOrderNo);
        // The sort code is stored as a string; for example, 1104 becomes "1104".
        requestParam.setPaySort(getPaySort() + "");
        String token = arguments.getString("extra_token_data");
        requestParam.setToken(token);
    }

    @Override
    public void showError(String message) {
        // An empty message falls back to a fixed prompt. The message is parsed as HTML and used as
        // the dialog title.
        if (TextUtils.isEmpty(message)) {
            message = "本次优惠资格已抢光，是否继续支付？";
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setTitle(Html.fromHtml(message)).setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog();
            }
        }).setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Yes" clears the token and sends the same request again; "No" closes the payment
                // dialog.
                requestParam.setToken(null);
                // 重新支付
                submitPayment();
            }
        });
        // The dialog cannot be cancelled, so the user must press one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showStatus(String status, String message) {
        ToastUtils2.show(message);
    }

    protected void openPasswordInput() {
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title), getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    public void showVerifyPhoneDialog() {

    }

    /**
     * 支付成功后关闭: closes the pay dialog.
     */
    @Override
    public void closeView() {
        dismissDialog();
    }

    /**
     * 订单处理中: the result is not known yet; the status is shown and the dialog closes.
     */
    public void showPayProcessing() {
        ToastUtils2.show(ResourceUtils.getString(R.string.ffpay_result_unknown_title));
        dismissDialog();
    }

    @Override
    public void showResult(PayResultModel model) {
        // A deduction that does not parse as an integer counts as 0. For example, "12" gives 12,
        // but "1.5" gives 0.
        String amountText = model.getData().getDeductionAmount();
        int deductionAmount = 0;
        try {
            deductionAmount = Integer.parseInt(amountText);
        }catch (Exception e) {
            // 无法解析时按0处理
        }
        
        Intent data = buildResultIntent("100", getString(R.string.pay_pay_success_tip));

        // When the deduction is positive, the result intent goes through PaySdkFinishActivity
        // together with the model; otherwise the calling app is opened directly.
        if (deductionAmount > 0) {
            PaySdkFinishActivity.launch(getActivity(), model, data);
        } else {
            getActivity().startActivity(data);
        }
        // The dismiss listener is cleared before dismissing, so it is not notified of this success
        // close; the host activity is then finished.
        setDismissListener((DialogInterface.OnDismissListener) null);
        dismissAllowingStateLoss();
        getActivity().finish();
    }

    private Intent buildResultIntent(String resultStatus, String resultMessage) {

        Intent data = new Intent();
        data.putExtra("resultStatus", resultStatus);
        data.putExtra("resultMessage", resultMessage);
        data.putExtra("billOrderNo", requestParam.getBillOrderNo());
        // The target component is named explicitly from the arguments, and the new-task flag
        // starts it in a task of its own.
        data.setClassName(getArguments().getString("appPackage"), getArguments().getString("callbackSchemeId"));
        data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return data;
    }

    protected void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean isValid() {
        // Returns true once the fragment is no longer added or has been detached.
        return !isAdded() || isDetached();
    }

    protected abstract int getPaySort();

    protected void submitPayment() {
        if (presenter != null) {
            presenter.onRequest(requestParam);
        }
    }

    public void showPayingLoading() {
        setLoadingCancelable(false);
        showLoadingMessage(ResourceUtils.getString(R.string.paying));
    }

    public void dismissLoading() {
        hideLoading();
    }
}
