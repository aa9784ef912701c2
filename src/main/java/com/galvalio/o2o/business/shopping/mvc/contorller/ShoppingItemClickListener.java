/*
 * Handles a click on a goods list item: onClick wraps the work in a ShoppingItemClickClosure for
 * the EventDispatcher aspect's aroundClick, between NBSEventTraceEngine enter and exit calls. The
 * work itself asks the owning ShoppingSelectGoodsListItemController to open the goods detail page
 * for the stored model.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingGoodsListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click listener whose handling is routed through the event aspect.
@NBSInstrumented
class ShoppingItemClickListener implements View.OnClickListener{
	final ShoppingSelectGoodsListItemController controller;
	final ShoppingGoodsDetailModel model;
	/**
	 * Kept so handleClick takes its context from the item view captured at bind time rather than
	 * from the clicked view.
	 */
	final ShoppingGoodsListItemView view;
	ShoppingItemClickListener(ShoppingSelectGoodsListItemController controller, ShoppingGoodsDetailModel model, ShoppingGoodsListItemView view){
		this.controller = controller;
		this.model = model;
		this.view = view;
	}
	
   	/**
   	 * The clicked view and join point are ignored; only fields captured in the constructor are
   	 * used.
   	 */
   	static final void handleClick(ShoppingItemClickListener controller, android.view.View view,JoinPoint joinPoint){
		controller.controller.gotoGoodsDetail(controller.model, controller.view.getContext());
	}
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			EventDispatcher.aspectOf().aroundClick(new ShoppingItemClickClosure(new Object[]{this,v,Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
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
	   * Static description of the onClick join point, set once by the static initializer and
	   * shared by every click.
	   */
	  private static JoinPoint.StaticPart ajc$tjp_0;
	  static
	  {
	    ajc$preClinit();
	  }
	  private static void ajc$preClinit()
	  {
	    Factory factory = new Factory("ShoppingSelectGoodsListItemController.java", ShoppingItemClickListener.class);
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingSelectGoodsListItemController$1", "android.view.View", "v", "", "void"), 91);
	  }
}
