/*
 * Carries a cancel-button click as an AspectJ closure. CancelClickListener packs the state array
 * and gives it to the event dispatcher, and run unpacks it to perform the click.
 */
package com.galvalio.basecore.commonUI.datepicker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the array built in CancelClickListener.onClick, or these
        // casts fail: listener, then view, then join point.
        CancelClickListener cancelClickListener = (CancelClickListener) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        CancelClickListener.handleClick(cancelClickListener, view, joinPoint);
        return null;
    }
}
