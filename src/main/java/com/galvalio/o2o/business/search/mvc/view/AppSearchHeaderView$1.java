/*
 * Handles a tap on the header's first option item. onClick opens a click trace with
 * NBSEventTraceEngine and hands the event dispatcher a closure holding this listener, the tapped
 * view and a join point built from the class-wide static part, then closes the trace.
 * onClick_aroundBody0 holds the click's effect: it reports the first item's option type to the
 * header's listener and makes the first item the only selected one.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AppSearchHeaderView$1 implements View.OnClickListener {
    final AppSearchHeaderView header;

    AppSearchHeaderView$1(final AppSearchHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            // The click body runs through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new AppSearchHeaderView1Closure(new Object[]{this, view,
                    Factory.makeJP(joinPointStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(AppSearchHeaderView$1 ajc$this, View view, JoinPoint joinPoint) {

        // The header's listener is optional; selection still moves to the first item when none is
        // set.
        if (ajc$this.header.clickListener != null) {
            ajc$this.header.clickListener.onItemClick(ajc$this.header.firstItemView.getType());
        }
        ajc$this.header.setSelected(ajc$this.header.firstItemView);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory(
                "AppSearchHeaderView.java", AppSearchHeaderView$1.class);

        // Describes this class's onClick(View) as a method-execution join point; every click
        // reuses it when Factory.makeJP builds that click's join point.
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.mvc.view.AppSearchHeaderView$1",
                        "android.view.View", "v", "", "void"), 129);

    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This initializer must stay above the static block: Java runs them in source order, so here
     * null is assigned first and ajc$preClinit's value then replaces it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        ajc$preClinit();
    }

}
