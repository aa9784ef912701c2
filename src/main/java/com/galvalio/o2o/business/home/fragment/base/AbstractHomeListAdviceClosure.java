/*
 * Wraps a three-slot state array and, when run, casts each slot and passes it to
 * AbstractHomeListFragment$2.onClickAdvice. The args handed to run are not read, and the result is
 * always null.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractHomeListAdviceClosure extends AroundClosure {
    public AbstractHomeListAdviceClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbstractHomeListFragment$2.onClickAdvice((AbstractHomeListFragment$2) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
