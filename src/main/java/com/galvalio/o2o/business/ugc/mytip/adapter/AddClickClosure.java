/*
 * Bundles the add listener, the clicked view and its join point so that the event dispatcher's
 * aroundClick hook can run the add action by calling run.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class AddClickClosure extends AroundClosure {
    public AddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddClickListener.addAdvice((AddClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
