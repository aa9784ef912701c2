/*
 * Handles taps on the feedback control of a recommendation ad item by opening a FeedbackPopup
 * anchored to the tapped view. onClick brackets its work with NBSEventTraceEngine enter and exit
 * calls. Between them it builds an AspectJ JoinPoint from the static part prepared in the class
 * initializer and hands the listener, view and join point to EventDispatcher.aroundClick inside a
 * click closure. showDialog takes those same three values and wires the popup to a
 * FeedbackDislikeClickListener that points back at this listener, so the dislike handler can reach
 * the owning RecommendAdsView through adsView.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 作用： 广告反馈按钮点击事件
 */
@NBSInstrumented
class AdsFeedbackClickListener implements View.OnClickListener {
    /**
     * Join point static part describing onClick; built once in the static block and reused for
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Owning item view; FeedbackDislikeClickListener reads its presenter, model and position
     * through this field.
     */
    final RecommendAdsView adsView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RecommendAdsView.java", AdsFeedbackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendAdsView$1", "android.view.View", "v", "", "void"), 75);
    }

    AdsFeedbackClickListener(RecommendAdsView view) {
        this.adsView = view;
    }

    /**
     * A fresh popup is created on each call, and the joinPoint argument is not read here.
     */
    static final void showDialog(AdsFeedbackClickListener adsFeedbackClickListener, View v, JoinPoint joinPoint) {
        FeedbackPopup popup = new FeedbackPopup(v.getContext());
        popup.setClickListener(new FeedbackDislikeClickListener(adsFeedbackClickListener, popup));
        popup.showAnchoredTo(v);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            eventDispatcher.aroundClick(new RecommendAdsView1ClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // When dispatch throws, onClickEventExit is not reached and the throwable propagates
            // unchanged, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked throwables from the woven advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
