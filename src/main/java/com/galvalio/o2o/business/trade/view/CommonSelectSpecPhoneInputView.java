package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The phone number that receives the order's SMS. Tapping the panel lets the user change it.
 */
public class CommonSelectSpecPhoneInputView extends LinearLayout implements View.OnClickListener {

    private static final String INPUT_TIP = "接收短信的手机号";

    private TextView tipView;
    private TextView phoneView;

    public CommonSelectSpecPhoneInputView(Context context) {
        super(context);
        initView();
    }

    public CommonSelectSpecPhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tipView = new TextView(getContext());
        tipView.setText(INPUT_TIP);
        addView(tipView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        phoneView = new TextView(getContext());
        // The number itself is a tap target too; it acts like a tap on the whole panel.
        phoneView.setOnClickListener(this);
        addView(phoneView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the order's phone number, the one the SMS goes to. */
    public void showOrderInfo(CreateOrderInfo orderInfo) {
        if (orderInfo != null) {
            phoneView.setText(orderInfo.getMobile());
        }
    }

    public void setPhone(String phone) {
        phoneView.setText(phone);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect.aspectOf().aroundClick(
                    new CommonSelectSpecPhoneInputClickJoinPoint(new Object[]{this, v, joinPoint})
                            .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(CommonSelectSpecPhoneInputView view, View v, JoinPoint joinPoint) {
        view.performClick();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("CommonSelectSpecPhoneInputView.java", CommonSelectSpecPhoneInputView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.view.CommonSelectSpecPhoneInputView",
                        "android.view.View", "v", "", "void"), 0);
    }

    /** Title for the phone input page. */
    public String getInputTip() {
        return INPUT_TIP;
    }
}
