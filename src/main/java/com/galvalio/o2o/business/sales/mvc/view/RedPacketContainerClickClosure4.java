package com.galvalio.o2o.business.sales.mvc.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays RedPacketContainer$4.handleCloseClick. state must be {owner, view, joinPoint} in that order.
 */
public class RedPacketContainerClickClosure4 extends AroundClosure {

    public RedPacketContainerClickClosure4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RedPacketContainer$4.handleCloseClick((RedPacketContainer$4) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
