/*
 * Holds the listener, view and join point captured in onClick, and passes them to
 * ActivitiesItemClickListener.handleClick when the around advice proceeds; run ignores its args
 * and returns null.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

public class ActivitiesItemClosure extends org.aspectj.runtime.internal.AroundClosure {

    public ActivitiesItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivitiesItemClickListener.handleClick((ActivitiesItemClickListener) state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
