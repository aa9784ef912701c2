/*
 * Replays a coupon title-bar click. run takes the listener, view and join point held in the
 * closure's state, in that order, and passes them to CouponTitleBarClickListener.onClickBody, then
 * returns null.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure extends AroundClosure { 
	
	public CouponClickClosure(Object[] args){ 
    	super(args); 
    }
	
	public Object run(Object[] args) { 
        Object[] state = this.state; 
        CouponTitleBarClickListener.onClickBody((CouponTitleBarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null; 
    } 
}
