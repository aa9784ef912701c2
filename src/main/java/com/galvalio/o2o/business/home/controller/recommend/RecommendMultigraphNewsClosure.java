package com.galvalio.o2o.business.home.controller.recommend;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Around closure that runs the body of the multigraph news click.
 */
public class RecommendMultigraphNewsClosure extends org.aspectj.runtime.internal.AroundClosure
{

	public RecommendMultigraphNewsClosure(Object[] args) {
		super(args);	
	}

	/**
	 * The args parameter is ignored. State is unpacked as listener, view, join point, in the order
	 * onClick packed it, and the result is always null.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		RecommendMultigraphNewsClickListener.onClickBody((RecommendMultigraphNewsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
