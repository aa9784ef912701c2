/*
 * Handles clicks on the shake-rule control. onClick reports entry and exit to NBSEventTraceEngine,
 * builds an AspectJ join point from the static part prepared at class load, and passes a
 * BeaconShakeClickClosure holding the listener, view and join point to
 * EventDispatcher.aroundClick. openShakingRule takes those same three values and opens the
 * shaking-rule H5 page from the view's activity.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BeaconShakeFragment$1 implements View.OnClickListener {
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
        Factory factory = new Factory("BeaconShakeFragment.java", BeaconShakeFragment$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.BeaconShakeFragment$1",
                        "android.view.View", "v", "", "void"), 191);
    }

    BeaconShakeFragment$1(BeaconShakeFragment fragment) {
        this.fragment = fragment;
    }

    static final void openShakingRule(BeaconShakeFragment$1 listener, View view, JoinPoint joinPoint) {
        // Intent.FLAG_ACTIVITY_SINGLE_TOP means, by Android's rule, that an activity already on
        // top of the task is reused instead of a second copy being stacked.
        H5Service.getH5Service().setContext(ActivityUtils.findActivity(view)).setUrl(H5Pages.SHAKING_RULE.getUrl()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick((new BeaconShakeClickClosure(
                new Object[] {
                    this, view,joinPoint
                }
            )).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // Any Throwable from the dispatch, checked or not, leaves onClick unwrapped through
            // sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown unchanged without a throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(t), and
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
