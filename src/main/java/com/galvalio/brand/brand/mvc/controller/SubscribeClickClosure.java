/*
 * When the linked join point proceeds, run casts state slots 0, 1 and 2 to
 * SubscribeClickListener4, View and JoinPoint, calls onClickBody, ignores args and returns null.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SubscribeClickClosure extends AroundClosure{

    public SubscribeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubscribeClickListener4.onClickBody((SubscribeClickListener4)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
