/*
 * Hides the nearby-square tip when its cancel control is tapped, going through the same traced,
 * join-point-wrapped dispatch as the fragment's other listeners. The hide does not last: a later
 * square load or location update can show the tip again through updateSquareVisibility.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CancelSquareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeGoShoppingFragment.java", CancelSquareClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.HomeGoShoppingFragment$14", "android.view.View", "v", "", "void"), 913);
    }

    final HomeGoShoppingFragment fragment;

    CancelSquareClickListener(final HomeGoShoppingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the tip through the fragment's package-level field, so it works only after onInflated
     * has found that view.
     */
    static final void hideSquareTip(CancelSquareClickListener listener, final View view, JoinPoint point){
        listener.fragment.squareNearbyTip.setVisibility(View.GONE);
    }
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick((new HomeGoShoppingFragment6Invoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648)));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave onClick undeclared; the
        // RuntimeException return type only lets callers write throw rethrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
