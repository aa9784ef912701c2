/*
 * AroundClosure that lets AspectJ run the original HomeShakeFragment$6 click body through its
 * static onClickBody.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 环绕闭包，执行 HomeShakeFragment 中点击事件的原始逻辑
 */
public class HomeShakeClickAction extends AroundClosure {
    public HomeShakeClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold, in order, the listener instance, the clicked View and the JoinPoint;
        // args is ignored and null is returned.
        HomeShakeFragment$6.onClickBody((HomeShakeFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
