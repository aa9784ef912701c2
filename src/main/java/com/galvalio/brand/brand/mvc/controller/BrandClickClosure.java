package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * BrandItemClickListener.openBrandDetail.
 */
public class BrandClickClosure extends AroundClosure {
    public BrandClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandItemClickListener.openBrandDetail((BrandItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
