/*
 * Handles the confirm button of the dialog from PayActivity.showStatus. onClick passes the
 * listener, view and join point to the event dispatcher. The static onClickAction logs an
 * analytics event and then uses the two flags captured at construction to pick one of two paths:
 * open the payment type selection, or close the dialog and possibly finish the activity.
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
class PayActivity$9 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	/**
	 * Captured at construction, since the click arrives after the showStatus call that supplied it
	 * has returned.
	 */
	final boolean showTypeSelect;
	final SharpDialog dialog;
	final PayActivity activity;
    final boolean finishOnCancel;

 static {
     initJoinPoints();
 }

 private static void initJoinPoints() {
	 Factory factory = new Factory("PayActivity.java", PayActivity$9.class);
	
	 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$8", "android.view.View", "view", "", "void"), 377);
 }
 /**
  * The argument order differs from showStatus, which takes finishOnCancel first; showStatus passes
  * each flag into the matching parameter.
  */
 PayActivity$9(final PayActivity activity, final boolean showTypeSelect, final SharpDialog dialog,
          final boolean finishOnCancel) {
      this.activity = activity;
      this.showTypeSelect = showTypeSelect;
      this.dialog = dialog;
      this.finishOnCancel = finishOnCancel;
  }

    @Override
      public void onClick(View v) {
            try{
            	 NBSEventTraceEngine.onClickEventEnter(v, this);
              	 JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
            	 EventDispatcher.getInstance().aroundClick(new PayActivity9ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
 			 NBSEventTraceEngine.onClickEventExit();  
            }catch(Throwable throwable) {
            	throw rethrow(throwable);
            }
      }

       static final void onClickAction(PayActivity$9 parent, final View view, JoinPoint linkClosureAndJoinPoint) {
              PayUtil.onEvent("error1-genghuanfangshi");
               // Cases: showTypeSelect true adds PaymentTypeSelectFragment through onRetry and
               // does not dismiss the dialog here. False with finishOnCancel true only dismisses.
               // False with finishOnCancel false dismisses and then finishes through
               // showDialog("5004").
               if (!parent.showTypeSelect) {
                      parent.dialog.dismiss();
                      if (!parent.finishOnCancel) {
                              parent.activity.showDialog("5004");
                      }
               } else {
                      parent.activity.onRetry();
               }
      }

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
