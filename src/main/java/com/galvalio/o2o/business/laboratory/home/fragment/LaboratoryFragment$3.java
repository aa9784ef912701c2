/*
 * Click listener for the person recognition button. After reporting the click to the tracing
 * engine, it wraps itself, the view and a new AspectJ join point in a PersonClickClosure and hands
 * that to EventDispatcher.aroundClick. handleClick, run through the closure, opens
 * DistinguishPersonActivity and then records a statistic. Throwables are passed on unchanged.
 */
package com.galvalio.o2o.business.laboratory.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishPersonActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 识人
 */
@NBSInstrumented
class LaboratoryFragment$3 implements View.OnClickListener {
    /**
     * Set up once in the static initializer and shared by all instances when their join points are
     * made.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final LaboratoryFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LaboratoryFragment.java", LaboratoryFragment$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.home.fragment.LaboratoryFragment$3",
                "android.view.View", "v", "", "void"), 58);
    }

    LaboratoryFragment$3(LaboratoryFragment laboratoryfragment) {
        this.fragment = laboratoryfragment;
    }

    static final void handleClick(LaboratoryFragment$3 listener, View view, JoinPoint joinpoint) {
        // The screen is started before the statistic is recorded, so if start throws, no statistic
        // is recorded.
        DistinguishPersonActivity.start(listener.fragment.getContext());
        LaboratoryStats.trackLabMainFace();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinpoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher eventdispatcher = EventDispatcher.getInstance();
            // PersonClickClosure reads these slots by position: the listener at 0, the view at 1
            // and the join point at 2.
            Object args[] = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinpoint;
            eventdispatcher.aroundClick(new PersonClickClosure(args).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // When aroundClick throws, the exit report to the tracing engine never happens.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
