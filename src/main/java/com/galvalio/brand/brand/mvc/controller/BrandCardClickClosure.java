/*
 * Lets the click dispatcher's around-advice run BrandCardClickListener.onClickBody, passing the
 * listener, view and join point held in the closure's state.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandCardClickClosure extends AroundClosure {
    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        BrandCardClickListener.onClickBody((BrandCardClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public BrandCardClickClosure(Object[] args) {
        super(args);
    }
}
