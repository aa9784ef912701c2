package com.galvalio.pay.sub.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for CardManagerFragment$1.onClickBody; state must hold listener, view and join
 * point, in that order.
 */
public class CardManagerClick1Closure extends AroundClosure {

    public CardManagerClick1Closure(Object[] state) {
        super(state);
    }

    public Object run(Object[] argsObj) {
        Object[] makeJP = this.state;
        CardManagerFragment$1.onClickBody((CardManagerFragment$1) makeJP[0], (View) makeJP[1], (JoinPoint) makeJP[2]);
        return null;
    }
}
