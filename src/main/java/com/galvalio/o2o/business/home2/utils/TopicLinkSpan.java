/*
 * A clickable span that draws topic text blue without underline and, on click, routes the view's
 * context to its stored target. onClick does not route directly: it marks the click in the trace
 * engine, builds a join point from a static part prepared once by the static initializer, and
 * passes a LinkClickClosure to EventDispatcher.aroundClick, whose run calls openTopicLink.
 */
package com.galvalio.o2o.business.home2.utils;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
final class TopicLinkSpan extends ClickableSpan {
    /**
     * The target is the bracketed part of a topic from TopicTextLinker and is handed to the router
     * unchanged.
     */
    final String linkTarget;

    TopicLinkSpan(String linkTarget) {
        this.linkTarget = linkTarget;
    }

    // The click is handed to the event aspect, which runs openTopicLink through LinkClickClosure.
    @Override
    public void onClick(View widget) {
        try {
            NBSEventTraceEngine.onClickEventEnter(widget, this);
            // clickJoinPointPart is always set by this point, because the static initializer runs
            // before any instance can exist.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, this, widget);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, widget, joinPoint};
            // openTopicLink runs only if the dispatcher invokes the closure; onClickEventExit is
            // reached only when aroundClick returns normally, since a throw jumps to the catch.
            dispatcher.aroundClick(new LinkClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routing uses the clicked view's context, so the view must be attached to one; the span
     * itself supplies only the target string.
     */
    final static void openTopicLink(TopicLinkSpan span, View widget, JoinPoint joinPoint) {
        FFanRouter.route(widget.getContext(), span.linkTarget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Blue replaces the link color set by super, and the underline is switched off after super
        // turns it on.
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }

    private static JoinPoint.StaticPart clickJoinPointPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("LinkTextVIewUtils.java", TopicLinkSpan.class);
        // The static part records the kind, signature strings, file name and number exactly as
        // given here; they label the join point passed to the dispatcher.
        clickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.utils.LinkTextVIewUtils$1", "android.view.View", "widget", "", "void"), 81);
    }

    static  {
        initJoinPoints();
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
