/*
 * Opens the film detail screen when the film name under the gallery is tapped, for whichever film
 * the gallery has selected then, and logs a film-name stat with its id. onClick sends the tap
 * through an AspectJ join point and EventDispatcher.aroundClick between NBSEventTraceEngine calls.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.view.MovieHomeGallery;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieItemClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * The gallery whose selected position picks the film; the adapter comes from the controller's
	 * galleryAdapter field.
	 */
	final MovieHomeGallery gallery;
	
	
	MovieItemClickListener(MovieHomeHeaderController outer, MovieHomeGallery gallery) {
		this.outer = outer;
		this.gallery = gallery;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", MovieItemClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$8", 
						"android.view.View", 
						"v", 
						"", "void"), 
				364);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(MovieItemClickListener listener, View v, 
			JoinPoint joinPoint) {
		// Read at click time, so after a rebind replaces galleryAdapter the item comes from the
		// new adapter. For example, a gallery with position 2 selected opens item 2.
		CinemaFilmModel.CinemaFilmData data = listener.outer.galleryAdapter.getItem(
	                        listener.gallery.getSelectedItemPosition());
	                // Unlike the gallery's own item click, this opens detail with no position
	                // check; the stat uses a separate film-name event.
	                listener.outer.openFilmDetail(v.getContext(), data);
	                MovieStatHelper.statCinemaFilmName(String.valueOf(data.getId()));
	}
	
	
	static {
		MovieItemClickListener.initJoinPoint();
	}
	
	
	/**
	 * Routes the click through the event aspect.
	 */
	@Override
	public void onClick(View v) {
		ProceedingJoinPoint closure = null;
		JoinPoint joinPoint = null;
		Object[] params = null;
		
		NBSEventTraceEngine.onClickEventEnter(v, this);
		joinPoint = Factory.makeJP(
				MovieItemClickListener.joinPointStaticPart, this, this, v);
		// Ordered to match handleClick's parameters: listener, view, join point.
		params = new Object[]{this, v, joinPoint};
		closure = new MovieItemClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
