/*
 * AspectJ AroundClosure for a ProductClickHandler click. run unpacks the listener, View and
 * JoinPoint from state and calls openFlashBuyPage.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

/**
 * 点击事件拦截
 */
public class ProductClickInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public ProductClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run never reads its args and always returns null. State indexes 0, 1 and 2 must hold
        // those three objects in that order.
        Object[] state = this.state;
            com.galvalio.o2o.business.plaza.mvc.controller.ProductClickHandler arg0 = (com.galvalio.o2o.business.plaza.mvc.controller.ProductClickHandler) state[0];
            android.view.View arg1 = (android.view.View) state[1];
            org.aspectj.lang.JoinPoint arg2 = (org.aspectj.lang.JoinPoint) state[2];
            com.galvalio.o2o.business.plaza.mvc.controller.ProductClickHandler.openFlashBuyPage(arg0, arg1,arg2);
        return null;
    }
}
