/*
 * onClick wraps the listener, the view and a new AspectJ join point into a GalvalioBaoClickClosure
 * and passes it to EventDispatcher.aroundClick, with NBSEventTraceEngine enter and exit calls
 * around it. The closure's run is the only shown caller of handleClick. The static join point part
 * is built once, when the class loads.
 */
package com.galvalio.pay.sub.feifanbao.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title back button handler for GalvalioBaoH5Fragment. The click runs through
 * EventDispatcher.aroundClick, and handleClick does the actual work.
 */
@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final GalvalioBaoH5Fragment fragment;

    static {
        // Must run before any onClick, since makeJP reads joinPoint; a static initializer
        // guarantees that.
        initJoinPoint();
    }

    BackClickListener(GalvalioBaoH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(BackClickListener.joinPoint, this, this, view);
            // The state order of listener, view and join point must match
            // GalvalioBaoClickClosure.run.
            GalvalioBaoClickClosure closure = new GalvalioBaoClickClosure(new Object[]{this, view, clickJoinPoint});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves onClick unchanged, and onClickEventExit
            // is skipped in that case.
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(BackClickListener listener, View view, JoinPoint clickJoinPoint) {
        // onBackPressed returns true when the fragment consumed the press, for example by opening
        // its exit dialog; only when it returns false is the activity finished.
        if (!listener.fragment.onBackPressed()) {
            listener.fragment.getActivity().finish();
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("GalvalioBaoH5Fragment.java", BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.feifanbao.fragment.GalvalioBaoH5Fragment$2", "android.view.View", "view", "", "void"), 67);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
