package com.galvalio.o2o.business.plaza.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickClosure extends AroundClosure {
    public StoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the constructor state: index 0 is the listener, 1 the view, 2 the join point.
        Object[] ajc_args = this.state;
        StoreClickListener.handleClick((StoreClickListener)ajc_args[0], (View)ajc_args[1],(JoinPoint)ajc_args[2]);
        return null;
    }
}
