package com.galvalio.o2o.business.profile.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MessageDetailClickListener's click body. The state holds the listener, view and join point
 * in that order.
 */
public class MessageDetailClickClosure extends AroundClosure {
    public MessageDetailClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageDetailClickListener.dispatchClick((MessageDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
