/*
 * Adapts a click on ExQuickPayDialogFragment to an AspectJ around closure. run ignores its
 * arguments, unpacks the fragment, view and join point from the stored state, passes them to
 * handleClick and returns null.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExQuickPayDialogClickWrapper extends AroundClosure {

    public ExQuickPayDialogClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExQuickPayDialogFragment.handleClick((ExQuickPayDialogFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
