/*
 * Click handling for the buy-again button. onClick records trace enter and exit, builds an AspectJ
 * join point and hands an ActionRebuyClosure to EventDispatcher.aroundClick; the closure's run
 * calls handleClick. handleClick builds a rebuy page address from the order in the view's tag and
 * opens it in the H5 container of the activity that hosts the view.
 */
package com.galvalio.o2o.business.order.action;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ActionRebuyClickListener implements View.OnClickListener {
	final RebuyActionHandler owner;
	
	ActionRebuyClickListener(RebuyActionHandler owner){
		this.owner = owner;
	}
	
	static void handleClick(ActionRebuyClickListener that, View v, JoinPoint joinPoint){
		// A tag that isn't a MyOrderDetailModel, including a missing one, makes the click do
		// nothing.
		if(v.getTag() instanceof MyOrderDetailModel){
			MyOrderDetailModel detailModel = (MyOrderDetailModel)v.getTag();
			
			// A null or empty product list returns early, because the address needs the first
			// product.
			if(CollectionUtils.isEmpty(detailModel.getProductList())){
				return;
			}

			// The first product's merchant id is sent as productNo. If it is empty, no page opens.
			String productNo = detailModel.getProductList().get(0).getMerchantId();

	    if(!TextUtils.isEmpty(productNo)) {
	      // With base B, product id 7, productNo m1 and order code c9, the address is
	      // B/myffan/rebuy?productId=7&productNo=m1&tradecode=c9&type=h5. It is then wrapped by
	      // H5Pages.DEFAULT_URL.getUrl before opening.
	      String url = ApiVersionProvider.getBaseUrl() + "/myffan/rebuy?productId=" + detailModel.getProductList().get(0)
	          .getProductId() + "&productNo=" + productNo + "&tradecode=" + detailModel.getOrderCode() + "&type=h5";
	      H5Service h5Service = H5Service.getH5Service();
	      h5Service.setContext(ActivityUtils.findActivity(v)).openUrl(H5Pages.DEFAULT_URL.getUrl(url)).open();
	    }
		}
	}

	@Override
	public void onClick(View v) {
		// Any throwable passes through rethrow unchanged, and the exit trace is skipped.
		try {
			NBSEventTraceEngine.onClickEventEnter(v,this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			dispatcher.aroundClick(new ActionRebuyClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

  static {
    // Builds the static pointcut once at class load, ahead of any click.
    initPointcut();
  }

  private static void initPointcut() {
    Factory factory = new Factory("ActionRebuy.java", ActionRebuyClickListener.class);
    
    pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.action.ActionRebuy$1", 
        "android.view.View", "v", "", "void"), 51); 
  }


  private static JoinPoint.StaticPart pointcut;

  // passes a checked throwable on without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
