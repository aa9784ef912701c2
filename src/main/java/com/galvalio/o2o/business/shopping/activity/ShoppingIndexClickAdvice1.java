/*
 * Click closure whose state holds the listener, the View and the JoinPoint in that order; run
 * ignores its args and casts them back to call ShoppingIndexActivity$1.handleClick.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingIndexClickAdvice1 extends AroundClosure {
    public ShoppingIndexClickAdvice1(Object[] args){ super(args); }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ShoppingIndexActivity$1.handleClick((ShoppingIndexActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
