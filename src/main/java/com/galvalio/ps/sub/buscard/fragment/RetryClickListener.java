/*
 * Handles taps on the retry button of BusCardRetryTipsFragment. onClick records entry and exit
 * with the trace engine and builds a join point from the static part prepared once in the static
 * initializer. It then passes a BusCardRetryTipsClickClosure holding the listener, the view and
 * the join point to EventDispatcher.aroundClick. onClickBody holds the click's work: it reads the
 * order from the fragment arguments, launches BusCardQueryAndRechargeActivity with it and finishes
 * the activity.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.sub.buscard.activity.BusCardQueryAndRechargeActivity;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class RetryClickListener implements View.OnClickListener{
    final BusCardRetryTipsFragment fragment;
    RetryClickListener(BusCardRetryTipsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BusCardRetryTipsClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }
    
    static final void onClickBody(RetryClickListener listener, View inflate, JoinPoint joinPoint){
        // 点击继续充值按钮恢复充值
        RechargeOrderDetailModel.Data detailModel =
                listener.fragment.getArguments() != null ? (RechargeOrderDetailModel.Data) listener.fragment.getArguments()
                        .getSerializable("extra.ORDER_DETAIL_MODEL") : null;
        BusCardQueryAndRechargeActivity.launchWithOrder(listener.fragment.getContext(), detailModel);
        // The activity is finished after launching, so the recharge screen replaces the tips
        // screen.
        listener.fragment.tryFinishActivity();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write "throw", and nothing is ever
        // returned.
        throw (T) thrown;
    }
    
    /** AspectJ */
    private static  JoinPoint.StaticPart joinPointStaticPart; 
    static{
        // The static part is prepared when the class loads, before any onClick can build a join
        // point from it.
        initJoinPoint();
    }
    
    private static void initJoinPoint(){
        Factory factory = new Factory("BusCardRetryTipsFragment.java", RetryClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.buscard.fragment.BusCardRetryTipsFragment$1", "android.view.View", "v", "", "void"), 58);
    }
    
   
}
