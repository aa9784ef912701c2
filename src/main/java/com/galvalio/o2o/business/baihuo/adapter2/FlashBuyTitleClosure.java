/*
 * Holds the listener, view and join point from onClick and passes them to
 * FlashBuyTitleClickListener.handleClick when the around advice proceeds; its args are ignored and
 * run returns null.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

public class FlashBuyTitleClosure extends org.aspectj.runtime.internal.AroundClosure {

    public FlashBuyTitleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FlashBuyTitleClickListener.handleClick((FlashBuyTitleClickListener) state[0], (android.view.View) state[1],
                (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
