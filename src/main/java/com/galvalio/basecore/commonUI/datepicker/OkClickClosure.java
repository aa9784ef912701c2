/*
 * Carries an OK-button click as an AspectJ closure. OkClickListener packs the state array and
 * gives it to the event dispatcher, and run unpacks it to call handleClick.
 */
package com.galvalio.basecore.commonUI.datepicker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {
    public OkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on the order built in OkClickListener.onClick: listener, then view,
        // then join point.
        OkClickListener okClickListener = (OkClickListener) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        OkClickListener.handleClick(okClickListener, view, joinPoint);
        return null;
    }
}
