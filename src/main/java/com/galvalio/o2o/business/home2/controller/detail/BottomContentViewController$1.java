/*
 * Handles clicks on the tip-off control of an article's bottom area. onClick passes a
 * TipOffClickClosure to EventDispatcher.aroundClick, and the closure's run calls onClickAdvice,
 * which opens the tip-off screen for the controller's article. The static part for onClick is made
 * once when the class loads.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.DetailTipOffActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Package com.galvalio.o2o.business.home2.controller.detail
 */

@NBSInstrumented
class BottomContentViewController$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * articleId is read from the controller at click time, so a later change to it on the
     * controller is picked up.
     */
    final BottomContentViewController controller;

    BottomContentViewController$1(BottomContentViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order must match the casts in TipOffClickClosure.run.
            TipOffClickClosure closure = new TipOffClickClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throwable propagates as it is, and onClickEventExit is skipped.
            throw sneakyThrow(throwable);
        }
    }

    // Click body, invoked through the dispatcher's around advice
    static final void onClickAdvice(BottomContentViewController$1 listener, View v, JoinPoint joinPoint) {
        // articleId is passed for both id arguments, with "1" as the last argument.
        DetailTipOffActivity.start(v.getContext(), listener.controller.articleId, listener.controller.articleId, "1");
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BottomContentViewController.java", BottomContentViewController$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 70);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
