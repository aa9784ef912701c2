/*
 * Collects an SMS verification code and hands it to a listener supplied by the caller. The caller
 * sets the card number and the listener before the dialog is shown. init looks up the views,
 * starts the resend countdown, shows a tip with the number's last four characters and sends the
 * first code request at once. A text watcher keeps confirm disabled until the trimmed input is
 * exactly six characters. Confirm closes the dialog and then passes the code on, while retry sends
 * a new request and clears the error text.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.widget.CountDownButton;
import com.galvalio.pay.sub.zhongyintong.request.SmsCodeRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

@NBSInstrumented
public class ZhongyinTongRechargeVerifySmsCodeDialog extends AbsDialogFragment implements View.OnClickListener {

    private EditText codeInput;
    private ImageView cancelButton;
    private TextView confirmButton;
    /**
     * May stay null; confirm then only closes the dialog.
     */
    private ZhongyinTongRechargeVerifySmsCodeDialog.OnSmsCodeConfirmListener smsCodeListener;
    private Button retryButton;
    private CountDownButton resendButton;
    private TextView tipText;
    /**
     * Read only once, in init through showCardTip, so setCardNumber must be called before the
     * views are created for the tip to show it.
     */
    private String cardNumber;
    private View loadingView;
    private TextView errorText;

    @Override
    protected int getLayout() {
        return R.layout.dialog_pay_sms_verify;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        confirmButton = (TextView) rootView.findViewById(R.id.btn_confirm);
        cancelButton = (ImageView) rootView.findViewById(R.id.btn_cancel);
        // The same R.id.btn_retry view is looked up again below as a CountDownButton, so the click
        // listener and the countdown act on one view.
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);
        errorText = (TextView) rootView.findViewById(R.id.err_msg);
        loadingView = rootView.findViewById(R.id.progress_loading_view);
        // Hidden until a code request is in flight; resendSmsCode shows it and its response
        // callback hides it.
        loadingView.setVisibility(View.GONE);

        tipText = (TextView) rootView.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        codeInput = (EditText) rootView.findViewById(R.id.et_sms_verify_code);
        codeInput.addTextChangedListener(codeWatcher);
        resendButton = (CountDownButton) rootView.findViewById(R.id.btn_retry);
        resendButton.start();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Starts disabled so an empty code can't be confirmed; only codeWatcher turns it on.
        confirmButton.setEnabled(false);
        retryButton.setOnClickListener(this);
        showCardTip(cardNumber);
        // request the first code as soon as the dialog opens
        resendSmsCode();
    }

    /**
     * Shows only the trailing four characters: for an 11-character value, substring(7) gives
     * characters 8 to 11. A null or empty value leaves the tip text as it is in the layout.
     */
    private void showCardTip(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            tipText.setText(getString(R.string.pay_add_bank_card_input_sms_code_tip, cardNumber.substring(cardNumber.length() - 4)));
        }
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return true;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            // Surrounding whitespace is trimmed; an empty result does nothing and the dialog stays
            // open. Dismissing before calling the listener means the caller's follow-up work, such
            // as showing its own loading view, runs after the dialog is gone.
            String code = codeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                this.dismiss();
                if (smsCodeListener != null) {
                    smsCodeListener.onCodeConfirmed(code);
                }
            }
        } else if (v.getId() == R.id.btn_retry) {
            // The countdown is not restarted here; it restarts only when the new request reports
            // success.
            resendSmsCode();
            clearErrorMsg();
        }
    }

    private void clearErrorMsg() {
        errorText.setText("");
    }

    private void resendSmsCode() {
        loadingView.setVisibility(View.VISIBLE);
        new SmsCodeRequest().setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel data) {
                // The isAdded check stops the callback from touching views after the dialog is
                // detached. Null data only hides the loading view, with no toast and no countdown
                // restart.
                if (isAdded()) {
                    loadingView.setVisibility(View.GONE);
                    if (data != null) {
                        if (ResponseUtils.isSuccess(data.getStatus())) {
                            resendButton.start();
                        } else {
                            ToastUtils2.show(data.getMessage());
                        }
                    }
                }
            }
        }).build().send();
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    /**
     * Trimmed length decides the state: " 123456 " trims to 6 characters and enables confirm,
     * while "12345" or "1234567" disables it.
     */
    TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString().trim();
            if (code.length() == 6) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    };

    /**
     * Receives the trimmed code after the dialog has already been dismissed.
     */
    public interface OnSmsCodeConfirmListener {
        void onCodeConfirmed(String smsCode);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setSmsCodeListener(ZhongyinTongRechargeVerifySmsCodeDialog.OnSmsCodeConfirmListener smsCodeListener) {
        this.smsCodeListener = smsCodeListener;
    }
}
