/*
 * AroundClosure holding a brand header click's state. run ignores its args, casts the state to
 * listener, view and join point in that order, calls BrandHeaderClickListener.onBrandHeaderClick
 * and returns null.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandHeaderClickClosure extends AroundClosure{
    public BrandHeaderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandHeaderClickListener.onBrandHeaderClick((BrandHeaderClickListener) state[0], (View)(state[1]), (JoinPoint) (state[2]));
        return null;
    }
}
