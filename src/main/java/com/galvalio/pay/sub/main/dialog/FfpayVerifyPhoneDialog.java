/*
 * Dialog that asks for a six-digit SMS code sent to the logged-in phone and passes it to a
 * PhoneConfirmListener. init binds the views, starts the resend countdown and shows the keyboard
 * after a delay. The text watcher enables confirm only at exactly six trimmed characters and shows
 * the clear button whenever there is input. onClick builds a join point and gives a
 * VerifyPhoneClickClosure to EventDispatcher.aroundClick, and that closure calls handleClick,
 * which acts on the view id. A resend sends a PocketMoneyVerifyRequest keyed by pendingRequestKey,
 * which the caller must set first.
 */
package com.galvalio.pay.sub.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.util.StringUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.widget.CountDownButton;
import com.galvalio.pay.sub.pocketmoney.request.PocketMoneyVerifyRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 验证手机号弹窗
 */
@NBSInstrumented
public class FfpayVerifyPhoneDialog extends FfpayBaseDialogFragment implements View.OnClickListener {
    /**
     * Static description of the onClick execution. It is built once in the static initializer, and
     * onClick uses it to make each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * 短信验证码输入框
     */
    private EditText smsCodeInput;
    private TextView confirmButton;
    private ImageView closeButton;
    private TextView errorMessageView;
    private PhoneConfirmListener confirmListener;
    /**
     * 手机号提示
     */
    private TextView phoneTipView;
    private ImageButton clearButton;
    private View progressView;
    /**
     * Order id sent with each resend request. It is set through setPendingRequestKey and is null
     * until then.
     */
    private String pendingRequestKey;
    private Button retryButton;
    /**
     * Same view as retryButton, since both look up R.id.btn_retry. It is kept under its
     * CountDownButton type for the start and enable calls.
     */
    private CountDownButton countDownButton;
    private InputMethodManager inputMethodManager;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FfpayVerifyPhoneDialog.java", FfpayVerifyPhoneDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.dialog.FfpayVerifyPhoneDialog", "android.view.View",
                "view", "", "void"), 117);
    }
    
    public interface PhoneConfirmListener{
        public void onConfirm(String smsCode);
    }
    
    @Override
    public boolean isCloseDialog() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_ffpay_verify_phone;
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    public void setDefaultProperty() {
        // Resizing is skipped when the activity is gone or finishing, or the dialog is not created
        // yet, because the window lookups below would fail.
        if (getActivity() == null || getActivity().isFinishing()
                || getDialog() == null) {
            return;
        }

        android.view.WindowManager.LayoutParams params = getDialog()
                .getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // The dialog takes 85% of the screen width. On a 1080 px display that is (int)(1080 *
        // 0.85) = 918 px, and the height follows the content.
        params.width = (int) (screenWidth * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected void init(Bundle savedInstanceState, View contentView) {
        // super.init must run first so that loadingView exists before any loading call.
        super.init(savedInstanceState, contentView);
        confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        clearButton = (ImageButton) contentView.findViewById(R.id.verify_sms_clear);
        retryButton = (Button) contentView.findViewById(R.id.btn_retry);
        closeButton = (ImageView) contentView.findViewById(R.id.verify_title_close);
        errorMessageView = (TextView) contentView.findViewById(R.id.err_msg);
        progressView = contentView.findViewById(R.id.progress_loading_view);
        progressView.setVisibility(View.GONE);
        phoneTipView = (TextView) contentView.findViewById(R.id.tv_pay_add_bank_card_input_sms_code_tip);
        smsCodeInput = (EditText) contentView.findViewById(R.id.et_sms_verify_code);
        smsCodeInput.addTextChangedListener(smsCodeWatcher);
        countDownButton = (CountDownButton) contentView.findViewById(R.id.btn_retry);
        // The countdown starts as soon as the dialog opens, before any resend from this dialog.
        countDownButton.start();
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Confirm starts disabled, and only the text watcher enables it, once six characters are
        // entered.
        confirmButton.setEnabled(false);
        closeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // The tip is set only for a non-empty phone number; otherwise the layout's own text stays.
        setPhoneTip(WandaAccountManager.getInstance().getUserPhone());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardDelayed();
    }

    /**
     * 设置获取验证码提示
     */
    private void setPhoneTip(String phoneNumber){
        if(!TextUtils.isEmpty(phoneNumber)){
            phoneTipView.setText(getString(R.string.pay_verify_phone_input_tip, StringUtils.getMobileNumber(phoneNumber)));
        }
    }

    /**
     * error display area
     *
     * @param message
     *            error message
     */
    private void showError(final String message) {
        // An empty or null message leaves the previous error text in place instead of clearing it.
        if(!TextUtils.isEmpty(message)){
            errorMessageView.setText(message);
        }
    }
    
    @Override
    protected boolean onKeyBack() {
        return true;
    }


    @Override
    protected boolean getCanCancelOutSide() {
        return false;//点击外部，不消失
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
    
    TextWatcher smsCodeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any old error is cleared as soon as the code is edited, so a message from a failed
            // resend does not stay on screen.
            if (errorMessageView != null
                    && !TextUtils.isEmpty(errorMessageView.getText().toString()
                            .trim())) {
                errorMessageView.setText("");
            }
            // Length is measured after trimming, so "123456" with spaces around it still enables
            // confirm, while 5 or 7 characters disable it.
            if (s.toString().trim().length() == 6) {
                confirmButton.setEnabled(true);
            }else{
                confirmButton.setEnabled(false);
            }

            if(s.toString().trim().length() > 0){
                clearButton.setVisibility(View.VISIBLE);
            }else{
                clearButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Click body reached through VerifyPhoneClickClosure.run; it acts on the view id and never
     * reads the join point.
     */
    static final void handleClick(FfpayVerifyPhoneDialog dialog, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.verify_title_close) {
            // Allowing state loss lets the close button work even after the activity has saved its
            // state.
            dialog.dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btn_confirm) {
            String smsCode = dialog.smsCodeInput.getText().toString().trim();
            // The listener gets the trimmed code. With no listener set, a tap only hides the
            // keyboard.
            if(!TextUtils.isEmpty(smsCode)){
                dialog.hideKeyboard();
                if(dialog.confirmListener != null){
                    dialog.confirmListener.onConfirm(smsCode);
                }
            }
        } else if (v.getId() == R.id.btn_retry) {
            // The retry view is the same CountDownButton that requestSmsCode disables and
            // restarts.
            dialog.requestSmsCode();
        } else if (v.getId() == R.id.verify_sms_clear) {
            dialog.smsCodeInput.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // The closure gets this dialog, the view and the join point in that order, which is
            // the order VerifyPhoneClickClosure.run reads them back.
            dispatcher.aroundClick(new VerifyPhoneClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is passed on unchanged through the generic rethrow
            // helper.
            throw rethrow(undeclared);
        }
    }

    /**
     * 重新请求短信验证码
     */
    private void requestSmsCode() {
        // When checkNetwork returns false, the method returns without touching any view.
        if (CashierRequestHelper.checkNetwork()) {
            progressView.setVisibility(View.VISIBLE);
            PocketMoneyVerifyRequest request = new PocketMoneyVerifyRequest();
            request.setOrderId(pendingRequestKey);
            request.setMobile(WandaAccountManager.getInstance().getUserPhone());
            // The button stays disabled while the request runs. It is enabled again on a null or
            // failed reply and restarted on success.
            countDownButton.setEnabled(false);
            request.setDataCallback(new DataCallback<StatusModel>() {

                @Override
                public void onDataCallback(StatusModel data) {
                    handleResponse(data);
                }

                private void handleResponse(StatusModel data) {
                    // The reply can arrive after the dialog is gone, so views are changed only
                    // while the fragment is still added.
                    if (isAdded()) {
                        progressView.setVisibility(View.GONE);
                        // A null reply is shown as a network timeout.
                        if (data == null) {
                            ToastUtils2.showToast(R.string.overtime_network);
                            countDownButton.setEnabled(true);
                        } else {
                            if (ResponseUtils.isSuccess(data.getStatus())) {
                               countDownButton.start();
                            } else {
                                countDownButton.setEnabled(true);
                                showError(data.getMessage());
                            }
                        }
                    }
                }
            });
            request.build().start();
        }
    }

    public void setPendingRequestKey(String key) {
        this.pendingRequestKey = key;
    }
    
    public void setConfirmListener(PhoneConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    private void showKeyboardDelayed(){
        smsCodeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && inputMethodManager != null) {
                    inputMethodManager.showSoftInput(smsCodeInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 500);
    }

    public void hideKeyboard(){
        // inputMethodManager is set only in init, so this must not be called before init has run.
        inputMethodManager.hideSoftInputFromWindow(smsCodeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave without a throws clause. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

}
