/*
 * Click listener that finishes its UnknownFoodActivity. onClick opens an NBS click trace, makes an
 * AspectJ join point for the click with this listener as this and target and the view as argument,
 * and hands EventDispatcher.aroundClick an UnknownFoodActivity3Closure built from the listener,
 * view and join point. finishActivity is the click's work; the trace exit is called once
 * aroundClick returns.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UnknownFoodActivity$3
        implements View.OnClickListener {
    /**
     * Assigned by initJoinPoints when the class loads; the null initializer earlier in source runs
     * first, so it does not overwrite the value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart1 = null;
    final UnknownFoodActivity activity;

    static {
        initJoinPoints();
    }

    UnknownFoodActivity$3(UnknownFoodActivity unknownFoodActivity) {
        this.activity = unknownFoodActivity;
    }

    static final void finishActivity(UnknownFoodActivity$3 listener, View view, JoinPoint joinPoint) {
        // Only the owning activity is used; view and joinPoint are passed in but not read.
        listener.activity.finish();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UnknownFoodActivity.java", UnknownFoodActivity$3.class);
        joinPointStaticPart1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.UnknownFoodActivity$3", "android.view.View", "v", "", "void"), 111);
    }

    @Override
    public void onClick(View view) {
        // A Throwable from aroundClick bypasses onClickEventExit and is rethrown as is by
        // sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart1, this, this, view);
            // The click body runs through the around advice.
            EventDispatcher.getInstance().aroundClick(new UnknownFoodActivity3Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
