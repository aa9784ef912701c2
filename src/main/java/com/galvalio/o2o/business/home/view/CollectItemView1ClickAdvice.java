/*
 * Around-closure for CollectItemView$1 clicks. run reads the state array given at construction,
 * not its parameter, and hands listener, View and JoinPoint to the static handleClick.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CollectItemView1ClickAdvice extends AroundClosure {
    public CollectItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectItemView$1.handleClick((CollectItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
