/*
 * Opens the secure password keyboard for the new-password row. onClick wraps the tap in NBS trace
 * calls and passes the EventDispatcher a NewPasswordClickClosure holding this listener, the view
 * and a join point. onClickAdvice takes the same three values and asks the fragment for the
 * keyboard with a NewPasswordInputCallback, which stores whatever the user enters.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NewPasswordClickListener implements View.OnClickListener {

    // join point of the woven onClick
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ZhongyinTongModifyPasswordFragment fragment;

    NewPasswordClickListener(ZhongyinTongModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The static part comes from initJoinPoints; the listener serves as both this and
            // target, and the view is the sole argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new NewPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
            // This is skipped when aroundClick throws; the throwable is rethrown unchanged by
            // sneakyThrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAdvice(NewPasswordClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.fragment.showPasswordKeyboard(new NewPasswordInputCallback(listener));
    }

    static {
        // Keep this below the clickJoinPoint declaration. Static initializers run in textual order, and
        // the null initializer would otherwise clear the value.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongModifyPasswordFragment.java", NewPasswordClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongModifyPasswordFragment$3", "android.view.View", "view", "", "void"), 102);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This always throws. T is inferred as RuntimeException where it is called, so checked
        // throwables pass without a throws clause.
        throw (T) thrown;
    }
}
