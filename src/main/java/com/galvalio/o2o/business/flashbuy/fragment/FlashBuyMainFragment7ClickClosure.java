/*
 * AspectJ around-advice closure for a click: run unpacks the three values stored by the
 * constructor and forwards them to FlashBuyMainFragment$7.handleWillStartClick, returning null.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * FlashBuyMainFragment$7 点击回调的AOP闭包
 */
public class FlashBuyMainFragment7ClickClosure extends AroundClosure{

    public FlashBuyMainFragment7ClickClosure(Object[] arg0) {
        super(arg0);
    }

    @Override
    public Object run(Object[] state) {
        // Reads this.state, filled by the constructor, not the state parameter; slots 0, 1 and 2
        // must hold target, View and JoinPoint in that order.
        FlashBuyMainFragment$7 fragment7 = (FlashBuyMainFragment$7)this.state[0];
        FlashBuyMainFragment$7.handleWillStartClick(fragment7, (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
    }

}
