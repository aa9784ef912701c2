/*
 * Click listener that shows the floating ball for its HomeActivity. onClick enters an NBS click
 * trace, builds an AspectJ join point with the listener as this and target and the view as
 * argument, and passes a HomeActivity2ClickClosure holding listener, view and join point to
 * EventDispatcher.aroundClick. openFloatingBall runs only through that closure's run, and the
 * trace exit follows once aroundClick returns.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.controller.FloatingBallController;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeActivity$2
        implements View.OnClickListener {
    /**
     * Filled in by the static block at class load; its null initializer precedes that block in
     * source, so it runs first.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final HomeActivity activity;

    static {
        initJoinPoints();
    }

    HomeActivity$2(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    static final void openFloatingBall(HomeActivity$2 listener, View view, JoinPoint joinPoint) {
        // Passes the activity itself, not the clicked view's context, to
        // FloatingBallController.show.
        FloatingBallController.show(listener.activity);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeActivity.java", HomeActivity$2.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.HomeActivity$11", "android.view.View", "v", "", "void"), 773);
    }

    @Override
    public void onClick(View view) {
        // If the advice throws, onClickEventExit is skipped and the Throwable is rethrown
        // unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new HomeActivity2ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
            return;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable as it is, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
