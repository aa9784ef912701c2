/*
 * Runs GoodsListClickHandler.openGoodsList as an AspectJ around-closure, with the handler, view
 * and join point saved at click time.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import org.aspectj.runtime.internal.AroundClosure;

public class GoodsListClickClosure extends AroundClosure {

    public GoodsListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must be ordered handler, view, join point, as GoodsListClickHandler.onClick builds
        // it; run never reads args.
        com.galvalio.o2o.business.plaza.mvc.controller.GoodsListClickHandler.openGoodsList((com.galvalio.o2o.business.plaza.mvc.controller.GoodsListClickHandler) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
