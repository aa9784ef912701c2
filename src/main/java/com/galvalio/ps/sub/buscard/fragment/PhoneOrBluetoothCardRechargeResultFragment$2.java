/*
 * Handles taps on the "complete" title-bar button of the recharge result page. Each tap is wrapped
 * in the trace engine's enter and exit calls and handed to EventDispatcher.aroundClick as a
 * closure. The closure carries the listener, view and AspectJ join point. finishFlow reports the
 * finish event and then tries to finish the host activity.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhoneOrBluetoothCardRechargeResultFragment$2 implements View.OnClickListener {

    /**
     * Owning result fragment, whose package-private methods finishFlow calls.
     */
    final PhoneOrBluetoothCardRechargeResultFragment fragment;

    PhoneOrBluetoothCardRechargeResultFragment$2(PhoneOrBluetoothCardRechargeResultFragment fragment) {
        this.fragment = fragment;
    }

    static final void finishFlow(PhoneOrBluetoothCardRechargeResultFragment$2 listener, View view, JoinPoint joinpoint) {
        // The report runs first because it reads the fragment's recharge model, which should
        // happen before the activity starts finishing.
        listener.fragment.reportFinishEvent();
        listener.fragment.tryFinishActivity();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Built per tap from the static part set in the static initializer, with this listener
            // as this and target and the view as argument.
            JoinPoint joinpoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick((new PhoneOrBluetoothCardRechargeSecondClickClosure(new Object[] {
                    this, view, joinpoint
            })).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();

        } catch(Throwable t) {
            // Any throwable from the traced dispatch leaves onClick unchanged; rethrow never
            // returns, and the throw keyword only lets the method compile.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned once when the class loads, before any tap can reach onClick.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static  {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory aspectjFactory = new Factory("PhoneOrBluetoothCardRechargeResultFragment.java", PhoneOrBluetoothCardRechargeResultFragment$2.class);
        // Describes a method execution of public onClick(View v) returning void on this listener;
        // the trailing number is passed through unchanged.
        joinPointStaticPart = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.PhoneOrBluetoothCardRechargeResultFragment$2", "android.view.View", "v", "", "void"), 246);
    }
}
