package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original click body of the pay detail fragment's listener.
 */
public class ZhongyinTongPayDetailClickAdvice extends AroundClosure {
    public ZhongyinTongPayDetailClickAdvice(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        // The casts rely on state holding the listener, the clicked view and the join point in
        // that order.
        Object[] state = this.state;
        ZhongyinTongPayDetailFragment$2.triggerChangeCard((ZhongyinTongPayDetailFragment$2) state[0], (View) state[1],
                (JoinPoint) state[2]);
        // The click body returns nothing, so null is all the advice can return.
        return null;
    }
}
