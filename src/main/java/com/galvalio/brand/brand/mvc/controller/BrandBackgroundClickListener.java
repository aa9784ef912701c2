/*
 * Handles clicks on a brand's background image. onClick wraps the dispatch in the trace engine's
 * enter and exit calls. It hands this listener, the view and a runtime join point, built from the
 * static part prepared in the static block, to the event dispatcher inside an ItemClickClosure.
 * openBrandDetailFromImage takes the listener, view and join point in that same order; it opens
 * the brand detail screen by name and id and records a background statistic. Any throwable raised
 * on the way leaves onClick unchanged.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandDetailsActivity;
import com.galvalio.brand.brand.model.BigBrandItemBrandResultModel.BigBrandItemBrandModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * 品牌背景的点击处理事件
 * 
 */
@NBSInstrumented
class BrandBackgroundClickListener implements View.OnClickListener {
    /**
     * This static part is shared by all instances and set once in the static block. Factory.makeJP
     * combines it with this listener and the view on each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BigBrandItemBrand1PicsController controller;
    /**
     * Supplies the brand name and id that are read when the detail screen opens.
     */
    final BigBrandItemBrandModel model;

    BrandBackgroundClickListener(BigBrandItemBrand1PicsController controller, BigBrandItemBrandModel model) {
        this.controller = controller;
        this.model = model;
    }

    // the click is routed through the event dispatcher's around advice
    @Override
    public void onClick(View v) {
        try {
            // The exit call is reached only if aroundClick returns normally; a throwable skips it
            // and goes to the catch.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(
                    new ItemClickClosure(new Object[] { this, v, Factory.makeJP(joinPoint, this, this,
                            v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw only lets the catch end on a throw statement, so
            // the original throwable, checked or not, propagates as is.
            throw rethrow(thrown);
        }
    }

    static final void openBrandDetailFromImage(BrandBackgroundClickListener adapter, View v,
            JoinPoint join) {
        // Reads the context from v, so v must be non-null here.
        BrandDetailsActivity.start(v.getContext(), adapter.model.getBrandName(), adapter.model.getBrandId());
        // The statistic is recorded after the activity start call returns.
        BrandStatHelper.trackListBackground(adapter.model.getBrandId());
    }

    // static join point describing onClick for the woven advice
    static {
        // Runs once at class load. It describes method-execution of public void onClick(View),
        // tagged with the source file name given to Factory.
        Factory factory = new Factory("BigBrandItemBrand1PicsController.java", BrandBackgroundClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "", "android.view.View", "", "", "void"), 42);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown without any wrapping.
        throw (T) thrown;
    }
}
