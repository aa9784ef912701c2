/*
 * Around closure whose run unpacks the listener, View and JoinPoint, calls
 * CityChooseClickListener.onCityClick, and then returns null.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CityChooseClosure extends AroundClosure {
	public CityChooseClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CityChooseClickListener.onCityClick((CityChooseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
	}
}
