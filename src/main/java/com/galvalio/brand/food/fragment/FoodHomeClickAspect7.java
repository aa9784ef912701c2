/*
 * An AspectJ around-closure whose run unpacks the listener, clicked View and JoinPoint from its
 * stored state and calls FoodHomeFragment$7.onClickBody with them, returning null.
 */
package com.galvalio.brand.food.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodHomeClickAspect7 extends AroundClosure {
    public FoodHomeClickAspect7(Object[] args) {
        super(args) ;
    }
@Override
public Object run(Object[] args) {
    Object[] state = this.state;
    FoodHomeFragment$7.onClickBody((FoodHomeFragment$7) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
}
}
