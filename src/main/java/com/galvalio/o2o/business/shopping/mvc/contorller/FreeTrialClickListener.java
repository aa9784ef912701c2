/*
 * Handles a click on a free-trial list item: onClick wraps the work in a FreeTrialClickClosure for
 * the EventDispatcher aspect's aroundClick, between NBSEventTraceEngine enter and exit calls. The
 * work itself opens the item's trial URL in a web client from H5Service and then records an
 * analytics event carrying the product id.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel.FreeTrialListModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

// Click listener whose handling is routed through the event aspect.
@NBSInstrumented
class FreeTrialClickListener implements View.OnClickListener{
	final FreeTrialListController controller;
	final FreeTrialListModel trialModel;
	FreeTrialClickListener(FreeTrialListController controller, FreeTrialListModel modle){
		this.controller = controller;
		this.trialModel = modle;
	}
	
   	/**
   	 * The web client is built from the clicked view's context; the event below is tracked only
   	 * after the start call returns.
   	 */
   	static final void handleClick(FreeTrialClickListener controller, android.view.View view,JoinPoint joinPoint){
   		H5Service.getH5Service().createWebClient(view.getContext())
		.url(controller.trialModel.getTrial_url())
		.start();
   		
   		Map<String, String> params = new HashMap<String, String>();
   		params.put("product_id", controller.trialModel.getProduct_id());
   		// This event name differs from the one FreeTrialListController sends on every bind.
   		StatHelper.trackEventWithParams("APP_TRIAL_TRIALCENTER_GOODS", params);
   	}
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			EventDispatcher.aspectOf().aroundClick(new FreeTrialClickClosure(new Object[]{this,v,Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable from the click aspect without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	  /**
	   * Static description of the onClick join point, set once by the static initializer.
	   */
	  private static JoinPoint.StaticPart ajc$tjp_0;
	  static
	  {
	    ajc$preClinit();
	  }
	  private static void ajc$preClinit()
	  {
	    Factory factory = new Factory("FreeTrialListController.java", FreeTrialClickListener.class);
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.FreeTrialListController$1", "android.view.View", "v", "", "void"), 65);
	  }
}
