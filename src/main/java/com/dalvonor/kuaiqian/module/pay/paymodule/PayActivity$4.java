/*
 * Handles the cancel button of the dialog from PayActivity.showBankName. onClick packs the
 * listener, view and join point into a click action for the event dispatcher. The static
 * onClickAction reopens the password fragment's keyboard when that fragment exists and closes the
 * dialog; unlike PayActivity$3, it logs no event.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$4 implements View.OnClickListener {
    /**
     * Built once per class in the static block and shared by every instance; each click pairs it
     * with this listener and the view in a new join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
	final PayActivity activity;
    final SharpDialog dialog;

    static {
    	initJoinPoints();
    }
    
    private static void initJoinPoints() {
    	Factory factory = new Factory("PayActivity.java", PayActivity$4.class);

    	staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$3", "android.view.View", "v", "", "void"), 306);
	  }
PayActivity$4(final PayActivity activity, final SharpDialog dialog) {
         this.activity = activity;
         this.dialog = dialog;
     }

       @Override
      public void onClick(View v) {
   	   try{
   		   
   		NBSEventTraceEngine.onClickEventEnter(v, this);
   		JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
    		EventDispatcher.getInstance().aroundClick(new PayActivity4ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
   	   }catch(Throwable throwable) {
   		   throw rethrow(throwable);
   	   }

     }

   
	static final void onClickAction(PayActivity$4 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
         if (parent.activity.pswFragment != null) {
                 parent.activity.pswFragment.showKeyboard();
         }
         // Dismissal sits outside the null check, so the dialog closes even when no password
         // fragment was ever created.
         parent.dialog.dismiss();
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
