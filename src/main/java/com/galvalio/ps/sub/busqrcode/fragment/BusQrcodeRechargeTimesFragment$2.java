/*
 * Handles clicks on the recharge button of the count-based recharge screen. onClick wraps its work
 * in NBSEventTraceEngine enter and exit calls and builds an AspectJ join point from a static part
 * created once in the static initializer. It hands a closure over the listener, view and join
 * point to EventDispatcher.trackViewClick. onClickBody, whose parameters match those three values,
 * calls the fragment's submitRecharge.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRechargeTimesFragment$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;
	/**
	 * This is why submitRecharge is package-private: it has to be reachable from here.
	 */
	final BusQrcodeRechargeTimesFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("BusQrcodeRechargeTimesFragment.java",
				BusQrcodeRechargeTimesFragment$2.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeTimesFragment$2",
				"android.view.View", "view", "", "void"), 104);
	}

	BusQrcodeRechargeTimesFragment$2(BusQrcodeRechargeTimesFragment fragment) {
		this.fragment = fragment;
	}

	// Original click body, run by the click-tracking aspect
	static final void onClickBody(BusQrcodeRechargeTimesFragment$2 listener, View view, JoinPoint joinPoint) {
		listener.fragment.submitRecharge();
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = {this, view, joinPoint};
			dispatcher.trackViewClick(new BusQrcodeRechargeTimesClickClosure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// Rethrows the caught Throwable as is, including checked exceptions, through the
			// erased generic cast in sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
