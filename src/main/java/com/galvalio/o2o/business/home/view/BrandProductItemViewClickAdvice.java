/*
 * Closure handed to AspectJ around advice. run discards its argument array and calls
 * BrandProductItemView.onClickAdvice with the three captured values: the view, the clicked View
 * and the JoinPoint.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BrandProductItemViewClickAdvice extends AroundClosure {
    public BrandProductItemViewClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandProductItemView.onClickAdvice((BrandProductItemView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
