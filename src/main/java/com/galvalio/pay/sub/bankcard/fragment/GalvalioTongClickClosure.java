/*
 * Stores one click as an AroundClosure; when advice proceeds, run() ignores its args, feeds the
 * saved state to dispatchClick and returns null.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click handling of MyGalvalioTongFragment
public class GalvalioTongClickClosure extends AroundClosure {
	public GalvalioTongClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args)  {
		Object[] state = this.state;
		// Expects MyGalvalioTongFragment, View, JoinPoint in the state slots; anything else throws
		// on cast.
		MyGalvalioTongFragment.dispatchClick((MyGalvalioTongFragment) state[0],
				((View) state[1]),((JoinPoint) state[2]));
		return null;
	}
}
