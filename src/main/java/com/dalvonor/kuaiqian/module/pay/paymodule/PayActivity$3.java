/*
 * Handles the confirm button of the dialog from PayActivity.showPayAmount. onClick passes the
 * listener, view and join point to the event dispatcher in a click action. The static
 * onClickAction reopens the password fragment's keyboard if that fragment exists, logs an
 * analytics event and closes the dialog.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final PayActivity activity;
   final SharpDialog dialog;
static {
	initJoinPoints();
}

 private static void initJoinPoints() {
	 Factory factory = new Factory("PayActivity.java", PayActivity$3.class);
	
	 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$2", "android.view.View", "view", "", "void"), 281);
}
 PayActivity$3(final PayActivity activity, final SharpDialog dialog) {
         this.activity = activity;
         this.dialog = dialog;
     }

       @Override
       public void onClick(View v){
    	   try{
    		   NBSEventTraceEngine.onClickEventEnter(v, this);
    		   JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
    		   EventDispatcher.getInstance().aroundClick(new PayActivity3ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
    	   }catch(Throwable throwable) {
    		   // rethrow's type parameter is inferred as RuntimeException here, so any throwable
    		   // from the dispatcher, checked or not, propagates as is. The throw keyword only
    		   // marks that the statement never completes.
    		   throw rethrow(throwable);
    	   }

                     
      }

       static final void onClickAction(PayActivity$3 parent, final View v ,JoinPoint linkClosureAndJoinPoint) {
               // pswFragment stays null until setButtonsState creates it, and each later call
               // there replaces it. So this reaches the most recent password fragment, or nothing.
               if (parent.activity.pswFragment != null) {
                       parent.activity.pswFragment.showKeyboard();
               }
               PayUtil.onEvent("error2-chongshi");
               parent.dialog.dismiss();
       }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
 

}
