/*
 * AspectJ around-closure whose run passes the listener, clicked view and join point stored in its
 * state array, in that order, to CategoryClickListener.handleClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseTabClickClosure extends AroundClosure {


    public BaseTabClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CategoryClickListener.handleClick((CategoryClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
