/*
 * Around-advice closure whose run replays a click through ApplyMemberCardFragment$2.handleClick,
 * using the arguments stored when it was built.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyMemberCardFragment2Invoker extends AroundClosure {
    public ApplyMemberCardFragment2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter of run is ignored; state must hold the target, the View and the
        // JoinPoint, in that order.
        Object[] state = this.state;
        ApplyMemberCardFragment$2.handleClick((ApplyMemberCardFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
