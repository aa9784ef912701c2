package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BusCardDetailFragment$8 for the around advice; the state is listener, view, join
 * point, in the order the listener builds it.
 */
public class BusCardDetailEighthClickClosure extends AroundClosure {
    public BusCardDetailEighthClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusCardDetailFragment$8.handleClick((BusCardDetailFragment$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
