/*
 * Handles taps on the scroll-to-top button in the same way as the celebration listener. Each click
 * is traced, wrapped together with its join point in a ScrollToTopJoinPoint closure, and handed to
 * the event dispatcher's around-click hook. The scroll happens in scrollToTop, which is reached
 * only through that closure's run and moves the fragment's list back to its first row. The
 * join-point description is built once, in the static initializer, before any click.
 */
package com.galvalio.o2o.business.appliance.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ScrollToTopClickListener implements View.OnClickListener {

	/**
	 * Used only in scrollToTop, to reach the fragment's list.
	 */
	final DianqiDetailFragment fragment;

	ScrollToTopClickListener(DianqiDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
			EventDispatcher.getInstance().aroundClick(new ScrollToTopJoinPoint(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void scrollToTop(ScrollToTopClickListener _self, View v, JoinPoint jp) {
		_self.fragment.scrollToTop();
	}

	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory _factory = new Factory("DianqiDetailFragment.java", ScrollToTopClickListener.class);
		ajc$tjp_0 = _factory.makeSJP("method-execution", _factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.fragment.DianqiDetailFragment$6", "android.view.View", "v", "", "void"), 240);
	}

	// 让受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, so the throwable leaves unchanged whether it is checked or not.
		// The return type only lets onClick write throw rethrow(...); the method never returns.
		throw (T) thrown;
	}

}
