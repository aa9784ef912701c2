/*
 * Around-closure for AspectJ: run reads its stored state as a MarketGoodsListActivity$2, a View
 * and a JoinPoint, in that order, passes them to MarketGoodsListActivity$2.onClick, and returns
 * null.
 */
package com.galvalio.o2o.business.supermarket.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketGoodsListSecondClickClosure extends AroundClosure {
    public MarketGoodsListSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] jpArgs) {
        Object[] state = this.state;
        MarketGoodsListActivity$2.onClick((MarketGoodsListActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
