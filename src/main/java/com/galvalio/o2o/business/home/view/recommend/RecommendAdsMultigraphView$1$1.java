/*
 * Handles a tap inside the feedback popup of a multi-image ad card. onClick traces the tap and
 * sends it through EventDispatcher.aroundClick, whose closure runs onClickBody. When the card has
 * a presenter, the body first reports the card's stored position through onIndexSelected. It then
 * builds a RawUrlRequest for the ad model's dislike URL and executes it. The popup is dismissed in
 * both cases, and the card's state is reached through the RecommendAdsMultigraphView$1 that opened
 * the popup.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.request.RawUrlRequest;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendAdsMultigraphView$1$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart;

	private static void initStaticParts() {
		Factory factory = new Factory("RecommendAdsMultigraphView.java", RecommendAdsMultigraphView$1$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendAdsMultigraphView$1$1", "android.view.View", "v", "", "void"), 82);
	}

	// Actual click handling, run through the closure handed to the event dispatcher.
	static final void onClickBody(RecommendAdsMultigraphView$1$1 listener, View view, JoinPoint joinPoint) {
		// Both the index report and the dislike request depend on this one check, so with no
		// presenter neither is sent. The position is the index from the last onItemChanged, so a
		// bind with index 4 gives onIndexSelected(4).
		if(listener.owner.adsView.presenter != null) {
			listener.owner.adsView.presenter.onIndexSelected(listener.owner.adsView.position);
			(new RawUrlRequest(listener.owner.adsView.model.getDislikeUrl())).build().execute();
		}

		// Reached on both branches, so the popup closes whether or not anything was sent.
		listener.popup.dismiss();
	}

	/**
	 * owner leads to the ad card, and popup is the instance this listener dismisses.
	 */
	RecommendAdsMultigraphView$1$1(RecommendAdsMultigraphView$1 owner, FeedbackPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new RecommendAdsMultigraphView11ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyRethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    final FeedbackPopup popup;
    final RecommendAdsMultigraphView$1 owner;

	static {
		initStaticParts();
	}
}
