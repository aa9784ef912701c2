package com.galvalio.o2o.business.sales.mvc.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays RedPacketContainer$5.handleRulesClick. state must be {owner, view, joinPoint} in that order.
 */
public class RedPacketContainerClickClosure5 extends AroundClosure {

    public RedPacketContainerClickClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RedPacketContainer$5.handleRulesClick((RedPacketContainer$5) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
