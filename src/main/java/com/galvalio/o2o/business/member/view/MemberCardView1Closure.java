/*
 * Wraps a click on MemberCardView$1 as an AspectJ AroundClosure; running it forwards the saved
 * listener, view and join point to onClickBody.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberCardView1Closure extends AroundClosure {
    public MemberCardView1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the array given to the constructor, not the run parameter, so slots 0 to 2 must
        // match these casts.
        MemberCardView$1.onClickBody((MemberCardView$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
