/*
 * Click listener for the adapter's trailing add-image cell. Each click is reported to the NBS
 * trace engine, then wrapped as an AspectJ join point and passed to EventDispatcher.aroundClick
 * inside an AddPhotoClickClosure; running that closure calls addPhoto, which asks the adapter to
 * tell its listener. The static join-point part is built once, when the class loads.
 */
package com.galvalio.o2o.business.ugc.storeimage.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddPhotoClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StoreImageAdapter adapter;
    AddPhotoClickListener(StoreImageAdapter adapter) {
        this.adapter = adapter;
    }
    
    // the click is routed through the event aspect, which then runs addPhoto
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the this and the target of the join point, and the clicked
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new AddPhotoClickClosure(new Object[] {
                this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything throws, onClickEventExit is skipped and the throwable goes up as it is.
            throw rethrow(throwable);
        }
    }
    
    static final void addPhoto(AddPhotoClickListener listener, View v, JoinPoint joinPoint) {
    	// Only the adapter is used; the view and join point are ignored.
    	listener.adapter.notifyImagesChanged();
    }
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("StoreImageAdapter.java", AddPhotoClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.adapter.StoreImageAdapter$3", "android.view.View", "v", "", "void"), 102);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
