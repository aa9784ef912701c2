package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original click body of the recharge card fragment's listener.
 */
public class ZhongyinTongRechargeCardClickAdvice extends AroundClosure {
    public ZhongyinTongRechargeCardClickAdvice(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        // The casts rely on state holding the listener, the clicked view and the join point in
        // that order.
        Object[] state = this.state;
        ZhongyinTongRechargeCardFragment$1.onClickBody((ZhongyinTongRechargeCardFragment$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        // The click body returns nothing, so null is all the advice can return.
        return null;
    }
}
