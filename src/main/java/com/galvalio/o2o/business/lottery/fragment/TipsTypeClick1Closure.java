/*
 * Holds a click on a go-on tips button and, when run, calls
 * LotteryTipsFragment$TipsType2$1.clickBody with the captured listener, view and join point.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipsTypeClick1Closure extends AroundClosure {

    public TipsTypeClick1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Casts follow the state order listener, view, join point; args are ignored and null is
        // returned.
        Object[] state = this.state;
        LotteryTipsFragment$TipsType2$1.clickBody((LotteryTipsFragment$TipsType2$1)state[0]
                ,(View)state[1]
                ,(JoinPoint)state[2]);
        return null;

    }
}
