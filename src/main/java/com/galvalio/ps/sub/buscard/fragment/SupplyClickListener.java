/*
 * Handles taps on the service phone view of BusCardSupplyFragment. onClick records entry and exit
 * with the trace engine and builds a join point from a static part prepared when the class loads.
 * It then hands a BusCardSupplyClickClosure holding the listener, the view and the join point to
 * EventDispatcher.aroundClick.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.buscard.util.BusCardServiceHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SupplyClickListener implements View.OnClickListener{
    final BusCardSupplyFragment fragment;
    SupplyClickListener(BusCardSupplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BusCardSupplyClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Whatever the click does happens here: it calls customer service with the fragment's context.
     */
    static final void onClickBody(SupplyClickListener listener, View inflate, JoinPoint joinPoint){
        BusCardServiceHelper.callCustomerService(listener.fragment.getContext());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable leave without a throws clause. The return type
        // only lets callers write "throw".
        throw (T) thrown;
    }
    
    /** AspectJ */
    private static  JoinPoint.StaticPart joinPointStaticPart; 
    static{
        // This runs when the class loads, so joinPointStaticPart is set before any click.
        initJoinPoint();
    }
    
    private static void initJoinPoint(){
        Factory factory = new Factory("BusCardSupplyFragment.java", SupplyClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardSupplyFragment$1", "android.view.View", "v", "", "void"), 81);
    }
    
   
}
