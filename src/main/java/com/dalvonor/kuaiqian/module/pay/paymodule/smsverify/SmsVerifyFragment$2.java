/*
 * Click listener for the confirm button. It logs an event, then accepts the entered code only if
 * it is exactly six characters, and passes the code to the flow listener's showWarning. The call
 * path matches the back listener: onClick creates a join point from the static part set in the
 * static initializer. It wraps this listener, the view and the join point in a ConfirmClickClosure
 * for EventDispatcher.aroundClick, and onConfirmClick does the work. Entry and exit of the click
 * are reported to a trace engine.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.smsverify;

import android.text.TextUtils;
import android.view.View;

import com.dalvonor.kuaiqian.framework.business.foundation.fragments.ToastUtil;
import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SmsVerifyFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final SmsVerifyFragment fragment;

    static {
        initJoinPoints();
    }

    /**
     * The event is logged before validation, so every tap counts, valid or not; unlike the back
     * listener, interactive is not checked here.
     */
    static final void onConfirmClick(SmsVerifyFragment$2 listener, View view, JoinPoint joinPoint) {
        PayUtil.onEvent("FFTinapp_yanzhengma_xiayibu");
        String code = listener.fragment.validateCodeView.getCode();
        // Example: "12345" has length 5 and shows the entry_verification_code toast; "123456"
        // passes; null or "" also toast. If flowListener is null, a valid code does nothing
        // further.
        if ((TextUtils.isEmpty(code)) || (code.length() != 6)) {
            ToastUtil.showToast(listener.fragment.getStringSafe(R.string.entry_verification_code));
        } else if (listener.fragment.flowListener != null)
            listener.fragment.flowListener.showWarning(listener.fragment.validateCodeView.getCode());
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SmsVerifyFragment.java", SmsVerifyFragment$2.class);

        // Filled before any click can happen, because the static block runs when the class is
        // first initialized.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.smsverify.SmsVerifyFragment$2", "android.view.View", "view", "", "void"), 179);
    }

    SmsVerifyFragment$2(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View argView) {
        try {
            NBSEventTraceEngine.onClickEventEnter(argView, this);
            android.view.View view = argView;
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order must match the casts in ConfirmClickClosure.run: listener, view, join point.
            Object[] args = new Object[]{this, view, joinPoint};
            // the actual handling runs in onConfirmClick, invoked through the dispatcher's around advice
            dispatcher.aroundClick(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the type parameter rethrows any Throwable as is; the declared RuntimeException
     * return only makes throw rethrow(...) compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
