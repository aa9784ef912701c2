/*
 * Wraps one click on the rules frame: run calls LotteryRulesFragment$1.clickBody with the captured
 * listener, view and join point.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryRulesClickClosure extends AroundClosure {

    public LotteryRulesClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The join point sits in the last slot because linkClosureAndJoinPoint reads it from there
        // before run is ever reached.
        Object[] state = this.state;
        LotteryRulesFragment$1.clickBody((LotteryRulesFragment$1)state[0]
                                       ,(View)state[1]
                                       ,(JoinPoint)state[2]);
        return null;

    }


}
