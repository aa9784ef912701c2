/*
 * AspectJ closure for a click: run ignores its own args, passes state slots 0 to 2 (listener,
 * clicked View, join point) to HappyBuyStoreListActivity$1.onClickBody, and returns null.
 */
package com.galvalio.o2o.business.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HappyBuyStoreListActivity1ClickAdvice extends AroundClosure {
    public HappyBuyStoreListActivity1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HappyBuyStoreListActivity$1.onClickBody((HappyBuyStoreListActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
