/*
 * Around-advice closure that carries a history row click into
 * ShakeHistoryClickListener.openDetailPage.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShakeHistoryClickClosure extends AroundClosure {
    public ShakeHistoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // args is ignored; state is the array built in ShakeHistoryClickListener.onClick, so it
        // must hold listener, view and join point in that order.
        Object[] state = this.state;
        ShakeHistoryClickListener.openDetailPage((ShakeHistoryClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
