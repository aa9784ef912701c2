/*
 * Captures a click's listener, view and join point and, on run, forwards them to
 * LotteryPrizeListFragment$2.clickBody, returning null afterwards.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryPrizeListClickClosure extends AroundClosure {

    public LotteryPrizeListClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts expect the listener at 0, the view at 1 and the join point at 2, the order
        // used when the closure is built.
        Object[] state = this.state;
        LotteryPrizeListFragment$2.clickBody((LotteryPrizeListFragment$2)state[0]
                                           ,(View)state[1]
                                           ,(JoinPoint)state[2]);
        return null;

    }
}
