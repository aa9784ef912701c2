/*
 * Click listener that closes its PhotoEditActivity by calling finish. The click is wrapped in
 * tracing enter and exit calls and passed to the EventDispatcher as a closure holding the
 * listener, the view and an AspectJ join point.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoEditActivity$2 implements View.OnClickListener {
   
    final PhotoEditActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        // Builds the shared static join point once, before any instance can handle a click.
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PhotoEditActivity.java", PhotoEditActivity$2.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PhotoEditActivity$10", "android.view.View", "v", "", "void"), 585);
    }
    
    PhotoEditActivity$2(PhotoEditActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Uses only the listener's activity reference. The view and the join point follow the
     * closure's array order.
     */
    final static void finishActivity(PhotoEditActivity$2 listener, View v, JoinPoint jp) {
        listener.activity.finish();
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoEditClickClosure2(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PhotoEditActivity$2.sneakyThrow(throwable);
        }
    }
    
    /**
     * Rethrows without wrapping. The unchecked cast to T is what lets a checked Throwable leave
     * onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
