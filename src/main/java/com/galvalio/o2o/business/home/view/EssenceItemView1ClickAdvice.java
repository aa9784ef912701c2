/*
 * Around-closure for EssenceItemView$1. run ignores its parameter and passes the three captured
 * entries, cast to listener, View and JoinPoint, to onClickBody_aroundBody2$advice, then returns
 * null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class EssenceItemView1ClickAdvice extends AroundClosure {
    public EssenceItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EssenceItemView$1.onClickBody_aroundBody2$advice((EssenceItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
