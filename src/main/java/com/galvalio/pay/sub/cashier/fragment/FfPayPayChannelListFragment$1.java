package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The title's back button of the list of ways to pay: goes back to the cashier details.
 */
class FfPayPayChannelListFragment$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FfPayPayChannelListFragment fragment;

    static {
        Factory factory = new Factory("FfPayPayChannelListFragment.java", FfPayPayChannelListFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.cashier.fragment.FfPayPayChannelListFragment$1", "android.view.View", "v", "", "void"), 52);
    }

    FfPayPayChannelListFragment$1(FfPayPayChannelListFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through PayChannelListClickInvoker. */
    static final void handleClick(FfPayPayChannelListFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.getPayCallback().backFromPayChannelList(listener.fragment.buildArgsBundle());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new PayChannelListClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
