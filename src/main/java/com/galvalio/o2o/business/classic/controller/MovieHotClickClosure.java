/*
 * Replays a hot-movie cell click. run takes the listener, view and join point held in the
 * closure's state, in that order, and passes them to MovieHotGridClickListener.onClickBody.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieHotClickClosure extends AroundClosure { 
	
	public MovieHotClickClosure(Object[] args){ 
    	super(args); 
    }
	
	public Object run(Object[] args) { 
        Object[] state = this.state; 
        MovieHotGridClickListener.onClickBody((MovieHotGridClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null; 
    } 
}
