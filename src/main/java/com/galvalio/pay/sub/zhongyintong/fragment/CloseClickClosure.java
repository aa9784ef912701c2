package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for ZhongyinTongApplyFragment.RightViewCreator.1.closeActivity; state holds the listener, the view and the
 * join point, in that order.
 */
public class CloseClickClosure extends AroundClosure {
    public CloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhongyinTongApplyFragment$RightViewCreator$1.closeActivity((ZhongyinTongApplyFragment$RightViewCreator$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
