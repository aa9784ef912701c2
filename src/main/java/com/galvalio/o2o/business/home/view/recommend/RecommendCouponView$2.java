/*
 * Handles taps on the coupon card's feedback button by opening a feedback popup next to it.
 * onClick uses the same join point and EventDispatcher.aroundClick wrapping as the card's other
 * listeners. onClickBody creates a FeedbackPopup in the tapped view's context and gives it a
 * RecommendCouponView$2$1 listener that holds both this listener and the popup. It then shows the
 * popup anchored to the button.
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
class RecommendCouponView$2 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Coupon view whose state the popup's listener later reads through this field.
     */
    final RecommendCouponView owner;

    RecommendCouponView$2(RecommendCouponView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new RecommendCouponView2ClickClosure(new Object[] {
                this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickBody(RecommendCouponView$2 listener, View v, JoinPoint joinPoint) {
        // A new popup is built on every tap; nothing here reuses or tracks earlier popups.
        FeedbackPopup popup = new FeedbackPopup(v.getContext());
        // The listener receives the popup itself so it can dismiss it, and is set before the popup
        // is shown.
        popup.setClickListener(new RecommendCouponView$2$1(listener, popup));
        // Anchored to the tapped feedback button v, not to the whole card.
        popup.showAnchoredTo(v);
    }

    // rethrows checked throwables from the woven advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // join point metadata for the woven onClick
    static 
    {
        Factory factory = new Factory("RecommendCouponView.java", RecommendCouponView$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendCouponView$2", "android.view.View", "v", "", "void"), 101);
    }

}
