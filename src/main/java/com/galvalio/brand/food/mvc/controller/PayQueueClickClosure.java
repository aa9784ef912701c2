/*
 * Closure for a payment row click: run takes the listener, view and join point from its state, in
 * the order PayQueueController$1.onClick packs them, and calls handleClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayQueueClickClosure extends AroundClosure {
    public PayQueueClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        PayQueueController$1.handleClick((PayQueueController$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);

        return null;
    }
}
