/*
 * Handles the cancel button of the dialog from PayActivity.showStatus. onClick passes the
 * listener, view and join point to the event dispatcher. The static onClickAction closes the
 * dialog, logs an analytics event and, unless the request shows vouchers, finishes the activity
 * through showDialog with the code "5004".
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
class PayActivity$8 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	final PayActivity activity;
    final SharpDialog dialog;

static {
	initJoinPoints();
}

 private static void initJoinPoints() {
	 Factory factory = new Factory("PayActivity.java", PayActivity$8.class);
	
	 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$7", "android.view.View", "v", "", "void"), 367);
}
 PayActivity$8(final PayActivity activity, final SharpDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
  }

    @Override
      public void onClick(View v){
    	try{
    		NBSEventTraceEngine.onClickEventEnter(v, this);
    		JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
    		EventDispatcher.getInstance().aroundClick(new PayActivity8ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
    	}catch(Throwable throwable) {
    		throw rethrow(throwable);
    	}
     }

      static final void onClickAction(PayActivity$8 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
            // Dismissed first, so the dialog is closed in both cases below, including when the
            // activity then finishes.
            parent.dialog.dismiss();
            PayUtil.onEvent("error1-fangqizhifu");
            // Example: with isShowVoucher true, the click only closes the dialog and the activity
            // stays as it is. With false, the activity ends with a RESULT_OK result and the
            // presenter is reset.
            if (!parent.activity.payRequest.isShowVoucher()) {
                    parent.activity.showDialog("5004");
            }
      }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
