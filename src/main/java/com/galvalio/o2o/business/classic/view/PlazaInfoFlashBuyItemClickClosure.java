/*
 * Around-closure that calls PlazaInfoFlashBuyItemView's static handleClick with the view object,
 * clicked View and join point it holds.
 */
package com.galvalio.o2o.business.classic.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaInfoFlashBuyItemClickClosure extends AroundClosure {

	public PlazaInfoFlashBuyItemClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State order is item view, clicked View, JoinPoint; args is ignored.
		PlazaInfoFlashBuyItemView.handleClick((PlazaInfoFlashBuyItemView)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}

}
