/*
 * Turns a tap on a ticker line into the index of the string being shown. The tap goes through the
 * same tracing and advice chain used by the other item listeners: the agent marks the click, a
 * join point is built from the static part, and `EventDispatcher.aroundClick` runs the advice,
 * which calls `onClickBody`. That body reads `texts`, `currentIndex` and the item listener
 * straight from the owning `VerticalTextview`.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class VerticalTextviewClickListener implements View.OnClickListener {
    final VerticalTextview verticalTextview;
    VerticalTextviewClickListener(VerticalTextview verticalTextview){this.verticalTextview = verticalTextview;}
    @Override public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // Passes the listener, the clicked view and the join point as one array, so the advice
            // can call `onClickBody` with them.
            EventDispatcher.getInstance().aroundClick(new VerticalTextview2ClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    static {
        // Prepares the static part when the class loads, before any click can use it.
        initStaticParts();
    }
    // Click handling run by the woven advice closure.
    static final void onClickBody(VerticalTextviewClickListener clickListener, View v, JoinPoint joinPoint) {
        // With no item listener registered, taps are ignored.
        if (clickListener.verticalTextview.itemClickListener == null) return;
        // Reports nothing for an empty list or before the first string is shown. Otherwise the
        // index wraps by the list size; for example, a counter of 4 over 3 strings reports 1,
        // matching the string that was set.
        if (clickListener.verticalTextview.texts.size() > 0 && clickListener.verticalTextview.currentIndex != -1) {
            clickListener.verticalTextview.itemClickListener.onItemClick(clickListener.verticalTextview.currentIndex % clickListener.verticalTextview.texts.size());
        }
    }
    private static void initStaticParts(){
        Factory factory = new Factory("VerticalTextview.java", VerticalTextviewClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.VerticalTextview$2", "android.view.View", "v", "", "void"), 157);
    }
    /**
     * Has no initializer, so the static block's assignment above is kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
