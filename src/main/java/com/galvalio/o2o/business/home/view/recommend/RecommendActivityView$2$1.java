/*
 * Handles a tap inside the feedback popup opened from an activity card. onClick traces the tap and
 * passes it through EventDispatcher.aroundClick, whose closure runs onClickBody. When the card has
 * a presenter, the body reports feedback of type ACTIVITY with the card model's id, then tells the
 * presenter which index was chosen. The popup is dismissed in both cases. The card's
 * package-private presenter, model and position are reached through the RecommendActivityView$2
 * that created this listener.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.recommend.RecommendFeedbackType;
import com.galvalio.o2o.business.home.utils.FeedbackTracker;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RecommendActivityView$2$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart;

	private static void initStaticParts() {
		Factory factory = new Factory("RecommendActivityView.java", RecommendActivityView$2$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendActivityView$2$1", "android.view.View", "v", "", "void"), 105);
	}

	// Actual click handling, run through the closure handed to the event dispatcher.
	static final void onClickBody(RecommendActivityView$2$1 listener, View view, JoinPoint joinPoint) {
		// With no presenter, neither the feedback nor the index is sent, and the popup is only
		// dismissed. The model and position are the ones last stored by onItemChanged, so a bind
		// with index 2 leads to onIndexSelected(2).
		if(listener.owner.activityView.presenter != null) {
			FeedbackTracker.submitFeedback(RecommendFeedbackType.ACTIVITY.toString(), listener.owner.activityView.model.getId());
			listener.owner.activityView.presenter.onIndexSelected(listener.owner.activityView.position);
		}

		// Runs on both branches, so the popup closes whether or not anything was reported.
		listener.popup.dismiss();
	}

	/**
	 * owner leads to the card's state, and popup is the instance this listener dismisses.
	 */
	RecommendActivityView$2$1(RecommendActivityView$2 owner, FeedbackPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new RecommendActivityView21ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
    final RecommendActivityView$2 owner;

	static {
		initStaticParts();
	}
}
