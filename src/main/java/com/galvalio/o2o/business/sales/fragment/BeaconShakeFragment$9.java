/*
 * Handles clicks on the switch-to-LBS text. onClick follows the same pattern as the rule listener:
 * it reports to NBSEventTraceEngine, builds a join point from the static part, and passes a
 * BeaconShakeClickAction holding the listener, view and join point to EventDispatcher.aroundClick.
 * switchToLbsShake takes those values, asks a ShakeFragment parent to show its home view, and
 * tracks the switch event.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BeaconShakeFragment$9 implements View.OnClickListener  {
    /**
     * Set once by the static initializer, so it is ready before any onClick calls Factory.makeJP
     * with it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final BeaconShakeFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BeaconShakeFragment.java", BeaconShakeFragment$9.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.BeaconShakeFragment$2",
                        "android.view.View", "v", "", "void"), 201);
    }

    BeaconShakeFragment$9(BeaconShakeFragment fragment) {
        this.fragment = fragment;
    }

    static final void switchToLbsShake(BeaconShakeFragment$9 listener, View view, JoinPoint joinPoint) {
        // Only a ShakeFragment parent gets showHome; with another parent or none, the click still
        // records PUB_PLAZADETAIL_LBSSHAKE.
        if (listener.fragment.getParentFragment() instanceof ShakeFragment) {
            ((ShakeFragment) listener.fragment.getParentFragment()).showHome();
        }
        StatHelper.trackEvent("PUB_PLAZADETAIL_LBSSHAKE");
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick((new BeaconShakeClickAction(
                new Object[] {
                    this, view,joinPoint
                }
            )).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // Any Throwable from the dispatch, checked or not, leaves onClick unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased, so the Throwable is rethrown unchanged without a throws clause; the
     * return type only allows throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
