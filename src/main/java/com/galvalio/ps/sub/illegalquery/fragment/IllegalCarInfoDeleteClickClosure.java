package com.galvalio.ps.sub.illegalquery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of IllegalCarInfoFragment$2 for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class IllegalCarInfoDeleteClickClosure extends AroundClosure {
    public IllegalCarInfoDeleteClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalCarInfoFragment$2.onClickHandler((IllegalCarInfoFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
