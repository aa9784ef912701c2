/*
 * Click listener for the fragment's all-services button that routes its body through an
 * around-advice closure. onClick creates a join point from the static part built at class load,
 * stores itself, the view and that join point in MyGalvalioCardAllClickClosure and passes it to
 * EventDispatcher.aroundClick. The closure's run calls handleAllClick, which logs a stat event and
 * opens the pay navigator's all page.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyGalvalioCardFragment$5 implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click on any instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Owning fragment, set in the constructor; its context is what handleAllClick navigates from.
     */
    final MyGalvalioCardFragment fragment;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyGalvalioCardFragment.java", MyGalvalioCardFragment$5.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.fragment.MyGalvalioCardFragment$5", "android.view.View",
                "v", "", "void"), 182);
    }

    MyGalvalioCardFragment$5(MyGalvalioCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Click body, reached only through MyGalvalioCardAllClickClosure, which passes the listener,
     * view and join point.
     */
    static final void handleAllClick(MyGalvalioCardFragment$5 listener, View view, JoinPoint joinPoint) {
        // Tracking comes first, so the event is counted even when navigation fails.
        StatHelper.trackEvent("FFAN_CARD_ALL");
        MapServiceLocator.getModule().getPayNavigator().openAll(listener.fragment.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order must match the casts in MyGalvalioCardAllClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, view, joinPoint};
            // the click body runs through the around-advice closure
            dispatcher.aroundClick(new MyGalvalioCardAllClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Rethrows any Throwable as is, checked or not, by casting to the inferred type; nothing is
     * ever returned, the RuntimeException type just allows throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
