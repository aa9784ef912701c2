/*
 * Click handling for the re-payment button that RebuyActionHandler shows on cancelled orders.
 * onClick records trace enter and exit, builds an AspectJ join point and passes an
 * ActionStoreClosure to EventDispatcher.aroundClick. The closure's run calls handleClick, which
 * opens the order's store page in the H5 container.
 */
package com.galvalio.o2o.business.order.action;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActionStoreClickListener implements View.OnClickListener {
	final RebuyActionHandler owner;
	
	ActionStoreClickListener(RebuyActionHandler owner){
		this.owner = owner;
	}
	
	static void handleClick(ActionStoreClickListener that, View v, JoinPoint joinPoint){
		// Only a MyOrderDetailModel tag is handled; any other tag leaves the click without effect.
		if(v.getTag() instanceof MyOrderDetailModel){
			MyOrderDetailModel detailModel = (MyOrderDetailModel)v.getTag();
			
			// A null or empty store id shows the order_nothing toast instead of opening a page.
			if (detailModel.getStoreId() == null || TextUtils.isEmpty(detailModel.getStoreId())) {
				ToastUtils2.show(ResourceUtils.getString(R.string.order_nothing));
				return;
			}
			H5Service h5Service = H5Service.getH5Service();
			// The store id becomes an address through H5Pages.MERCHANT_STORE.getUrl, and the page
			// opens in the activity found from the view.
			h5Service.setContext(ActivityUtils.findActivity(v)).openUrl(H5Pages.MERCHANT_STORE.getUrl(detailModel.getStoreId())).open();
		}
	}

	@Override
	public void onClick(View v) {
		// Throwables leave unchanged through rethrow, and the exit trace call is skipped in that
		// case.
		try {
			NBSEventTraceEngine.onClickEventEnter(v,this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(new ActionStoreClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

  static {
    // Runs once when the class loads, so the pointcut is set before onClick makes a join point
    // from it.
    initPointcut();
  }

  private static void initPointcut() {
    Factory factory = new Factory("ActionRebuy.java", ActionStoreClickListener.class);
    
    pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.action.ActionRebuy$2", 
        "android.view.View", "v", "", "void"), 77);
  }


  private static JoinPoint.StaticPart pointcut;

  // passes a checked throwable on without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
