/*
 * Click listener whose action calls submit on its EventSettingActivity. Instead of calling submit
 * directly, onClick wraps the call in an EventSettingClickAdvice3 closure, together with a join
 * point describing this click, and hands it to EventDispatcher. Trace-engine enter and exit calls
 * surround the dispatch.
 */
package com.galvalio.o2o.event;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EventSettingActivity$3 implements View.OnClickListener {
    /**
     * Built once when the class loads and reused for each click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final EventSettingActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("EventSettingActivity.java", EventSettingActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.event.EventSettingActivity$3", "android.view.View", "v", "",
                "void"), 104);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Packed in the order EventSettingClickAdvice3 unpacks it: the listener, then the
            // view, then the join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new EventSettingClickAdvice3(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable t) {
            // Any throwable from dispatch, checked ones included, escapes unwrapped. The exit
            // trace call is then skipped.
            throw sneakyThrow(t);
        }
    }

    EventSettingActivity$3(EventSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the closure is run, and delegates the whole action to the activity's submit.
     */
    static final void performOnClick(EventSettingActivity$3 listener, View v, JoinPoint joinPoint) {
        listener.activity.submit();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
