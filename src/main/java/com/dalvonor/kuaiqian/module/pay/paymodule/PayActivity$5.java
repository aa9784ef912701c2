/*
 * Handles the confirm button of the dialog from PayActivity.showBankName. onClick wraps the
 * listener, view and join point in a click action for the event dispatcher. The static
 * onClickAction asks the pay service singleton to start password retrieval for the activity, then
 * closes the dialog.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$5 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	final PayActivity activity;
final SharpDialog dialog;
static {
	initJoinPoints();
}

 private static void initJoinPoints() {
	 Factory factory = new Factory("PayActivity.java", PayActivity$5.class);
	
	 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$4", "android.view.View", "view", "", "void"), 315);
}
 PayActivity$5(final PayActivity activity, final SharpDialog dialog) {
         this.activity = activity;
         this.dialog = dialog;
     }

       @Override
      public void onClick(View v) {
    	   try{
    		   NBSEventTraceEngine.onClickEventEnter(v, this);
    		   JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
			// The argument array is ordered listener, view, join point, the same order as the
			// parameters of onClickAction.
			EventDispatcher.getInstance().aroundClick(new PayActivity5ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
    	   }catch(Throwable throwable) {
    		   throw rethrow(throwable);
    	   }

      }

       static final void onClickAction(PayActivity$5 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
               // PayActivity$1 does the same from the showPayAmount dialog but also logs an
               // analytics event; this path logs none.
               PayServiceImpl.getInstance().retrievePassword(parent.activity);
               parent.dialog.dismiss();
       }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
