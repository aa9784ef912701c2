package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.CinemaSelectActivity;
import com.galvalio.movie.model.MovieDetailModel;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.utils.NumberUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 购票按钮的点击事件
 */
@NBSInstrumented
 class  BuyClickListener implements View.OnClickListener  {
     /**
      * The listener keeps the model it was bound with, so clicks act on that movie.
      */
     final MovieInformationFilmDetailController binder;
     final MovieDetailModel.MovieDetailData data;

	/**
	 * Built once in the static initializer and shared by every instance.
	 */
	private static JoinPoint.StaticPart clickPointcut = null;
	private static void initPointcuts() {
		Factory factory = new Factory("MovieInformationFilmDetailController.java", 
								BuyClickListener.class);
		clickPointcut = factory.makeSJP("method-execution", 
						factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieInformationFilmDetailController$1","android.view.View", "v", "", "void"),220);
		
	}
	static {initPointcuts();} 

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter( v, this);
			// The state array order (listener, view, join point) must match the casts in
			// MovieInfoCinemaClosure.run.
			EventDispatcher.getInstance().aroundClick(new MovieInfoCinemaClosure(new Object[]{this, v,
					Factory.makeJP(clickPointcut, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// The call never returns. The throw keyword only satisfies flow analysis, and the
			// original throwable is what propagates.
			throw rethrowUnchecked(throwable);
		}

	}

	// Rethrows the throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

		/**
		 * Opens cinema selection for this movie's id and name with the flag false, then records
		 * the click statistic. The join point is not used.
		 */
		static final void openCinemaSelectAndTrack(BuyClickListener listener, View v, JoinPoint joinPoint) {
	    	CinemaSelectActivity.launch(v.getContext(), NumberUtils.intToString(listener.data.getId()), listener.data.getName(), false);
	        MovieStatHelper.statCityInfoMovieClick(NumberUtils.intToString(listener.data.getId()));
		}

     BuyClickListener(MovieInformationFilmDetailController binder, MovieDetailModel.MovieDetailData data)
    {
    	super();
        this.binder = binder;
		this.data = data;
    }
}
