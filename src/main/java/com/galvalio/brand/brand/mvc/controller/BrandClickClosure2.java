/*
 * Around-advice closure whose state carries a BrandItemClickListener, the clicked view and the
 * join point, passed in that order to BrandItemClickListener.onItemClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandClickClosure2 extends AroundClosure {
    public BrandClickClosure2(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandItemClickListener.onItemClick((BrandItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
