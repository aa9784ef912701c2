/*
 * Around-closure for the confirm click. Its state must hold the listener, view and join point in
 * that order, since run casts each slot and passes them to handleConfirm.
 */
package com.galvalio.brand.brand.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeDeleteConfirmClosure extends AroundClosure {

    public MyLikeDeleteConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        ConfirmClickListener.handleConfirm((ConfirmClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
