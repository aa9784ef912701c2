/*
 * Handles taps on the text in BoxRechargeFragment that offers typing in the device code. onClick
 * wraps each tap in NBSEventTraceEngine enter and exit calls. It passes
 * EventDispatcher.aroundClick an advice holding the listener, the view and a JoinPoint made from
 * the class's static join point. onClickBody opens the device-code input screen through the common
 * service's navigator, using the fragment's context.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxRechargeFragment$2 implements View.OnClickListener {
    /**
     * Set once in the static block, then shared by every tap on every instance.
     */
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
            EventDispatcher.getInstance().aroundClick(new BoxRecharge2ClickAdvice(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the caught Throwable itself, so callers see the same exception
            // type the advice threw.
            throw sneakyThrow(throwable);
        }
    }

    BoxRechargeFragment$2(BoxRechargeFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BoxRechargeFragment.java", BoxRechargeFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxRechargeFragment$2", "android.view.View", "view", "", "void"), 93);
    }

    static final void onClickBody(BoxRechargeFragment$2 listener, View view, JoinPoint joinPoint) {
        ServiceProvider.getCommonService().getNavigator().openDeviceCodeInput(listener.fragment.getContext());
    }

    // rethrows any exception from the advice unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
