/*
 * Row for entering a verification code: a LabelEditText for the code and a send button that
 * startCountDown locks for a countdown and then relabels for resending. Typing goes through
 * afterTextChanged, which caches the trimmed code and tells the listener only when the field
 * switches between empty and non-empty. A send click goes from onClick through
 * EventDispatcher.aroundClick and ValidateCodeClickClosure to handleSendClick, which calls the
 * listener's onSendClicked. The view never starts the countdown by itself, so the caller must call
 * startCountDown.
 */
package com.dalvonor.kuaiqian.framework.widget.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Locale;

@NBSInstrumented
public class ValidateCodeView extends RelativeLayout implements TextWatcher, View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * -1 means unset; startCountDown replaces it with 60000 ms in total and 1000 ms per tick.
     */
    private int totalMillis = -1;
    private int intervalMillis = -1;

    private TextView sendButton;
    public LabelEditText codeInput;
    /**
     * Created on the first startCountDown and reused afterwards, so setTotalMillis and
     * setIntervalMillis called after that have no effect on the countdown.
     */
    private ResendTimer timer;
    private ValidateCodeListener listener;

    /**
     * Whether the last trimmed code seen was non-empty; afterTextChanged compares against it so
     * that only transitions are reported.
     */
    private boolean hasText = false;
    private String code;

    /**
     * 发送按钮背景
     */
    private int enabledBackground = R.drawable.red_selector;//红色背景
    /**
     * 倒计时中按钮背景
     */
    private int disabledBackground = R.drawable.edit_text_common_gray;//灰色背景
    /**
     * 发送验证码按钮文字
     */
    private int resendText = R.string.verify_code_resend_btn;
    /**
     * 结束发送文字
     */
    private int sendText = R.string.get_verification_code;//发送验证码
    /**
     * 结束验证码文字颜色
     */
    private int enabledTextColor = R.color.white;//白色
    /**
     * 发送文字颜色
     */
    private int disabledTextColor = R.color.white;

    static {
        initJoinPoints();
    }

    // Builds the static join point for the advised onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("ValidateCodeView.java", ValidateCodeView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.framework.widget.view.ValidateCodeView", "android.view.View",
                        "v", "", "void"), 96);
    }

    public ValidateCodeView(Context context) {
        super(context);
        initView(context);
    }

    public ValidateCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // getLayoutResId is called from the constructor, so an override runs before the subclass's
        // own fields are initialized, and its layout must contain et_validate_code and tv_send.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        codeInput = (LabelEditText) findViewById(R.id.et_validate_code);
        sendButton = (TextView) findViewById(R.id.tv_send);

        codeInput.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
    }

    protected int getLayoutResId() {
        return R.layout.widget_validate_code;
    }

    /**
     * With the defaults, the button is locked for 60 seconds and its label counts down once per
     * second.
     */
    public void startCountDown() {
        if (totalMillis == -1) {
            totalMillis = 60 * 1000;
        }

        if (intervalMillis == -1) {
            intervalMillis = 1000;
        }

        if (timer == null) {
            timer = new ResendTimer(totalMillis, intervalMillis);
        }
        timer.start();
    }

    /**
     * Acts only for the tv_send id and only when a listener is set; otherwise the click is
     * ignored.
     */
    static final void handleSendClick(ValidateCodeView view, View clicked, JoinPoint joinPoint) {
        if (clicked.getId() == R.id.tv_send && view.listener != null) {
            view.listener.onSendClicked();
        }
    }

    /**
     * Same around-click path as the keypad popup: the real handling is handleSendClick, reached
     * only if the dispatcher proceeds the linked join point; exceptions propagate unchanged and
     * skip onClickEventExit.
     */
    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order must match the casts in ValidateCodeClickClosure.run.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new ValidateCodeClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Caches the trimmed text and fires onValidityChanged only when the field switches between
     * empty and non-empty. Example: typing 1 then 2 gives one callback with true, deleting both
     * gives one with false, and spaces alone trim to empty and give none.
     */
    @Override
    public void afterTextChanged(Editable s) {
        code = s != null ? s.toString().trim() : "";
        boolean newHasText = code.length() >= 1;
        boolean validityChanged = newHasText != hasText;

        if (validityChanged && listener != null) {
            listener.onValidityChanged(newHasText);
        }

        hasText = newHasText;
    }

    /**
     * Each tick makes the button unclickable and shows the remaining whole seconds in the disabled
     * colors; finishing restores clicks, the enabled colors and the resend label.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendButton.setClickable(false);
            // Integer division truncates, so 59500 ms left shows 59; colors and backgrounds are
            // read from the fields on each tick, so the color and background setters apply from
            // the next tick on.
            sendButton.setText(String.format(Locale.CHINA, getResources().getString(R.string.send_validatecodeview_count_down), millisUntilFinished / 1000));
            sendButton.setTextColor(getResources().getColor(disabledTextColor));
            sendButton.setBackgroundResource(disabledBackground);
        }

        @Override
        public void onFinish() {
            sendButton.setClickable(true);
            sendButton.setBackgroundResource(enabledBackground);
            sendButton.setTextColor(getResources().getColor(enabledTextColor));
            sendButton.setText(getResources().getString(resendText));
        }
    }

    public ValidateCodeView setTotalMillis(int totalMillis) {
        this.totalMillis = totalMillis;

        return this;
    }

    public ValidateCodeView setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;

        return this;
    }

    public ValidateCodeView setListener(ValidateCodeListener listener) {
        this.listener = listener;

        return this;
    }

    public void setText(CharSequence str) {
        codeInput.setText(str);
    }

    public String getCode() {
        return code;
    }

    /**
     * Leaves code null rather than empty, so getCode returns null until the field is edited again.
     */
    public void clearCode() {
        codeInput.setText("");
        code = null;
    }

    /**
     * Values of zero or less are ignored, so 0 cannot be used to remove the background.
     */
    public void setInputBackGroundResource(int background_res) {
        if (background_res > 0) {
            codeInput.setBackgroundResource(background_res);
        }
    }

    public ValidateCodeView setDisabledBackground(int disabledBackground) {
        this.disabledBackground = disabledBackground;
        return this;
    }

    public ValidateCodeView setEnabledBackground(int enabledBackground) {
        this.enabledBackground = enabledBackground;
        return this;
    }

    /**
     * Both color setters take a color resource id, resolved with getColor at the next tick or
     * finish, not a color value.
     */
    public ValidateCodeView setDisabledTextColor(int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
        return this;
    }

    public ValidateCodeView setEnabledTextColor(int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
        return this;
    }

    /**
     * Same unchecked rethrow as in the keypad popup; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * onValidityChanged gets true when the trimmed code becomes non-empty and false when it
     * becomes empty; onSendClicked fires for each send click that reaches handleSendClick,
     * including clicks before any countdown.
     */
    public interface ValidateCodeListener {
        void onValidityChanged(boolean isValidate);

        void onSendClicked();
    }

}
