/*
 * Around closure that calls ShowMessageDialogClickListener.dismissDialog with the listener, view
 * and join point from its stored array.
 */
package com.galvalio.o2o.business.setting.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowMessageDialogClickAdvice extends AroundClosure {
	   public ShowMessageDialogClickAdvice(Object[] state) {
	       super(state);
	   }
	   @Override
	   public Object run(Object[] $state) {
       // The run argument is ignored; the slot order matches the array built in
       // ShowMessageDialogClickListener.onClick.
       final Object[] state = this.state;
       ShowMessageDialogClickListener.dismissDialog((ShowMessageDialogClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
	   }
}
