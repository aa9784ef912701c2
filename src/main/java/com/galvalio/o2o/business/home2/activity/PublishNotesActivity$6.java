/*
 * Click listener that asks its PublishNotesActivity to publish, passing true. Clicks are traced
 * with enter and exit calls and handed to the EventDispatcher as a closure carrying the listener,
 * the view and an AspectJ join point.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PublishNotesActivity$6 implements View.OnClickListener {
   
    final PublishNotesActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        // Sets the shared static join point once at class load, before any onClick needs it.
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PublishNotesActivity.java", PublishNotesActivity$6.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PublishNotesActivity$6", "android.view.View", "v", "", "void"), 302);
    }
    
    PublishNotesActivity$6(PublishNotesActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Takes the listener, the view and the join point in the closure's array order. Only the
     * listener's activity is used.
     */
    final static void handleClick(PublishNotesActivity$6 listener, View v, JoinPoint jp) {
        listener.activity.publish(true);
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PublishNotesClickClosure6(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PublishNotesActivity$6.sneakyThrow(throwable);
        }
    }
    
    /**
     * Rethrows any Throwable unchanged. The generic cast means checked exceptions need no throws
     * clause on onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
