/*
 * Handles the electricity tile of AddAccountDialog by wrapping each click in EventDispatcher's
 * aroundClick advice. If the advice proceeds, ElectricityClosure runs onElectricityClick. That
 * method reports a statistic, opens the bill URL for the dialog's account, sets the reload flag
 * and dismisses the dialog.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.lifepayment.fragment.LifePaymentPayAccountFragment;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentUrls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ElectricityClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcut = null;
	/**
	 * The dialog's accountNo, cityId and userId are read at click time, not when this listener is
	 * built.
	 */
	final AddAccountDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory ajcCreator = new Factory("AddAccountDialog.java", ElectricityClickListener.class);
		pointcut = ajcCreator.makeSJP("method-execution", ajcCreator.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.dialog.AddAccountDialog$3", "android.view.View", "view", "", "void"), 97);
	}

	ElectricityClickListener(AddAccountDialog dialog) {
		this.dialog = dialog;
	}

	static final void onElectricityClick(ElectricityClickListener listener, View view, JoinPoint joinPoint) {
		// Reported before the URL is built, so the tap is counted even if a later step throws.
		LifePaymentStats.reportBillElectric();
        // 2 is the type value this listener passes; water passes 1 and gas passes 3, each with the
        // same account, city and user fields.
        String url = LifePaymentUrls.buildBillUrl(2, listener.dialog.accountNo,
                listener.dialog.cityId, listener.dialog.userId);
        ServiceProvider.getCommonService().setContext(listener.dialog.getContext()).setUrl(url).setFlag(true).start();
        // This static field on the fragment is set before the dialog closes.
        LifePaymentPayAccountFragment.needReload = true;
        listener.dialog.dismiss();
    }

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] state = {this, view, joinPoint};
			// The slot order must match the casts in ElectricityClosure.run.
			dispatcher.aroundClick(new ElectricityClosure(state).linkClosureAndJoinPoint(69648));
	        NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }

	// rethrows checked exceptions from the advice without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
