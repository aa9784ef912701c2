/*
 * Handles taps on the fragment's title view by opening the card detail screen for a result.
 * onClick hands EventDispatcher.aroundClick a CardDetailClickClosure built from this listener, the
 * view and a JoinPoint from the class-wide static part, the same values onClickAdvice takes.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeCodeFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final BusQrcodeCodeFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BusQrcodeCodeFragment.java", BusQrcodeCodeFragment$6.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 400);
    }

    BusQrcodeCodeFragment$6(BusQrcodeCodeFragment busQrcodeCodeFragment) {
        this.fragment = busQrcodeCodeFragment;
    }

    final static void onClickAdvice(BusQrcodeCodeFragment$6 listener, View view, JoinPoint joinPoint2) {
        // Request code 1000 is the one the fragment's onActivityResult checks, where a RESULT_OK
        // reply finishes the activity. The card type name is passed as returned, null included,
        // and getCardTypeData2 is dereferenced, so a query result must have been applied first.
        BusQrcodeRouter.launchCardDetailForResult(listener.fragment, listener.fragment.getCardType2(), listener.fragment.getCardNo(), listener.fragment.getCardTypeData2().getCardTypeName() == null ? null : listener.fragment.getCardTypeData2().getCardTypeName(), 0, 1000);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new CardDetailClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, leave onClick as it was thrown.
            throw rethrow(throwable);
        }
    }

    /**
     * An unchecked cast to erased T, so the original object is thrown with no wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
