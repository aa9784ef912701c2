/*
 * Runs FlashSaleClickListener.handleClick inside an around-click dispatch. It ignores run's
 * argument and reads listener, view and join point from slots 0, 1 and 2 of the constructor's
 * state array.
 */
package com.galvalio.brand.home.commonenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 在环绕通知中执行点击处理
 */

public class FlashSaleClickClosure extends AroundClosure {
    public FlashSaleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        FlashSaleClickListener.handleClick((FlashSaleClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
