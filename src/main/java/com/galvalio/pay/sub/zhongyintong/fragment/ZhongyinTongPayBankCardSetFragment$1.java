/*
 * Handles a tap on the close button of the pay-type priority screen by hiding its tips cover.
 * onClick does not touch the view itself: it opens an NBSEventTraceEngine click trace, builds a
 * join point from the static part made at class load, and hands this listener, the view and the
 * join point to EventDispatcher.aroundClick inside an OptItemClickClosure. hideTipsCover takes
 * those same three values and acts only on the owning fragment's tipsCover.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongPayBankCardSetFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPayBankCardSetFragment fragment;
    static final void hideTipsCover(ZhongyinTongPayBankCardSetFragment$1 listener,View view, JoinPoint joinPoint) {
        // GONE also removes the cover from layout, so the views under it get the space and the
        // taps.
        listener.fragment.tipsCover.setVisibility(View.GONE);
    }

    ZhongyinTongPayBankCardSetFragment$1(ZhongyinTongPayBankCardSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // clickJoinPoint is set by the static initializer when the class loads, so it exists before
            // the first click.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher instance =  EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, joinPoint};
            instance.aroundClick(new OptItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns; a throwable skips this exit call and goes
            // straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongPayBankCardSetFragment.java", ZhongyinTongPayBankCardSetFragment$1.class);
        // The signature describes a public void onClick(View) on this class, tied to the
        // fragment's source file name.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPayBankCardSetFragment$1", "android.view.View", "view", "", "void"), 64);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable, checked or not, goes on
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...)
        // so the compiler treats the catch as ending there.
        throw (T) thrown;
    }
}
