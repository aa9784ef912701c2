/*
 * Closure that resumes a click: run hands the captured target, View and JoinPoint to
 * KuaiyihuaOrderDetailFragment$1.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KuaiyihuaOrderDetailClickAdvice1 extends AroundClosure {
    public KuaiyihuaOrderDetailClickAdvice1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        KuaiyihuaOrderDetailFragment$1.handleClick((KuaiyihuaOrderDetailFragment$1)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
