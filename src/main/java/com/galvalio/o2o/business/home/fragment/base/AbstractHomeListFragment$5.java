/*
 * Click listener that the home list fragment sets on its filter container. onClick brackets the
 * click with the NBS trace engine's enter and exit calls. It builds an AspectJ join point from the
 * static part made when the class loads. It passes the listener, the view and that join point in
 * an AbstractHomeListScrollAdviceClosure to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AbstractHomeListFragment$5 implements android.view.View.OnClickListener {


    /**
     * Fragment that registered this listener in its filter setup.
     */
    final AbstractHomeListFragment fragment;

    AbstractHomeListFragment$5(AbstractHomeListFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(joinPoint,this,this,v);
            EventDispatcher.getInstance().aroundClick(new AbstractHomeListScrollAdviceClosure(new Object[]{this,v,jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable leaves unchanged through sneakyThrow, because onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Set by the static initializer before any instance exists; onClick passes it to makeJP for
     * each click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AbstractHomeListFragment.java",AbstractHomeListFragment$5.class);
        joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home.fragment.base.AbstractHomeListFragment$4","android.view.View","v","","void"),261);
    }

    static {
        initJoinPoints();
    }

    static final void onClickAdvice(AbstractHomeListFragment$5 $$this, View v, JoinPoint jp) {
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown without wrapping; the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
