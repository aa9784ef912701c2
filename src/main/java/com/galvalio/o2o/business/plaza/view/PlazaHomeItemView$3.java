/*
 * Handles a click on the film row of a plaza item. onClick routes the click as a join point
 * through EventDispatcher.aroundClick. onFilmClick asks the cinema module's service to open the
 * film detail for the film id and title, then tracks the click with the item's index, plaza id and
 * film id. The film model and the item are fixed when bindContent creates the listener.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PlazaHomeItemView$3 implements View.OnClickListener {
    /** Static part of the woven onClick join point. */
	private static final JoinPoint.StaticPart clickPointcut;
	final PlazaHomeItemView owner;
	/**
	 * The film entry from the item summary; its id is used both to open the detail and in the
	 * tracking call.
	 */
	final StoreSquareModel.Item.ContentItemModel filmModel;
	final StoreSquareModel.Item item;
	
	static {
	    Factory factory = new Factory("PlazaHomeItemView.java", PlazaHomeItemView$3.class);
	    clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.plaza.view.PlazaHomeItemView$3", "android.view.View", "v", "", "void"), 196);
	}

	PlazaHomeItemView$3(PlazaHomeItemView owner, StoreSquareModel.Item.ContentItemModel filmModel, StoreSquareModel.Item item) {
	    this.owner = owner;
	    this.filmModel = filmModel;
	    this.item = item;
	}

    @Override
    public void onClick(View v) {
        try {
            // Enter and exit mark the click for the NBS trace engine around the dispatch.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            final View.OnClickListener onClickListener = this;
            final JoinPoint joinPoint = Factory.makeJP(clickPointcut, onClickListener, this, v);
            EventDispatcher.getInstance().aroundClick(new PlazaHomeItemClick3Invoker(
                    new Object[] { onClickListener, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onFilmClick(PlazaHomeItemView$3 closure, View v, JoinPoint jp) {
        // The clicked view's own context starts the screen, not the owner row's context.
        CinemaServiceHolder.getModule().getService().openFilmDetail(v.getContext(), closure.filmModel.getId(), closure.filmModel.getTitle());

        HomeTrackUtils.trackFilmClick(""+closure.item.mIndex, closure.item.getPlazaId(), closure.filmModel.getId());
    }

    /** Rethrows the advice's checked throwables unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
