/*
 * AspectJ around-closure for the delete button: when the click dispatcher proceeds, it unpacks the
 * listener, view and join point from its state and runs the delete click handling.
 */
package com.galvalio.ps.sub.illegalquery.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickClosure extends AroundClosure {
    public DeleteClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IllegalDeleteConfimDailog$2.dispatchClick((IllegalDeleteConfimDailog$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
