/*
 * Click listener for the my-queue screen that routes each click through the event dispatcher
 * before opening the queue list. onClick reports trace enter and exit, makes a join point from the
 * static part set up once at class load, and hands listener, view and join point to
 * EventDispatcher.aroundClick inside a FoodMyQueueClickClosure. Running the closure calls
 * onClickAdvice, which starts FoodQueueListActivity.
 */
package com.galvalio.brand.food.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMyQueueActivity$1 implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances; each click only creates
     * its own join point from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory jpFactory =
            new Factory("FoodMyQueueActivity.java",
                    FoodMyQueueActivity$1.class);
        // onClick(View v) : void
        joinPoint =
            jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1",
                    "onClick", "com.galvalio.brand.food.activity.FoodMyQueueActivity$1",
                    "android.view.View", "v", "", "void"), 58);
    }

    final FoodMyQueueActivity activity;

    FoodMyQueueActivity$1(FoodMyQueueActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Launches from the clicked view's context.
     */
    static final void onClickAdvice(FoodMyQueueActivity$1 listener,
            View view, JoinPoint joinPoint) {
        FoodQueueListActivity.launch(view.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint =
                Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order must match the casts in FoodMyQueueClickClosure.run: listener, View,
            // JoinPoint.
            Object[] array = {this, view, clickJoinPoint};
            dispatcher.aroundClick(new FoodMyQueueClickClosure(array)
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
