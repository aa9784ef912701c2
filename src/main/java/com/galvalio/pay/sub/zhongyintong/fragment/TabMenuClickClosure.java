package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ZhongyinTongPayBankCardSetFragment$2 for the around advice; the state is listener, view, join point, in
 * the order the listener builds it.
 */
public class TabMenuClickClosure extends AroundClosure {
    public TabMenuClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhongyinTongPayBankCardSetFragment$2.savePayTypePriorities((ZhongyinTongPayBankCardSetFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
