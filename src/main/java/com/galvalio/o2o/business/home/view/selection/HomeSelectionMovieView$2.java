/*
 * Click listener for one film poster that holds the film item and its slot index. onClick passes
 * the click through NBSEventTraceEngine enter and exit and an AspectJ join point. It packs
 * listener, view and join point into a MovieClickClosure2 for EventDispatcher.aroundClick.
 * handleClick opens the film's detail page through the cinema service with the film's id and
 * title, then logs a poster click with the id and slot.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionFilemModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class  HomeSelectionMovieView$2 implements View.OnClickListener{
	final HomeSelectionFilemModel.FilmItem filmItem;
	/**
	 * Zero-based slot of the poster in the card; bindFilmItem passes 0 to 2.
	 */
	final int position;

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			// Listener, view and join point, in the order handleClick declares its parameters.
			Object[] args = new Object[] { this, view, joinPoint};
			EventDispatcher.getInstance().aroundClick(new MovieClickClosure2(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	HomeSelectionMovieView$2(HomeSelectionMovieView movieView, HomeSelectionFilemModel.FilmItem filmItem, int position){
		this.movieView = movieView;
		this.filmItem = filmItem;
		this.position = position;
	}
	final  HomeSelectionMovieView movieView;

	static final  void handleClick(HomeSelectionMovieView$2 clickProxy,View view, JoinPoint joinPoint) {

			// Uses the clicked poster's Context, and the service chain is looked up again on every
			// click.
			CinemaServiceHolder.getModule().getService().openFilmDetail(view.getContext(),clickProxy.filmItem.id,clickProxy.filmItem.title);
			// The slot is sent as a string, for example 1 becomes "1".
			HomeSelectionTrackUtils.trackMoviePosterClick(clickProxy.filmItem.id, clickProxy.position + "");
	}

	// Rethrows without wrapping, also checked throwables
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets the throwable leave with its own type, checked or not.
		throw (T) thrown;
	}

	 static {
		 Factory factory = new Factory("HomeSelectionMovieView.java", HomeSelectionMovieView$2.class);
		 onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionMovieView$2",
						"android.view.View", "v", "", "void"), 248);
	}

	private static JoinPoint.StaticPart onClickStaticPart;
}
