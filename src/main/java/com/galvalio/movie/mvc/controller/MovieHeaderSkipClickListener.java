/*
 * Forwards a tap on the header skip view to the second child of the header's horizontal date
 * container, so it acts as a tap on that child. onClick passes through an AspectJ join point and
 * EventDispatcher.aroundClick with NBSEventTraceEngine calls around it. handleClick does the
 * forwarding, reading the controller's headerContainer at click time.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MovieHeaderSkipClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	/**
	 * Gives access to headerContainer, which bind sets before bindFilmData attaches this listener.
	 */
	final MovieHomeHeaderController outer;
	
	
	MovieHeaderSkipClickListener(MovieHomeHeaderController outer) {
		this.outer = outer;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", MovieHeaderSkipClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$15", 
						"android.view.View", 
						"v", 
						"", "void"), 
				517);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(MovieHeaderSkipClickListener listener, View v, 
			JoinPoint joinPoint) {
		// getChildAt returns null when index 1 is out of range, so with fewer than two children
		// the tap does nothing. With two or more children, performClick runs child 1's own click
		// listener.
		if (null != listener.outer.headerContainer
                   .getHorizontalContainer().getContainer().getChildAt(1)) {
               listener.outer.headerContainer
                       .getHorizontalContainer().getContainer().getChildAt(1)
                       .performClick();
           }
	}
	
	
	static {
		// Comes after the field's null initializer in the text, so the join point part it sets is
		// the one onClick uses.
		MovieHeaderSkipClickListener.initJoinPoint();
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
				MovieHeaderSkipClickListener.joinPointStaticPart, this, this, v);
		params = new Object[]{this, v, joinPoint};
		closure = new MovieHeaderSkipClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
