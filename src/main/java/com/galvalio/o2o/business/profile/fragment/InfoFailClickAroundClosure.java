package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs InfoFailClickClosure.handleClick from state {listener, view, joinPoint} when the click dispatcher proceeds.
 */
public class InfoFailClickAroundClosure extends AroundClosure {

    public InfoFailClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InfoFailClickClosure.handleClick((InfoFailClickClosure) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
