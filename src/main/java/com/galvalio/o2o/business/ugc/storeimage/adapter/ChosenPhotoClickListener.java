/*
 * Click listener for photo cells in the store image grid. Each click is reported to the NBS trace
 * engine, then wrapped as an AspectJ join point and passed to EventDispatcher.aroundClick in a
 * ChosenPhotoClickClosure, which calls handleClick when it runs. The static join-point part is
 * built once, when the class loads.
 */
package com.galvalio.o2o.business.ugc.storeimage.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ChosenPhotoClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StoreImageAdapter adapter;
    ChosenPhotoClickListener(StoreImageAdapter adapter) {
        this.adapter = adapter;
    }
    
    // the click is routed through the event aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the this and the target of the join point, and the clicked
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new ChosenPhotoClickClosure(new Object[] {
                this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything throws, onClickEventExit is skipped and the throwable goes up as it is.
            throw rethrow(throwable);
        }
    }

    /**
     * The body is empty, so running the closure changes no adapter state.
     */
    static final void handleClick(ChosenPhotoClickListener listener, View v, JoinPoint joinPoint) {}
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("StoreImageAdapter.java", ChosenPhotoClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.adapter.StoreImageAdapter$1", "android.view.View", "v", "", "void"), 83);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so any throwable goes up without
        // wrapping; the method never returns normally.
        throw (T) thrown;
    }
}
