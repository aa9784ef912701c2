/*
 * Makes the tail of the no-voucher label a link. Tapping it asks the host's PayViewCallback to
 * finish payment, and the link is drawn in the link color without underline. The tap goes through
 * EventDispatcher.aroundClick via a VoucherUnusedSpanClosure whose run calls onClickAdvice, with
 * NBSEventTraceEngine enter and exit calls around it.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class VoucherUnusedFragment$1 extends ClickableSpan {
    /**
     * Built once when the class loads; every tap's join point reuses it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final VoucherUnusedFragment fragment;

    private static void initStaticParts() {
        Factory factory = new Factory("VoucherUnusedFragment.java", VoucherUnusedFragment$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.paytype.VoucherUnusedFragment$1",
                "android.view.View", "widget", "", "void"), 76);
    }

    static {
        initStaticParts();
    }

    VoucherUnusedFragment$1(VoucherUnusedFragment voucherUnusedFragment) {
        this.fragment = voucherUnusedFragment;
    }

    /**
     * Does nothing when the host activity did not implement PayViewCallback, since listener is
     * then null.
     */
    static final void onClickAdvice(VoucherUnusedFragment$1 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.listener != null) {
            listener.fragment.listener.onPayFinish();
        }
    }

    @Override
    public void onClick(View widget) {
        try {
            NBSEventTraceEngine.onClickEventEnter(widget, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, widget);
            EventDispatcher.getInstance().aroundClick(new VoucherUnusedSpanClosure(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the color through the owning fragment each time the span is drawn; turning the
     * underline off replaces the ClickableSpan default.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.fragment.getSafeColor(R.color.link_color));
        ds.setUnderlineText(false);
    }

    // 原样抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave onClick undeclared.
        throw (T) thrown;
    }
}
