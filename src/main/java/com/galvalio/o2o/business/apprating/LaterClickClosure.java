package com.galvalio.o2o.business.apprating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state order matches the args built in LaterClickListener.onClick: listener, view, join
 * point. Returns null because onClick is void.
 */
public class LaterClickClosure extends AroundClosure {
    public LaterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] state = this.state;
        LaterClickListener.handleLaterClick((LaterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
