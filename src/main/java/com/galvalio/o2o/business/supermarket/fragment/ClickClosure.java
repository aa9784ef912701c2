package com.galvalio.o2o.business.supermarket.fragment;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays DiscountGoodsTabsFragment$1.onClickBody. state must be {owner, view, joinPoint} in that order.
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscountGoodsTabsFragment$1.onClickBody((DiscountGoodsTabsFragment$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
