/*
 * Click listener for HomeShakeFragment. When the fragment's parent is a ShakeFragment, a click
 * switches that parent to beacon mode; every click also records a PUB_SHAKEHOME_BEACON stat event.
 * onClick wraps the work in the network trace engine's enter and exit calls and builds a join
 * point from the static onClickPart. It then hands EventDispatcher's around advice a closure
 * holding the listener, the view and the join point. Any throwable from the advice is rethrown
 * unchanged through sneakyThrow.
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
class HomeShakeBeaconListener implements View.OnClickListener {

    final HomeShakeFragment fragment;

    HomeShakeBeaconListener(HomeShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // onClickEventExit is skipped when aroundClick throws, because the catch rethrows at
            // once.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, jp};
            // onClickAction runs through the closure, wrapped by the event aspect's around advice
            dispatcher.aroundClick(new HomeShakeBeaconClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The helper always throws; the throw keyword here only satisfies Java's flow rules
            // for onClick.
            throw sneakyThrow(throwable);
        }
    }
    static final void onClickAction(HomeShakeBeaconListener toHomeShakeBeaconListener,final View v, JoinPoint jp) {
        // The instanceof check guards the cast, while the stat event below is tracked in both
        // cases.
        if (toHomeShakeBeaconListener.fragment.getParentFragment() instanceof ShakeFragment) {
            ((ShakeFragment) toHomeShakeBeaconListener.fragment.getParentFragment()).showBeacon();
        }
        StatHelper.trackEvent("PUB_SHAKEHOME_BEACON");
    }

    private static JoinPoint.StaticPart onClickPart = null;

    static {
        Factory factory = new Factory("HomeShakeFragment.java", HomeShakeBeaconListener.class);
        onClickPart
                = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.HomeShakeFragment$4",
                        "android.view.View", "v", "", "void"),
                343);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
