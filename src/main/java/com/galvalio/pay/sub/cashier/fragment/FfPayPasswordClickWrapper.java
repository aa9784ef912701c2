/*
 * Adapts a click on FfPayPasswordFragment$1 to an AspectJ around closure. run ignores its
 * arguments, unpacks the listener, view and join point from state, passes them to onClickBody and
 * returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FfPayPasswordClickWrapper extends AroundClosure {

    public FfPayPasswordClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FfPayPasswordFragment$1.onClickBody((FfPayPasswordFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
