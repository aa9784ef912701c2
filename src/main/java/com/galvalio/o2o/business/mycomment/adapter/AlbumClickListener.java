/*
 * Click listener for album cells whose onClick runs inside an AspectJ around-advice. It records
 * entry and exit with NBSEventTraceEngine, builds a join point from the static part prepared once
 * at class load, and hands EventDispatcher a closure whose run calls dispatchClick. dispatchClick
 * then forwards the position, item, holder and parent captured at bind time to the adapter's item
 * click listener.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AlbumClickListener implements android.view.View.OnClickListener {
	/**
	 * Built once by the static initializer and reused for every click's join point.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;

	static {
		createJoinPoints();
	}

	private static void createJoinPoints() {
		Factory factory = new Factory("AlbumAdapter.java", AlbumClickListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycomment.adapter.AlbumAdapter$1", "android.view.View", "v", "", "void"), 44);
	}
    final AlbumAdapter adapter;
    final int position;
    final ImageItem item;
    final BaseImageAdapter.ViewHolder holder;
    final ViewGroup parent;
    AlbumClickListener(AlbumAdapter adapter, int position, ImageItem item, BaseImageAdapter.ViewHolder holder, ViewGroup parent) {
    	this.adapter = adapter;
    	this.position = position;
    	this.item = item;
    	this.holder = holder;
    	this.parent = parent;
    }
    
    @Override
    public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
			// The item listener runs only if aroundClick proceeds this closure. The order of the
			// state array must match the casts in OnClickClosure.run.
			EventDispatcher.getInstance().aroundClick(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
    }

    // Rethrows any throwable unchecked, as the woven advice may throw checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Does nothing when no item click listener is set. The listener is read from the adapter at
     * click time, so setting it after binding still takes effect.
     */
    static final void dispatchClick(AlbumClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onItemClick(listener.position, listener.item, listener.holder, listener.parent);
        }
    }
    
}
