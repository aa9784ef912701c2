package com.galvalio.ps.sub.busqrcode.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BusQrcodeCodeFragment$13 for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class ShortcutClickClosure extends AroundClosure {
    public ShortcutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusQrcodeCodeFragment$13.onClickAdvice((BusQrcodeCodeFragment$13) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
