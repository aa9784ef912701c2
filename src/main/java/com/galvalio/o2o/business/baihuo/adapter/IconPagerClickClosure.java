/*
 * An AspectJ around-closure that, when run, calls IconPagerAdapter.MyClickListener.performClick
 * with the listener, view and join point stored in its state.
 */
package com.galvalio.o2o.business.baihuo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IconPagerClickClosure extends AroundClosure 
{
	public IconPagerClickClosure(Object[] state) 
	{
		super(state);
	}

	@Override
	public Object run(Object[] args) 
	{
		Object[] state = this.state;;
		// The state order must match what MyClickListener.onClick builds: listener, then view,
		// then join point.
		IconPagerAdapter.MyClickListener.performClick((IconPagerAdapter.MyClickListener)state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
