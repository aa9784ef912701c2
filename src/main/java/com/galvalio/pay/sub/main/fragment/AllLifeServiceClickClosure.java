/*
 * Around-advice closure whose run unpacks its stored state and calls
 * AllLifeServiceFragment.handleItemClick with it.
 */
package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllLifeServiceClickClosure extends AroundClosure {
    public AllLifeServiceClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        Object[] makeJP = this.state;
        // State must hold the fragment, view and join point in that order, or a cast fails;
        // argsObj is ignored.
        AllLifeServiceFragment.handleItemClick((AllLifeServiceFragment) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
