/*
 * Opens the equity card detail screen for the card shown in the promotion area. The tap goes
 * through an AspectJ join point and EventDispatcher.aroundClick, bracketed by NBSEventTraceEngine
 * calls. handleClick passes only the card id and the clicked view's context on to
 * EquityCardDetailActivity.launch.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.activity.EquityCardDetailActivity;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EquityCardClickListener implements View.OnClickListener {
	
	/**
	 * Set once by the static block below, which runs after this null initializer since it comes
	 * later in the text.
	 */
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * The first card of the selected film item, chosen by bindPromotions; a later bind makes a new
	 * listener rather than changing this one.
	 */
	final CinemaFilmItemModel.PromotionInfo info;
	
	
	EquityCardClickListener(MovieHomeHeaderController outer, CinemaFilmItemModel.PromotionInfo info) {
		this.outer = outer;
		this.info = info;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", EquityCardClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$16", 
						"android.view.View", 
						"v", 
						"", "void"), 
				592);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(EquityCardClickListener listener, View v, 
			JoinPoint joinPoint) {
		// The activity starts from the clicked view's context, so it opens over whatever screen
		// hosts the promotion row.
		EquityCardDetailActivity.launch(v.getContext(), listener.info.getId());
	}
	
	
	static {
		EquityCardClickListener.initJoinPoint();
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
				EquityCardClickListener.joinPointStaticPart, this, this, v);
		// Ordered to match handleClick's parameters: listener, view, join point.
		params = new Object[]{this, v, joinPoint};
		closure = new EquityCardClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
