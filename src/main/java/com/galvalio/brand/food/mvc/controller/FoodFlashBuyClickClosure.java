/*
 * Adapts an AspectJ around closure to FlashBuyClickListener. run ignores its args, calls
 * handleClick with the listener, view and join point stored in state at construction, and returns
 * null.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodFlashBuyClickClosure extends AroundClosure {
    public FoodFlashBuyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FlashBuyClickListener.handleClick((FlashBuyClickListener)this.state[0], (View)this.state[1],
                (JoinPoint)this.state[2]);
        return null;
    }
}
