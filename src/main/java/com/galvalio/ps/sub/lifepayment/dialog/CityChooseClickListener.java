/*
 * Click handler for the city field of AddAccountDialog. It wraps each click in EventDispatcher's
 * aroundClick advice and leaves the work to onCityClick, which CityChooseClosure runs if the
 * advice proceeds.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.hotcity.activity.CityChooseActivity;
import com.galvalio.ps.sub.lifepayment.util.LifePaymentStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CityChooseClickListener implements View.OnClickListener {
    /**
     * Built once at class load. It is declared before the static block so the block's assignment
     * is not overwritten.
     */
    private static JoinPoint.StaticPart pointcut = null;
	final AddAccountDialog dialog;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory ajcCreator = new Factory("AddAccountDialog.java", CityChooseClickListener.class);
		pointcut = ajcCreator.makeSJP("method-execution", ajcCreator.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.dialog.AddAccountDialog$1", "android.view.View", "view", "", "void"), 76);
	}

	CityChooseClickListener(AddAccountDialog dialog) {
		this.dialog = dialog;
	}

	static final void onCityClick(CityChooseClickListener listener, View view, JoinPoint joinPoint) {
		// The host activity is optional; without it, a click opens nothing and reports no
		// statistic.
		if (listener.dialog.activity != null) {
            CityChooseActivity.startForResult(listener.dialog.activity, 1000);
            // The location statistic is reported only after the city screen has been started.
            LifePaymentStats.reportBillLocation();
        }
    }

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			// The slot order must match the casts in CityChooseClosure.run.
			Object[] state = {this, view, joinPoint};
			dispatcher.aroundClick(new CityChooseClosure(state).linkClosureAndJoinPoint(69648));
	        // Not reached if the advice throws.
	        NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }

	// rethrows checked exceptions from the advice without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast rethrows the caught Throwable unchanged.
		throw (T) thrown;
	}
}
