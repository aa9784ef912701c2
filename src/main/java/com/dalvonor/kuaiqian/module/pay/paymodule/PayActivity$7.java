/*
 * Click listener that PayActivity.showTip hands to PayUtil.showChangePaymentDialog. onClick passes
 * the listener, view and join point to the event dispatcher. The static onClickAction either pops
 * fragments back to the order detail page or, when the request shows no detail page, closes the
 * activity through showDialog with the code "5004".
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.dalvonor.kuaiqian.framework.business.foundation.fragments.FragmentNavigator;
import com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail.PayOrderDetailFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$7 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	final PayActivity activity;
    
static {
		initJoinPoints();
	}
	
	private static void initJoinPoints() {
		Factory factory = new Factory("PayActivity.java", PayActivity$7.class);
		
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$6", "android.view.View", "v", "", "void"), 347);
	}
	PayActivity$7(final PayActivity activity) {
		this.activity = activity;
	}
       @Override
      public void onClick(View v) {
    	   try{
    		   NBSEventTraceEngine.onClickEventEnter(v, this);
    		   JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
			 EventDispatcher.getInstance().aroundClick(new PayActivity7ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
    	   }catch(Throwable throwable) {
    		   throw rethrow(throwable);
    	   }
     }

       static final void onClickAction(PayActivity$7 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
         // isShowPayDetail picks the branch as goBackToPayDetail does. The other branch here,
         // however, finishes the activity instead of popping all fragments and completing the
         // payment.
         if (parent.activity.payRequest.isShowPayDetail()) {
                 FragmentNavigator.popFragmentsTo(parent.activity.getSupportFragmentManager(), PayOrderDetailFragment.class.getName());
         } else {
                 // showDialog sets a RESULT_OK result built from this code, finishes the activity,
                 // and resets and clears the presenter.
                 parent.activity.showDialog("5004");
         }
    	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
