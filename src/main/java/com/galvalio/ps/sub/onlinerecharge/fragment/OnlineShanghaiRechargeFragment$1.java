/*
 * Click listener for the header of OnlineShanghaiRechargeFragment. A tap re-runs the fragment's
 * balance request. onClick builds a join point from the static part prepared when the class loads
 * and packs itself, the view and that join point into an OnlineShanghaiRechargeClickClosure for
 * EventDispatcher.aroundClick. When run, the closure calls onHeaderClicked, which calls setupViews
 * on the held fragment.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 为了AOP需要
 */
@NBSInstrumented
class OnlineShanghaiRechargeFragment$1 implements View.OnClickListener {
    /**
     * The held fragment is reached only through the static click body.
     */
    final OnlineShanghaiRechargeFragment fragment;

    OnlineShanghaiRechargeFragment$1(OnlineShanghaiRechargeFragment onlineShanghaiRechargeFragment) {
        this.fragment = onlineShanghaiRechargeFragment;
    }

    /**
     * Static click body, called by the closure with the listener passed in explicitly. v and
     * joinPoint are not used.
     */
    final static void onHeaderClicked(OnlineShanghaiRechargeFragment$1 listener, View v, JoinPoint joinPoint){
        listener.fragment.setupViews();
    }

    /**
     * Built once in the static initializer and reused for each click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {   initJoinPoints();  }
    /**
     * The signature strings describe this class's onClick(View v) returning void, so they need
     * updating if that method changes.
     */
    private static void initJoinPoints() {
        Factory pointFactory = new Factory("OnlineShanghaiRechargeFragment.java",OnlineShanghaiRechargeFragment$1.class);
        clickJoinPoint = pointFactory.makeSJP("method-execution",  pointFactory.makeMethodSig("1","onClick","com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShanghaiRechargeFragment$1","android.view.View","v","","void"),63);
    }
    @Override
    public void onClick(View v) {
        // If the dispatch throws, onClickEventExit is skipped and the original throwable
        // propagates through rethrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The order of the state array (this, v, join point) must match the casts in
            // OnlineShanghaiRechargeClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new OnlineShanghaiRechargeClickClosure(new Object[]{
                    this, v, Factory.makeJP(clickJoinPoint, this, this,v)})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so this passes any Throwable on
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast converts nothing. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
