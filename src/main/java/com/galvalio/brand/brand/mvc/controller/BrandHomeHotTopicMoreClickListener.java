/*
 * Handles the hot-topic "more" link. onClick brackets the dispatch with the trace engine's enter
 * and exit calls. It gives the event dispatcher a BrandHomeHotTopicClickClosure holding this
 * listener, the view and a join point. That closure's run calls openTopicList, which records the
 * more-click statistic and starts the topic list screen.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandTopicListActivity;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 浏览专题列表
 * 
 */
@NBSInstrumented
class BrandHomeHotTopicMoreClickListener implements View.OnClickListener {
    /**
     * Static part for onClick, set in the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BrandHomeHotTopicController controller;

    BrandHomeHotTopicMoreClickListener(BrandHomeHotTopicController controller) {
        this.controller = controller;
    }

    // the click is routed through the event dispatcher's around advice
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new BrandHomeHotTopicClickClosure(new Object[] { this, v, Factory.makeJP(joinPoint, this, this,
                            v) }).linkClosureAndJoinPoint(69648));
            // Reached only when aroundClick returns normally.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void openTopicList(BrandHomeHotTopicMoreClickListener adapter, View v, JoinPoint join) {
        // A null view skips both the statistic and the screen start.
        if (v != null) {
        	// The statistic is recorded before the list screen starts.
        	BrandStatHelper.trackHomeTopicPicMore();
        	BrandTopicListActivity.start(v.getContext());
        }
    }

    // static join point describing onClick for the woven advice
    static {
        Factory factory = new Factory("BrandHomeHotTopicController.java", BrandHomeHotTopicMoreClickListener.class);
        // Built once at class load; each click combines it with this listener and the view.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "", "android.view.View", "", "", "void"), 46);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked ones included, without
        // wrapping.
        throw (T) thrown;
    }
}
