package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure that the event aspect runs to do the call click. Its state holds the listener, the view
 * and the join point.
 */
public class CallClickClosure extends AroundClosure {
    /**
     * The constructor, to be used only by generated code.
     *
     * @param state The state variables necessary for this advice
     */
    public CallClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = getState();

        // These indices must match the state array built in CallClickListener.onClick.
        CallClickListener.handleClick((CallClickListener)state[0],(View)state[1],(JoinPoint)state[2]);

        return null;
    }

}
