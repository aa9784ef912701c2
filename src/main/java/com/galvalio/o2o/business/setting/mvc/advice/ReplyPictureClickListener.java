/*
 * Handles a tap on one feedback thumbnail by opening the picture review screen at that thumbnail's
 * position. onClick builds an AspectJ join point, wraps the listener, view and join point in a
 * ReplyPictureClickClosure and hands it to the EventDispatcher around advice. The closure's run
 * calls openPicture, which launches FeedbackDetailPicturesReviewActivity with the stored position
 * and the full comma-separated picture string.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.view.View;

import com.galvalio.o2o.business.setting.activity.FeedbackDetailPicturesReviewActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ReplyPictureClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every listener instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final int position;
    final String pics;
    final FeelbackReplyItemRenderer renderer;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeelbackReplyListItemController.java", ReplyPictureClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.FeelbackReplyListItemController$1",
                "android.view.View", "v", "", "void"), 81);
    }

     ReplyPictureClickListener(FeelbackReplyItemRenderer renderer, int position, String pics){
        this.renderer = renderer;
        // Position is the thumbnail's index in the split picture string; FeelbackReplyItemRenderer
        // passes it together with the unsplit string.
        this.position = position;
        this.pics = pics;
    }

    static final void openPicture(ReplyPictureClickListener listener, View v, JoinPoint joinPoint) {
        FeedbackDetailPicturesReviewActivity.launch(v.getContext(), listener.position, listener.pics);
    }

    @Override
    public void onClick(View v) {
        try {
            // The trace engine's enter and exit calls wrap the dispatch; a throw from the advice
            // skips the exit call.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The click body runs through the event aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ReplyPictureClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable unchanged, checked or not, since onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
