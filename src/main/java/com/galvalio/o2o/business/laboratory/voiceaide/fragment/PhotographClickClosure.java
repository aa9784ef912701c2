/*
 * Around closure holding a PhotographFragment, the clicked view and the join point in its state
 * array; run ignores args and passes those three to PhotographFragment.handleClick, returning
 * null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotographClickClosure extends AroundClosure {
    public PhotographClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotographFragment.handleClick((PhotographFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
