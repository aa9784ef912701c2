/*
 * Around-closure that unpacks the listener, the clicked view and the join point from its state
 * array (in that order) and passes them to AuthorClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.home2.adapter;

public class AuthorClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public AuthorClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.o2o.business.home2.adapter.AuthorClickListener.handleClick((com.galvalio.o2o.business.home2.adapter.AuthorClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);

        return null;
    }
}
