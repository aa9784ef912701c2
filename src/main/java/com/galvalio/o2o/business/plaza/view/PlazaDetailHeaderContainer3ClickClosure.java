/*
 * Lets the click aspect resume a listener's onClick by calling
 * PlazaDetailHeaderContainer$3.onClickBody with the values captured at click time.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaDetailHeaderContainer3ClickClosure extends AroundClosure {
    public PlazaDetailHeaderContainer3ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, clicked View, then JoinPoint, so a state array built in any
        // other order fails these casts.
        PlazaDetailHeaderContainer$3.onClickBody((PlazaDetailHeaderContainer$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
