/*
 * Click closure with state ordered listener, View, JoinPoint; run ignores its args, casts the
 * state back and calls ShoppingGoodsListActivity$1.handleClick, returning null.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingGoodsListClickAdvice1 extends AroundClosure {
    public ShoppingGoodsListClickAdvice1(Object[] args){ super(args); }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ShoppingGoodsListActivity$1.handleClick((ShoppingGoodsListActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
