/*
 * Around-closure that stores the click state array and, when run, unpacks it as listener, view and
 * join point to call BrandTopicClickListener._onClick. It ignores its run arguments and returns
 * null.
 */
package com.galvalio.o2o.business.safari.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdvice extends AroundClosure {

    public ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state1 = state;
        BrandTopicClickListener._onClick(
                (BrandTopicClickListener) state1[0],
                (View) state1[1],
                (JoinPoint) state1[2]);
        return null;
    }

}
