package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays a click: the closure casts its first stored slot to a View.OnClickListener and calls
 * onClick with the second slot as the view. The third slot and run's args are not read, and null
 * is returned.
 */
public class FindBaseFragmentAdviceClosure extends AroundClosure {
    public FindBaseFragmentAdviceClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((View.OnClickListener) state[0]).onClick((View)state[1]);
        return null;
    }
}
