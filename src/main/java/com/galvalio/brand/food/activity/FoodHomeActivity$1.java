/*
 * Click listener for the food home screen that sends each click through the event dispatcher
 * before opening the floating ball. onClick reports trace enter and exit around the work, builds a
 * per-click join point from the static part prepared once at class load, and packs listener, view
 * and join point into a FoodHomeClickClosure for EventDispatcher.aroundClick. Running that closure
 * calls onClickAdvice, which passes the owning activity to FloatingBallHelper.handleClick.
 */
package com.galvalio.brand.food.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodHomeActivity$1 implements View.OnClickListener {

    /**
     * Shared by every instance and built once in the static initializer, so a click only allocates
     * its own join point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory jpFactory =
            new Factory("FoodHomeActivity.java",
                    FoodHomeActivity$1.class);
        // onClick(View view) : void
        joinPoint =
            jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1",
                    "onClick", "com.galvalio.brand.food.activity.FoodHomeActivity$1",
                    "android.view.View", "view", "", "void"), 113);
    }

    /**
     * The activity that created this listener, handed to the floating ball helper when the advice
     * runs.
     */
    final FoodHomeActivity activity;

    FoodHomeActivity$1(FoodHomeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Holds the actual click behaviour; only the listener's activity is used here.
     */
    static final void onClickAdvice(FoodHomeActivity$1 listener,
            View view, JoinPoint joinPoint) {
        FloatingBallHelper.handleClick(listener.activity);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint =
                Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order must match the casts in FoodHomeClickClosure.run: listener, then View,
            // then JoinPoint.
            Object[] array = {this, view, clickJoinPoint};
            dispatcher.aroundClick(new FoodHomeClickClosure(array)
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
