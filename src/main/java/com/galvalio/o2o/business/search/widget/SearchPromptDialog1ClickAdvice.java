/*
 * Around closure that calls SearchPromptDialog$1.dispatchNegativeClick with the listener, view and
 * join point that listener packed into its state.
 */
package com.galvalio.o2o.business.search.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchPromptDialog1ClickAdvice extends AroundClosure {
	   public SearchPromptDialog1ClickAdvice(Object[] state) {
	       super(state);
	   }
	   @Override
	   public Object run(Object[] $state) {
       // The run argument is ignored; the slot order matches the array built in
       // SearchPromptDialog$1.onClick.
       final Object[] state = this.state;
       SearchPromptDialog$1.dispatchNegativeClick((SearchPromptDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
	   }
}
