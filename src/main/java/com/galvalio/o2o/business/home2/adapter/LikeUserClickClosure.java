/*
 * Around-closure that unpacks the listener, the clicked view and the join point from its state
 * array and passes them to LikeUserClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.home2.adapter;

public class LikeUserClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public LikeUserClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.o2o.business.home2.adapter.LikeUserClickListener.handleClick((com.galvalio.o2o.business.home2.adapter.LikeUserClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);

        return null;
    }
}
