/*
 * Click listener that closes its EventSettingActivity. onClick does not finish the activity
 * itself. It marks entry and exit with the trace engine, builds a join point for this click, and
 * passes EventDispatcher an EventSettingClickAdvice2 closure holding the listener, the view and
 * the join point. Running that closure calls finishActivity.
 */
package com.galvalio.o2o.event;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关闭当前页面
 */
@NBSInstrumented
class EventSettingActivity$2 implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the class initializer and shared by
     * every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final EventSettingActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("EventSettingActivity.java", EventSettingActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.event.EventSettingActivity$2", "android.view.View", "v", "",
                "void"), 98);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order matters: the closure reads index 0 as the listener, 1 as the view and 2 as
            // the join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new EventSettingClickAdvice2(state).linkClosureAndJoinPoint(69648));
            // Not reached if dispatch throws; in that case the catch passes the throwable on.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not. Its return
            // type exists only so it can appear after throw.
            throw sneakyThrow(t);
        }
    }

    EventSettingActivity$2(EventSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The actual click action, reached through the closure. It finishes the activity captured at
     * construction.
     */
    static final void finishActivity(EventSettingActivity$2 listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
