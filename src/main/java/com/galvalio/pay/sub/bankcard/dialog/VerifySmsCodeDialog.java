/*
 * Lets the user enter a six-digit SMS code to finish binding a bank card. init reads the mobile
 * number and card ID from the fragment arguments, wires the clear, close, confirm and resend
 * views, starts the resend countdown and shows the keyboard after a delay. Clicks pass through
 * EventDispatcher's around-advice, via VerifySmsCodeClickClosure, into handleClick, which
 * dispatches on the view ID. Confirm sends an AuthCardRequest: on success the card cache is
 * refreshed and the host activity finishes with the bound card ID, and on failure the error is
 * shown and the input cleared. Resend sends a SendVerifyCodeRequest and restarts the countdown
 * when it succeeds.
 */
package com.galvalio.pay.sub.bankcard.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.bankcard.model.BankCardIdModel;
import com.galvalio.pay.sub.bankcard.request.AuthCardRequest;
import com.galvalio.pay.sub.bankcard.request.SendVerifyCodeRequest;
import com.galvalio.pay.sub.main.widget.CountDownButton;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

/**
 * 验证短信对话框
 */
@NBSInstrumented
public class VerifySmsCodeDialog extends AbsDialogFragment implements View.OnClickListener {

    private TextView confirmButton;
    private ImageButton clearButton;
    private TextView errorMessage;
    private TextView tipText;
    private EditText codeInput;
    private View progressView;
    /**
     * Looked up with the same ID as retryButton, so both fields refer to one view: the resend
     * countdown.
     */
    private CountDownButton resendCountDownButton;


    /**
     * Used only to fill the tip text; bankCardId is what both requests send.
     */
    private String mobile;
    private String bankCardId;
    /**
     * Assigned at the end of init, after the delayed keyboard task is posted; that task and
     * hideKeyboard both check it for null.
     */
    private InputMethodManager inputMethodManager;
    private Button retryButton;
    private ImageView closeButton;

