/*
 * Handles the dislike choice inside the ad feedback popup. onClick follows the same pattern as the
 * banner and feedback listeners: trace enter, JoinPoint creation, EventDispatcher.aroundClick with
 * a closure over listener, view and join point, then trace exit. onFeedbackClick reaches the ad
 * item through parentListener.adsView. When that item has a presenter, it sends a request to the
 * model's dislike URL and reports the item's index to the presenter. Whether or not a presenter is
 * set, it then dismisses the popup.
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

/**
 * 作用：不喜欢的点击回调
 */
@NBSInstrumented
class FeedbackDislikeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Link back to the feedback button listener, used only to reach its adsView.
     */
    final AdsFeedbackClickListener parentListener;

    /**
     * Popup this listener was attached to; it is dismissed after each dislike tap.
     */
    final FeedbackPopup popup;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RecommendAdsView.java", FeedbackDislikeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendAdsView$1$1", "android.view.View", "v", "", "void"), 79);
    }

    FeedbackDislikeClickListener(AdsFeedbackClickListener adsFeedbackClickListener, FeedbackPopup popup) {
        this.parentListener = adsFeedbackClickListener;
        this.popup = popup;
    }

    static final void onFeedbackClick(FeedbackDislikeClickListener feedbackDislikeClickListener, View v, JoinPoint joinPoint) {
        // With no presenter set through setIndexCallback, no request is sent and only the popup
        // closes.
        if (feedbackDislikeClickListener.parentListener.adsView.presenter != null) {
            // model is assigned only in RecommendAdsView.onItemChanged, so that must have run
            // before a dislike tap reaches this line.
            new RawUrlRequest(feedbackDislikeClickListener.parentListener.adsView.model.getDisLikeUrl()).build().execute();
            // Reports the stored index, e.g. an ad bound at position 4 passes 4 to
            // onIndexSelected.
            feedbackDislikeClickListener.parentListener.adsView.presenter.onIndexSelected(feedbackDislikeClickListener.parentListener.adsView.position);
        }
        feedbackDislikeClickListener.popup.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            eventDispatcher.aroundClick(new RecommendAdsView11ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked throwables from the woven advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
