/*
 * Opens the H5 detail page for one goods item and records a new-user purchase stat tagged with
 * city, plaza and product ids. onClick builds a join point from the static part set at class load
 * and packs listener, view and join point into a NewUserItemClickClosure. It passes that closure
 * to EventDispatcher.aroundClick, whose run calls runNewUserItemClick. NBSEventTraceEngine enter
 * and exit calls surround the dispatch.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NewUserItemClickListener implements View.OnClickListener {
	/**
	 * Supplies the detail URL that opens and the product id that is logged.
	 */
	final GoodsModel model;
	final NewUserItemBinder binder;
	
	  /**
	   * 跳转至H5页面 
	   */
	  static final void runNewUserItemClick(NewUserItemClickListener listener, View view, JoinPoint joinPoint)
	  {   
		 // The Activity is found from the clicked view; the detail URL gets device info appended
		 // and is then passed through H5Pages.DEFAULT_URL.getUrl before opening.
		 H5Service.getH5Service().with(ActivityUtils.findActivity(view)).url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.appendDevInfo(listener.model.getDetailUrl()))).open();

        // City, plaza and product ids are set on the shared EventLogIds instance before
        // trackLegacy is called.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setProduct_id(listener.model.getId());
       
        // The stat uses the application context from AppContextHolder rather than the view's
        // context.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "NEW_USER_AREA_PURCHASE_IMMEDIATELY");
	  }

	  private static void initJoinPoints()
	  {
	    Factory factory = new Factory("NewUserItemController.java", NewUserItemClickListener.class);
	    joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.baihuo.controller.NewUserItemController$1", "android.view.View", "v", "", "void"), 51);
	  }

	  /**
	   * Fills joinPointSignature once at class load; the later declaration has no initializer, so
	   * this value stays.
	   */
	  static
	  {
	    initJoinPoints();
	  }
	  private static JoinPoint.StaticPart joinPointSignature;


	  NewUserItemClickListener(NewUserItemBinder binder, GoodsModel model)
	  {
	    this.binder = binder;
	    this.model = model;
	  }

	@Override
	public void onClick(View arg0) {
		  try
		  {
		      NBSEventTraceEngine.onClickEventEnter(arg0, this);
		      JoinPoint joinPoint = Factory.makeJP(NewUserItemClickListener.joinPointSignature, this, this, arg0);
		      EventDispatcher dispatcher = EventDispatcher.getInstance();
		      Object[] args = new Object[3];
		      // NewUserItemClickClosure.run reads these slots by index as listener, View and
		      // JoinPoint.
		      args[0] = this;
		      args[1] = arg0;
		      args[2] = joinPoint;
		      
		      dispatcher.aroundClick(new NewUserItemClickClosure(args).linkClosureAndJoinPoint(69648));
		      NBSEventTraceEngine.onClickEventExit();
		      return;
		  }
		  catch (Throwable thrown)
		  {
			 // rethrow never returns and lets the caught Throwable out unchanged through the
			 // unchecked generic cast.
			 throw rethrow(thrown);
		  }
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
