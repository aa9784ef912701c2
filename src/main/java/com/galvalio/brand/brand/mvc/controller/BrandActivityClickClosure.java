/*
 * Around-advice closure whose state holds the listener, the clicked view and the join point; run
 * unpacks them in that order and calls BrandActivityClickListener.onActivityClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandActivityClickClosure extends AroundClosure {

    public BrandActivityClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandActivityClickListener.onActivityClick((BrandActivityClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
