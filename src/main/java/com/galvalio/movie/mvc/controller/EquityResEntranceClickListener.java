/*
 * Handles taps on the single equity entrance image. handleClick picks a route from the link text.
 * If the text contains any of the three GalvalioScheme strings, the first creation's link goes to
 * FFanRouter. Otherwise AdvertiseUrlProcessor.processUrlSort gets that creation's link type and
 * content plus the negated commercial flag of the model's first impression. onClick sends the tap
 * through an AspectJ join point and EventDispatcher.aroundClick, bracketed by NBSEventTraceEngine
 * calls.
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
class EquityResEntranceClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * The first creation's link content, copied out by bindEquityRes, so it equals the link
	 * content read from creations index 0 in handleClick.
	 */
	final String linkContent;
	/**
	 * Raw list of AdCommercialImpressionModel.Creation, cast on each use; bindEquityRes builds
	 * this listener only when the list has at least one entry, which index 0 below relies on.
	 */
	final List creations;
	/**
	 * The entrance model; its impression list is non-empty when this listener is made, so get(0)
	 * in handleClick has an element.
	 */
	final AdCommercialResultModel model;
	
	
	EquityResEntranceClickListener(MovieHomeHeaderController outer, String linkContent, List creations,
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
				"MovieHomeHeaderController.java", EquityResEntranceClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$1", 
						"android.view.View", 
						"v", 
						"", "void"), 
				128);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(EquityResEntranceClickListener listener, View v, 
			JoinPoint joinPoint) {
		// Any one of the three substrings picks the router. For example, an ordinary web address
		// containing none of them goes to processUrlSort with isCommerial negated, so a commercial
		// impression passes false.
		if (listener.linkContent.contains(GalvalioScheme.WANDAAPP.getString())
	                || listener.linkContent.contains(GalvalioScheme.WANDAAPP_GALVALIO
	                        .getString())
	                || listener.linkContent
	                        .contains(GalvalioScheme.WANDA_GALVALIO_APP.getString())) {
	            FFanRouter.route(v.getContext(),
	                    ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent());
	        } else {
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
	        }
	}
	
	
	static {
		EquityResEntranceClickListener.initJoinPoint();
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
				EquityResEntranceClickListener.joinPointStaticPart, this, this, v);
		params = new Object[]{this, v, joinPoint};
		closure = new EquityResEntranceClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
