/*
 * Handles a click on a sort row: onClick wraps the work in a SortClickClosure for the
 * EventDispatcher aspect's aroundClick, between NBSEventTraceEngine enter and exit calls. The work
 * itself stores the sort's name and type in the DefaultFilter singleton and then calls the owning
 * AppGoodsOptionItemController's listener, if one is set.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.shopping.entity.Sort;
import com.galvalio.o2o.business.shopping.filter.DefaultFilter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click listener whose handling is routed through the event aspect.
@NBSInstrumented
class SortClickListener implements View.OnClickListener{
	final AppGoodsOptionItemController controller;
	final Sort sort;
	SortClickListener(AppGoodsOptionItemController controller,  Sort type){
		this.controller = controller;
		this.sort = type;
	}
	
   	/**
   	 * The first parameter is this listener; the filter is written before the listener runs, so its
   	 * handler already sees the new sort, which AppGoodsOptionItemController matches by name alone.
   	 */
   	static final void handleClick(SortClickListener controller, android.view.View view,JoinPoint joinPoint){
			DefaultFilter.getInstance().setSortName(controller.sort.getSortName());
			DefaultFilter.getInstance().setSortType(controller.sort.getSortType());
			if(controller.controller.listener != null) {
				controller.controller.listener.onOptionSelected(controller.sort.getSortName());;
			}
	}
	
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			EventDispatcher.aspectOf().aroundClick(new SortClickClosure(new Object[]{this,v,Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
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
	    Factory factory = new Factory("AppGoodsOptionItemController.java", SortClickListener.class);
	    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.mvc.contorller.AppGoodsOptionItemController$2", "android.view.View", "v", "", "void"), 67);
	  }
}
