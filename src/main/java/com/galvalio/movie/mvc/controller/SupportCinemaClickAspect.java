/*
 * Packs the listener, the clicked View and the JoinPoint into an AspectJ AroundClosure; run casts
 * them back in that order and calls SupportCinemaClickListener.onCinemaClick, then returns null.
 */
package com.galvalio.movie.mvc.controller;

import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body when the around advice proceeds.
public class SupportCinemaClickAspect extends AroundClosure{

    public SupportCinemaClickAspect(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] state){
        SupportCinemaClickListener.onCinemaClick((SupportCinemaClickListener)this.state[0],(android.view.View)this.state[1],(org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
