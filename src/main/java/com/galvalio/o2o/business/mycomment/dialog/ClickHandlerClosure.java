/*
 * Holds a pending click as a closure: run ignores its arguments and calls
 * PickerDialogFragment.handleClick with the fragment, view and join point saved in state.
 */
package com.galvalio.o2o.business.mycomment.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickHandlerClosure extends AroundClosure {

    public ClickHandlerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts rely on onClick packing state as fragment, view, join point, in that order.
        Object[] state = this.state;
        PickerDialogFragment.handleClick(((PickerDialogFragment)state[0])
                , ((View)state[1])
                , ((JoinPoint)state[2]));
        return null;
    }
}
