/*
 * Handles taps on the floating celebration image by routing each click through click tracing and
 * the event dispatcher's around-click hook. The hook receives a CelebrateClickJoinPoint closure
 * whose run ends in celebrate. The static initializer prepares the join-point description once,
 * when the class loads, and onClick pairs it with the current listener and view on every click.
 * celebrate reports the entrance click to the home provider and opens a fixed H5 page in the
 * fragment's activity.
 */
package com.galvalio.o2o.business.appliance.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.view.floatingview.DragImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CelebrateClickListener implements DragImageView.DragClickListener {

	/**
	 * Used only in celebrate, to reach the hosting activity when the page is opened.
	 */
	final DianqiDetailFragment fragment;

	CelebrateClickListener(DianqiDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, view);
			// celebrate is reached only through the closure's run, so whether the action happens
			// is up to the dispatcher's aroundClick.
			EventDispatcher.getInstance().aroundClick(new CelebrateClickJoinPoint(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The two provider calls run in order: the click is reported before the page is opened.
	 */
	static final void celebrate(CelebrateClickListener _self, View view, JoinPoint jp) {
		HomeService.getHomeService().getHomeProvider().onEntranceClicked();

		H5Service.getH5Service().getH5Provider().openH5Page(_self.fragment.getActivity(), H5Pages.ACTIVITY_615.getUrl(), false,
				"");
	}

	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory _factory = new Factory("DianqiDetailFragment.java", CelebrateClickListener.class);
		ajc$tjp_0 = _factory.makeSJP("method-execution", _factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.fragment.DianqiDetailFragment$7", "android.view.View", "view", "", "void"), 272);
	}

	// 让受检异常原样抛出
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, so any throwable, checked or not, leaves unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(...) to end the catch
		// block; the method never returns.
		throw (T) thrown;
	}
}
