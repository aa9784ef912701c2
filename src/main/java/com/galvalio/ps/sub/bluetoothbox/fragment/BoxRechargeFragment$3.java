/*
 * Handles taps on the scan area of BoxRechargeFragment, with the same trace and EventDispatcher
 * wrapping as the other click listeners. onClickBody records a connect event for the fragment's
 * deviceName. It then starts a ConnectTask whose listener opens the code-capture screen once
 * Bluetooth is ready.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.buscard.manager.ConnectTask;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRechargeFragment$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BoxRechargeFragment fragment;

    static {
        // Must run before any click, because onClick passes clickJoinPoint to Factory.makeJP.
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A fresh JoinPoint is made on each tap from the static part built at class load.
            EventDispatcher.getInstance().aroundClick(new BoxRecharge3ClickAdvice(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    BoxRechargeFragment$3(BoxRechargeFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxRechargeFragment.java", BoxRechargeFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFragment$3", "android.view.View", "view", "", "void"), 99);
    }

    static final void onClickBody(BoxRechargeFragment$3 listener, View view, JoinPoint joinPoint) {
        // deviceName comes from the arguments and may be null. The event name and the node id are
        // the same string.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_CONNT").setBtboxDeviceName(listener.fragment.deviceName).setNodeId("APP_PTC_BTBOX_CONNT"));
        // The task gets the fragment and a listener that holds this listener, through which it
        // reaches the fragment's context when Bluetooth is ready.
        new ConnectTask(listener.fragment, new BoxRechargeFragment$3$1(listener)).checkBluetooth();
    }

    // rethrows any exception from the advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
