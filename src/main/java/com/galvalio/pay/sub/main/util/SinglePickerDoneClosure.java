package com.galvalio.pay.sub.main.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of SinglePickerHandler$1 for the around advice; the state is listener, view,
 * join point, in the order the listener builds it.
 */
public class SinglePickerDoneClosure extends AroundClosure {
    public SinglePickerDoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SinglePickerHandler$1.onClickBody((SinglePickerHandler$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
