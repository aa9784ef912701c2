package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of OnlineShCardDetailFragment$3 for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class OnlineShCardDetailClick3Closure extends AroundClosure {
    public OnlineShCardDetailClick3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OnlineShCardDetailFragment$3.onUnbindClick((OnlineShCardDetailFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
