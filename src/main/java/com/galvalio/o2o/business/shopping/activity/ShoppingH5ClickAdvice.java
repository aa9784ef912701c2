/*
 * Click closure with state ordered listener, View, JoinPoint; run ignores its args, casts the
 * state back and calls ShoppingH5Activity$2.handleClick, returning null.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingH5ClickAdvice extends AroundClosure {
    public ShoppingH5ClickAdvice(Object[] args){ super(args); }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ShoppingH5Activity$2.handleClick((ShoppingH5Activity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
