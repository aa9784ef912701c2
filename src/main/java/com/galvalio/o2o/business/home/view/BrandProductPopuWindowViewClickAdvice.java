/*
 * Wraps a click on BrandProductPopuWindowView for AspectJ. The constructor keeps the captured
 * array, and run casts its entries 0, 1 and 2 and forwards them to onClickAdvice, returning null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BrandProductPopuWindowViewClickAdvice extends AroundClosure {
    public BrandProductPopuWindowViewClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandProductPopuWindowView.onClickAdvice((BrandProductPopuWindowView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
