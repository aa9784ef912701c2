/*
 * Lets the click aspect resume live-card click handling by passing its saved state to
 * RecommendLiveController$2.handleClick.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveClickClosure extends AroundClosure {

    public LiveClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores args. Slots 0 to 2 of state must be listener, view and join point, in that order, or
     * the casts throw.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendLiveController$2.handleClick((RecommendLiveController$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
