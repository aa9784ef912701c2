/*
 * Click listener bound to a PhotoEditActivity. Each click is wrapped in tracing enter and exit
 * calls and handed to the shared EventDispatcher as a closure holding the listener, the view and
 * an AspectJ join point. The join point's static part is built once when the class loads and is
 * reused by every instance.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoEditActivity$11 implements View.OnClickListener {
   
    final PhotoEditActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        // Runs once at class load, so clickJoinPoint is set before any onClick builds a per-click
        // join point from it.
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PhotoEditActivity.java", PhotoEditActivity$11.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PhotoEditActivity$6", "android.view.View", "v", "", "void"), 460);
    }
    
    PhotoEditActivity$11(PhotoEditActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Takes the listener, the view and the join point in the same order onClick packs them into
     * the closure's array.
     */
    final static void handleClick(PhotoEditActivity$11 listener, View v, JoinPoint jp) {
        
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoEditClickClosure11(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PhotoEditActivity$11.sneakyThrow(throwable);
        }
    }
    
    /**
     * Rethrows the caught Throwable unchanged. The unchecked cast to T lets a checked exception
     * leave onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
