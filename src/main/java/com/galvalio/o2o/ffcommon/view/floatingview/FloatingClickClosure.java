/*
 * Around closure for FloatingImageView clicks: run unpacks the listener, view and join point from
 * its state array, in that order, and calls FloatingImageView$1.invokeClick.
 */
package com.galvalio.o2o.ffcommon.view.floatingview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatingClickClosure extends AroundClosure
{
	
	public FloatingClickClosure(Object[] state)
	{
		super(state);
	}
	
	@Override
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		FloatingImageView$1.invokeClick((FloatingImageView$1) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
	
}
