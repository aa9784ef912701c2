/*
 * Around-closure for the dialog's blank-area click: run ignores its arguments and calls
 * DismissClickListener.onClickBody with the listener, view and join point stored in state slots 0
 * to 2.
 */
package com.galvalio.ps.sub.busqrcode.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.onClickBody((DismissClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
