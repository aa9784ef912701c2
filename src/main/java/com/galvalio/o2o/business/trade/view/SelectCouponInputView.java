package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.aspect.EventAspect;
import com.mirero.base.utils.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Input for a coupon code (type 1001) or an exchange code (type 1002). The entered code goes to
 * the listener; the result is shown under the input.
 */
public class SelectCouponInputView extends LinearLayout {

    public interface CouponInputListener {
        void onCodeSubmitted(String code);
    }

    private EditText codeInput;
    private Button submitButton;
    private TextView tipView;
    private CouponInputListener listener;

    public SelectCouponInputView(Context context) {
        super(context);
        initView();
    }

    public SelectCouponInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(getContext(), 12);
        setPadding(padding, padding, padding, padding);

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        codeInput = new EditText(getContext());
        codeInput.setSingleLine(true);
        row.addView(codeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        submitButton = new Button(getContext());
        submitButton.setText("验证");
        submitButton.setOnClickListener(new ClickListener(this));
        row.addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tipView = new TextView(getContext());
        tipView.setTextColor(Color.RED);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCouponType(int couponType) {
        codeInput.setHint(couponType == 1002 ? "请输入兑换码" : "请输入优惠券码");
    }

    public void setListener(CouponInputListener listener) {
        this.listener = listener;
    }

    /**
     * success clears the input and hides the tip; otherwise message is shown as the reason.
     */
    public void showError(boolean success, String message) {
        if (success) {
            codeInput.setText("");
            hideTip();
        } else {
            tipView.setText(message);
            tipView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        }
    }

    public void hideTip() {
        tipView.setVisibility(GONE);
    }

    private void submitCode() {
        String code = codeInput.getText().toString().trim();
        if (listener != null && !TextUtils.isEmpty(code)) {
            listener.onCodeSubmitted(code);
        }
    }

    /**
     * Click on the submit button. The body, handleClick, runs through EventAspect's around advice
     * via SelectCouponInputViewClickClosure.
     */
    @NBSInstrumented
    static class ClickListener implements View.OnClickListener {
        final SelectCouponInputView view;

        ClickListener(SelectCouponInputView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect.aspectOf().aroundClick(
                        new SelectCouponInputViewClickClosure(new Object[]{this, v, joinPoint})
                                .linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void handleClick(ClickListener listener, View v, JoinPoint joinPoint) {
            listener.view.submitCode();
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("SelectCouponInputView.java", ClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.SelectCouponInputView$ClickListener",
                            "android.view.View", "v", "", "void"), 0);
        }
    }
}
