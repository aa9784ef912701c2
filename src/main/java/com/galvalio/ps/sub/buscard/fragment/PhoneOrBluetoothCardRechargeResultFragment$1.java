/*
 * Handles clicks on the contact-us link of a failed recharge. Each click is wrapped in the trace
 * engine's enter and exit calls and passed to EventDispatcher.aroundClick as a closure. The
 * closure holds the listener, the view and an AspectJ join point. callCustomService dials customer
 * service using the owning fragment's context.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.common.util.FFDialUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhoneOrBluetoothCardRechargeResultFragment$1 implements View.OnClickListener {

    /**
     * Owning result fragment, kept so the static handler can reach its context.
     */
    final PhoneOrBluetoothCardRechargeResultFragment fragment;

    PhoneOrBluetoothCardRechargeResultFragment$1(PhoneOrBluetoothCardRechargeResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the listener as a parameter instead of using this. The context is read at call time,
     * and getContext() returns null once the fragment is detached.
     */
    static final void callCustomService(PhoneOrBluetoothCardRechargeResultFragment$1 listener, View view, JoinPoint joinpoint) {
        FFDialUtil.contactCustomService(listener.fragment.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A fresh join point is built for each click from the static part prepared in the
            // static initializer, with this listener as both this and target and the view as
            // argument.
            JoinPoint joinpoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick((new PhoneOrBluetoothCardRechargeFirstClickClosure(new Object[] {
                    this, view, joinpoint
            })).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();

        } catch(Throwable t) {
            // Whatever the trace engine, dispatcher or closure throws propagates unchanged,
            // checked or not; the throw keyword only satisfies the compiler, since rethrow never
            // returns.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set once by the static initializer when the class loads, so it is ready before the first
     * click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static  {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory aspectjFactory = new Factory("PhoneOrBluetoothCardRechargeResultFragment.java", PhoneOrBluetoothCardRechargeResultFragment$1.class);
        // The static part describes a method execution of public onClick(View v) returning void on
        // this listener class; the trailing number is passed through as given.
        joinPointStaticPart = aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.PhoneOrBluetoothCardRechargeResultFragment$1", "android.view.View", "v", "", "void"), 206);
    }
}
