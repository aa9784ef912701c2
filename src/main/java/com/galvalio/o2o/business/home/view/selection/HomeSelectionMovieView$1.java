/*
 * Click listener for the whole movie card. onClick reports enter and exit to NBSEventTraceEngine
 * and wraps the listener, view and an AspectJ join point in a MovieClickClosure1 for
 * EventDispatcher.aroundClick. handleClick holds the click's effect: it opens the movie list, then
 * logs a more-movies click with the model's position. The static block builds onClickStaticPart
 * once per class load.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.movie.MovieListActivity;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionFilemModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class  HomeSelectionMovieView$1 implements View.OnClickListener{
	/**
	 * Captured at bind time; a click reads only its position.
	 */
	final HomeSelectionFilemModel model;

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			// The same order as handleClick's parameters: listener, view, join point.
			Object[] args = new Object[] { this, view, joinPoint };
			EventDispatcher.getInstance()
						   .aroundClick(new MovieClickClosure1(args)
					   
						   .linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// rethrow never returns; the throw keyword only ends this branch for Java's flow
			// rules.
			throw rethrow(throwable);
		}
	}

	HomeSelectionMovieView$1(HomeSelectionMovieView movieView, HomeSelectionFilemModel model){
		this.movieView = movieView;
		this.model = model;
	}
	final  HomeSelectionMovieView movieView;

	static final  void handleClick(HomeSelectionMovieView$1 clickProxy,View view, JoinPoint joinPoint) {

			// The launch runs before tracking, so an exception while launching skips the tracking
			// call.
			MovieListActivity.launch(view.getContext());
			HomeSelectionTrackUtils.trackMoreMovieClick(clickProxy.model.getPosition() + "");
	}

	// Rethrows without wrapping, also checked throwables
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets any throwable, checked or not, leave unchanged and unwrapped.
		throw (T) thrown;
	}

	 static {
		 Factory factory = new Factory("HomeSelectionMovieView.java", HomeSelectionMovieView$1.class);
		 onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.selection.HomeSelectionMovieView$1",
						"android.view.View", "v", "", "void"), 230);
	}

	private static JoinPoint.StaticPart onClickStaticPart;
}
