/*
 * Opens the new-user ad and records a stat for the first goods item when a view is clicked.
 * onClick builds a join point from the static part made at class load and packs listener, view and
 * join point into an AdJumpClosure. It hands that closure to EventDispatcher.aroundClick, and the
 * closure's run calls runAdJumpClick with those three values. NBSEventTraceEngine enter and exit
 * calls bracket the dispatch.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.NewUserData;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2ocommon.ffservice.m.FreshmanService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class AdJumpClickListener implements View.OnClickListener {
	/**
	 * Raw list whose element 0 is cast to GoodsModel, so it must be non-empty; NewUserController
	 * passes a two-item list here.
	 */
	final List goodsList;
	final NewUserData newUser;
	final NewUserController controller;

	  static final void runAdJumpClick(AdJumpClickListener listener, View view, JoinPoint joinPoint)
	  {
		  // The ad id comes from newUser.getNewUser(), which must not return null at click time.
		  FreshmanService.getFreshmanService().getNavigator().openAd(view.getContext(), listener.newUser.getNewUser().getAdId());
          // The stat gets an empty first argument and the id of goods item 0.
          DepartmentStoreStats.trackNewUserArea("", ((GoodsModel)listener.goodsList.get(0)).getId());
	  }

	  private static void initJoinPoints()
	  {
	    Factory factory = new Factory("NewUserController.java", AdJumpClickListener.class);
	    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.NewUserController$2", "android.view.View", "v", "", "void"), 97);
	  }

	  /**
	   * Runs once at class load, so joinPoint is set before any onClick; the later field
	   * declaration has no initializer, which is why this assignment survives.
	   */
	  static
	  {
	    initJoinPoints();
	  }
	  private static JoinPoint.StaticPart joinPoint;

	  AdJumpClickListener(NewUserController newUserController, NewUserData newUserData, List goodsList)
	  {
	    this.controller = newUserController;
	    this.newUser = newUserData;
	    this.goodsList = goodsList;
	  }

	@Override
	public void onClick(View arg0) {
		try {
		      NBSEventTraceEngine.onClickEventEnter(arg0, this);
		      JoinPoint joinPoint = Factory.makeJP(AdJumpClickListener.joinPoint, this, this, arg0);
		      EventDispatcher dispatcher = EventDispatcher.getInstance();
		      // The slot order matters: AdJumpClosure.run reads back index 0 as the listener, 1 as
		      // the View and 2 as the JoinPoint.
		      Object[] args = new Object[3];
		      args[0] = this;
		      args[1] = arg0;
		      args[2] = joinPoint;
		      
		      dispatcher.aroundClick(new AdJumpClosure(args).linkClosureAndJoinPoint(69648));
		      NBSEventTraceEngine.onClickEventExit();
		      return;
		    }
		    catch (Throwable thrown)
		    {
		    	// rethrow never returns; the throw only satisfies flow analysis, and the caught
		    	// Throwable leaves unchanged, checked ones included.
		    	throw rethrow(thrown);
		    }
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
