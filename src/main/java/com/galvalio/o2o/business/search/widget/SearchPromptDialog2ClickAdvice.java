/*
 * Around closure that calls SearchPromptDialog$2.dispatchPositiveClick with the listener, view and
 * join point packed by that listener.
 */
package com.galvalio.o2o.business.search.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchPromptDialog2ClickAdvice extends AroundClosure {
	   public SearchPromptDialog2ClickAdvice(Object[] state) {
	       super(state);
	   }
	   @Override
	   public Object run(Object[] $state) {
       // Ignores the run argument; the slots follow the order built in
       // SearchPromptDialog$2.onClick.
       final Object[] state = this.state;
       SearchPromptDialog$2.dispatchPositiveClick((SearchPromptDialog$2) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
	   }
}
