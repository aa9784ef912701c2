/*
 * Carries the helper, the clicked view and the AspectJ join point into around-advice; run unpacks
 * them in that order and forwards them to TradeDialogHelper.handleClick.
 */
package com.galvalio.o2o.business.trade.checkout;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TradeDialogClickClosure extends AroundClosure {
    public TradeDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TradeDialogHelper.handleClick((TradeDialogHelper)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
