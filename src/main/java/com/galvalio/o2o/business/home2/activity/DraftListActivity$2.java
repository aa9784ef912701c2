/*
 * Click listener for the draft list, set up like the other listeners in this package. onClick
 * calls the click trace engine's enter hook, builds an AspectJ join point with this listener as
 * both this and target and the view as the argument, and wraps the listener, view and join point
 * in a DraftListClickClosure. That closure goes to the click event dispatcher's aroundOnClick, and
 * the trace exit hook follows.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DraftListActivity$2 implements View.OnClickListener {
    /**
     * Owning activity, stored by the constructor.
     */
    final DraftListActivity activity;

    @Override
    public void onClick(View v) {
        try {
            // Paired with onClickEventExit below, but the pair only closes on a normal return from
            // the dispatcher.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new DraftListClickClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    DraftListActivity$2(DraftListActivity activity){
        this.activity = activity;
    }
    static final void handleClick(DraftListActivity$2 clickListener ,  View v , JoinPoint joinPoint)
    {

    }
    static {
        // Sets joinPointStaticPart once per class load, ahead of any onClick call.
        initPointcut();
    }
    /**
     * Left without an initializer so the value set in the preceding static block is kept.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("DraftListActivity.java", DraftListActivity$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.activity.DraftListActivity$2",
                        "android.view.View", "v", "", "void"), 78);
    }

    /**
     * Always throws its argument as an unchecked type, so onClick rethrows checked throwables
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
