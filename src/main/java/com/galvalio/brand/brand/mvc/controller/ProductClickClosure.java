/*
 * Around-advice closure whose state holds a ProductItemClickListener, the clicked view and the
 * join point, passed in that order to onProductClick when run is invoked.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductClickClosure extends AroundClosure {
    public ProductClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProductItemClickListener.onProductClick((ProductItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
