/*
 * Base for payment dialogs: it builds one request object from the fragment arguments, hands it to
 * a presenter, and reacts to the presenter's callbacks as its PayView. onContentReady checks the
 * arguments, fills requestParam with merchant id, bill order number, the subclass's pay sort and a
 * token, and then creates and attaches the presenter. Subclasses call submitPayment, which passes
 * requestParam to presenter.pay. The discount dialog, the password screen and the subclasses all
 * write into that same requestParam before a payment is sent. On success an intent with status
 * "100" goes back to the calling app's callback class, and the host activity is finished.
 */
package com.galvalio.pay.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.PaySdkFinishActivity;
import com.galvalio.pay.presenter.PayPresenter;
import com.galvalio.pay.sub.cashier.manager.CashierPresenter;
import com.galvalio.pay.interf.PayView;
import com.galvalio.pay.model.ExFfpayRequestParam;
import com.galvalio.pay.model.PayResultModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

public abstract class ExBasePayDialogFragment extends GalvalioPayDialogFragment implements
        PayView {
    protected CashierPresenter presenter;
    protected ExFfpayRequestParam requestParam;

    @Override
    protected void onContentReady(View contentView, Bundle savedInstanceState) {
        // initRequestParam reads the arguments without a null check, so this guard must run first.
        // Without arguments, requestParam and presenter both stay null and the host activity is
        // finished.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        initRequestParam();

        initPresenter();
    }

    /**
     * Factory hook for subclasses. If it returns null, initPresenter attaches nothing and
     * submitPayment quietly does nothing.
     */
    protected CashierPresenter createPresenter() {
        return new PayPresenter();
    }

    protected void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected void initRequestParam() {
        requestParam = new ExFfpayRequestParam();
        Bundle args = getArguments();
        String merchantId = args.getString("merchantId");
        requestParam.setMerchantId(merchantId);

        String billNo = args.getString("billOrderNo");
        requestParam.setBillOrderNo(billNo);

        // The pay sort is stored as its decimal string; for example, 1103 becomes "1103".
        requestParam.setPaySort(getPaySort() + "");

        String token = args.getString("extra_token_data");
        requestParam.setToken(token);
    }

    @Override
    public void showDiscountDialog(String dialogTitle) {
        String title = dialogTitle;
        // A null or empty title falls back to a built-in message. The title is parsed as HTML, so
        // markup in dialogTitle shows as styled text.
        if (TextUtils.isEmpty(title)) {
            title = "\u672c\u6b21\u4f18\u60e0\u8d44\u683c\u5df2\u62a2\u5149\uff0c\u662f\u5426\u7ee7\u7eed\u652f\u4ed8\uff1f";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(Html.fromHtml(title))
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                    }
                }).setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing yes clears the argument token and submits again, so the retry
                        // is sent without it. Choosing no only dismisses this fragment.
                        requestParam.setToken(null);
                        submitPayment();
                    }
                });
        // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    protected void startPasswordInput() {
        // Subclasses match request code 1004 in onActivityResult to read the entered password.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title), getString(R.string.pay_input_pay_password_for_pay_tip),
                1004);
    }

    @Override
    public void onPayProcessed() {

    }

    protected void dismissDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean isUnavailable() {
        // The view counts as unusable once the fragment is not added or has been detached.
        if (!isAdded() || isDetached()) {
            return true;
        }
        return false;
    }

    protected abstract int getPaySort();

    protected void submitPayment() {
        if (presenter != null) {
            presenter.pay(requestParam);
        }
    }

    @Override
    public void showError(String errCode, String errorMessage) {
        ToastUtils2.show(errorMessage);
    }

    @Override
    public void onPaySuccess(PayResultModel resultInfo) {
        // The deduction amount is parsed as a whole number. Null, non-numeric or fractional text
        // throws, and the exception is swallowed, leaving 0.
        String amount = resultInfo.getData().getDeductionAmount();
        int amountFen = 0;
        try {
            amountFen = Integer.parseInt(amount);
        } catch (Exception e) {

        }

        Intent mIntent = buildResultIntent("100", getString(R.string.pay_pay_success_tip));

        // A positive amount such as "500" shows the finish screen, which is handed the result
        // intent. An amount of 0 or unparsable text starts the caller's callback activity
        // directly.
        if (amountFen > 0) {
            PaySdkFinishActivity.launch(getActivity(), resultInfo, mIntent);
        } else {
            getActivity().startActivity(mIntent);
        }

        // The dismiss listener is cleared before this dismissal, then the dialog and its host
        // activity are closed.
        setDismissListener(null);
        dismissAllowingStateLoss();
        getActivity().finish();
    }

    /**
     * Builds an explicit intent whose package comes from "appPackage" and class from
     * "callbackSchemeId". It carries the status, the message and the bill order number from
     * requestParam.
     */
    private Intent buildResultIntent(String status, String message) {
        Intent i = new Intent();
        i.putExtra("resultStatus", status);
        i.putExtra("resultMessage", message);
        i.putExtra("billOrderNo", requestParam.getBillOrderNo());
        i.setClassName(getArguments().getString("appPackage"), getArguments().getString("callbackSchemeId"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    @Override
    public void onPayStart() {
        // The loading overlay cannot be dismissed by the user while a payment is running.
        setLoadingCancelable(false);
        showLoadingWithText(ResourceUtils.getString(R.string.paying));
    }

    @Override
    public void hidePayLoading() {
        hideLoading();
    }
}
