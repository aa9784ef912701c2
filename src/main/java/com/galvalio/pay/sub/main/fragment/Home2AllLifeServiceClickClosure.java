package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for Home2AllLifeServiceFragment.onClickBody; state must hold the fragment,
 * view and join point, in that order.
 */
public class Home2AllLifeServiceClickClosure extends AroundClosure {

    public Home2AllLifeServiceClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        Object[] makeJP = this.state;
        Home2AllLifeServiceFragment.onClickBody((Home2AllLifeServiceFragment) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
