/*
 * Closure that resumes a click: run hands the captured target, View and JoinPoint to
 * KuaiyihuaOrderDetailFragment$2.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KuaiyihuaOrderDetailClickAdvice2 extends AroundClosure {
    public KuaiyihuaOrderDetailClickAdvice2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        KuaiyihuaOrderDetailFragment$2.handleClick((KuaiyihuaOrderDetailFragment$2)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
