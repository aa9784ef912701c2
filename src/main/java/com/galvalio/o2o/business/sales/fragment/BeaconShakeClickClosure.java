/*
 * Around-advice closure that, when the advice proceeds, passes its saved listener, view and join
 * point, in that order, to BeaconShakeFragment$1.openShakingRule.
 */
package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeaconShakeClickClosure extends AroundClosure {

    public BeaconShakeClickClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BeaconShakeFragment$1.openShakingRule((BeaconShakeFragment$1)state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
