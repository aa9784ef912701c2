/*
 * Holds the listener, the clicked view and the join point for the around-advice. run ignores its
 * args, unpacks that saved state in order and passes it to AppletClickListener.handleClick, then
 * returns null.
 */
package com.galvalio.ps.sub.buscard.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the click handling of AppletClickListener.
public class AppletClickClosure extends AroundClosure {

    public AppletClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppletClickListener.handleClick((AppletClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
