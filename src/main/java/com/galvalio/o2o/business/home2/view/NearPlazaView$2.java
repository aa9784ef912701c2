/*
 * Click listener for the "more plazas" row: it records a stat and launches
 * FindMorePlazaListActivity from the clicked view's context. It follows the same path as the
 * plaza-row listener. onClick wraps itself, the view and a join point made from the statically
 * built static part into a closure for EventDispatcher.aroundClick, between NBSEventTraceEngine
 * enter and exit calls.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.activity.FindMorePlazaListActivity;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NearPlazaView$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("NearPlazaView.java", NearPlazaView$2.class);
        staticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.NearPlazaView$2", "android.view.View", "v", "", "void"), 146);
    }

    /**
     * Held from construction, although handleClick needs only the clicked view's context.
     */
    final NearPlazaView plazaView;

    static {
        initJoinPoints();
    }

    NearPlazaView$2(NearPlazaView plazaView) {
        this.plazaView = plazaView;
    }

    /**
     * Uses only v; the listener and join point parameters mirror the three values packed in
     * onClick.
     */
    static final void handleClick(NearPlazaView$2 listener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickHomeShoppingRecomPlazaMore();
        FindMorePlazaListActivity.launch(v.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            eventDispatcher.aroundClick(new NearPlazaViewClickClosure2(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrown unchanged through sneakyThrow, so checked throwables also propagate without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
