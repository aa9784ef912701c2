/*
 * Shows a dialog that collects an SMS code for an order and submits it. Typing enables Confirm
 * only when the trimmed input is exactly six characters. Confirm sends VerifySmsCodeRequest. On
 * success it refreshes PayStateManager, sets RESULT_OK on the host activity and finishes that
 * activity. On failure it shows the server message and clears the input. Retry sends
 * SendSmsCodeRequest2 and restarts the countdown when that request succeeds. The caller must call
 * setPhone and setOrderToken before the view is created, because init reads the phone and every
 * request carries the token.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.PayStateManager;
import com.galvalio.pay.request.SendSmsCodeRequest2;
import com.galvalio.pay.request.VerifySmsCodeRequest;
import com.galvalio.pay.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

public class VerifySmsCodeDialog extends AbsDialogFragment implements View.OnClickListener {


    /**
     * Looked up from btn_retry, the same id as retryView, so both fields reach one widget: clicks
     * are wired through retryView, while the countdown and enabled state go through this field.
     */
    private CountDownButton retryButton;
    private EditText codeInput;
    private Button retryView;

    private View loadingView;
    private ImageView cancelButton;
    private TextView confirmButton;
    private TextView tipView;
    private TextView errorMessageView;

    /**
     * Only its last four characters are shown, in the tip text; it is read once, in init.
     */
    private String phone;
    /**
     * Sent with both the resend and the verify request; while it is null or empty, submitCode
     * returns without sending anything.
     */
    private String orderToken;

    /**
     * Only afterTextChanged acts, so Confirm follows the current text after each edit, including
     * the programmatic clear in clearCodeInput.
     */
    TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trim removes only leading and trailing spaces, so "123456 " counts as 6 and enables
            // Confirm, while "12345" or "1234567" disable it.
            if (s.toString().trim().length() == 6) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.dialog_pay_sms_verify;
    }

    /**
     * Runs on the inflated layout: binds views, wires listeners, starts the retry countdown at
     * once and fills the phone tip.
     */
    @Override
    protected void init(Bundle savedInstanceState, View view) {
        confirmButton = (TextView) view.findViewById(R.id.btn_confirm);
        cancelButton = (ImageView) view.findViewById(R.id.btn_cancel);
        retryView = (Button) view.findViewById(R.id.btn_retry);
        errorMessageView = (TextView) view.findViewById(R.id.err_msg);
        loadingView = view.findViewById(R.id.progress_loading_view);
        loadingView.setVisibility(View.GONE);

        tipView = (TextView) view.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        codeInput = (EditText) view.findViewById(R.id.et_sms_verify_code);
        codeInput.addTextChangedListener(codeWatcher);

        codeInput.requestFocus();

        retryButton = (CountDownButton) view.findViewById(R.id.btn_retry);
        retryButton.startCountDown();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Confirm starts disabled because the watcher fires only on a change, and an untouched
        // empty field would never trigger it.
        confirmButton.setEnabled(false);
        retryView.setOnClickListener(this);

        // Reads the phone field, so setPhone must have been called before the view is created or
        // the tip keeps its layout text.
        showPhoneTip(phone);

        // show keyboard
        showKeyboardDelayed();
    }

    /**
     * Passes the last four characters into the tip string; for example, a phone ending in "1234"
     * yields "1234". A null or empty phone leaves the tip unchanged.
     */
    private void showPhoneTip(String phone) {
        if(!TextUtils.isEmpty(phone)) {
            tipView.setText(getString(R.string.pay_add_bank_card_input_sms_code_tip, phone.substring(phone.length() - 4)));
        }
    }

    /**
     * An empty message leaves the previous error text in place rather than clearing it.
     */
    private void showErrorMessage(String errorMessage) {
        if(!TextUtils.isEmpty(errorMessage)) {
            errorMessageView.setText(errorMessage);
        }
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return true;
    }

    protected boolean isFullScreen() {
        return false;
    }

    public boolean showFromBottom() {
        return false;
    }

    @Override
    public boolean onKeyBack() {
        // Not consumed, so back closes the dialog as usual.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's id, so one listener serves cancel, confirm and
        // retry.
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            StatManager.onEvent("CARD_FFCARD_VRFCODE");
            submitCode();
        } else if (v.getId() == R.id.btn_retry) {
            // The resend request starts first; the old error text is then cleared right away,
            // without waiting for the response.
            resendCode();
            clearError();
        }
    }

    private void clearError() {
        errorMessageView.setText("");
    }

    private void clearCodeInput() {
        codeInput.setText("");
    }

    private void resendCode() {

        // The loading view stays up until the callback runs; if the callback returns early because
        // the dialog is detached, nothing hides it.
        loadingView.setVisibility(View.VISIBLE);

        SendSmsCodeRequest2 request = new SendSmsCodeRequest2();
        request.setOrderToken(orderToken);
        // Retry stays disabled until a successful response restarts the countdown. A failed or
        // null response re-enables it so the user can ask again.
        retryButton.setEnabled(false);

        request.setDataCallback(new ResponseListener<BaseErrorModel>() {

            @Override
            public void onResponse(BaseErrorModel baseErrorModel) {

                // The response can arrive after the dialog is removed, and without this guard the
                // callback would update views of a detached fragment.
                if (!isAdded()) {
                    return;
                }

                loadingView.setVisibility(View.GONE);

                if (baseErrorModel != null) {

                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                        retryButton.startCountDown();
                    } else {
                        retryButton.setEnabled(true);
                        // A non-success status shows the server message as a toast and re-enables
                        // Retry, but does not restart the countdown.
                        ToastUtils2.showToast(baseErrorModel.getMessage());
                    }
                } else {
                    retryButton.setEnabled(true);
                }

            }


        }
        );

        request.buildRequest().start();
    }

    private void submitCode() {
        // Trimmed the same way as in the watcher, so the code sent matches the text that enabled
        // Confirm.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(orderToken)) {
             return;
        }

        loadingView.setVisibility(View.VISIBLE);
        // Confirm is disabled while the request runs so repeated taps cannot send it twice; the
        // callback re-enables it whatever the outcome.
        confirmButton.setEnabled(false);

        VerifySmsCodeRequest request = new VerifySmsCodeRequest();
        request.setOrderToken(orderToken);
        request.setSmsCode(code);

        request.setDataCallback(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel baseErrorModel) {
                if (!isAdded()) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                confirmButton.setEnabled(true);

                // A null response only hides the loading view and re-enables Confirm; no message
                // is shown and the input is kept.
                if (baseErrorModel != null) {
                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                        PayStateManager.getInstance().refresh();
                        ToastUtils2.showToast(R.string.wx_bind_success);
                        // The dialog is never dismissed here; it goes away when the host activity
                        // finishes with RESULT_OK.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        showErrorMessage(baseErrorModel.getMessage());
                        // Clearing the text runs the watcher, which sees length 0 and disables
                        // Confirm again until six characters are entered.
                        clearCodeInput();
                    }
                }
            }
        });


        request.buildRequest().start();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    /**
     * Waits 500 ms after posting to codeInput before requesting the soft keyboard. The isAdded
     * check stops it from touching getActivity once the dialog is gone, and the keyboard request
     * is skipped if the input method service is null.
     */
    private void showKeyboardDelayed() {
        codeInput.postDelayed(new Runnable() {
            public void run() {

                if(!isAdded()) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(codeInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 500);
    }
}
