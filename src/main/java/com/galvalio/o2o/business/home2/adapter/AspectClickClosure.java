/*
 * Around-closure that unpacks the listener, the clicked view and the join point from its state
 * array and passes them to AdClickListener.dispatchClick; run ignores its own arguments and
 * returns null.
 */
package com.galvalio.o2o.business.home2.adapter;

public class AspectClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public AspectClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.o2o.business.home2.adapter.AdClickListener.dispatchClick((com.galvalio.o2o.business.home2.adapter.AdClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);

        return null;
    }
}
