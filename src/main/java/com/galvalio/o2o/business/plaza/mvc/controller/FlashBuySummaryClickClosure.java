/*
 * Lets the click dispatcher's around advice run the summary tile click: run unpacks the listener,
 * View and JoinPoint from state and calls handleClick.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashBuySummaryClickClosure extends AroundClosure {
    public FlashBuySummaryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argState) {
        Object ret = null;
        // Slot order must match the array built in onClick: listener, then view, then join point.
        PlazaFlashBuySummaryController$1 controller = (PlazaFlashBuySummaryController$1)state[0];
View v = (View)state[1];
JoinPoint jpv = (JoinPoint)state[2];
PlazaFlashBuySummaryController$1.handleClick(controller,v,jpv);
        return ret;
    }
}
