package com.galvalio.o2o.business.search.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** Runs the woven click body with the captured target, view and join point. */
public class FoundHomeClickInvoker4 extends AroundClosure {

    public FoundHomeClickInvoker4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the three values passed to the constructor; args given to run play no part here.
        FoundHomeFragment$4.hideLoginTip((FoundHomeFragment$4)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
