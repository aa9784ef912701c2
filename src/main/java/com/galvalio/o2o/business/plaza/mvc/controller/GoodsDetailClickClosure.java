/*
 * Runs GoodsDetailClickHandler.openGoodsDetail as an AspectJ around-closure, using the handler,
 * view and join point stored when the click was taken.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import org.aspectj.runtime.internal.AroundClosure;

public class GoodsDetailClickClosure extends AroundClosure {

    public GoodsDetailClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on onClick building state in the order handler, view, join point; the
        // args passed to run are ignored.
        com.galvalio.o2o.business.plaza.mvc.controller.GoodsDetailClickHandler.openGoodsDetail((com.galvalio.o2o.business.plaza.mvc.controller.GoodsDetailClickHandler) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
