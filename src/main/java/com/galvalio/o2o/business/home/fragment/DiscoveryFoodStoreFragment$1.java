/*
 * Click listener for the topic button on the store tab. Each click records entry with the trace
 * engine, builds a join point for the click and passes the listener, the view and that join point
 * to the event dispatcher's around-click handler, then records exit. onClick never calls
 * onClickAdvice directly. onClickAdvice holds the work itself: it opens the note-publishing screen
 * and logs a statistics event.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DiscoveryFoodStoreFragment$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer; every join point built in onClick starts from it, so it
     * must exist before the first click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DiscoveryFoodStoreFragment fragment;

    static {
        initJoinPoints();
    }

    // describes the onClick execution join point for the click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("DiscoveryFoodStoreFragment.java",
                DiscoveryFoodStoreFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.DiscoveryFoodStoreFragment$1",
                "android.view.View", "v", "", "void"), 52);
    }

    DiscoveryFoodStoreFragment$1(DiscoveryFoodStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The listener serves as both this and target, and the clicked view is the single
            // argument, matching the signature described in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            // The closure arguments are ordered listener, view, join point, which is the same
            // order as the parameters of onClickAdvice.
            dispatcher.aroundClick(new OnClickAroundClosure(closureArgs).linkClosureAndJoinPoint(69648));
            // Exit is recorded only when dispatch returns normally; a throwable skips it and goes
            // to the catch block.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables from the dispatcher are rethrown unchanged and unwrapped, so onClick can
            // keep the signature View.OnClickListener requires.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAdvice(final DiscoveryFoodStoreFragment$1 listener, final View v, final JoinPoint joinPoint) {
        // Launching needs a Context, taken from the clicked view rather than from the fragment.
        PublishNotesActivity.launch(v.getContext());
        FoodItemStatUtils.trackGourmetShopListPost();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
