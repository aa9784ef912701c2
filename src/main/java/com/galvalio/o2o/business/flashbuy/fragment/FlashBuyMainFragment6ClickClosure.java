/*
 * AspectJ around-advice closure for a click: run unpacks the three values stored by the
 * constructor and forwards them to FlashBuyMainFragment$6.handleStartDoingClick, returning null.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * FlashBuyMainFragment$6 点击回调的AOP闭包
 */
public class FlashBuyMainFragment6ClickClosure extends AroundClosure{

    public FlashBuyMainFragment6ClickClosure(Object[] arg0) {
        super(arg0);
    }

    @Override
    public Object run(Object[] state) {
        // Reads this.state, filled by the constructor, not the state parameter; slots 0, 1 and 2
        // must hold target, View and JoinPoint in that order.
        FlashBuyMainFragment$6 fragment6 = (FlashBuyMainFragment$6)this.state[0];
        FlashBuyMainFragment$6.handleStartDoingClick(fragment6, (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }

}
