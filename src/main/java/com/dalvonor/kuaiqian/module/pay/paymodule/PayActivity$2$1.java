/*
 * Handles the confirm button of the reusable timeout dialog that PayActivity$2 builds. onClick
 * hands the listener, view and join point to the event dispatcher. The static onClickAction
 * reaches the activity through the enclosing runnable, closes the dialog, reports a result and
 * restarts the presenter's polling.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
	
    /**
     * The runnable that created this listener; its activity field is the only route to PayActivity
     * from here.
     */
    final PayActivity$2 parent;

     
	static {
		initJoinPoints();
	}
   
 	 private static void initJoinPoints() {
		 Factory factory = new Factory("PayActivity.java", PayActivity$2$1.class);
		 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$10$1", "android.view.View", "v", "", "void"), 569);
	 }
PayActivity$2$1(final PayActivity$2 parent) {
		this.parent = parent;
	}
	 @Override
     public void onClick(View v) {
		 try{
			 NBSEventTraceEngine.onClickEventEnter(v, this);
			 JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
			 EventDispatcher.getInstance().aroundClick(new PayActivity2Inner1ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
		 }catch(Throwable throwable) {
			 throw rethrow(throwable);
		 }

     }

       static final void onClickAction(PayActivity$2$1 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
	 // Dismissed but not cleared: the runnable keeps this dialog on the activity and shows the
	 // same instance on the next timeout. setOptionVisible(true, false) then becomes
	 // showOptionMessage(true, false, "").
	 parent.parent.activity.timeoutDialog.dismiss();
	 parent.parent.activity.setOptionVisible(true, false);
	 parent.parent.activity.payPresenter.startPolling();
     }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
 

}
