/*
 * Opens the H5 detail page of the first goods item and records a new-user-area stat when the
 * single-item panel is clicked. onClick builds a join point from the static part set at class load
 * and packs listener, view and join point into a GoodsDetailClosure. It hands that closure to
 * EventDispatcher.aroundClick, and the closure's run then calls runGoodsDetailClick.
 * NBSEventTraceEngine enter and exit calls bracket the dispatch.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class GoodsDetailClickListener implements View.OnClickListener {
	/**
	 * Element 0 must exist and be a GoodsModel; NewUserController installs this listener only for
	 * a one-item list.
	 */
	final List goodsList;
	final NewUserController controller;
	  
	GoodsDetailClickListener(NewUserController newUserController, List goodsList)
	{
	    this.controller = newUserController;
	    this.goodsList = goodsList;
	}
	  
	static final void runGoodsDetailClick(GoodsDetailClickListener listener, View view, JoinPoint joinPoint)
	{
		  // The Activity is found from the clicked view, and device info is appended to item 0's
		  // detail URL before the page opens with the given stat event name.
		  H5Service.getH5Service().with(ActivityUtils.findActivity(view)).url(FlashBuyUrlUtils.appendDevInfo(((GoodsModel)listener.goodsList.get(0)).getDetailUrl())).statEvent("DEPARTMENTSTORE_DEPARTMENTDETAIL_SW").open();
          DepartmentStoreStats.trackNewUserArea("", ((GoodsModel)listener.goodsList.get(0)).getId());
	}

	private static void initJoinPoints()
	{
	    Factory factory = new Factory("NewUserController.java", GoodsDetailClickListener.class);
	    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.NewUserController$1", "android.view.View", "v", "", "void"), 72);
	}

	/**
	 * Fills joinPoint once at class load; adding an initializer to the later declaration would
	 * reset it, since static initializers run in textual order.
	 */
	static 
	{
	    initJoinPoints();
	}
	  
	private static JoinPoint.StaticPart joinPoint;

	@Override
	public void onClick(View arg0) {
		 try {
		      NBSEventTraceEngine.onClickEventEnter(arg0, this);
		      JoinPoint joinPoint = Factory.makeJP(GoodsDetailClickListener.joinPoint, this, this, arg0);
		      EventDispatcher dispatcher = EventDispatcher.getInstance();
		      // The closure reads these slots back by index, so keep listener, View and JoinPoint
		      // in this order.
		      Object[] args = new Object[3];
		      args[0] = this;
		      args[1] = arg0;
		      args[2] = joinPoint;
		      
		      dispatcher.aroundClick(new GoodsDetailClosure(args).linkClosureAndJoinPoint(69648));
		      NBSEventTraceEngine.onClickEventExit();
		      return;
		    }
		    catch (Throwable thrown)
		    {
		    	// Rethrows the caught Throwable as is through the unchecked generic cast, without
		    	// wrapping it.
		    	throw rethrow(thrown);
		    }
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
