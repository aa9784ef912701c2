/*
 * Forwards an intercepted click to BusCardEntryFragment$7.onClickAdvice with the listener, view
 * and join point captured at construction.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.view.View;

// AspectJ closure running the advised click handler.
public class BusCardEntryClickAction7 extends org.aspectj.runtime.internal.AroundClosure {
    public BusCardEntryClickAction7(Object[] originArgs) {
        super(originArgs);
    }

    @Override
    public java.lang.Object run(Object[] originArgs) {
        // Ignores the run argument; state slots 0, 1 and 2 must hold listener, view and join
        // point, or the casts fail.
        Object[] state = this.state;
        Object that = state[0];
        View view = (View) state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) state[2];
        BusCardEntryFragment$7.onClickAdvice(((BusCardEntryFragment$7) that), view, joinPoint);
        return null;
    }
}
