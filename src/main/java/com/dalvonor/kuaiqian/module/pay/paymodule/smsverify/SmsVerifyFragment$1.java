/*
 * Click listener for the back icon. It hides the soft keyboard and, while the owning fragment
 * allows interaction, calls onConfirm on the flow listener and logs an event. onClick builds an
 * AspectJ join point from the static part prepared in the static initializer. It packs this
 * listener, the view and that join point into a BackClickClosure and hands the closure to the
 * shared EventDispatcher's aroundClick. onBackClick then does the work through fields it reads
 * from the owning SmsVerifyFragment. Click entry and exit are reported to a trace engine around
 * the dispatch.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.smsverify;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SmsVerifyFragment$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer before any instance exists; makeJP in onClick depends on
     * it being non-null.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final SmsVerifyFragment fragment;

    static {
        initJoinPoints();
    }

    /**
     * Reached only through BackClickClosure.run, with view and joinPoint unused; the fragment must
     * be attached, since getActivity supplies the input method service.
     */
    static final void onBackClick(SmsVerifyFragment$1 listener, View view, JoinPoint joinPoint) {
        InputMethodManager imm = (InputMethodManager) listener.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(listener.fragment.validateCodeView.getWindowToken(), 0);
        // While showPayResult has cleared interactive, or when the activity is not a
        // PayViewCallback, a back tap only hides the keyboard.
        if ((listener.fragment.flowListener != null) && (listener.fragment.interactive)) {
            listener.fragment.flowListener.onConfirm();
            PayUtil.onEvent("FFTinapp_yanzhengma_fanhui");
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SmsVerifyFragment.java", SmsVerifyFragment$1.class);

        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.smsverify.SmsVerifyFragment$1", "android.view.View", "view", "", "void"), 165);
    }

    SmsVerifyFragment$1(SmsVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View argView) {
        try {
            NBSEventTraceEngine.onClickEventEnter(argView, this);
            android.view.View view = argView;
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Element order must match the casts in BackClickClosure.run: listener, view, join
            // point.
            Object[] args = new Object[]{this, view, joinPoint};
            // the actual handling runs in onBackClick, invoked through the dispatcher's around advice
            dispatcher.aroundClick(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
            // Runs only when aroundClick returns normally; a throw skips it and goes straight to
            // rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave onClick unwrapped;
     * the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
