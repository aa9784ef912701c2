/*
 * Closure that unpacks its state as listener, clicked view and join point, then calls
 * NavigateClickListener.navigate. args is ignored and run returns null.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaClickClosure extends AroundClosure {
    public PlazaClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must match the array built in NavigateClickListener.aroundClick, or the
        // casts throw ClassCastException.
        Object[] array = this.state;
        NavigateClickListener.navigate(((NavigateClickListener) array[0]), (((View) array[1])), ((JoinPoint) array[2]));
        return null;
    }
}
