package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ZhongyinTongRechargeResultFragment$1 for the around advice; the state is listener, view, join point, in
 * the order the listener builds it.
 */
public class ZhongyinTongRechargeResultClickClosure extends AroundClosure {
    public ZhongyinTongRechargeResultClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhongyinTongRechargeResultFragment$1.onClickBody((ZhongyinTongRechargeResultFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
