/*
 * Handles a click on the back-to-top control of RecommendFragment. onClick records the event with
 * the NBS trace engine and builds an AspectJ join point from a static part prepared once when the
 * class loads. It then hands the listener, the view and the join point to EventDispatcher as an
 * around-click closure. The closure's body, onBackToTopAdvice, scrolls the fragment to the top and
 * sends a tracking event.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BackToTopClickListener implements View.OnClickListener {
    /**
     * This field must be declared above the static block. Static initializers run in text order,
     * so if it came later its null would overwrite the value set by initPointcut.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;
    final RecommendFragment fragment;

    BackToTopClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, invoked through the around closure
    static final void onBackToTopAdvice(BackToTopClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.scrollToTop();
        HomeTrackUtils.trackTabEvent("PUB_HOMEPAGE_BACKTOTOP", "discovery");
    }

    @Override
    public void onClick(View view) {
        // If any step throws, onClickEventExit is skipped and rethrow passes the throwable on
        // unchanged, without wrapping it.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new RecommendFragment4Invoker(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("RecommendFragment.java", BackToTopClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.RecommendFragment$4", "android.view.View", "v", "", "void"), 119);
    }
}
