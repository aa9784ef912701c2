/*
 * Handles the only button, confirm, of the dialog from PayActivity.showSuccess. onClick wraps the
 * listener, view and join point into a click action for the event dispatcher. The static
 * onClickAction then reports a result through showOptionMessage with both flags false and the
 * pay_over_time text, and dismisses the dialog.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$10 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
    final PayActivity activity;
    final SharpDialog dialog;
    
    
static {
		initJoinPoints();
	}
  
	private static void initJoinPoints() {
		Factory factory = new Factory("PayActivity.java", PayActivity$10.class);
		
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$9", "android.view.View", "view", "", "void"), 537);
	}
     PayActivity$10(final PayActivity activity, final SharpDialog dialog) {
         this.activity = activity;
         this.dialog = dialog;
     }

       @Override
      public void onClick(View v) {
    	   try{
    		   NBSEventTraceEngine.onClickEventEnter(v, this);
    		   JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
    		   EventDispatcher.getInstance().aroundClick(new PayActivity10ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
    	   }catch(Throwable throwable) {
    		   // Checked throwables leave here unwrapped, because rethrow's type parameter is
    		   // inferred as RuntimeException at this call. The throw keyword only tells Java that
    		   // the statement never completes, since rethrow never returns.
    		   throw rethrow(throwable);
    	   }

      }

       static final void onClickAction(PayActivity$10 parent, View v, JoinPoint linkClosureAndJoinPoint) {
		// showOptionMessage passes this to the SMS fragment, the password fragment or the
		// verification path, depending on presenter state; the dialog is dismissed only after that
		// call returns.
		parent.activity.showOptionMessage(false, false, parent.activity.getString(R.string.pay_over_time));
		parent.dialog.dismiss();
    	
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
