/*
 * Carries the delete listener, the clicked view and its join point so that the dispatcher's
 * aroundClick hook can carry out the removal by calling run.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickClosure extends AroundClosure {
    public DeleteClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteClickListener.deleteAdvice((DeleteClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
