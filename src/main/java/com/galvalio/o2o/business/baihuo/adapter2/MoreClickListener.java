/*
 * Opens the new-user ad and records a "more" stat when the "more" entry is clicked. onClick builds
 * a join point from the static part prepared at class load and packs listener, view and join point
 * into a MoreClickClosure. It hands that closure to EventDispatcher.aroundClick, and the closure's
 * run then calls runMoreClick. NBSEventTraceEngine enter and exit calls surround the dispatch.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.NewUserData;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MoreClickListener implements View.OnClickListener {
	/**
	 * getNewUser() on this value must not return null, because its ad id picks the page that
	 * opens.
	 */
	final NewUserData newUser;
	final NewUserController controller;

	  static final void runMoreClick(MoreClickListener listener, View view, JoinPoint joinPoint)
	  {
	    FreshmanService.getFreshmanService().getNavigator().openAd(view.getContext(), listener.newUser.getNewUser().getAdId());
        // The "more" stat takes two empty strings and no goods id, so this path needs no goods
        // list.
        DepartmentStoreStats.trackNewUserAreaMore("", "");
	  }

	  private static void initJoinPoints()
	  {
	    Factory factory = new Factory("NewUserController.java", MoreClickListener.class);
	    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.NewUserController$3", "android.view.View", "v", "", "void"), 116);
	  }

	  /**
	   * Sets joinPoint once at class load; the later declaration has no initializer, so the value
	   * assigned here is kept.
	   */
	  static
	  {
	    initJoinPoints();
	  }
	  private static JoinPoint.StaticPart joinPoint;

	  MoreClickListener(NewUserController newUserController, NewUserData newUserData)
	  {
	    this.controller = newUserController;
	    this.newUser = newUserData;
	  }

	@Override
	public void onClick(View arg0) {
		try {
		      NBSEventTraceEngine.onClickEventEnter(arg0, this);
		      JoinPoint joinPoint = Factory.makeJP(MoreClickListener.joinPoint, this, this, arg0);
		      EventDispatcher dispatcher = EventDispatcher.getInstance();
		      Object[] args = new Object[3];
		      // MoreClickClosure.run reads these slots by index as listener, View and JoinPoint.
		      args[0] = this;
		      args[1] = arg0;
		      args[2] = joinPoint;
		      
		      dispatcher.aroundClick(new MoreClickClosure(args).linkClosureAndJoinPoint(69648));
		      NBSEventTraceEngine.onClickEventExit();
		      return;
		    }
		    catch (Throwable thrown)
		    {
		    	// The caught Throwable passes out unchanged via the generic cast in rethrow,
		    	// checked exceptions included.
		    	throw rethrow(thrown);
		    }
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
