/*
 * Opens the feedback popup for an activity card when its feedback control is tapped. onClick
 * traces the tap and routes it through EventDispatcher.aroundClick, whose closure runs
 * onClickBody. The body builds a FeedbackPopup in the tapped view's context and gives it a
 * RecommendActivityView$2$1 bound to this object and to the popup. It then shows the popup
 * anchored to the tapped view.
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
class RecommendActivityView$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart;

	private static void initStaticParts() {
		Factory factory = new Factory("RecommendActivityView.java", RecommendActivityView$2.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendActivityView$2", "android.view.View", "v", "", "void"), 101);
	}

	// Actual click handling, run through the closure handed to the event dispatcher.
	static final void onClickBody(RecommendActivityView$2 listener, View view, JoinPoint joinPoint) {
		// A new popup is built on every tap. Its listener needs this object to reach the card's
		// presenter, model and position, and needs the popup itself so it can dismiss it. The
		// listener is attached before the popup is shown.
		final FeedbackPopup popup = new FeedbackPopup(view.getContext());
		popup.setClickListener(new RecommendActivityView$2$1(listener, popup));
		popup.showAnchoredTo(view);
	}

	RecommendActivityView$2(RecommendActivityView view) {
		this.activityView = view;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			EventDispatcher.getInstance().aroundClick(new RecommendActivityView2ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
     * The card that registered this listener; RecommendActivityView$2$1 reads the card's state
     * through it.
     */
    final RecommendActivityView activityView;

	static {
		initStaticParts();
	}
}
