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

/**
 * Tap on one cell in the multi layout. It opens that goods item's H5 detail page and logs its id.
 * It runs via GoodsItemClickClosure.
 */
@NBSInstrumented
class GoodsItemClickListener implements View.OnClickListener {
	final GoodsModel model;
	final NewUserController controller;
	
	  /**
	   * Uses only the model captured at construction, not the tapped view's data.
	   */
	  static final void runGoodsItemClick(GoodsItemClickListener newUserController1, View paramView, JoinPoint paramJoinPoint)
	  {
		H5Service.getH5Service().with(ActivityUtils.findActivity(paramView)).url(FlashBuyUrlUtils.appendDevInfo(newUserController1.model.getDetailUrl())).statEvent("DEPARTMENTSTORE_DEPARTMENTDETAIL_SW").open();
        DepartmentStoreStats.trackNewUserArea("", newUserController1.model.getId());
	  }

	  private static void initJoinPoints()
	  {
		    Factory localJoinPointFactory = new Factory("NewUserController.java", GoodsItemClickListener.class);
		    joinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.NewUserController$4", "android.view.View", "v", "", "void"), 136);
	  }

	  static
	  {
		initJoinPoints();
	  }
	  GoodsItemClickListener(NewUserController newUserController, GoodsModel goodsModel)
	  {
	    this.controller = newUserController;
	    this.model = goodsModel;
	  }
	  /**
	   * Declared after the constructor but still must stay without an initializer. An initializer
	   * would run after the static block and wipe the value.
	   */
	  private static JoinPoint.StaticPart joinPoint;

	@Override
	public void onClick(View arg0) {
		try {
		      NBSEventTraceEngine.onClickEventEnter(arg0, this);
		      JoinPoint joinPoint = Factory.makeJP(GoodsItemClickListener.joinPoint, this, this, arg0);
		      EventDispatcher localEventDispatcher = EventDispatcher.getInstance();
		      Object[] arrayOfObject = new Object[3];
		      arrayOfObject[0] = this;
		      arrayOfObject[1] = arg0;
		      arrayOfObject[2] = joinPoint;
		      
		      // The array order [listener, view, join point] must match the casts in
		      // GoodsItemClickClosure.run.
		      localEventDispatcher.aroundClick(new GoodsItemClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
		      NBSEventTraceEngine.onClickEventExit();
		      return;
		    }
		    catch (Throwable thrown)
		    {
		    	// Original throwable is rethrown unwrapped; onClickEventExit is skipped.
		    	throw rethrow(thrown);
		    }
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
