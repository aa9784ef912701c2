/*
 * Closure that lets the around-click advice proceed into TradeWapPayActivity.handleClick. Unlike
 * the other closures, slot 0 of its state holds the activity itself rather than a separate
 * listener.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeWapPayClickClosure extends AroundClosure {
    public TradeWapPayClickClosure(Object[] state) {
        super(state);
    }

    /**
     * parameters is ignored, and run returns null for the void click.
     */
    public Object run(Object[] parameters) {
        View view = (View)this.state[1];
        TradeWapPayActivity tradeWapPayActivity = (TradeWapPayActivity)this.state[0];
        TradeWapPayActivity.handleClick(tradeWapPayActivity, view, (JoinPoint)this.state[2]);
        return null;
    }
}
