/*
 * Click listener on the fragment's city text whose action opens the address-selection screen for a
 * result. A click runs between trace enter and exit calls, builds an AspectJ join point from the
 * static part created at class load, and hands a closure of listener, view and join point to
 * EventDispatcher.aroundClick. The static onClickAdvice holds the launch.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.receiveaddress.activity.SelectAddressActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CityClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint = null;
	final TrialAddressFragment fragment;

	private static void createJoinPoint() {
		Factory factory = new Factory("TrialAddressFragment.java", CityClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialAddressFragment$6", "android.view.View", "view", "", "void"), 230);
	}

	static {
		createJoinPoint();
	}

	CityClickListener(TrialAddressFragment fragment) {
		this.fragment = fragment;
	}

	static final void onClickAdvice(CityClickListener listener, View v, JoinPoint joinPoint) {
		// The fragment's onActivityResult only delegates to its superclass; its region fields
		// change only through its "address" EventBus subscription.
		SelectAddressActivity.launchForResult(listener.fragment, 3321);
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new TrialAddress6ClickAdvice(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows the advice's throwable unchanged, even when it is checked.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
