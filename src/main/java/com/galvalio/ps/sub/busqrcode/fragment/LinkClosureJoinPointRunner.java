package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BusQrcodeCodeFragment$9 for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class LinkClosureJoinPointRunner extends AroundClosure {
    public LinkClosureJoinPointRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusQrcodeCodeFragment$9.onClickAdvice((BusQrcodeCodeFragment$9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
