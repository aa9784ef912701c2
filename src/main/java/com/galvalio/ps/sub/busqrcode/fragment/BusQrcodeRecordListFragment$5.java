/*
 * Opens the month picker when the sticky date header is tapped, by calling the fragment's
 * setupMonthPicker. onClick traces entry, builds an AspectJ join point from the static part
 * prepared at class load, passes a closure over this listener, the view and the join point to
 * EventDispatcher.aroundClick, and traces exit.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusQrcodeRecordListFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    final BusQrcodeRecordListFragment fragment;

    BusQrcodeRecordListFragment$5(BusQrcodeRecordListFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleMonthClick(BusQrcodeRecordListFragment$5 listener, View view, JoinPoint joinPoint) {
        // The picker's range comes from the timeStart and timeEnd of the last successful list
        // response; when that range yields no months the fragment shows its no-records toast
        // instead.
        listener.fragment.setupMonthPicker();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BusQrcodeRecordListFragment.java", BusQrcodeRecordListFragment$5.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 366);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BusQrcodeRecordListClickFiveClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
