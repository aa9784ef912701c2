package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the header click on the Shanghai recharge page. state holds the listener, view and join
 * point.
 */
public class OnlineShanghaiRechargeClickClosure extends AroundClosure {
    public OnlineShanghaiRechargeClickClosure(Object[] state){super(state);}
    @Override
    public Object run(Object[] args) {Object[] state = this.state; OnlineShanghaiRechargeFragment$1.onHeaderClicked((OnlineShanghaiRechargeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
