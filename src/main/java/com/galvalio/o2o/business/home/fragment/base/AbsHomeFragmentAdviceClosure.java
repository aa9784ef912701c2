/*
 * Adapts a stored three-element state array into a call to AbsHomeFragment$2.scrollToTopAdvice,
 * passing the object, the clicked view and the join point. run ignores its own args and always
 * returns null.
 */
package com.galvalio.o2o.business.home.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbsHomeFragmentAdviceClosure extends AroundClosure {
    public AbsHomeFragmentAdviceClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AbsHomeFragment$2.scrollToTopAdvice((AbsHomeFragment$2) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
