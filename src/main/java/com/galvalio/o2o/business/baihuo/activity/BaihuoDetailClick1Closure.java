/*
 * An AspectJ around-closure that, when run, replays a deferred click by passing its stored state
 * to BaihuoDetailActivity$1.dispatchClick.
 */
package com.galvalio.o2o.business.baihuo.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaihuoDetailClick1Closure extends AroundClosure 
{
	public BaihuoDetailClick1Closure(Object[] state) 
	{
		super(state);
	}

	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;;
		// The state array must hold the listener, the view and the join point in that order, and
		// the run arguments are ignored.
		BaihuoDetailActivity$1.dispatchClick((BaihuoDetailActivity$1)state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
