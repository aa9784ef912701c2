/*
 * Click listener that scrolls the owning home list fragment back to its first row. onClick wraps
 * the click between the NBS trace engine's enter and exit calls. It builds an AspectJ join point
 * from the static part prepared when the class loads. It then hands the listener, the view and
 * that join point in a closure to EventDispatcher.aroundClick. onClickAdvice holds the action
 * itself, calling backToTop on the fragment.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class  AbstractHomeListFragment$2 implements android.view.View.OnClickListener {

    /**
     * Fragment whose list this listener scrolls; onClickAdvice reaches it through the listener
     * passed as its first argument.
     */
    final AbstractHomeListFragment fragment;

    AbstractHomeListFragment$2(AbstractHomeListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
            EventDispatcher.getInstance().aroundClick(new AbstractHomeListAdviceClosure(new Object[]{this,v,jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Throwables from the dispatcher leave unchanged through sneakyThrow, since onClick
            // cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Filled once by the static initializer when the class loads, so it is ready before any click
     * reaches onClick.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AbstractHomeListFragment.java",AbstractHomeListFragment$2.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home.fragment.base.AbstractHomeListFragment$11","android.view.View","v","","void"),707);
    }

    static {
        initJoinPoints();
    }


    static final void onClickAdvice(AbstractHomeListFragment$2 $$this, View v, JoinPoint jp) {
        $$this.fragment.backToTop();
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown as is without wrapping; the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
