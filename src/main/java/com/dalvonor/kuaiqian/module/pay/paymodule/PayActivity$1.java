/*
 * Handles the cancel button of the warning dialog that PayActivity.showPayAmount builds. A click
 * starts password retrieval for the activity, logs an analytics event and closes the dialog.
 * onClick only records trace entry and exit and hands the listener, the view and a join point to
 * the event dispatcher inside a click action object. The work itself sits in the static
 * onClickAction, whose three parameters come in the same order as that array.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;

import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PayActivity$1 implements View.OnClickListener {
    /**
     * Assigned by the static block below. The null initializer runs first only because it appears
     * earlier in the text; if the block were moved above this declaration, the initializer would
     * reset the field to null.
     */
    private static JoinPoint.StaticPart staticPart = null;
	final PayActivity activity;
final SharpDialog dialog;

static {
	initJoinPoints();
}

 private static void initJoinPoints() {
	 Factory factory = new Factory("PayActivity.java", PayActivity$1.class);
	
	 staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity$1", "android.view.View", "v", "", "void"), 269);
}
PayActivity$1(final PayActivity activity, final SharpDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	 @Override
      public void onClick(View v) {
		 try{
			 NBSEventTraceEngine.onClickEventEnter(v, this);
			 JoinPoint thisJoinPoint = Factory.makeJP(staticPart, this, this, v);
			 EventDispatcher.getInstance().aroundClick(new PayActivity1ClickAction(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
			 NBSEventTraceEngine.onClickEventExit();
		 }catch(Throwable throwable) {
			 throw rethrow(throwable);
		 }

     }

       static final void onClickAction(final PayActivity$1 parent, final View v, JoinPoint linkClosureAndJoinPoint) {
	PayServiceImpl.getInstance().retrievePassword(parent.activity);
     PayUtil.onEvent("error2-wangjimima");
     parent.dialog.dismiss();
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
