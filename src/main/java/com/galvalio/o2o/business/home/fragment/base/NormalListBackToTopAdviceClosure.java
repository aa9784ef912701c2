package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that forwards its stored listener, view and join point to
 * BackToTopClickListener.handleClick when run. This is the step that finally scrolls the list
 * after EventDispatcher.aroundClick. It always returns null.
 */
public class NormalListBackToTopAdviceClosure extends AroundClosure {
    public NormalListBackToTopAdviceClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackToTopClickListener.handleClick((BackToTopClickListener) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
