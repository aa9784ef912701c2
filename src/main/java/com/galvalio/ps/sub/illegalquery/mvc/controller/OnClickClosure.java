/*
 * Carries a click's listener, view and join point and, when run, hands them to
 * IllegalCarInfoClickListener.onClickAroundBody; the args given to run are ignored, and null is
 * returned because a click yields no result.
 */
package com.galvalio.ps.sub.illegalquery.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalCarInfoClickListener.onClickAroundBody((IllegalCarInfoClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
