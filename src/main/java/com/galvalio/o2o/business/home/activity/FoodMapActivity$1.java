/*
 * Click listener that finishes its FoodMapActivity. onClick opens an NBS click trace, builds an
 * AspectJ join point with this listener as both this and target and the view as argument, wraps
 * listener, view and join point in a FoodMap1ClickClosure, and passes it to
 * EventDispatcher.aroundClick. The click's own work, finishActivity, is reached only through that
 * closure's run; the trace is closed afterwards.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FoodMapActivity$1
        implements View.OnClickListener {
    /**
     * The null initializer precedes the static block in source, so it runs first and
     * initJoinPoints then sets the real value before any onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final FoodMapActivity activity;

    static {
        initJoinPoints();
    }

    FoodMapActivity$1(FoodMapActivity foodMapActivity) {
        this.activity = foodMapActivity;
    }

    /**
     * Static so the closure can call it with the listener as an argument; view and joinPoint are
     * not used here.
     */
    static final void finishActivity(FoodMapActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FoodMapActivity.java", FoodMapActivity$1.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FoodMapActivity$1", "android.view.View", "v", "", "void"), 161);
    }

    @Override
    public void onClick(View view) {
        // A Throwable from the advice skips onClickEventExit and is rethrown unchanged by
        // sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new FoodMap1ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
