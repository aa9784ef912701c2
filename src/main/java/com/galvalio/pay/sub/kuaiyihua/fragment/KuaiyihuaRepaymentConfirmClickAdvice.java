/*
 * Closure that resumes a click on the repayment confirm screen by handing the captured fragment,
 * View and JoinPoint to KuaiyihuaRepaymentConfirmFragment.handleClickEvent.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KuaiyihuaRepaymentConfirmClickAdvice extends AroundClosure {
    public KuaiyihuaRepaymentConfirmClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        KuaiyihuaRepaymentConfirmFragment.handleClickEvent((KuaiyihuaRepaymentConfirmFragment)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
