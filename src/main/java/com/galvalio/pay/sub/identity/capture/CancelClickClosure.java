/*
 * Carries a cancel click's listener, view and join point as closure state, and when run unpacks
 * them by index to call the listener's dismiss-and-callback body, returning null.
 */
package com.galvalio.pay.sub.identity.capture;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelClickListener _this = (CancelClickListener) state[0];
        android.view.View v = (android.view.View) state[1];
        CancelClickListener.dismissAndCallback(_this,v, (JoinPoint) state[2]);
        return null;
    }
}
