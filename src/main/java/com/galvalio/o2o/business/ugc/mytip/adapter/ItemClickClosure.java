/*
 * Holds the photo listener, the clicked view and its join point so that the dispatcher's
 * aroundClick hook can invoke onClickAdvice for a chosen photo through run.
 */
package com.galvalio.o2o.business.ugc.mytip.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure{
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoClickListener.onClickAdvice((PhotoClickListener)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
