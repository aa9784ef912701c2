/*
 * AroundClosure that lets AspectJ run the original BeaconShakeFragment$9 click body through
 * switchToLbsShake.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 环绕闭包，执行 BeaconShakeFragment 中点击事件的原始逻辑
 */
public class BeaconShakeClickAction extends AroundClosure {
    public BeaconShakeClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold, in order, the listener instance, the clicked View and the JoinPoint;
        // args is ignored and null is returned.
        BeaconShakeFragment$9.switchToLbsShake((BeaconShakeFragment$9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
