package com.galvalio.o2o.business.order.view;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that replays OrderListEmptyView$1.onClickBody. state must be {owner, view, joinPoint} in that order.
 */
public class OrderListEmptyViewClickInvoker extends AroundClosure {

    public OrderListEmptyViewClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderListEmptyView$1.onClickBody((OrderListEmptyView$1) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
