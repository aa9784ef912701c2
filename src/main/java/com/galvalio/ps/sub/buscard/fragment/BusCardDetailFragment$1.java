/*
 * Opens the recharge-record screen for the fragment's bus card; BusCardDetailFragment puts this
 * listener in the first entry of its popup menu. onClick brackets the work with
 * NBSEventTraceEngine enter and exit calls. It builds a JoinPoint from the class-wide static part,
 * this listener and the view, and hands EventDispatcher.aroundClick a closure over [this, view,
 * point]. handleClick holds the action itself and reads the fragment's package-private context and
 * busCard.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BusCardDetailFragment$1
        implements View.OnClickListener {
    // 市民卡充值记录
    static final void handleClick(BusCardDetailFragment$1 listener, View v, JoinPoint clickPoint) {
        ServiceProvider.getCommonService().getBusCardService().openRechargeRecord(listener.fragment.getContext(), listener.fragment.busCard);
    }
    /**
     * Static initializers run in textual order, so this null assignment runs before the static
     * block below fills the field; moving the block above this line would leave joinPoint null.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    BusCardDetailFragment$1(BusCardDetailFragment fragment) {
        this.fragment = fragment;
    }

    final BusCardDetailFragment fragment;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("BusCardDetailFragment.java", BusCardDetailFragment$1.class);
        joinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardDetailFragment$1", "android.view.View", "v", "", "void"), 95);
    }


    @Override
    public void onClick(View view) {
        try{
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point=Factory.makeJP(joinPoint,this,this,view);
            EventDispatcher.getInstance().aroundClick(new BusCardDetailFirstClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable cause) throws T {
        throw (T) cause;
    }


}
