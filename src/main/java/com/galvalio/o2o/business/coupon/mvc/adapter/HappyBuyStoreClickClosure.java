/*
 * AroundClosure that unpacks the state array built by HappyBuyStoreItemClickListener.onClick and
 * passes it to handleClick.
 */
package com.galvalio.o2o.business.coupon.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HappyBuyStoreClickClosure extends AroundClosure {
    public HappyBuyStoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must be laid out as {listener, view, joinPoint}, matching onClick; any other order
        // makes these casts throw ClassCastException. args is ignored, and null is returned
        // because handleClick is void.
        Object[] state = this.state;
        HappyBuyStoreItemClickListener.handleClick((HappyBuyStoreItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
