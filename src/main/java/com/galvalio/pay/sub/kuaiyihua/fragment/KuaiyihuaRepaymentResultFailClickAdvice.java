/*
 * Closure that resumes a click by handing the captured target, View and JoinPoint to
 * KuaiyihuaRepaymentResultFailFragment$1.handleClickEvent.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KuaiyihuaRepaymentResultFailClickAdvice extends AroundClosure {
    public KuaiyihuaRepaymentResultFailClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        KuaiyihuaRepaymentResultFailFragment$1.handleClickEvent((KuaiyihuaRepaymentResultFailFragment$1)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
