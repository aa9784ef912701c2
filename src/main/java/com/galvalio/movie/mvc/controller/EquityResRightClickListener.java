/*
 * Handles taps on the right equity activity image, which bindEquityRes sets up only when the
 * activity model has at least two impressions. handleClick sends a link without any of the three
 * GalvalioScheme strings to AdvertiseUrlProcessor.processUrlSort, and a link containing one of
 * them to FFanRouter. The commercial flag passed to processUrlSort comes from impression 1.
 * onClick sends the tap through an AspectJ join point and EventDispatcher.aroundClick between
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
class EquityResRightClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * Link content of creations index 0 of impression 1, copied out by bindEquityRes.
	 */
	final String linkContent;
	/**
	 * Raw list of AdCommercialImpressionModel.Creation taken from impression 1, cast on each use;
	 * it is non-empty whenever this listener exists.
	 */
	final List creations;
	/**
	 * The activity model with at least two impressions, since bindEquityRes makes this listener
	 * only in that case, so get(1) below has an element.
	 */
	final AdCommercialResultModel model;
	
	
	EquityResRightClickListener(MovieHomeHeaderController outer, String linkContent, List creations,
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
				"MovieHomeHeaderController.java", EquityResRightClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$3", 
						"android.view.View", 
						"v", 
						"", "void"), 
				188);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(EquityResRightClickListener listener, View v, 
			JoinPoint joinPoint) {
		// A link with none of the three scheme strings goes to processUrlSort; any match sends it
		// to FFanRouter instead.
		if (!listener.linkContent.contains(GalvalioScheme.WANDAAPP.getString())
	                && !listener.linkContent
	                        .contains(GalvalioScheme.WANDAAPP_GALVALIO.getString())
	                && !listener.linkContent
	                        .contains(GalvalioScheme.WANDA_GALVALIO_APP.getString())) { // 点击事件跳转
	            // The commercial flag is read from impression 1, the one this right slot belongs
	            // to, while the link type and content still come from index 0 of this slot's own
	            // creations.
	            AdvertiseUrlProcessor.getInstance()
	                    .processUrlSort(
	                            v.getContext(),
	                            ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkType(),
	                            ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent(),
	                            !(listener
	                                    .model
	                                    .getImpressionList()
	                                    .get(1))
	                                    .isCommerial());
	        } else {
	            FFanRouter.route(v.getContext(),
	                    ((AdCommercialImpressionModel.Creation) listener.creations.get(0)).getCreationLinkContent());
	        }
	}
	
	
	static {
		EquityResRightClickListener.initJoinPoint();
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
				EquityResRightClickListener.joinPointStaticPart, this, this, v);
		params = new Object[]{this, v, joinPoint};
		closure = new EquityResRightClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
