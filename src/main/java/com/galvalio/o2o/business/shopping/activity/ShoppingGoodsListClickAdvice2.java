/*
 * Click closure with state ordered listener, View, JoinPoint; run ignores its args, casts the
 * state back and calls ShoppingGoodsListActivity$2.handleClick, returning null.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingGoodsListClickAdvice2 extends AroundClosure {
    public ShoppingGoodsListClickAdvice2(Object[] args){ super(args); }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ShoppingGoodsListActivity$2.handleClick((ShoppingGoodsListActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
