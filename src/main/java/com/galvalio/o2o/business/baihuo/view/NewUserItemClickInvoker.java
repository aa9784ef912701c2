/*
 * Around-advice closure for new-user item clicks; proceeding runs
 * NewUserItemViewClickListener.onClickAdvice with the listener, clicked view and join point stored
 * when the click was intercepted.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewUserItemClickInvoker extends AroundClosure {
    public NewUserItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        
        // The handler here is onClickAdvice, not invokeClickHandler as in the sibling invokers.
        // The state order is still listener, View, then JoinPoint, and null is returned.
        NewUserItemViewClickListener.onClickAdvice((NewUserItemViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
