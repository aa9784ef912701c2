/*
 * Lets the click aspect resume a listener's onClick by calling PlazaActivityView$1.onClickBody
 * with the values captured at click time.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaActivityViewClickClosure extends AroundClosure {
    public PlazaActivityViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, clicked View, then JoinPoint, so a state array built in any
        // other order fails these casts.
        PlazaActivityView$1.onClickBody((PlazaActivityView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
