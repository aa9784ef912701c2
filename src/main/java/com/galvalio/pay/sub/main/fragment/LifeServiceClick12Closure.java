/*
 * Around-advice closure whose run calls AllLifeServiceFragment$12.handleClick with the three
 * objects kept in its state.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifeServiceClick12Closure extends AroundClosure {
    public LifeServiceClick12Closure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        // Slot order is listener, view, join point; a mismatch in any slot throws
        // ClassCastException here.
        Object[] makeJP = (Object[]) this.state;
        AllLifeServiceFragment$12.handleClick((AllLifeServiceFragment$12) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
