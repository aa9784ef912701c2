/*
 * Handles a click on one album grid cell and passes it through an AspectJ-style around hook before
 * reaching the adapter's listener. onClick records trace enter and exit around the work. Between
 * them it builds a join point from the static part and hands a ClickJoinPointClosure holding
 * (this, view, joinPoint) to EventDispatcher.aroundClick. When that closure runs, it calls
 * invokeClick, which forwards the captured position, item, holder and parent to the adapter's
 * itemClickListener if one is set. The static initializer prepares the shared static part before
 * any instance can be clicked.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class AlbumItemClickListener2 implements android.view.View.OnClickListener
{
	/**
	 * Shared by every instance; it is null until the static block runs initJoinPoint, and
	 * Factory.makeJP reads it on each click.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	
    
    final MovieAlbumAdapter adapter;
    final ImageItem item;
    final com.galvalio.movie.mvc.adapter.ViewHolderBaseAdapter.ViewHolder holder;
    final int position;
    final ViewGroup group;

    /**
     * Captures the values from the moment the cell was bound, so a click reports that binding's
     * position and item rather than looking them up again.
     */
    AlbumItemClickListener2(MovieAlbumAdapter movieAlbumAdapter, int position, ImageItem imageItem, com.galvalio.movie.mvc.adapter.ViewHolderBaseAdapter.ViewHolder viewHolder, ViewGroup viewGroup)
    {
        adapter = movieAlbumAdapter;
        this.position = position;
        item = imageItem;
        holder = viewHolder;
        group = viewGroup;
    }
    
    static final void invokeClick(AlbumItemClickListener2 listener, View view, JoinPoint joinPoint){
    	 // The listener is read from the adapter at click time, so one set after binding still
    	 // gets clicks; when it is null the click does nothing.
    	 if(null != listener.adapter.itemClickListener)
         {
             listener.adapter.itemClickListener.onItemClick(listener.position, listener.item, listener.holder, listener.group);
         }
    }

    @Override
    public void onClick(final View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The array order (listener, view, join point) must match the casts in
            // ClickJoinPointClosure.run, or the closure fails with a ClassCastException.
            EventDispatcher.getInstance().aroundClick(new ClickJoinPointClosure(new Object[]{this ,view ,joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
	private static void initJoinPoint() {
		Factory factory = new Factory("MovieAlbumAdapter.java", AlbumItemClickListener2.class);
		
		// Describes a public onClick(View v) returning void; the same StaticPart is reused by
		// every later makeJP call.
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.adapter.MovieAlbumAdapter$1", "android.view.View", "v", "", "void"), 45);
	}
	
	static{
		initJoinPoint();
	}
}
