/*
 * Opens the feedback popup for a multi-image ad card when its feedback container is tapped.
 * onClick traces the tap and passes it through EventDispatcher.aroundClick, whose closure runs
 * onClickBody. The body creates a FeedbackPopup in the tapped view's context, attaches a
 * RecommendAdsMultigraphView$1$1 bound to this object and to the popup, and shows the popup
 * anchored to the tapped view. The static block builds the join-point description when the class
 * loads.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendAdsMultigraphView$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("RecommendAdsMultigraphView.java", RecommendAdsMultigraphView$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendAdsMultigraphView$1", "android.view.View", "v", "", "void"), 78);
	}

	// Actual click handling, run through the closure handed to the event dispatcher.
	static final void onClickBody(RecommendAdsMultigraphView$1 listener, View view, JoinPoint joinPoint) {
		// Each tap builds a fresh popup. Its listener is attached before showAnchoredTo is called,
		// and the listener gets the popup so it can dismiss it later.
		final FeedbackPopup popup = new FeedbackPopup(view.getContext());
		popup.setClickListener(new RecommendAdsMultigraphView$1$1(listener, popup));
		popup.showAnchoredTo(view);
	}

	RecommendAdsMultigraphView$1(RecommendAdsMultigraphView view) {
		this.adsView = view;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new RecommendAdsMultigraphView1ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    /**
     * The ad card whose presenter, position and model the popup's listener reads.
     */
    final RecommendAdsMultigraphView adsView;
}
