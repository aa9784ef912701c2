/*
 * Same shape as its sibling closures. The captured array must hold a CollectItemView$2, the
 * clicked View and a JoinPoint, in that order, which run passes to handleClick.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CollectItemView2ClickAdvice extends AroundClosure {
    public CollectItemView2ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectItemView$2.handleClick((CollectItemView$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
