/*
 * Click listener for the close button on each DetailPreviewAdapter page; finishActivity closes the
 * adapter's hosting Activity. onClick brackets its work with NBSEventTraceEngine enter and exit
 * hooks, builds a JoinPoint from the static part prepared in the class initializer, and hands the
 * listener, View and JoinPoint, wrapped in a LinkClosureJoinPointRunner, to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class CloseButtonListener implements  View.OnClickListener{
    final DetailPreviewAdapter adapter;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DetailPreviewAdapter.java", CloseButtonListener.class);
        // Built once when the class loads and shared by every click; makeJP at click time only
        // adds this, the target and the clicked View.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.DetailPreviewAdapter$1", "android.view.View", "v", "", "void"), 67);
    }

    CloseButtonListener(DetailPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing when the adapter's context is null; the Activity cast holds because
     * DetailPreviewAdapter's constructor accepts only an Activity.
     */
    static final void finishActivity(CloseButtonListener clickListener, View v, JoinPoint joinPoint) {
        if (DetailPreviewAdapter.getContext(clickListener.adapter) != null) {
            ((Activity) DetailPreviewAdapter.getContext(clickListener.adapter)).finish();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] {this, v, joinPoint};
            dispatcher.aroundClick(new LinkClosureJoinPointRunner(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow's unchecked generic cast lets any Throwable, checked or not, leave onClick
            // as it is, without being wrapped or declared.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
