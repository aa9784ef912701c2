package com.galvalio.o2o.business.recommend.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls MyRecommendActivity$1.onClickBody with state [0] listener, [1] view, [2] join point. args
 * is ignored.
 */
@SuppressWarnings("all")
public class MyRecommendClickClosure extends AroundClosure {
	public MyRecommendClickClosure(Object[] state) {
		super(state);
	}


	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		View view = (View) state[1];
		MyRecommendActivity$1.onClickBody((MyRecommendActivity$1) state[0], view, (JoinPoint) state[2]);
		return null;
	}
}
