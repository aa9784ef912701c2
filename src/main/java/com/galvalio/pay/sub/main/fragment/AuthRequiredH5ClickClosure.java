/*
 * Around-advice closure whose run unpacks its stored state and passes it to
 * CloseClickListener.handleCloseClick.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthRequiredH5ClickClosure extends AroundClosure {
    public AuthRequiredH5ClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        Object[] makeJP = this.state;
        // Slots are cast as listener, view, join point, so the creator must fill them in that
        // order; argsObj is not read.
        CloseClickListener.handleCloseClick((CloseClickListener) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
