/*
 * Handles clicks on the order submit button. Each click is reported to the trace engine and turned
 * into an AspectJ join point from the shared static part. It is then handed to the event
 * dispatcher's aroundClick as a closure, while submitClickAdvice holds the submit work.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ParkingCreateOrderFragment$3 implements View.OnClickListener{
    final ParkingCreateOrderFragment fragment;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("ParkingCreateOrderFragment.java",ParkingCreateOrderFragment$3.class);
        // Built once in the static initializer, so every click reuses this static part; makeJP
        // adds the listener and the clicked view per click.
        submitJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.trade.fragment.ParkingCreateOrderFragment$3","android.view.View","v","","void"),156);
    }
    private static  JoinPoint.StaticPart submitJoinPoint;
    ParkingCreateOrderFragment$3(ParkingCreateOrderFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The statistics event is recorded only after onSubmitClicked returns normally.
     */
    static final void submitClickAdvice ( ParkingCreateOrderFragment$3 obj,View view,JoinPoint joinPoint){
        obj.fragment.onSubmitClicked();
        StatHelper.trackEvent("PARK_ORDERCONFIRM_SUBMIT");
    }
    @Override
    public void onClick(View view) {
        try {
        NBSEventTraceEngine.onClickEventEnter(view,this);
        org.aspectj.lang.JoinPoint personaljoinpoint = Factory.makeJP(submitJoinPoint, this, this, view);
                EventDispatcher.getInstance().aroundClick(new ParkingCreateOrderFragment3ClickClosure(new Object[]{
                this,view,personaljoinpoint
                    }).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable leaves onClick
     * unwrapped and undeclared; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
