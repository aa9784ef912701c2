/*
 * Handles a tap on the nearby stores block of the brand home. onClick wraps the work in
 * NBSEventTraceEngine enter and exit calls and builds a join point from the static part created
 * once at class load. It then passes EventDispatcher.aroundClick a closure over this listener, the
 * view and the join point. Once the closure runs, onStoreClick records a statistic and opens the
 * stores screen.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandStoresActivity;
import com.galvalio.brand.brand.mvc.view.BrandHomeStoreContainer;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandHomeStoreClickListener implements View.OnClickListener {

    // ======== ASPECTJ ========
    private static JoinPoint.StaticPart staticPart = null;

    static {
        initStaticPart();
    }

    final StoreBinder binder;
    /**
     * Supplies the context for launching the stores screen, so the launch takes its context from
     * the container rather than from the tapped view.
     */
    final BrandHomeStoreContainer container;

    BrandHomeStoreClickListener(StoreBinder binder, BrandHomeStoreContainer container) {
        this.binder = binder;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The element order is what BrandHomeStoreClickClosure casts back: listener, view,
            // join point.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new BrandHomeStoreClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initStaticPart() {
        Factory factory = new Factory("BrandHomeStoreController.java", BrandHomeStoreClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandHomeStoreController$1", "android.view.View", "v", "", "void"), 57);
    }

    static final void onStoreClick(BrandHomeStoreClickListener listener, View v, JoinPoint jp) {
        // When no view is given, tracking and the launch are both skipped.
        if (v != null) {
            BrandStatHelper.trackNearbyStoresClick();
            BrandStoresActivity.launch(listener.container.getContext());
        }
    }

    // lets checked throwables from the advice pass through onClick unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
