/*
 * Carries the captured listener, view and join point of a click and, on run, passes them to
 * LotteryFragment$2.clickBody.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryFragmentClick2Closure extends AroundClosure {

    public LotteryFragmentClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its own args and uses only the captured state; it returns null because
        // clickBody returns nothing.
        Object[] state = this.state;
        LotteryFragment$2.clickBody((LotteryFragment$2)state[0]
                ,(View)state[1]
                ,(JoinPoint)state[2]);
        return null;
    }
}
