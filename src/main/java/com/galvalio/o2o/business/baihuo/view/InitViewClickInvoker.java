/*
 * Closure for the click listener set up in view initialisation; when the around advice proceeds,
 * it calls InitViewClickListener's static handler with the captured listener, view and join point.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewClickInvoker extends AroundClosure {
    public InitViewClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        
        // The captured array holds the listener at 0, the View at 1 and the JoinPoint at 2. The
        // method returns null whatever the args.
        InitViewClickListener.invokeClickHandler((InitViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
