/*
 * Handles a tap on a film detail item. onClick records the tap with NBSEventTraceEngine and hands
 * EventDispatcher.aroundClick a MovieInfoDetailClosure holding the listener, the view and a
 * JoinPoint built from clickPointcut. When that closure runs, it calls openMovieDetailAndTrack,
 * which reads the film data passed to the constructor.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 详情点击事件
 */
@NBSInstrumented
 class  DetailClickListener implements View.OnClickListener  {
     final MovieInformationFilmDetailController binder;
     final MovieDetailModel.MovieDetailData data;

	/**
	 * Filled once by the static initializer below, before any onClick call can read it.
	 */
	private static JoinPoint.StaticPart clickPointcut = null;
	private static void initPointcuts() {
		Factory factory = new Factory("MovieInformationFilmDetailController.java", 
								DetailClickListener.class);
		clickPointcut = factory.makeSJP("method-execution", 
						factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieInformationFilmDetailController$2","android.view.View", "v", "", "void"),227);
		
	}
	
	static {initPointcuts();} 
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter( v, this);
			// The array order of listener, view and join point must match the casts in
			// MovieInfoDetailClosure.run.
			EventDispatcher.getInstance().aroundClick(new MovieInfoDetailClosure(new Object[]{this, v,
					Factory.makeJP(clickPointcut, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	// Rethrows the throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Opens MovieDetailActivity with the film id as a string and the film name, then logs the view
	 * under the same id; a null data makes the first call throw a NullPointerException.
	 */
	static final void openMovieDetailAndTrack(DetailClickListener listener, View v, JoinPoint joinPoint) {
		MovieDetailActivity.launch(v.getContext(), NumberUtils.intToString(listener.data.getId()), listener.data.getName());
        MovieStatHelper.statCityInfoMovie(NumberUtils.intToString(listener.data.getId()));
	}
	
     DetailClickListener(MovieInformationFilmDetailController binder, MovieDetailModel.MovieDetailData data)
    {
    	super();
        this.binder = binder;
		this.data = data;
    }
}
