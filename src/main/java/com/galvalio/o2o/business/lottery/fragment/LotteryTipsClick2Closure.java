/*
 * Carries one click on the normal tips text and, when run, calls LotteryTipsFragment$2.clickBody
 * with the captured listener, view and join point.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LotteryTipsClick2Closure extends AroundClosure {

    public LotteryTipsClick2Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Only the state captured at construction is used; slot order listener, view, join point
        // must match the click site.
        Object[] state = this.state;
        LotteryTipsFragment$2.clickBody((LotteryTipsFragment$2)state[0]
                                      ,(View)state[1]
                                      ,(JoinPoint)state[2]);
        return null;

    }

}