    @Override
    protected int getLayout() {
        return R.layout.dialog_ffpay_verify_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        confirmButton = (TextView) rootView.findViewById(R.id.btn_confirm);
        clearButton = (ImageButton) rootView.findViewById(R.id.verify_sms_clear);
        clearButton.setOnClickListener(this);
        closeButton = (ImageView) rootView.findViewById(R.id.verify_title_close);
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);
        errorMessage = (TextView) rootView.findViewById(R.id.err_msg);
        progressView = rootView.findViewById(R.id.progress_loading_view);
        progressView.setVisibility(View.GONE);
        tipText = (TextView) rootView.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);

        codeInput = (EditText) rootView.findViewById(R.id.et_sms_verify_code);
        codeInput.addTextChangedListener(codeWatcher);
        codeInput.requestFocus();
        // Same view as retryButton; its countdown starts as soon as the dialog is built.
        resendCountDownButton = (CountDownButton) rootView.findViewById(R.id.btn_retry);
        resendCountDownButton.start();

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Stays disabled until codeWatcher sees exactly six characters.
        confirmButton.setEnabled(false);
        retryButton.setOnClickListener(this);


        // getArguments must not be null here. A missing key gives null: the tip then keeps its
        // layout text, and submitVerifyCode returns without sending anything.
        mobile = getArguments().getString("extra_mobile");
        bankCardId = getArguments().getString("extra_bank_card_id");
        showMobileTip(mobile);
        showKeyboardDelayed();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void showMobileTip(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // The number is reformatted by StringUtils.getMobileNumber before it fills the tip
            // format string.
            mobile = StringUtils.getMobileNumber(mobile);
            tipText.setText(getString(R.string.pay_verify_phone_input_tip, mobile));
        }
    }

    /**
     * 显示错误信息
     * @param errorMessage 错误信息字符串
     */
    private void showErrorMessage(String errorMessage) {
        // An empty message leaves the previous text in place, so a failure without a message shows
        // no new error.
        if (!TextUtils.isEmpty(errorMessage)) {
            this.errorMessage.setText(errorMessage);
        }
    }

    @Override
    protected String getDialogTag() {
        return this.getClass().getName();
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

    /**
     * Filled once by the static initializer and used by onClick to build each per-click join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint;
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // 点击事件交由 EventDispatcher 的切面处理
            JoinPoint joinPoint = Factory.makeJP(VerifySmsCodeDialog.joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new VerifySmsCodeClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Dispatches on the clicked view ID; the join point is not used, and clicks on other views are
     * ignored.
     */
    static final void handleClick(VerifySmsCodeDialog thisObj, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.verify_title_close) {
            thisObj.dismiss();
        }else if (v.getId() == R.id.btn_confirm) {
            // Both tracking events are recorded before the request is sent, and the keyboard is
            // hidden after it is sent.
            StatHelper.trackEvent("CARD_FFCARD_VRFCODE");
            StatService.onEvent("fft_yinhangka_yanzhengma");
            thisObj.submitVerifyCode();
            thisObj.hideKeyboard();
        }else if (v.getId() == R.id.btn_retry) {
            // The old error text is cleared once the resend request is queued.
            thisObj.sendSmsCode();
            thisObj.clearErrorMessage();
        }else if (v.getId() == R.id.verify_sms_clear) {
            thisObj.clearCodeInput();
        }
    }
    static {
        VerifySmsCodeDialog.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VerifySmsCodeDialog.java", VerifySmsCodeDialog.class);
        VerifySmsCodeDialog.joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.dialog.VerifySmsCodeDialog", "android.view.View",
                "view", "", "void"), 127);
    }



    private void clearErrorMessage() {
        errorMessage.setText("");
    }

    private void clearCodeInput() {
        codeInput.setText("");
    }

    /**
     * Enables confirm only when the trimmed input is exactly six characters: "123456" enables it,
     * while " 12345 " (5 after trim) or "1234567" (7) disables it.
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
            int length = s.toString().trim().length();
            if (length == 6) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    };

    /**
     * Shows progress and disables resend until the callback runs, which keeps a second request
     * from being sent while one is pending.
     */
    private void sendSmsCode() {
        progressView.setVisibility(View.VISIBLE);
        SendVerifyCodeRequest request = new SendVerifyCodeRequest();
        request.setCardId(this.bankCardId);
        resendCountDownButton.setEnabled(false);
        request.setDataCallback(new DataCallback<StatusModel>() {
            @Override
            public void onDataCallback(StatusModel o) {
                handleDeleteResult(o);
            }
            private void handleDeleteResult(StatusModel statusModel) {
                // If the dialog is no longer attached when the reply arrives, no view is touched.
                if (isAdded()) {
                    progressView.setVisibility(View.GONE);
                    // A null response hides the progress view and enables resend again.
                    if (statusModel != null) {
                        if (ResponseUtils.isSuccess(statusModel.getStatus())) {
                            // 当前请求成功,重新开始倒计时
                            resendCountDownButton.start();
                        } else {
                            // 显示错误信息
                            ToastUtils2.show(statusModel.getMessage());
                            resendCountDownButton.setEnabled(true);
                        }
                    } else {
                        resendCountDownButton.setEnabled(true);
                    }
                }
            }
        });
        request.build().execute();
    }

    /**
     * Sends nothing when the trimmed code is empty or no card ID was passed in the arguments.
     */
    private void submitVerifyCode() {
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(bankCardId)) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // Confirm stays disabled while the request runs; the callback enables it again only if the
        // dialog is still attached.
        confirmButton.setEnabled(false);
        AuthCardRequest verifySmsRequest = new AuthCardRequest();
        verifySmsRequest.setCardId(bankCardId);
        verifySmsRequest.setVerifyCode(code);
        verifySmsRequest.setDataCallback(new DataCallback<BankCardIdModel>() {
            @Override
            public void onDataCallback(BankCardIdModel o) {
                handleBindResult(o);
            }

            private void handleBindResult(BankCardIdModel bankCardIdModel) {
                if (isAdded()) {
                    progressView.setVisibility(View.GONE);
                    // Confirm is re-enabled before the result is checked; a null model only hides
                    // progress, with no message and no tracking.
                    confirmButton.setEnabled(true);
                    if (bankCardIdModel != null) {
                        // One map serves both branches, so the success and failure events share an
                        // event name and differ only in their values.
                        HashMap<String, String> map = new HashMap<String, String>();
                        if (ResponseUtils.isSuccess(bankCardIdModel.getStatus())) {
                            //清空缓存
                            BankCardCache.getInstance().refresh();

                            ToastUtils2.show(R.string.wx_bind_success);
                            map.put("bandCardResult", "success");
                            StatService.recordEvent("fft_yinhangka_bangkajieguo", map);
                            returnBankCardId(bankCardIdModel.getData());
                        } else {
                            map.put("bandCardResult", "fail");
                            map.put("failMessage", bankCardIdModel.getMessage());
                            StatService.recordEvent("fft_yinhangka_bangkajieguo", map);
                            showErrorMessage(bankCardIdModel.getMessage());
                            // Clearing the text fires codeWatcher, which disables confirm again
                            // because the length is now 0.
                            clearCodeInput();
                        }
                    }
                }
            }
        });
        verifySmsRequest.build().execute();
    }

    /**
     * Returns RESULT_OK with the bound card ID under the same key the dialog read from its
     * arguments, then finishes the host activity rather than only dismissing the dialog.
     */
    private void returnBankCardId(String bankCardId) {
        Intent intent = new Intent();
        intent.putExtra("extra_bank_card_id", bankCardId);
        this.getActivity().setResult(Activity.RESULT_OK, intent);
        this.getActivity().finish();
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    private void showKeyboardDelayed() {
        // The 500 ms delay gives the dialog time to show before the keyboard is requested; the
        // task does nothing if the dialog is detached or the manager is not set.
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && inputMethodManager != null) {
                    inputMethodManager.showSoftInput(
                            codeInput,
                            InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 500);
    }

    public void hideKeyboard() {
        if (inputMethodManager != null) {
            // Uses the input field's window token, so it only works while the field is attached to
            // a window.
            inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included; the RuntimeException return type
     * only lets onClick write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
