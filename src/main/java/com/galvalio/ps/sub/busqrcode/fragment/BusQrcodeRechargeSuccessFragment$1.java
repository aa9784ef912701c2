/*
 * Handles clicks on the success screen's "complete" title button. Each onClick is wrapped in enter
 * and exit calls to NBSEventTraceEngine. It builds an AspectJ join point from the static part
 * prepared once per class and passes a closure over the listener, view and join point to
 * EventDispatcher.trackViewClick. The closure's three values match the parameters of onClickBody,
 * which opens the bus card screen for the fragment's card and then finishes the hosting activity.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRechargeSuccessFragment$1 implements View.OnClickListener {
	/**
	 * Filled once by the static initializer and shared by every onClick call of every instance.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	/**
	 * Read at click time, so the card type and number used are whatever the fragment's fields hold
	 * when the button is pressed.
	 */
	final BusQrcodeRechargeSuccessFragment fragment;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("BusQrcodeRechargeSuccessFragment.java",
				BusQrcodeRechargeSuccessFragment$1.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeRechargeSuccessFragment$1",
				"android.view.View", "view", "", "void"), 93);
	}

	BusQrcodeRechargeSuccessFragment$1(BusQrcodeRechargeSuccessFragment fragment) {
		this.fragment = fragment;
	}

	// Original click body, run by the click-tracking aspect
	static final void onClickBody(BusQrcodeRechargeSuccessFragment$1 listener, View view, JoinPoint joinPoint) {
		ServiceProvider.getCommonService().getBusCardNavigator().openBusCard(listener.fragment.getContext(), listener.fragment.cardType, listener.fragment.cardNo,0);
		listener.fragment.getActivity().finish();
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			EventDispatcher dispatcher = EventDispatcher.aspectOf();
			Object[] args = {this, view, joinPoint};
			dispatcher.trackViewClick(new BusQrcodeRechargeSuccessClickClosure(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			// Rethrows the caught Throwable unchanged, checked or not, since onClick cannot
			// declare checked exceptions; the throw keyword only satisfies the compiler, because
			// sneakyThrow never returns.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The unchecked cast to T is erased at runtime, which lets a checked exception escape without
	 * being wrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
