/*
 * AspectJ around closure for the left goods click. It ignores the args passed to run and calls
 * LeftGoodsClickListener.handleClick with its state array, which holds the listener, the view and
 * the join point in that order.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosureOne extends AroundClosure {

	public ClickClosureOne(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		LeftGoodsClickListener.handleClick((LeftGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}
