/*
 * Handles a click on a category row: onClick wraps the work in a CategoryClickClosure and hands it
 * to the EventDispatcher aspect's aroundClick, between NBSEventTraceEngine enter and exit calls.
 * The work itself, in handleClick, stores the category's name and id in the DefaultFilter
 * singleton and then tells the owning controller's listener, if one is set.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.CategoryType;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click listener whose handling is routed through the event aspect.
@NBSInstrumented
class CategoryClickListener implements View.OnClickListener{
	final AppGoodsOptionItemController controller;
	final CategoryType categoryType;
	CategoryClickListener(AppGoodsOptionItemController controller, CategoryType type){
		this.controller = controller;
		this.categoryType = type;
	}
	
   	/**
   	 * The first parameter is this listener, not the controller; the filter is written before the
   	 * listener is called, so its handler already sees the new category.
   	 */
   	static final void handleClick(CategoryClickListener controller, android.view.View view,JoinPoint joinPoint){
			DefaultFilter.getInstance().setCategoryName(controller.categoryType.getCategoryName());
			DefaultFilter.getInstance().setCategoryId(controller.categoryType.getCategoryId());
			if(controller.controller.listener != null) {
				controller.controller.listener.onOptionSelected(controller.categoryType.getCategoryName());
			}
	}
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			EventDispatcher.aspectOf().aroundClick(new CategoryClickClosure(new Object[]{this,v,Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			// A checked throwable leaves onClick as itself, since rethrow's generic signature lets
			// it escape without a throws clause.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable from the click aspect without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	  /**
	   * Static description of the onClick join point, built once in the static initializer and
	   * reused for every click.
	   */
	  private static JoinPoint.StaticPart ajc$tjp_0;
	  static
	  {
	    ajc$preClinit();
	  }
	  private static void ajc$preClinit()
	  {
	    Factory factory = new Factory("AppGoodsOptionItemController.java", CategoryClickListener.class);
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.AppGoodsOptionItemController$1", "android.view.View", "v", "", "void"), 48);
	  }
}
