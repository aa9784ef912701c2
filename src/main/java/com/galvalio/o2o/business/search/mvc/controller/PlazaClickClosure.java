/*
 * AspectJ around-closure for plaza clicks. run ignores its argument, unpacks the listener, view
 * and join point in the order PlazaClickListener.onClick stored them, and calls runClick.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaClickClosure extends AroundClosure {
    public PlazaClickClosure (Object[] args) {
        super(args); }

    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        PlazaClickListener.runClick((PlazaClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
