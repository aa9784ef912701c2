/*
 * Stores the listener, view and join point in its state array; run reads them back in that order
 * to call ActionCommentedClickListener.handleClick, ignores its argument and returns null.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionCommentedClosure extends AroundClosure {

  public ActionCommentedClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
  	
  	ActionCommentedClickListener.handleClick((ActionCommentedClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
