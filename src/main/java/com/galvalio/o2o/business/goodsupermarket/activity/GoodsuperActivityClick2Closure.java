/*
 * Around-advice closure whose run ignores its args and passes state slots 0, 1 and 2 (listener,
 * View, JoinPoint) to GoodsuperActivityClick2Listener.handleClick, then returns null. The slot
 * order must match how the state array was filled.
 */
package com.galvalio.o2o.business.goodsupermarket.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsuperActivityClick2Closure extends AroundClosure {
    public GoodsuperActivityClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsuperActivityClick2Listener.handleClick((GoodsuperActivityClick2Listener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
