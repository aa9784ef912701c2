/*
 * Carries a more-link click into the around-click dispatch: run unpacks the listener, view and
 * join point packed by MoreClickListener.onClick and calls handleClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreClickClosure extends AroundClosure {

    public MoreClickClosure(Object[] state)  {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object this_ = state[0];
        ((MoreClickListener) this_).handleClick(((MoreClickListener) this_), ((View) state[1]), (JoinPoint) state[2]);
        return null;
    }
}
