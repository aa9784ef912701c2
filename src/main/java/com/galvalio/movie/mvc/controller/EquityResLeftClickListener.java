/*
 * Handles taps on the left equity activity image when the activity model has two or more
 * impressions. handleClick sends a link that contains none of the three GalvalioScheme strings to
 * AdvertiseUrlProcessor.processUrlSort, with the first creation's link type and content and the
 * negated commercial flag of impression 0. Any other link goes to FFanRouter. onClick routes the
 * tap through an AspectJ join point and EventDispatcher.aroundClick, bracketed by
 * NBSEventTraceEngine calls.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.basecore.h5.AdvertiseUrlProcessor;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class EquityResLeftClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * Link content of creations index 0, copied out by bindEquityRes and tested without a null
	 * check.
	 */
	final String linkContent;
	/**
	 * Raw list of AdCommercialImpressionModel.Creation from impression 0, cast on each use; it is
	 * non-empty whenever bindEquityRes makes this listener.
	 */
	final List creations;
	/**
	 * The activity model; impression 0 exists here because the left slot is only bound when the
	 * list has entries.
	 */
	final AdCommercialResultModel model;
	
	
	EquityResLeftClickListener(MovieHomeHeaderController outer, String linkContent, List creations,
			AdCommercialResultModel model) {
		this.outer = outer;
		this.linkContent = linkContent;
		this.creations = creations;
		this.model = model;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", EquityResLeftClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$2", 
						"android.view.View", 
						"v", 
						"", "void"), 
				165);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(EquityResLeftClickListener listener, View v, 
			JoinPoint joinPoint) {
		// Negated form of the entrance listener's test, with the branches swapped: the outcome is
		// the same, and any match of a scheme string goes to FFanRouter.
		if (!listener.linkContent.contains(GalvalioScheme.WANDAAPP.getString())
	                && !listener.linkContent
	                        .contains(GalvalioScheme.WANDAAPP_GALVALIO.getString())
	                && !listener.linkContent
	                        .contains(GalvalioScheme.WANDA_GALVALIO_APP.getString())) {
	            // The commercial flag comes from impression 0, the same impression this slot's
	            // creations were taken from.
	            AdvertiseUrlProcessor.getInstance()
	                    .processUrlSort(
	                            v.getContext(),
	                            ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkType(),
	                            ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent(),
	                            !(listener
	                                    .model
	                                    .getImpressionList()
	                                    .get(0))
	                                    .isCommerial());
	        } else {
	            FFanRouter.route(v.getContext(),
	                    ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent());
	        }
	}
	
	
	static {
		EquityResLeftClickListener.initJoinPoint();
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
				EquityResLeftClickListener.joinPointStaticPart, this, this, v);
		params = new Object[]{this, v, joinPoint};
		closure = new EquityResLeftClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
