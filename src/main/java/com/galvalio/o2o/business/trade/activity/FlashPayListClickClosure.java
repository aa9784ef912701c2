/*
 * Closure that lets the around-click advice proceed into FlashPayListActivity$1.handleClick. Its
 * state holds listener, view and join point at indices 0, 1 and 2.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashPayListClickClosure extends AroundClosure {
    public FlashPayListClickClosure(Object[] state) {
        super(state);
    }

    /**
     * parameters is unused, and the result is null because the click returns void.
     */
    public Object run(Object[] parameters) {
        View view = (View)this.state[1];
        FlashPayListActivity$1 listener = (FlashPayListActivity$1)this.state[0];
        FlashPayListActivity$1.handleClick(listener, view, (JoinPoint)this.state[2]);
        return null;
    }
}
