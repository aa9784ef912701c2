/*
 * Click listener that makes its RecommendDetailActivity refresh its detail content. Each click is
 * traced with enter and exit calls and passed to the EventDispatcher as a closure holding the
 * listener, the view and an AspectJ join point built from a static part made once per class.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendDetailActivity$1 implements View.OnClickListener {
   
    final RecommendDetailActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        // Runs once when the class loads, so every instance shares one static join point.
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("RecommendDetailActivity.java", RecommendDetailActivity$1.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.RecommendDetailActivity$1", "android.view.View", "v", "", "void"), 88);
    }
    
    RecommendDetailActivity$1(RecommendDetailActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Parameters follow the order of the closure's array. Only the listener's activity is used.
     */
    final static void refreshDetail(RecommendDetailActivity$1 listener, View v, JoinPoint jp) {
        listener.activity.refreshDetail();
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new RecommendDetailClickClosure1(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw RecommendDetailActivity$1.sneakyThrow(throwable);
        }
    }
    
    /**
     * Rethrows the caught Throwable as is. The unchecked cast lets checked types escape onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
