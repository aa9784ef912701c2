/*
 * Wraps a click on a quit tips button, and run forwards the captured listener, view and join point
 * to LotteryTipsFragment$TipsType2$2.clickBody.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipsTypeClick2Closure extends AroundClosure {

    public TipsTypeClick2Closure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        // Only the captured state is read, and a wrong slot order would throw ClassCastException
        // here.
        Object[] state = this.state;
        LotteryTipsFragment$TipsType2$2.clickBody((LotteryTipsFragment$TipsType2$2)state[0]
                ,(View)state[1]
                ,(JoinPoint)state[2]);
        return null;

    }
}
