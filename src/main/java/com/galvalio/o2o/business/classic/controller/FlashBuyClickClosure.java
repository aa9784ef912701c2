/*
 * Replays a flash-buy title-bar click. run takes the listener, view and join point held in the
 * closure's state, in that order, and passes them to FlashBuyTitleBarClickListener.onClickBody.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashBuyClickClosure extends AroundClosure { 
	
	public FlashBuyClickClosure(Object[] args){ 
    	super(args); 
    }
	
	public Object run(Object[] args) { 
        Object[] state = this.state; 
        FlashBuyTitleBarClickListener.onClickBody((FlashBuyTitleBarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null; 
    } 
}
