package com.galvalio.o2o.business.apprating;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state order matches the args built in FeelbackClickListener.onClick: listener, view, join
 * point. Returns null because onClick is void.
 */
public class FeelbackClickClosure extends AroundClosure {
    public FeelbackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] state = this.state;
        FeelbackClickListener.handleFeelbackClick((FeelbackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
