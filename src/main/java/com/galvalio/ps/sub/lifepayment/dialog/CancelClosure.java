/*
 * Around closure whose run unpacks the listener, View and JoinPoint, calls
 * CancelClickListener.onCancelClick to dismiss the dialog, and returns null.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClosure extends AroundClosure {
	public CancelClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CancelClickListener.onCancelClick((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
	}
}
