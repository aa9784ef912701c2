/*
 * Click listener for the queue list screen that sends each click through the event dispatcher,
 * then records a statistic and opens the my-queue screen. onClick reports trace enter and exit,
 * builds a join point from the static part prepared once at class load, and passes listener, view
 * and join point to EventDispatcher.aroundClick inside a FoodQueueListClickClosure. Running that
 * closure calls onClickAdvice.
 */
package com.galvalio.brand.food.activity;

import android.view.View;

import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodQueueListActivity$1 implements View.OnClickListener {

    /**
     * Created once in the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory jpFactory =
            new Factory("FoodQueueListActivity.java",
                    FoodQueueListActivity$1.class);
        // onClick(View view) : void
        joinPoint =
            jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1",
                    "onClick", "com.galvalio.brand.food.activity.FoodQueueListActivity$1",
                    "android.view.View", "view", "", "void"), 116);
    }

    /**
     * Context used to start FoodMyQueueActivity when the advice runs.
     */
    final FoodQueueListActivity activity;

    FoodQueueListActivity$1(FoodQueueListActivity activity) {
        super();
        this.activity = activity;
    }

    static final void onClickAdvice(FoodQueueListActivity$1 listener,
            View view, JoinPoint joinPoint) {
        // The statistic is recorded before the launch, so it is counted even if starting the
        // activity fails.
        CaterStats.trackQueueHomeMyQueue();

        FoodMyQueueActivity.launch(listener.activity);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint =
                Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order must match the casts in FoodQueueListClickClosure.run: listener, View,
            // JoinPoint.
            Object[] array = {this, view, clickJoinPoint};
            dispatcher.aroundClick(new FoodQueueListClickClosure(array)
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
