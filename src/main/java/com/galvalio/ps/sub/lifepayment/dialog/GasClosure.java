/*
 * Around closure whose run unpacks the listener, View and JoinPoint, calls
 * GasClickListener.onGasClick, and returns null.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GasClosure extends AroundClosure {
	public GasClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GasClickListener.onGasClick((GasClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
	}
}
