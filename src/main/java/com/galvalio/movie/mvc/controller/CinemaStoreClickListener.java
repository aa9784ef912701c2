/*
 * Handles taps on the cinema tag area by logging a cinema detail stat and opening the merchant
 * store web page for the cinema's store id. onClick wraps the tap in an AspectJ join point built
 * from a static part set at class load. It hands a closure to EventDispatcher.aroundClick between
 * NBSEventTraceEngine enter and exit calls, and handleClick holds the work.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemaInfoModel;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CinemaStoreClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * Captured at bind time and read only for the store id; the stat in handleClick instead reads
	 * the controller's cinemaInfo field as it is at click time.
	 */
	final CinemaInfoModel model;
	
	
	CinemaStoreClickListener(MovieHomeHeaderController outer, CinemaInfoModel model) {
		this.outer = outer;
		this.model = model;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", CinemaStoreClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$6", 
						"android.view.View", 
						"v", 
						"", "void"), 
				320);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(CinemaStoreClickListener listener, View v, 
			JoinPoint joinPoint) {
		MovieStatHelper.statCinemaDetails(listener.outer.cinemaInfo);
					// The numeric store id becomes text for the page URL, so an id of 0 still
					// opens a page with "0" as the id; bindCinemaTags only logs a raw event for
					// that case.
					H5Service.getH5Service().createWebClient(v.getContext())
					.setUrl(H5Pages.MERCHANT_STORE.getUrl(
								String.valueOf(listener.model.getData().getStoreId())))
					.open();
	}
	
	
	static {
		// Runs after the null initializer of joinPointStaticPart because it comes later in the
		// text, so the field keeps the value set here.
		CinemaStoreClickListener.initJoinPoint();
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
				CinemaStoreClickListener.joinPointStaticPart, this, this, v);
		// Same order as handleClick's parameters: listener, view, join point.
		params = new Object[]{this, v, joinPoint};
		closure = new CinemaStoreClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
