/*
 * Handles a tap on the option inside the feedback popup that the coupon card's feedback button
 * opens. Like the other card listeners, onClick wraps the call in a join point and a closure for
 * EventDispatcher.aroundClick. onClickBody reaches the coupon view through the parent listener. If
 * an index callback is set, it submits COUPON feedback for the current model's id and then reports
 * the card's position to that callback. The popup is dismissed in either case.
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
class RecommendCouponView$2$1 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Feedback-button listener that created this one; its owner is the coupon view whose model,
     * position and callback are read.
     */
    final RecommendCouponView$2 parent;
    /**
     * Popup this listener was attached to, kept so the tap can close it.
     */
    final FeedbackPopup popup;

    RecommendCouponView$2$1(RecommendCouponView$2 parent, FeedbackPopup popup) {
        this.parent = parent;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new RecommendCouponView21ClickClosure(new Object[] {
                this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickBody(RecommendCouponView$2$1 instance, View v, JoinPoint joinPoint) {
        // With no index callback, no feedback is submitted and no index is reported; the tap only
        // closes the popup.
        if(instance.parent.owner.listener != null)
        {
            // The model must already have been set through onItemChanged, otherwise getId throws
            // NullPointerException; the feedback type is the enum constant's toString text.
            FeedbackTracker.submitFeedback(RecommendFeedbackType.COUPON.toString(), instance.parent.owner.model.getId());
            instance.parent.owner.listener.onIndexSelected(instance.parent.owner.position);
        }
        // Runs whether or not the callback branch ran, so the popup always closes after a
        // successful tap.
        instance.popup.dismiss();
    }

    // rethrows checked throwables from the woven advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // join point metadata for the woven onClick
    static 
    {
        Factory factory = new Factory("RecommendCouponView.java", RecommendCouponView$2$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.recommend.RecommendCouponView$2$1", "android.view.View", "v", "", "void"), 105);
    }
    
}
