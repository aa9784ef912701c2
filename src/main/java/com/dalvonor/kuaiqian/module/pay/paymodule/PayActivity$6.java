/*
 * Click listener that PayActivity.showOrderNo hands to PayUtil.showChangePaymentDialog. onClick
 * passes the listener, view and join point to the event dispatcher. The static onClickAction ends
 * the payment through setProgressVisible(false), which calls PayUtil.finishWithPayResult with a
 * false flag and the current order detail.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
    class PayActivity$6 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	/**
	 * Only the activity is kept; no dialog reference reaches this listener, so onClickAction
	 * closes nothing itself.
	 */
	final PayActivity activity;
  static {
		initJoinPoints();
	}
				
    private static void initJoinPoints() {
		Factory factory = new Factory("PayActivity.java", PayActivity$6.class);
		
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$5", "android.view.View", "v", "", "void"), 337);
	}
          PayActivity$6(final PayActivity activity) {
            this.activity = activity;
        }
              @Override
       public void onClick(View v) {
        	   try{
        		   NBSEventTraceEngine.onClickEventEnter(v, this);
        		   JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
    			   EventDispatcher.getInstance().aroundClick(new PayActivity6ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    			   NBSEventTraceEngine.onClickEventExit();
        	   }catch(Throwable throwable) {
        		   // Any throwable, checked or not, leaves unwrapped, because rethrow's type
        		   // parameter is inferred as RuntimeException at this call.
        		   throw rethrow(throwable);
        	   }

               
       }

               static final void onClickAction(PayActivity$6 parent, View v ,JoinPoint linkClosureAndJoinPoint) {
              	   // Same call that PayActivity.goBack makes.
              	   parent.activity.setProgressVisible(false);

           }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
 
}
