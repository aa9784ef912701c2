/*
 * Handles the cancel button of the timeout dialog kept in PayActivity.timeoutDialog. onClick
 * passes the listener, view and join point to the event dispatcher. The static onClickAction
 * closes that dialog and reports the pay_over_time text as a result with both flags false.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$2$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
	
    /**
     * The enclosing runnable; the activity is reached as parent.parent.activity.
     */
    final PayActivity$2 parent;

     

static {
	initJoinPoints();
}

	private static void initJoinPoints() {
		 Factory factory = new Factory("PayActivity.java", PayActivity$2$2.class);
		 
		 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$10$2", "android.view.View", "v", "", "void"), 562);
	 }
PayActivity$2$2(final PayActivity$2 parent) {
		this.parent = parent;
	}
	 @Override
      public void onClick(View v) {
   	   try{
   		NBSEventTraceEngine.onClickEventEnter(v, this);
   		JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
		EventDispatcher.getInstance().aroundClick(new PayActivity2Inner2ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
		 NBSEventTraceEngine.onClickEventExit();
   	   }catch(Throwable throwable) {
   		   throw rethrow(throwable);
   	   }

     }

       static final void onClickAction(PayActivity$2$2 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
    	   // The dialog is only dismissed, not cleared, so the next timeout shows this same
    	   // instance again. The result call that follows matches the one PayActivity$10 makes.
    	   parent.parent.activity.timeoutDialog.dismiss();
           parent.parent.activity.showOptionMessage(false, false, parent.parent.activity.getString(R.string.pay_over_time));
    	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
