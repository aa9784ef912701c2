/*
 * Around-advice closure whose run calls AllLifeServiceFragment$3.handleSearchClick with the three
 * objects kept in its state.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LifeServiceClick3Closure extends AroundClosure {
    public LifeServiceClick3Closure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        // Slot order is listener, view, join point; the run arguments are ignored and null is
        // returned.
        Object[] makeJP = (Object[]) this.state;
        AllLifeServiceFragment$3.handleSearchClick((AllLifeServiceFragment$3) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
