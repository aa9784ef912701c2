/*
 * Click listener that dismisses the panel held by its RecommendDetailActivity. Each click is
 * traced with enter and exit calls and handed to the EventDispatcher as a closure carrying the
 * listener, the view and an AspectJ join point built from a once-per-class static part.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendDetailActivity$3 implements View.OnClickListener {
   
    final RecommendDetailActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        // Builds the static join point at class load, before any click can use it.
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("RecommendDetailActivity.java", RecommendDetailActivity$3.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.RecommendDetailActivity$3", "android.view.View", "v", "", "void"), 178);
    }
    
    RecommendDetailActivity$3(RecommendDetailActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Takes the listener, the view and the join point in the closure's array order. Only the
     * listener's activity panel is touched.
     */
    final static void dismissPanel(RecommendDetailActivity$3 listener, View v, JoinPoint jp) {
        listener.activity.panel.dismiss();
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new RecommendDetailClickClosure3(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw RecommendDetailActivity$3.sneakyThrow(throwable);
        }
    }
    
    /**
     * Rethrows without wrapping. The generic cast to T lets a checked Throwable pass out of
     * onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
