/*
 * Handles clicks on the cancel item through the shared aspect-woven click chain. onClick reports
 * trace entry and exit, derives a join point from the static part built when the class loads, and
 * hands a closure holding listener, view and join point to MethodWeaveAspect. onClickBody opens
 * the fragment's confirmation dialog in cancel mode by passing false, so a confirmed left button
 * sends action "98". Throwables are rethrown as they are.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.aspect.MethodWeaveAspect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCardDetailFragment$11 implements View.OnClickListener {
    /**
     * Initialized once by the static block and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BusQrcodeCardDetailFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCardDetailFragment.java",
                BusQrcodeCardDetailFragment$11.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardDetailFragment$8",
                "android.view.View", "v", "", "void"), 215);
    }

    BusQrcodeCardDetailFragment$11(BusQrcodeCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    //点击的实际逻辑，由切面闭包回调
    static final void onClickBody(BusQrcodeCardDetailFragment$11 listener, View view, JoinPoint clickJoinPoint) {
        // false selects the cancel texts; a successful "98" request finishes the host activity
        // with RESULT_OK.
        BusQrcodeCardDetailFragment.openCancelDialog(listener.fragment, false);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener is both this and target, with the clicked view as its single argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            MethodWeaveAspect aspect = MethodWeaveAspect.aspectOf();
            Object[] args = {this, v, clickJoinPoint};
            // The args order must match onClickBody's parameters: listener, then view, then join
            // point.
            aspect.MethodWeaveClick(new PlazaErrorTipClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this throws the caught object itself; the RuntimeException return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
