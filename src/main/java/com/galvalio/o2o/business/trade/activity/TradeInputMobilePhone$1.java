/*
 * Listener for the "complete" title button that submits the entered mobile phone number through
 * the activity's input fragment. onClick reports entry to NBSEventTraceEngine, builds an AspectJ
 * join point from the static part made at class load, and passes a
 * TradeInputMobilePhoneClickClosure to EventAspect's around-click advice. If the advice proceeds,
 * the closure calls handleClick, which does the submit. The exit report happens only when the
 * advice returns normally.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.trade.fragment.TradeInputMobilePhoneFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class TradeInputMobilePhone$1 implements View.OnClickListener {
    /**
     * Set once in the constructor; handleClick uses it to reach the fragment through
     * getInputFragment.
     */
    final TradeInputMobilePhone activity;

    TradeInputMobilePhone$1(TradeInputMobilePhone activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // This listener is both this and target, and the view is the only argument recorded.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The state order is listener, view, join point, as
            // TradeInputMobilePhoneClickClosure.run expects.
            EventAspect.aspectOf().aroundClick(
                new TradeInputMobilePhoneClickClosure(new Object[]{this, view, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchanged; the throw keyword only
            // satisfies flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast holds because the activity's onCreate instantiates TradeInputMobilePhoneFragment as
     * its fragment; submitMobilePhone does the work, and the view and joinPoint go unused.
     */
    static final void handleClick(TradeInputMobilePhone$1 listener, View view,
            JoinPoint joinPoint) {
        ((TradeInputMobilePhoneFragment)listener.activity.getInputFragment()).submitMobilePhone();
    }

    // Rethrows checked exceptions from the advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load so onClickStaticPart is ready before any click.
        Factory factory = new Factory("TradeInputMobilePhone.java",
                com.galvalio.o2o.business.trade.activity.TradeInputMobilePhone$1.class);
        onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.activity.TradeInputMobilePhone$1", "android.view.View",
                        "v", "", "void"), 46);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
}
