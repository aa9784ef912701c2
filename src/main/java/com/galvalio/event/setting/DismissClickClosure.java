/*
 * Wraps a dismiss-button click as an AspectJ AroundClosure whose run closes the dialog via
 * DismissClickListener.dismissDialog.
 */
package com.galvalio.event.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {

    public DismissClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument and reads listener, view and join point from the state array passed to
     * the constructor.
     */
    public Object run(Object[] state) {
        DismissClickListener.dismissDialog((DismissClickListener) (this.state[0]), (View) (this.state[1]), (JoinPoint) (this.state[2]));
        return null;
    }
}
