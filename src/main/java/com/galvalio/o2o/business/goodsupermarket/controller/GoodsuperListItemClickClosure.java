/*
 * Around-advice closure built by GoodsuperListItemClickListener.onClick with state {listener,
 * view, joinPoint}. run ignores its args, passes those three slots to handleClick in that order
 * and returns null.
 */
package com.galvalio.o2o.business.goodsupermarket.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsuperListItemClickClosure extends AroundClosure {
    public GoodsuperListItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsuperListItemClickListener.handleClick((GoodsuperListItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
