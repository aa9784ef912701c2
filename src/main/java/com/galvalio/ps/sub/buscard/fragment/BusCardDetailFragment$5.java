/*
 * Forwards clicks on the recharge button to BusCardDetailFragment.onRechargeClick; populateViews
 * attaches a new instance each time the views are inflated. Each click is traced through
 * NBSEventTraceEngine enter and exit calls and handed to EventDispatcher.aroundClick as a closure
 * over [this, view, point].
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardDetailFragment$5
        implements View.OnClickListener {


    static final void handleClick(BusCardDetailFragment$5 listener, View v, JoinPoint clickPoint) {
        // The checks for card data, network, NFC and card type all live in onRechargeClick, so
        // this stays a one-line delegate.
        listener.fragment.onRechargeClick();
    }
    private static JoinPoint.StaticPart joinPoint = null;
    BusCardDetailFragment$5(BusCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    final BusCardDetailFragment fragment;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("BusCardDetailFragment.java", BusCardDetailFragment$5.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment$4", "android.view.View", "view", "", "void"), 281);
    }


    @Override
    public void onClick(View view) {
        try{
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // A new JoinPoint is made on every click, pairing the shared static part with this
            // listener and the clicked view.
            JoinPoint point=Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher.getInstance().aroundClick(new BusCardDetailFifthClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause) throws T {
        throw (T) cause;
    }


}
