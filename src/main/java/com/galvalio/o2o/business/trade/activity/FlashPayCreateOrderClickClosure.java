/*
 * Closure that the around-click advice proceeds through to reach
 * FlashPayCreateOrderActivity$1.handleClick. Its state holds the listener, the clicked view and
 * the join point at indices 0, 1 and 2.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashPayCreateOrderClickClosure extends AroundClosure {
    public FlashPayCreateOrderClickClosure(Object[] state) {
        super(state);
    }

    /**
     * The parameters argument is not read; run returns null because the click is void.
     */
    public Object run(Object[] parameters) {
        View view = (View)this.state[1];
        FlashPayCreateOrderActivity$1 listener = (FlashPayCreateOrderActivity$1)this.state[0];
        FlashPayCreateOrderActivity$1.handleClick(listener, view, (JoinPoint)this.state[2]);
        return null;
    }
}
