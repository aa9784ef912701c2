/*
 * AspectJ around-closure for the cancel button: when the click dispatcher proceeds, it unpacks the
 * listener, view and join point from its state and runs the cancel click handling.
 */
package com.galvalio.ps.sub.illegalquery.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalDeleteConfimDailog$1.dispatchClick((IllegalDeleteConfimDailog$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
