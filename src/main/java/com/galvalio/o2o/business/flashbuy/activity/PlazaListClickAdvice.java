package com.galvalio.o2o.business.flashbuy.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body of the plaza list listener.
public class PlazaListClickAdvice extends AroundClosure {

    public PlazaListClickAdvice(Object[] args) {
        super(args);
    }

    /**
     * The state slots are the listener at index 0, the clicked view at 1 and the join point at 2.
     * This order must match how the state array is filled.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashBuyPlazaListActivity$1.onClickBody((FlashBuyPlazaListActivity$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
