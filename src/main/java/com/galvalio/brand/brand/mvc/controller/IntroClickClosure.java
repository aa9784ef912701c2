/*
 * AspectJ around-closure whose run reads state as {listener, View, JoinPoint} and picks the
 * handler by the listener's runtime type. An IntroClickListener goes to onIntroClick; anything
 * else is cast to BrandDetailsHomeIntroController$1 for handleIntroToggle, and that cast fails for
 * any other type.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntroClickClosure extends AroundClosure
{
	public IntroClickClosure(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		Object[] state = this.state;
		if (state[0] instanceof IntroClickListener) {
			// Replays a logo click from {IntroClickListener, View, JoinPoint}.
			IntroClickListener.onIntroClick((IntroClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
			return null;
		}
		BrandDetailsHomeIntroController$1.handleIntroToggle((BrandDetailsHomeIntroController$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
