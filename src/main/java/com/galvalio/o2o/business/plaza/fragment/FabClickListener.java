/*
 * Handles taps on the detail fragment's floating button. Each click is reported to the NBS trace
 * engine, packed with a pre-built AspectJ join point into a click wrapper, and handed to the
 * EventDispatcher's aroundClick. hideFabAndScrollToTop hides the button and jumps the list to its
 * first row. The static join-point part is built once at class load and shared by every instance.
 */
package com.galvalio.o2o.business.plaza.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FabClickListener implements View.OnClickListener {
    /**
     * Built once by initStaticParts from the static block, so it is set before any onClick passes
     * it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Gives access to the fragment's fab and mRefreshView. fab is package-visible so this class
     * can reach it.
     */
    final PlazaShoppingDetailFragment fragment;

    static {
        initStaticParts();
    }

    FabClickListener(PlazaShoppingDetailFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Binds the static part to this listener as both this and target, with the clicked
            // view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The click body runs as an around join point through the event dispatcher
            EventDispatcher.getInstance().aroundClick(new PlazaShoppingDetailFragment3ClickWrapper(new Object[] {
                    this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void hideFabAndScrollToTop(FabClickListener fabClickListener, View v, JoinPoint joinPoint) {
        fabClickListener.fragment.fab.setVisibility(View.GONE);
        // Only a list-backed refreshable view can be scrolled with setSelection. Any other view
        // type just loses the button.
        if (fabClickListener.fragment.mRefreshView.getRefreshableView() instanceof AbsListView) {
            ((AbsListView)fabClickListener.fragment.mRefreshView.getRefreshableView()).setSelection(0);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlazaShoppingDetailFragment.java", FabClickListener.class);
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.galvalio.o2o.business.plaza.fragment.PlazaShoppingDetailFragment$3",
                        "android.view.View", "v", "", "void"), 162);
    }

    /**
     * Casting to an inferred unchecked type lets a checked Throwable leave onClick without being
     * declared or wrapped. The method never returns; the RuntimeException return type only lets
     * the caller write throw in front of it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
