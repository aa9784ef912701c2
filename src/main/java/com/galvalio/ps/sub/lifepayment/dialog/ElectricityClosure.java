/*
 * Around closure whose run unpacks the listener, View and JoinPoint, calls
 * ElectricityClickListener.onElectricityClick, and then returns null.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ElectricityClosure extends AroundClosure {
	public ElectricityClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ElectricityClickListener.onElectricityClick((ElectricityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
	}
}
