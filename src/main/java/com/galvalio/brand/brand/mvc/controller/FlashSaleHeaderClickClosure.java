/*
 * An AspectJ around-closure. run unpacks the listener, view and join point from its state array,
 * in the order the listener packed them, and calls FlashSaleHeaderClickListener.invokeHeaderClick.
 * It returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashSaleHeaderClickClosure extends AroundClosure {
    public FlashSaleHeaderClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashSaleHeaderClickListener.invokeHeaderClick((FlashSaleHeaderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
