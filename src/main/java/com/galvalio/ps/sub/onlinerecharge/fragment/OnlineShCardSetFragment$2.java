/*
 * Click listener for the add-card view of OnlineShCardSetFragment, which ends in opening the
 * recharge home screen. onClick builds a join point from the static part prepared when the class
 * loads. It then packs itself, the view and that join point into an OnlineShCardSetClickClosure
 * and hands the closure to EventDispatcher.aroundClick. The closure, when run, calls
 * onAddCardClicked.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 为了AOP需要
 */
@NBSInstrumented
class OnlineShCardSetFragment$2 implements View.OnClickListener {
    final OnlineShCardSetFragment fragment;

    OnlineShCardSetFragment$2(OnlineShCardSetFragment onlineShCardSetFragment) {
        this.fragment = onlineShCardSetFragment;
    }

    /**
     * This is the click body. It is static, so the closure passes the listener in explicitly; v
     * and joinPoint are not used. getActivity() returns null if the fragment is detached when the
     * click runs.
     */
    final static void onAddCardClicked(OnlineShCardSetFragment$2 listener, View v, JoinPoint joinPoint){
        ServiceProvider.getCommonService().getCardNavigator().openRechargeHome(listener.fragment.getActivity());
    }

    /**
     * Static description of the onClick execution. The static initializer builds it once, and it
     * is reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {   initJoinPoints();  }
    /**
     * The signature strings describe this class's onClick(View v) returning void, so they need
     * updating if that method is renamed or its parameters change.
     */
    private static void initJoinPoints() {
        Factory pointFactory = new Factory("OnlineShCardSetFragment.java",OnlineShCardSetFragment$2.class);
        clickJoinPoint = pointFactory.makeSJP("method-execution",  pointFactory.makeMethodSig("1","onClick","com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardSetFragment$2","android.view.View","v","","void"),99);
    }
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the dispatch for the trace engine. If the dispatch
        // throws, onClickEventExit is skipped and the throwable propagates.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The order of the state array (this, v, join point) must match the casts in
            // OnlineShCardSetClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new OnlineShCardSetClickClosure(new Object[]{
                    this, v, Factory.makeJP(clickJoinPoint, this, this,v)})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so rethrow lets any Throwable, checked
            // ones included, leave it unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted. The RuntimeException
        // return type only exists so that callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
