/*
 * Serves as the AspectJ around closure for AutoMenuShow$1's click handler: the constructor stores
 * the target, the clicked View and the JoinPoint, and run passes them back to onClickAroundBody
 * when the advice proceeds.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoMenuShowInvoker1 extends AroundClosure {
	
	public AutoMenuShowInvoker1 (java.lang.Object[] state){
		super(state);
	}
	
	@Override
	public java.lang.Object run(java.lang.Object[] state) {
		// the woven call reads the arguments captured at construction
		java.lang.Object[] closureState = this.state;
		// Slots 0, 1 and 2 must hold the target, the View and the JoinPoint in that order, or the
		// casts throw ClassCastException.
		AutoMenuShow$1.onClickAroundBody((AutoMenuShow$1) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
