package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for CardManagerFragment$2.onClickBody; state must hold listener, view and join
 * point, in that order.
 */
public class CardManagerClick2Closure extends AroundClosure {

    public CardManagerClick2Closure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        Object[] makeJP = this.state;
        CardManagerFragment$2.onClickBody((CardManagerFragment$2) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
