/*
 * Carries a tip-off click's listener, view and join point so that the dispatcher's around advice
 * can run the tip-off click body later through run.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Package com.galvalio.o2o.business.home2.controller.detail
 */

public class TipOffClickClosure extends AroundClosure {
    public TipOffClickClosure(Object... state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts fail unless state holds listener, view and join point in exactly that order.
        BottomContentViewController$1.onClickAdvice((BottomContentViewController$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
