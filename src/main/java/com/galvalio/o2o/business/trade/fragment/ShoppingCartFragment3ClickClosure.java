/*
 * Hands a click intercepted by AspectJ back to ShoppingCartFragment$3.onClick_aroundBody0, using
 * the state array that the AroundClosure superclass stores.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 点击切面闭包，转给 ShoppingCartFragment$3 处理点击
 */
public class ShoppingCartFragment3ClickClosure extends AroundClosure {

    public ShoppingCartFragment3ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are ordered target, view, join point. Null is returned because the handler
        // returns nothing.
        ShoppingCartFragment$3.onClick_aroundBody0((ShoppingCartFragment$3) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
