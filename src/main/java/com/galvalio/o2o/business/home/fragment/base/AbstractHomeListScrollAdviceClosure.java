/*
 * Holds a three-slot state array and, when run, casts each slot and hands it to
 * AbstractHomeListFragment$5.onClickAdvice. Only the stored state is used, never run's args, and
 * null is returned.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractHomeListScrollAdviceClosure extends AroundClosure {
    public AbstractHomeListScrollAdviceClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbstractHomeListFragment$5.onClickAdvice((AbstractHomeListFragment$5) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
