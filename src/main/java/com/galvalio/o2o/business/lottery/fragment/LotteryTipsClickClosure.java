/*
 * Holds a click on the pocket-money tips text and, on run, passes the listener, view and join
 * point to LotteryTipsFragment$1.clickBody.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryTipsClickClosure extends AroundClosure {

    public LotteryTipsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored, and null is returned since clickBody is void.
        Object[] state = this.state;
        LotteryTipsFragment$1.clickBody((LotteryTipsFragment$1)state[0]
                                      ,(View)state[1]
                                      ,(JoinPoint)state[2]);
        return null;

    }

}
