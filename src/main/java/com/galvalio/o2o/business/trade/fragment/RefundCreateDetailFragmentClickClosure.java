/*
 * Hands a click intercepted by AspectJ to RefundCreateDetailFragment by calling its instance
 * onClick method, rather than a static handler.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 点击切面闭包，转给 RefundCreateDetailFragment 处理点击
 */
public class RefundCreateDetailFragmentClickClosure extends AroundClosure {

    public RefundCreateDetailFragmentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Only slot 0 (the fragment) and slot 1 (the view) are read here.
        Object[] state = this.state;
        ((RefundCreateDetailFragment) state[0]).onClick((View) state[1]);
        return null;
    }

}
