/*
 * Hands a click intercepted by AspectJ back to PaySuccessFragment.handleClick, using the state
 * array that the AroundClosure superclass stores.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 点击切面闭包，转给 PaySuccessFragment 处理点击
 */
public class PaySuccessFragmentClickClosure extends AroundClosure {

    public PaySuccessFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are ordered fragment, view, join point. Null is returned because the handler
        // returns nothing.
        PaySuccessFragment.handleClick((PaySuccessFragment) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
