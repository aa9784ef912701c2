/*
 * Holds one click's listener, view and join point, and when run hands exactly those three values
 * to LotteryFragment$1.clickBody.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryFragmentClick1Closure extends AroundClosure {

    public LotteryFragmentClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The cast order (0 listener, 1 view, 2 join point) must match the state array built where
        // the click is handled.
        Object[] state = this.state;
        LotteryFragment$1.clickBody((LotteryFragment$1)state[0]
                                  ,(View)state[1]
                                  ,(JoinPoint)state[2]);
        return null;
    }

}
