/*
 * Handles clicks on the detail page's recharge item by passing each click through the
 * method-weaving aspect rather than acting directly. onClick reports click entry and exit to
 * NBSEventTraceEngine. It builds an AspectJ join point from the static part prepared once when the
 * class loads. It then packs this listener, the view and that join point into a closure for
 * MethodWeaveAspect.MethodWeaveClick. The actual action in onClickBody opens recharge for the
 * owning fragment's card type and number. Any throwable from the chain is rethrown as it is.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.aspect.MethodWeaveAspect;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCardDetailFragment$1 implements View.OnClickListener {
    /**
     * Built once by the static block before any instance exists, so every click's join point
     * derives from the same static part.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * onClickBody reads cardType and cardNo from this fragment at click time, so it uses whatever
     * values readArguments left there, which may be null.
     */
    final BusQrcodeCardDetailFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCardDetailFragment.java",
                BusQrcodeCardDetailFragment$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardDetailFragment$1",
                "android.view.View", "view", "", "void"), 148);
    }

    BusQrcodeCardDetailFragment$1(BusQrcodeCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    //点击的实际逻辑，由切面闭包回调
    static final void onClickBody(BusQrcodeCardDetailFragment$1 listener, View view, JoinPoint clickJoinPoint) {
        BusQrcodeRouter.launchRecharge(listener.fragment.getActivity(), listener.fragment.cardType, listener.fragment.cardNo);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, and the clicked view is passed as
            // the single argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            MethodWeaveAspect aspect = MethodWeaveAspect.aspectOf();
            Object[] args = {this, view, clickJoinPoint};
            // The array order of listener, view and join point matches onClickBody's parameters,
            // and the click's work happens only through this closure.
            aspect.MethodWeaveClick(new BusQrcodeCardDetailClickClosure(args).linkClosureAndJoinPoint(69648));
            // Exit is reported only on a normal return; if the aspect throws, control jumps to the
            // catch and onClickEventExit is skipped.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unwrapped,
        // checked or not; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
