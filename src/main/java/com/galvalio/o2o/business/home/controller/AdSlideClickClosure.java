/*
 * Closure handed to the event dispatcher; its run calls the ad slide click body with the listener,
 * view and join point stored in its state.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdSlideClickClosure extends AroundClosure {
    public AdSlideClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices follow the array built in onClick: listener, view, join point.
        AdSlideClickListener.handleClick((AdSlideClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
