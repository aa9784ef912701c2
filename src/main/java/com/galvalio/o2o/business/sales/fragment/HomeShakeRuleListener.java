/*
 * Click listener for HomeShakeFragment that opens the home-shake rule web page in the fragment's
 * activity through H5Service. Each click is wrapped in the network trace engine's enter and exit
 * calls and turned into a join point from the static onClickPart. It is then handed to
 * EventDispatcher's around advice inside a HomeShakeRuleClickClosure that holds the listener, the
 * view and the join point. Throwables from the advice leave onClick unchanged through sneakyThrow.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeShakeRuleListener implements View.OnClickListener {

    final HomeShakeFragment fragment;

    HomeShakeRuleListener(HomeShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(onClickPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The slot order is listener, view, join point, the same order the other click
            // listeners in this package use.
            Object[] state = {this, v, jp};
            // onClickAction runs through the closure, wrapped by the event aspect's around advice
            dispatcher.aroundClick(new HomeShakeRuleClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAction(HomeShakeRuleListener toHomeShakeRuleListener, final View v, JoinPoint jp) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses the web activity when it is already on top of the task,
        // instead of stacking a second copy. getActivity() returns null if the fragment is not
        // attached.
        H5Service.getH5Service().with(toHomeShakeRuleListener.fragment.getActivity())
                .url(H5Pages.HOME_SHAKE_RULE.getUrl())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start();
    }

    private static JoinPoint.StaticPart onClickPart = null;

    static {
        Factory factory = new Factory("HomeShakeFragment.java", HomeShakeRuleListener.class);
        onClickPart
                = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.sales.fragment.HomeShakeFragment$2",
                        "android.view.View", "v", "", "void"),
                316);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
