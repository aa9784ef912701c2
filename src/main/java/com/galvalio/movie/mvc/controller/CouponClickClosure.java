/*
 * An AspectJ around-closure that passes the listener, view and join point stored in its state
 * array to CouponClickListener.handleClick and returns null.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure extends AroundClosure
{
    public CouponClickClosure( Object[] state )
    {
        super(state);
    }

    @Override
    public Object run( Object[] args )
    {
        CouponClickListener.handleClick((CouponClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }

}
