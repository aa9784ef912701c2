package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that replays a click: run casts the first stored slot to a View.OnClickListener and
 * calls it with the second slot as the view. run's args and any further slots are unused, and null
 * is returned.
 */
public class NormalListRetryAdviceClosure extends AroundClosure {
    public NormalListRetryAdviceClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View)state[1]);
        return null;
    }
}
