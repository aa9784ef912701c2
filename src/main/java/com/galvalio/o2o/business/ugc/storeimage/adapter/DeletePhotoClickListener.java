/*
 * Click listener for a photo cell's delete button. Each click is reported to the NBS trace engine,
 * then wrapped as an AspectJ join point and passed to EventDispatcher.aroundClick in a
 * DeletePhotoClickClosure, which calls removePhoto; that removes the item from the adapter's
 * shared list, reports the new list and refreshes the grid.
 */
package com.galvalio.o2o.business.ugc.storeimage.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DeletePhotoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StoreImageAdapter adapter;
    /**
     * Index fixed when getView binds the cell, so it is only right while the list is unchanged
     * since that bind.
     */
    final int               position;
    
    DeletePhotoClickListener(StoreImageAdapter adapter,int position) {
    	this.adapter = adapter;
    	this.position = position;
    }
    
    // the click is routed through the event aspect, which then runs removePhoto
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // This listener is both the this and the target of the join point, and the clicked
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            dispatcher.aroundClick(new DeletePhotoClickClosure(new Object[] {
                this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything throws, onClickEventExit is skipped and the throwable goes up as it is.
            throw rethrow(throwable);
        }
    }
    
    static final void removePhoto(DeletePhotoClickListener listener, View v, JoinPoint joinPoint) {
    	// Calls remove(int), which removes by index. Example: items [a, b, c] with position 1
    	// leaves [a, c].
    	listener.adapter.items.remove(listener.position);
    	// The listener gets the same list object, already changed, with type 0.
    	listener.adapter.listener.onImagesChanged(listener.adapter.items, 0);
    	// Rebinding gives every cell a new listener with its new index, so later deletes hit the
    	// right item.
    	listener.adapter.notifyDataSetChanged();
    }
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("StoreImageAdapter.java", DeletePhotoClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.adapter.StoreImageAdapter$2", "android.view.View", "v", "", "void"), 90);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so any throwable goes up without
        // wrapping.
        throw (T) thrown;
    }
}
