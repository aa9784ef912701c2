package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for ZhongyinTongDescFragment.handleItemClick; state holds the listener, the view and the
 * join point, in that order.
 */
public class ZhongyinTongDescClickClosureTwo extends AroundClosure {
    public ZhongyinTongDescClickClosureTwo(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhongyinTongDescFragment.handleItemClick((ZhongyinTongDescFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
