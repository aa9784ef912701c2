/*
 * Handles taps on the cinema location view by logging a map stat for the cinema data and asking
 * the owning MovieHomeHeaderController to start navigation there. A tap does not run that work
 * directly. onClick brackets the dispatch with NBSEventTraceEngine enter and exit calls, builds an
 * AspectJ join point from the static part prepared at class load, and passes a closure holding
 * this listener, the view and the join point to EventDispatcher.aroundClick.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.model.CinemaInfoModel;
import com.galvalio.movie.utils.MovieStatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CinemaLocationClickListener implements View.OnClickListener {
	
	/**
	 * Filled by the static block below, which runs after this initializer because it comes later
	 * in the text; moving the block above this line would leave the field null.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	final CinemaInfoModel.CinemaInfoData data;
	
	
	CinemaLocationClickListener(MovieHomeHeaderController outer, CinemaInfoModel.CinemaInfoData data) {
		this.outer = outer;
		this.data = data;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		// Aspects that match by signature see the declaring type string given here rather than
		// this class's name.
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", CinemaLocationClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$5", 
						"android.view.View", 
						"v", 
						"", "void"), 
				270);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(CinemaLocationClickListener listener, View v, 
			JoinPoint joinPoint) {
		// The stat is recorded before navigation starts, using the same data object the controller
		// captured in bindCinemaTags.
		MovieStatHelper.statCinemaMap(listener.data);
				listener.outer.navigateToCinema(listener.data);
	}
	
	
	static {
		CinemaLocationClickListener.initJoinPoint();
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
				CinemaLocationClickListener.joinPointStaticPart, this, this, v);
		// Ordered as listener, view, join point, the same order as handleClick's parameters.
		params = new Object[]{this, v, joinPoint};
		closure = new CinemaLocationClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
