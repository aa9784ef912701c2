/*
 * Click closure whose state holds the listener, the View and the JoinPoint in that order; run
 * ignores its args and casts them back to call ChoiceGoodsListActivity$1.handleClick.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceGoodsListClickAdvice1 extends AroundClosure {
    public ChoiceGoodsListClickAdvice1(Object[] args){ super(args); }
    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        ChoiceGoodsListActivity$1.handleClick((ChoiceGoodsListActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
