/*
 * Closure that replays a click on MemberBindingVerifyFragment by calling its static handleClick
 * with the captured values.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberBindingVerifyFragmentInvoker extends AroundClosure {
    public MemberBindingVerifyFragmentInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run's own args are unused. The casts require state to be the fragment, then the View,
        // then the JoinPoint.
        Object[] state = this.state;
        MemberBindingVerifyFragment.handleClick((MemberBindingVerifyFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
