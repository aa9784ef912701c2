/*
 * Click listener for the withdraw screen's bank row. onClick records trace enter and exit around
 * the click and builds a join point from the static part created once when the class loads. It
 * then hands the listener, view and join point to the event dispatcher through a click invoker.
 * onClickBody opens the card picker, but only once cards have loaded.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PocketWithdrawFragment$2 implements View.OnClickListener {
	/**
	 * Built once by initJoinPoints in the static block and reused for every click.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	/**
	 * The owning fragment; onClickBody reads its bankCards field and calls its openChangeCard.
	 */
	final PocketWithdrawFragment fragment;

	static {
		initJoinPoints();
	}

	PocketWithdrawFragment$2(PocketWithdrawFragment fragment) {
		this.fragment = fragment;
	}

	static final void onClickBody(PocketWithdrawFragment$2 listener,
			View view, JoinPoint joinPoint) {
		// A null or empty bankCards means no list has loaded or it came back empty, so the click
		// does nothing.
		if ((listener.fragment.bankCards != null)
				&& (listener.fragment.bankCards.size() > 0)) {
			listener.fragment.openChangeCard(view.getContext());
		}
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
		try {
			EventDispatcher dispatcher = EventDispatcher
					.getInstance();
			// Packed in the same order as onClickBody's parameters: listener, view, join point.
			Object[] args = new Object[3];
			args[0] = this;
			args[1] = view;
			args[2] = joinPoint;
			PocketWithdrawSecondClickInvoker clickinvoker = new PocketWithdrawSecondClickInvoker(args);
			dispatcher.aroundClick(clickinvoker
					.linkClosureAndJoinPoint(69648));

			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory(
				"PocketWithdrawFragment.java",
				PocketWithdrawFragment$2.class);
		// Describes this class's onClick, taking a View named v and returning void, as a
		// method-execution join point.
		clickJoinPoint = factory
				.makeSJP(
						"method-execution",
						factory
								.makeMethodSig("1",
										"onClick",
										"com.galvalio.pay.sub.pocketmoney.fragment.PocketWithdrawFragment$2",
										"android.view.View", "v", "", "void"),
						157);
	}

	// Rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
