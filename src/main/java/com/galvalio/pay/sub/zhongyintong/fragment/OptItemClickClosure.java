package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ZhongyinTongPayBankCardSetFragment$1 for the around advice; the state is listener, view, join point, in
 * the order the listener builds it.
 */
public class OptItemClickClosure extends AroundClosure {
    public OptItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhongyinTongPayBankCardSetFragment$1.hideTipsCover((ZhongyinTongPayBankCardSetFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
