/*
 * Handles the cancel button of the change-payment dialog. Each click is wrapped in a join point
 * and passed to EventAspect.aroundEvent inside a PayDismissClosure. The closure's run calls
 * onClickBody, which dismisses the dialog and then forwards the click to the optional listener.
 */
package com.dalvonor.kuaiqian.module.pay.utils;

import android.view.View;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.galvalio.event.aspect.EventAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
final class DismissClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer before any instance exists, then reused by every
     * onClick to create that click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final SharpDialog dialog;

    /**
     * May be null, in which case a click only dismisses the dialog.
     */
    final View.OnClickListener listener;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PayUtil.java", DismissClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.utils.PayUtil$1", "android.view.View", "v", "",
                "void"), 46);
    }

    DismissClickListener(final SharpDialog dialog, final View.OnClickListener listener) {
        super();
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * 点击的实际处理，由切面通过 PayDismissClosure 调用
     */
    static final void onClickBody(DismissClickListener target, View v, JoinPoint joinPoint) {
        // Dismiss runs before the forwarded listener, so that listener always sees the dialog
        // already closed.
        target.dialog.dismiss();
        if (target.listener != null) {
            target.listener.onClick(v);
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the indexes PayDismissClosure.run reads: 0 is this listener, 1
            // is the view, 2 is the join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundEvent(new PayDismissClosure(args).linkClosureAndJoinPoint(69648));
            // Exit is recorded only when aroundEvent returns normally; a throwable skips it and
            // goes to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, because onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 不经声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
