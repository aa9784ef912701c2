/*
 * Listener set on the fragment's address summary layout. A click runs between trace enter and exit
 * calls and gives the shared EventDispatcher's aroundClick a closure of this listener, the view
 * and an AspectJ join point derived from a static part built once at class load. Its static
 * onClickAdvice has an empty body.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShowAddressClickListener implements View.OnClickListener {
	/**
	 * Built once by the static initializer; each click derives its own join point from it.
	 */
	private static JoinPoint.StaticPart joinPoint = null;
	final TrialAddressFragment fragment;

	private static void createJoinPoint() {
		Factory factory = new Factory("TrialAddressFragment.java", ShowAddressClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialAddressFragment$3", "android.view.View", "view", "", "void"), 212);
	}

	static {
		createJoinPoint();
	}

	ShowAddressClickListener(TrialAddressFragment fragment) {
		// setOnClickListener on the layout makes it clickable, so the layout consumes its own
		// taps.
		this.fragment = fragment;
	}

	static final void onClickAdvice(ShowAddressClickListener listener, View v, JoinPoint joinPoint) {
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new TrialAddress3ClickAdvice(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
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
