/*
 * Click listener on the fragment's edit control whose action switches from the address summary
 * back to the editable form. A click runs between trace enter and exit calls and gives the shared
 * EventDispatcher a closure of this listener, the view and an AspectJ join point derived from a
 * static part built once at class load.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EditClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart joinPoint = null;
	final TrialAddressFragment fragment;

	private static void createJoinPoint() {
		Factory factory = new Factory("TrialAddressFragment.java", EditClickListener.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialAddressFragment$5", "android.view.View", "view", "", "void"), 223);
	}

	static {
		createJoinPoint();
	}

	EditClickListener(TrialAddressFragment fragment) {
		this.fragment = fragment;
	}

	static final void onClickAdvice(EditClickListener listener, View v, JoinPoint joinPoint) {
		// Hides the summary and refills the form from receiveAddress, but only when that address
		// has a username.
		listener.fragment.showEditFields();
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
			EventDispatcher.getInstance().aroundClick(new TrialAddress5ClickAdvice(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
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
